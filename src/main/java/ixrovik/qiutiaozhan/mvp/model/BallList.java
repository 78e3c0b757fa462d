/*
 * Response envelope for a list of ball-game sign-up entries, made of a status code, a message and
 * a list of Ball records. Each Ball holds the entry's title, venue, times, fees, counts and refund
 * flag as strings, plus its own nested list of participants. Ball is a non-static inner class, so
 * every instance keeps a hidden reference to an enclosing BallList.
 */
package ixrovik.qiutiaozhan.mvp.model;

import java.io.Serializable;
import java.util.List;

public class BallList {
    public String code;
    public String msg;
    public List<Ball>  list;

    public class Ball implements Serializable{
        public String buExplain;
        public String buId;
        public String buJoinInfoId;
        public String buMoney;//报名费
        public String buPeopleNum;//参加人数
        public String buStartTime;
        public String buStatus;//报名状态,1正在报名,2已结束
        public String buTitle;
        public String buArena;//场馆
        public String buEndTime;
        public String buTotalMoney;//净场费
        public String buArenaCourt;//场数
        public String customerId;
        public String customerName;
        public String customerHeadimg;
        public String customerHeadImg;//参加的报名
        public String buJoinPeopleNum;//当前报名人数
        public String countDownTime;//消息截止时间
        public String countDownTimeType;
        public String canRefund;//1可退款,2不可以
        public String orderNum;
        public String status;
        public String customerType;
        public String buArenaLat;
        public String buArenaLng;
        public String realNameAuthStatus;
        /**
         * Participants reuse the User.info type, so this list takes whatever shape User.info
         * defines.
         */
        public List<User.info> list;
        public String loginPhone;
        public String createTime;//给线下报名客户信息用的创建时间了
        public String peopleNum;
        public String totalBoyNum;
        public String totalGirlNum;
        public String totalMoney;
    }
}
