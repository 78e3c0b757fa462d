/*
 * Paged list contract keyed by getCustomerId, with page and rows as ints. Results arrive through
 * load-more, which carries the CourseComment list, or through pull-to-refresh success and failure
 * callbacks.
 */
package ixrovik.qiutiaozhan.mvp.view;

import android.content.Context;

import java.util.List;

import ixrovik.qiutiaozhan.mvp.model.CourseComment;

public interface IAllCommentView {
    Context getContext();
    String getCustomerId();
    int getPage();
    int getRows();
    void loadMoreSuccess(List<CourseComment> list);
    void loadMoreFail();
    void pullToRefreshSuccess();
    void pullToRefreshFail();
}
