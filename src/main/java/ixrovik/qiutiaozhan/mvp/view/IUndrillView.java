/*
 * Paged history list keyed by SuId, with page and row as strings. clickActivate passes two
 * strings, and setNum and setNums take int counts.
 */
package ixrovik.qiutiaozhan.mvp.view;

import android.content.Context;

import java.util.List;

import ixrovik.qiutiaozhan.mvp.model.HistoryBean;

public interface IUndrillView {
    void pullToRefreshSuccess();

    void pullToRefreshFail();

    void loadMoreSuccess(List<HistoryBean.History> data);

    void loadMoreFail();

    void clickActivate(String activity, String activityId);

    String getSuId();

    String getPage();

    String getRow();

    Context getContext();

    void setNum(int i);

    void setNums(int size);

}
