/*
 * Extends IBaseView for a paged fight list whose load-more callback receives the whole
 * FightingList. String getters for customer type, worth, sex and match city sit beside page and
 * rows, along with header, clickFighting and clickItem callbacks.
 */
package ixrovik.qiutiaozhan.mvp.view;

import ixrovik.qiutiaozhan.mvp.model.FightingList;

public interface IFightChallengeView extends IBaseView {

    void clickFighting(FightingList.Fighting body);

    void pullToRefreshSuccess();

    void pullToRefreshFail();

    void loadMoreSuccess(FightingList otherChallenge);

    void loadMoreFail();

    String getCustomerType();

    String getCustomerWorth();


    String getCustomerSex();

    String getMatchCity();

    String getRows();

    String getPage();

    void clickHeader(String customerId);

    void clickItem(FightingList.Fighting bean);
}
