/*
 * Extends IBaseView for a paged FightingList, with String getters for match type, city, money and
 * time and for customer type, worth and sex, alongside page and rows. Load-more receives the whole
 * FightingList, and four click callbacks cover a header customer id and three actions on a
 * Fighting item.
 */
package ixrovik.qiutiaozhan.mvp.view;

import ixrovik.qiutiaozhan.mvp.model.FightingList;

public interface IFightingListView extends IBaseView {


    void pullToRefreshSuccess();

    void pullToRefreshFail();

    void loadMoreSuccess(FightingList fighting);

    void loadMoreFail();

    void clickFighting(FightingList.Fighting bean);

    String getPage();

    String getRows();

    String getMatchType();

    String getMatchCity();

    String getMatchMoney();

    String getMatchTime();

    String getCustomerType();

    String getCustomerWorth();


    String getCustomerSex();

    void clickHeader(String customerId);

    void onItemUserDetail(FightingList.Fighting bean);

    void onItemClick(FightingList.Fighting item);
}
