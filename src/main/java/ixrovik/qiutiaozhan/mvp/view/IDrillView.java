/*
 * Standalone paged HistoryBean.History list with suId and suJoinId getters, String page and row
 * getters, and refresh and load-more callbacks. It also declares an int setter setNum, closePop,
 * getContext and two per-item actions, clickItem and goAsses.
 */
package ixrovik.qiutiaozhan.mvp.view;

import android.content.Context;

import java.util.List;

import ixrovik.qiutiaozhan.mvp.model.HistoryBean;

public interface IDrillView {

    String getSuId();

    String getPage();

    String getRow();

    void pullToRefreshSuccess();

    void pullToRefreshFail();

    void loadMoreSuccess(List<HistoryBean.History> list);

    void loadMoreFail();

    void clickItem(HistoryBean.History item);

    void setNum(int i);

    String getSuJoinId();

    Context getContext();

    void closePop();

    void goAsses(HistoryBean.History item);
}
