/*
 * Extends IBaseView for a paged CourseLists.Courses list with String page and rows, refresh and
 * load-more callbacks, and an item click.
 */
package ixrovik.qiutiaozhan.mvp.view;

import java.util.List;

import ixrovik.qiutiaozhan.mvp.model.CourseLists;

public interface IHomeCourseView extends IBaseView {

    void pullToRefreshSuccess();

    void pullToRefreshFail();

    void loadMoreSuccess(List<CourseLists.Courses> list);

    void loadMoreFail();

    String getPage();

    String getRows();

    void clickItem(CourseLists.Courses courses);
}
