/*
 * Extends IBaseView for a paged FansListBean.Fans list; page and rows are ints here, and a header
 * click passes only a customer id.
 */
package ixrovik.qiutiaozhan.mvp.view;

import java.util.List;

import ixrovik.qiutiaozhan.mvp.model.FansListBean;

public interface IFansView extends IBaseView {

    String getCustomerId();

    void pullToRefreshSuccess();

    void pullToRefreshFail();

    void loadMoreSuccess(List<FansListBean.Fans> list);

    void loadMoreFail();

    int getPage();

    int getRows();

    void clickHeader(String customerId);
}
