package ixrovik.qiutiaozhan.mvp.model;

import java.util.List;

/**
 * Each TrainOrder is one purchase. Its used sessions equal packageNum minus unUsedPackageNum.
 */
public class TrainOrderBean { //我的活动列表对象

    public List<TrainOrder> list;// 我的活动列表
  public String msg;
  public String code;

  /**
   * Static nested class, so it can be created without a TrainOrderBean.
   */
  public static class TrainOrder{ //我的活动对象
    public String suTitle; //活动名
    public String createTime; //添加时间
    public String status;  //状态
    public String packageNum; //总次数
    /**
     * Parse this together with packageNum. For example, 10 total and 3 unused means 7 used.
     */
    public String unUsedPackageNum;  //未使用次数
    public String suTime;//	开始时间
    public String suId; //活动id
    public String suArena;  //活动场地
    public String suEndTime; // 结束时间
    public String suStatus;  //	整个活动的状态
    public String isEvaluate; //	整个活动是否已评价
    public String suJoinInfoId; //一次课程的编号
    public String orderNum; //		我的报名编号
  }
}
