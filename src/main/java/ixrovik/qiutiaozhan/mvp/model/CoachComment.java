package ixrovik.qiutiaozhan.mvp.model;

import java.io.Serializable;

/**
 * 教练的单个评论
 */
public class CoachComment implements Serializable{

    /**
     * Serializable so a comment can be passed between screens.
     */
    public String createTime;
    public String customerHeadimg;
    public String customerId;
    public String customerName;
    public String customerType;//1普通会员  2实名会员 3教练
    public String evaluate;//评论等级 1好 2中 3差
    public String evaluateMsg;//具体评论
    /**
     * This is a count kept on each single comment, not a value summed across the list.
     */
    public String totalEvaluateNum;//总共评论次数

    /**
     * Drives badge display alongside customerType.
     */
    public String realNameAuthStatus;
    //3来自灌篮教程
    public String themeName;

}
