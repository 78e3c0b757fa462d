/*
 * Response carrying a match's details in matchInfo or dekaronMatchInfo, both typed MatchInfo.
 */
package ixrovik.qiutiaozhan.mvp.model;

public class CustomerMatch {
    public String code;
    public String msg;
    public MatchInfo matchInfo;//手动结束比赛,普通比赛
    public MatchInfo dekaronMatchInfo;//手动结束比赛,迪卡龙比赛
}
