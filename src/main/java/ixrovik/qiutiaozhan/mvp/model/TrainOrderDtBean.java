/*
 * Holds one sign-up record in info: buyer, assistant name, package count and price, remaining
 * uses, times, status and activity fields, with msg and code.
 */
package ixrovik.qiutiaozhan.mvp.model;

public class TrainOrderDtBean {
  public info info;
  public String msg;
  public String code;
  /**
   * Non-static, so it is built through an enclosing TrainOrderDtBean.
   */
  public class info{
    public String joinCustomerName; //	助理昵称
    public String customerId; //	报名人id
    public String customerHeadimg; //	报名人头像
    public String packageNum; // 套餐次数
    public String packagePrice; //	套餐价格（元）
    public String createTime;//	购买时间
   public String suJoinInfoId;  //一次课程的编号
    public String suTime;//	开始时间
    public String suId;
    public String suTitle;
    public String suEndTime; //	结束时间
    public String customerType;
    public String customerName;
    public String status; //	状态
    public String unUsedPackageNum; //	未使用次数（剩余）
    public String realNameAuthStatus;
  }
}
