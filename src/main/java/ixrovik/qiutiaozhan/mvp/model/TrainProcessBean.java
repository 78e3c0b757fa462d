/*
 * Holds a list of entries, each with an evaluation, type, evaluation message and creation time,
 * plus msg and code.
 */
package ixrovik.qiutiaozhan.mvp.model;

import java.util.List;

public class TrainProcessBean {
  public String msg;
  public List<Desk> list;
  public String code;
  public class Desk{
    public String evaluate;
    public String type;
    public String evaluateMsg;
       public String createTime;
  }


}
