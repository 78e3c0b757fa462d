/*
 * Carousel banner entry with a display name, picture, link target, id and sort order, all strings.
 */
package ixrovik.qiutiaozhan.mvp.model;

public class Banner {
    public String bannerName;
    public String bannerPic;
    public String bannerUrl;
    public String id;//banner ID
    public String orderNo;//轮播排序
}
