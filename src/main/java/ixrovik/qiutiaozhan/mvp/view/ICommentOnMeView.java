/*
 * Extends IBaseView for a paged list of RelatedMessageList.RelatedMessage items, with String
 * paging getters, refresh and load-more callbacks, and an item click that passes only a customer
 * id.
 */
package ixrovik.qiutiaozhan.mvp.view;

import java.util.List;

import ixrovik.qiutiaozhan.mvp.model.RelatedMessageList;

public interface ICommentOnMeView extends IBaseView {
    String getRows();

    String getPage();

    void pullTorefreshSuccess();

    void pullToRefreshFail();

    void loadMoreSuccess(List<RelatedMessageList.RelatedMessage> list);

    void loadMoreFail();

    void onItemCilck(String customerId);
}
