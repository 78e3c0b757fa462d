/*
 * Paged challenge list with string page and rows, an item-click callback, and agreeMatch and
 * refusedMatch hooks.
 */
package ixrovik.qiutiaozhan.mvp.view;

import java.util.List;

import ixrovik.qiutiaozhan.mvp.model.ChallengeList;

public interface IChallengeListView extends IBaseView{
    void loadMoreSuccess(List<ChallengeList.Challenge> data);
    void pullToRefreshSuccess();
    void pullToRefreshFail();
    void loadMoreFail();
    String getRows();
    String getPage();
    void clickItem(ChallengeList.Challenge challenge);
    void agreeMatch();
    void refusedMatch();
    /**
     * Redeclares IBaseView's showError(String); an implementer still provides just one method.
     */
    void showError(String msg);

}
