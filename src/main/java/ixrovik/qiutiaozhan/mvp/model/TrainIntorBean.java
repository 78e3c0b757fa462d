/*
 * Holds one activity summary in info: id, title, start and end times, total money, signed-up
 * count, arena and its coordinates, and status, plus msg and code.
 */
package ixrovik.qiutiaozhan.mvp.model;

public class TrainIntorBean {
  public info info;
  public String msg;
  public String code;

  public class info{
    public String suId;
    public String createTime;
    public String suTitle;
    public String suTime;// 	活动开始时间
    public String totalMoney;
    public String startNum; //已报名人数	
    public String suArena;
    public String suEndTime;
    public String suStatus;
    public String suArenaLat;
    public String suArenaLng;
  }
}
