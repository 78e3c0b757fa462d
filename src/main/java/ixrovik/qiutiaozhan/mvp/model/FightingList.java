/*
 * Response listing open match postings. Each Fighting combines the match (type, venue and
 * coordinates, time, money, site fee and message) with the poster's profile: worth, level, record,
 * agreement counts, age, sex, type, and honors and labels typed from User. Fighting is a
 * Serializable inner class of the Serializable FightingList, so serializing one entry writes its
 * enclosing list too.
 */
package ixrovik.qiutiaozhan.mvp.model;

import java.io.Serializable;
import java.util.List;

public class FightingList implements Serializable {
    public String code;
    public String msg;
    public List<Fighting> list;
    public class Fighting implements Serializable {
        public String typeName; //比赛类别
        public String id; //比赛ID
        public String matchArena; //场馆
        public String matchArenaLat;//场馆纬度
        public String matchArenaLng;//场馆经度
        public String matchTime;
        public String matchMoney;//0:免费
        public String matchType; //   0:所有，1：单挑，2：群架
        public String createTime;
        public String matchMsg;
        public String customerId;
        public String customerName;
        public String customerHeadimg;
        public String customerWorth;//身价
        public String customerLevel;//等级
        public String customerTotalNum; //总场次
        public String agreeRate; //成功率
        public String customerTotalVictoryNum; //胜利场次
        public List<User.honor> honorList;
        public List<User.Label> labelList;
        public String customerAge;//年龄
        public String customerSex;//1 男 2女
        public String customerType;//普通会员1 实名会员2
        public String totalConsultNum;//参与数
        public String totalAgreeNum;//同意数
        public String siteFeeType;
        public String matchSiteFee;
        /**
         * The only boolean in the entry; it reads false until set.
         */
        public boolean isWar; //是否对战过


    }
}
