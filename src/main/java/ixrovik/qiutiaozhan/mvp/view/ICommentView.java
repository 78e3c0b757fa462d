/*
 * Extends IBaseView for a circle post with a paged comment list. It supplies circle id, parent id,
 * paging values and a header View, and receives CircleNewInfo and CommentList results. It reports
 * clicks on users, zan and the header, plus replies addressed by parent and customer id.
 */
package ixrovik.qiutiaozhan.mvp.view;

import android.view.View;

import ixrovik.qiutiaozhan.mvp.model.CircleNewInfo;
import ixrovik.qiutiaozhan.mvp.model.CommentList;

public interface ICommentView extends IBaseView {

    String getPage();

    String getRows();

    void pullToRefreshSuccess();

    void pullToRefreshFail();

    void loadMoreSuccess(CommentList list);

    void loadMoreFail();

    String getCircleId();

    void loadCircleDetailSuccess(CircleNewInfo info);

    void setAdapter();

    String getParentId();

    boolean isZan();

    void clickZanSuccess();

    View getHeaderView();

    void clickUser(String customerId);

    void commentForId(String parentId, String customerId);

    void clickZanHeader(String id);

    void sendCommentSuccess();
}
