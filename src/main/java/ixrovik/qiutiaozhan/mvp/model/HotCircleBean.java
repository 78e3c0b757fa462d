/*
 * Circle post summary with the post id, author id and avatar, text and one picture.
 */
package ixrovik.qiutiaozhan.mvp.model;

/**
 * 圈子热点
 */
public class HotCircleBean {
    public String circleId;
    public String customerHeadimg;
    public String customerId;
    public String releaseNews;
    public String circlePic;
}
