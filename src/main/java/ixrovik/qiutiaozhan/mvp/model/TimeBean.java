/*
 * Holds a time and status; isCheck starts false.
 */
package ixrovik.qiutiaozhan.mvp.model;

public class TimeBean {
  public String coTime;
  public boolean isCheck;
  public String status;
}
