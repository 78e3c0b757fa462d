/*
 * Extends IBaseView for a paged CoachComment list; unlike most sibling interfaces here, page and
 * rows are returned as int rather than String.
 */
package ixrovik.qiutiaozhan.mvp.view;

import java.util.List;

import ixrovik.qiutiaozhan.mvp.model.CoachComment;

public interface ICommentListView extends IBaseView {


    void pullToRefreshSuccess();

    void pullToRefreshFail();

    void loadMoreSuccess(List<CoachComment> list);

    void loadMoreFail();

    String getFriendId();

    int getPage();

    int getRows();
}
