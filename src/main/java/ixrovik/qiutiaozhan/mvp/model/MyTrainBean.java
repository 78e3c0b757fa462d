/*
 * Holds a list of Train entries with code and msg; Train is static and keeps title, image, arena
 * coordinates, join count, status and times, all as strings.
 */
package ixrovik.qiutiaozhan.mvp.model;

import java.util.List;

public class MyTrainBean {
  public List<Train> list;
  public String code;
  public String msg;

  public static class Train {
    public String suEndTime;
    public String suId;
    public String suImg;
    public String suArena;
    public String suArenaLng;
    public String suJoinInfoNum;
    public String createTime;
    public String suArenaLat;
    public String suTitle;
    public String suStatus;
  }
}
