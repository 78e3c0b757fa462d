/*
 * Holds total matches, victory count and win rate, all strings, in info with msg and code.
 */
package ixrovik.qiutiaozhan.mvp.model;

public class StatisticsBean {
  public info info;
  public String msg;
  public String code;

  public class info {
    public String customerTotalNum; //总次数	总比赛次数
    public String customerTotalVictoryNum; //胜利数  胜利次数
    public String winRate; //胜利率

    /**
     * winRate is printed as stored; nothing here computes it from the two counts.
     */
    @Override
    public String toString() {
      return "info{" +
              "customerTotalNum='" + customerTotalNum + "'"+"winRate='" + winRate + '\'' +
              ", customerTotalVictoryNum='" + customerTotalVictoryNum + '\'' +
              '}';
    }
  }
}
