/*
 * Holds code, msg and resultCode strings.
 */
package ixrovik.qiutiaozhan.mvp.model;

public class SmsBean {
  public String code;
  public String msg;
  public String resultCode;

  /**
   * Prints all three fields; a null field prints as null.
   */
  @Override
  public String toString() {
    return "SmsBean{" +
            "code='" + code + '\'' +
            ", msg='" + msg + '\'' +
            ", resultCode='" + resultCode + '\'' +
            '}';
  }
}
