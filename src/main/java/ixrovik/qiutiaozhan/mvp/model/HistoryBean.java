/*
 * Response listing sign-up history records. Each record holds participant details, package counts,
 * check-in and evaluation flags, status, and sign-up and order ids.
 */
package ixrovik.qiutiaozhan.mvp.model;

import java.util.List;

public class HistoryBean {
    public String code;
    public String msg;
    public List<History> list;

    public class History {
        public String createTime;
        public String customerHeadimg;
        public String customerType;
        /**
         * Boolean selection flag that reads false until set.
         */
        public boolean isCheck;
        public String isClock;//打卡0未确认,1已确认
        public String isEvaluate;//评价0未确认,1已确认
        public String joinCustomerIdentityNum;
        public String joinCustomerName;
        public String joinCustomerPhone;
        public String packageNum;
        public String realNameAuthStatus;
        public String status;//参加情况0待审核,1审核通过,2退款中,3已完结,4退款成功,5退款不通过
        public String suId;//报名编号
        public String suJoinInfoId;//订单编号
        /**
         * Held as a boolean rather than a string code, so it reads false until set.
         */
        public boolean isActivate;//0：未激活，1激活
        public String unUsedPackageNum;//未使用包场
    }
}
