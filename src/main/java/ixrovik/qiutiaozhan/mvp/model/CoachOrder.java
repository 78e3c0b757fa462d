/*
 * One order in the combined order list. It records who placed it and for whom, the order and coach
 * ids, money and current price, times, venue, the countdown and its type, status entries, and any
 * evaluation stored as a CoachComment.
 */
package ixrovik.qiutiaozhan.mvp.model;

import java.util.List;

/**
 * 我的订单的综合订单实体
 */
public class CoachOrder {

    public String createTime;
    public String customerId;
    public String customerName;
    public String reCustomerId;
    public String reCustomerName;
    public String countDownTimeType;//1未接单的订单,2教程的未付款
    public String orderNum;
    public String coId;
    public List<Status> list;
    public String reCustomerHeadimg;
    public String isEvaluate;
    public String coCustomerStatus;//1代表已完成2进行中
    public String themeName;
    public String coMoney;
    public String coEndTime;
    public String coStartTime;
    public String countDownTime;
    public String coArena;
    public String currentPrice;

    //评论内容 coach
    public CoachComment evaluateInfo;
    //状态内容
    public class Status {
        public String type;
        public String createTime;
    }

    /**
     * 中间部分课程信息
     */
    public String coPeople;

}
