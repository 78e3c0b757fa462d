/*
 * Home screen view contract. It receives banners and the whole HomeBean, and handles clicks on hot
 * circle, coach and course items.
 */
package ixrovik.qiutiaozhan.mvp.model;

import java.util.List;

import ixrovik.qiutiaozhan.mvp.view.IBaseView;

public interface IHomeView2 extends IBaseView {

    void setBanner(List<Banner> images);

    void hotCircleItemClick(HotCircleBean hotCircle);

    void coachItemClick(CoachInfo coach);

    void courseItemClick(CourseList.Course course);

    void setData(HomeBean homeBean);
}
