/*
 * Response for a feed of circle posts together with a history of matches. Each CircleNew holds the
 * post's text, pictures, comment and like counts and author, and can also carry a match summary:
 * both sides' names, avatars, results and ratings, with details in matchInfo or dekaronMatchInfo.
 * Each Match record lists a played game's sides, results, confirmation and evaluation flags. All
 * three classes are Serializable. CircleNew and Match are inner classes, so serializing one of
 * them also writes its enclosing CircleNews.
 */
package ixrovik.qiutiaozhan.mvp.model;

import java.io.Serializable;
import java.util.List;

public class CircleNews implements Serializable {
    public String code;
    public String msg;
    public List<CircleNew> list;
    public List<Match> matchList;//历史比赛

    /**
     * Mixes string fields with two booleans, and carries its pictures as the static PicList type.
     */
    public class CircleNew implements Serializable {
        public String id;
        public String customerId;
        public String customerHeadimg;
        public String customerName;
        public String releaseNews; //圈子文字
        public String createTime; //创建时间
        public List<PicList> picList; //正常发布图片集合
        public String commentNum; //评论数量
        public String likesNum; //点赞数量
        public String customerType;//会员类型 1未实名，2已实名 3俱乐部
        public String isLike; //是否点赞1已点赞2未点赞
        public String typeName;
        public String customerTypeId; //俱乐部id 与customerId同
        public String customerResult; //比赛得分
        public String matchType;
        public String matchTime;
        public String matchStatus; //比赛状态1待确认比赛结束,2比赛已结束,3比赛进行中,4已确认比赛结束
        public String evaluateOne; //星级评价 1好,2中,3差
        public String evaluateTwo; //数量评价 1多,2中,3少
        public String realNameAuthStatus;
        public String circleId;
        public String topicId;//话题Id
        public String topicTitle;//话题名称
        public String dekaronMatchId;//迪卡龙比赛
        public MatchInfo dekaronMatchInfo;
        public String matchId;//比赛id
        public MatchInfo matchInfo;//比赛详情
        public String joinCustomerId; //比赛对手ID
        public String joinCustomerName;//比赛姓名
        public String joinCustomerHeadimg;//比赛头像
        public String joinEvaluateOne; //对手星级评价 1好,2中,3差
        public String joinEvaluateTwo; //对手数量评价 1多,2中,3少
        /**
         * isEmpty and isCircleNews are plain booleans, so they read false until set, unlike the
         * string flags above them.
         */
        public boolean isEmpty;
        public boolean isCircleNews; //是否圈子消息
    }

    /**
     * Inner class, so each Match keeps a reference to the CircleNews that created it.
     */
    public class Match implements Serializable {
        public String id;
        public String matchTime;
        public String isEvaluate; //是否评价
        public String customerId;
        public String customerHeadimg;
        public String customerName;
        public String joinCustomerId;
        public String joinCustomerHeadimg;
        public String joinCustomerName;
        public String customerResult;
        public String joinCustomerResult;
        public String isSureResult; //是否确认0未确认 1已确认
        public String matchType;
        public String matchStatus;//比赛状态1待确认比赛结束,2比赛已结束
        public String isCustomerStart; //当前用户是否选择比赛时,1选择了
        public String isJoinCustomerStart; //当前用户对手是否选择比赛时结束 1已选择
        /**
         * The only boolean here; it reads false until set.
         */
        public boolean isMatchs; //是否记录
        public String dekaronMatchId;//迪卡龙比赛编号
    }

    /**
     * Static nested class, so pictures can be created without a CircleNews. Width and height come
     * as strings, not numbers.
     */
    public static class PicList implements Serializable {
        public String width;
        public String height;
        public String circlePic;
    }
}
