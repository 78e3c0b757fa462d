/*
 * Standalone paged list of FightingList.Fighting items with String customer id, rows and page
 * getters, and refresh and load-more callbacks. It also declares its own getContext, since it does
 * not extend IBaseView, and an item click.
 */
package ixrovik.qiutiaozhan.mvp.view;

import android.content.Context;

import java.util.List;

import ixrovik.qiutiaozhan.mvp.model.FightingList;

public interface IDemandView {

    String getCustomerId();

    String getRows();

    String getPage();

    void pullToRefreshSuccess();

    void pullToRefreshFail();

    void loadMoreSuccess(List<FightingList.Fighting> list);

    void loadMoreFail();

    Context getContext();

    void setOnItemClick(FightingList.Fighting bean);
}
