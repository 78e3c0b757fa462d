/*
 * Same paged shape as the all-comment view, but keyed by getCeId. Page and rows are ints, and
 * load-more success carries the CourseComment list.
 */
package ixrovik.qiutiaozhan.mvp.view;

import android.content.Context;

import java.util.List;

import ixrovik.qiutiaozhan.mvp.model.CourseComment;

public interface IAllCommentsView {
    Context getContext();
    String getCeId();
    int getPage();
    int getRows();
    void loadMoreSuccess(List<CourseComment> list);
    void loadMoreFail();
    void pullToRefreshSuccess();
    void pullToRefreshFail();
}
