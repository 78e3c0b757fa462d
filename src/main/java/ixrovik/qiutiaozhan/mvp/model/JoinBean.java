/*
 * Response listing sign-ups. Each static Join has the entry and join ids, title, times, people
 * count, order number, status, money and refund flag, all as strings.
 */
package ixrovik.qiutiaozhan.mvp.model;

import java.util.List;

public class JoinBean {

    public String code;
    public String msg;
    public List<Join> list;

    public static class Join {

        public String buEndTime;
        public String buId;
        public String buStartTime;
        public String peopleNum;
        public String orderNum;
        public String buJoinInfoId;
        public String buTitle;
        public String status;//1.报名中申请退款按钮,2.退款中灰色显示退款中退款时间1,3.退款成功已关闭,4.已结束
        public String totalMoney;//除去包场费的钱
        public String canRefund;//0不可以,1可以

    }
}
