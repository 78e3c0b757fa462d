/*
 * Holds a list of entries with id, sex and value, plus msg and code.
 */
package ixrovik.qiutiaozhan.mvp.model;

import java.util.List;

public class SystemPic {
  public List<Pic> list;
  public String msg;
  public String code;

  public class Pic{
    public String id;
    public String sex;
    public String value;
  }
}
