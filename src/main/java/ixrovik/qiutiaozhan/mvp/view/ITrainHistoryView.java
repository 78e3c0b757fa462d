/*
 * Paged history list keyed by SuId, with page and row as strings. It reports refresh and load-more
 * outcomes, and clicks pass only the item id string.
 */
package ixrovik.qiutiaozhan.mvp.view;

import android.content.Context;

import java.util.List;

import ixrovik.qiutiaozhan.mvp.model.HistoryBean;

public interface ITrainHistoryView {
    void clickItem(String id);

    void loadMoreFail();

    void loadMoreSuccess(List<HistoryBean.History> data);

    void pullToRefreshFail();

    void pullToRefreshSuccess();

    String getPage();

    String getRow();

    String getSuId();

    Context getContext();
}
