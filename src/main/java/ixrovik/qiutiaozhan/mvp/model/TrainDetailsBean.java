/*
 * Holds one activity in info, with its assistants in list and its packages in packageList, plus
 * msg and code.
 */
package ixrovik.qiutiaozhan.mvp.model;

import java.util.List;

public class TrainDetailsBean {
  public info info;
  public String msg;
  public String code;

  /**
   * Dates, coordinates and isYourSubject stay strings; callers parse them.
   */
  public class info {
    public String averageEvaluate;
    public String suCity;
    public String customerId;
    public String suTitle;
    public String suArena;
    public String suId;
    public String suAddress;
    public String suImg;
    public String suEndTime;
    public List<TrainAssis> list;  //曾参与的助理昵称和头像
    public String customerRealName;
    public String customerName;
    public String suTime;// 	活动开始时间
    public String suStatus;
    public String suArenaLat;
    public String suArenaLng;
    public String isYourSubject;
    public List<PackageList> packageList;
  }

  /**
   * Each entry has only a head image and a customer id.
   */
  public class TrainAssis {   //助理对象
    public String customerHeadimg;
    public String customerId;
  }


  /**
   *活动套餐
   */
  public class PackageList{
    public String packageId;
    public String packageName; //	套餐名	
    public String packageNum;   //套餐数量	每个套餐可以参加的次数
    public String packagePrice; //	套餐金额

    /**
     * The only constructor, so packageId stays null unless set afterwards; being an inner class,
     * it is called as details.new PackageList(name, num, price).
     */
    public PackageList(String packageName, String packageNum, String packagePrice) {
      this.packageName = packageName;
      this.packageNum = packageNum;
      this.packagePrice = packagePrice;
    }
  }
}
