/*
 * View contract for the match list. It supplies its Context and the paging and filter values as
 * strings, receives refresh and load-more results, and handles item clicks and error messages.
 */
package ixrovik.qiutiaozhan.mvp.model;

import android.content.Context;

public interface IWarView {

    Context getContext();

    void pullToRefreshSuccess();

    void loadMoreSuccess(FightingList data);

    /**
     * 加载成功,当时没有更多了
     */
    void loadMoreFail();

    void pullToRefreshFail();

    String getPage();

    String getRows();

    String getMatchCity();

    String getMatchTime();

    String getCustomerSex();

    String getMatchMoney();

    void clickItem(FightingList.Fighting fighting);

    void showError(String msg);
}
