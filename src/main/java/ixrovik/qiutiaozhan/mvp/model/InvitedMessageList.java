/*
 * Response listing received invitations. Each InvitedMessage describes the inviting side and their
 * record, the match id, money, type and status, the call and reply text, a countdown and a
 * creation time, all as strings. InvitedMessage is a non-static inner class, so each instance
 * keeps a reference to its enclosing InvitedMessageList.
 */
package ixrovik.qiutiaozhan.mvp.model;

import java.util.List;

public class InvitedMessageList {
    public String code;
    public String msg;
    public List<InvitedMessage> list;

    public class InvitedMessage {

        public String id;//我收到的邀请记录id

        /**
         * 过期时间
         */
        public String countDownTime;

        /**
         * 发布者（邀请方）id
         */
        public String joinCustomerId;

        /**
         * 发布者（邀请方）名字
         */
        public String joinCustomerName;

        /**
         * 发布者（邀请方）头像
         */
        public String joinCustomerHeadimg;

        /**
         * 发布者（邀请方）等级 1好 2中 3差
         */
        public String joinCustomerLevel;

        /**
         * 发布者（邀请方）总场次
         */
        public String joinCustomerTotalNum;

        /**
         * 发布者（邀请方）总胜场
         */
        public String joinCustomerTotalVictoryNum;

        /**
         * 发布者（邀请方）发布id
         */
        public String matchId;

        /**
         * 参赛额度
         */
        public String matchMoney;

        /**
         * 事发布赛事信息内容（发布的号召）
         */
        public String matchMsg;

        /**
         * 事发布赛事信息内容（回复的内容）
         */
        public String reMatchMsg;

        /**
         * 发布比赛类型 1单挑 2群架
         */
        public String matchType;

        //1等待比赛,2赛事进行中,3比赛结束我得分,1没分
        public String matchStatus;

        /**
         * Creation time, kept separate from countDownTime, which holds the expiry.
         */
        public String createTime;
    }
}
