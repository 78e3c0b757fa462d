/*
 * Holds two participation counts in info, with msg and code.
 */
package ixrovik.qiutiaozhan.mvp.model;

public class UnMatch {
  public info info;
  public String msg;
  public String code;

  public class info{
    public String matchProcessRecordNum;  //用户参与比赛数量
    public String dekaronMatchProcessRecordNum;  //	用户参与大神邀约比赛数量

    /**
     * Prints matchProcessRecordNum then dekaronMatchProcessRecordNum; a null count prints as null.
     */
    @Override
    public String toString() {
      return "info{" +
              "matchProcessRecordNum='" + matchProcessRecordNum + "'"+"dekaronMatchProcessRecordNum='" + dekaronMatchProcessRecordNum + '\'' +

              '}';
    }
  }
}
