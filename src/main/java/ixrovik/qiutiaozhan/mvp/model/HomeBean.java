/*
 * Home page response that bundles banner images, recommended coaches, courses, hot circle posts
 * and masters, each in its own list.
 */
package ixrovik.qiutiaozhan.mvp.model;

import java.util.List;

/**
 * 首页实体类
 */

public class HomeBean {
    public String code;
    public String msg;

    public List<ImageBean> list;//首页滚动图片
    public List<CoachInfo> coachlist;//最强教练推荐
    public List<CourseList.Course> courselist;
    public List<HotCircleBean> hotCircleList;//圈子热点
    public List<User.info> masterList;//球馆大师
}
