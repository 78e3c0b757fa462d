/*
 * Response listing challenge messages. Each Challenge links a message id to the sender's id, name
 * and avatar, and to a match's id, type, money, status, countdown and message text.
 */
package ixrovik.qiutiaozhan.mvp.model;

import java.util.List;

public class ChallengeList {
    public String code;
    public String msg;
    public List<Challenge> list;

    public class Challenge {
        public String id;//消息id
        public String customerId;
        public String customerName;
        public String customerHeadimg;
        public String matchId;
        public String matchType;//赛事type
        public String matchMoney;
        public String matchStatus;
        public String countDownTime;
        public String matchMsg;//赛事消息
    }
}
