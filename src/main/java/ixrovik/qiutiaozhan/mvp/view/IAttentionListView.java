/*
 * Paged follow list keyed by getCustomerId, with int page and rows. It has a clickHeader callback
 * carrying a customer id, and load-more delivers FollowBean.Follow items.
 */
package ixrovik.qiutiaozhan.mvp.view;

import java.util.List;

import ixrovik.qiutiaozhan.mvp.model.FollowBean;

public interface IAttentionListView extends IBaseView {
    void clickHeader(String customerId);
    String getCustomerId();
    int getPage();
    int getRows();
    void loadMoreSuccess(List<FollowBean.Follow> list);
    void loadMoreFail();
    void pullToRefreshSuccess();
    void pullToRefreshFail();
}
