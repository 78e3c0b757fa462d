/*
 * Holds a list of cash records with msg and code; ListBean is static, so records can be created
 * without a MyCash.
 */
package ixrovik.qiutiaozhan.mvp.model;

import java.util.List;

public class MyCash {
  public String msg;
  public List<ListBean> list;
  public String code;


  public static class ListBean {
    public String cashingStatus;
    public String recordAmount;
    public String id;
    public String typeName;
    public String createTime;
  }
}
