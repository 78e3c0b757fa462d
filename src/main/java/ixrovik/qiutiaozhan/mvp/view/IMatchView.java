/*
 * Extends IBaseView for a paged CircleNews.CircleNew feed under a header View created by addHeader
 * and updated from a MatchDetail. String getters give ids, match type, paging and getReMsg, and
 * two booleans give match flags. Callbacks report CustomerMatch data, join, delete and change
 * results, and per-item clicks.
 */
package ixrovik.qiutiaozhan.mvp.view;

import android.view.View;

import java.util.List;

import ixrovik.qiutiaozhan.mvp.model.CircleNews;
import ixrovik.qiutiaozhan.mvp.model.CustomerMatch;
import ixrovik.qiutiaozhan.mvp.model.MatchDetail;

public interface IMatchView extends IBaseView {

    void pullToRefreshSuccess();

    void pullToRefreshFail();

    void loadMoreSuccess(List<CircleNews.CircleNew> list);

    void loadMoreFail();

    String getRows();

    String getPage();

    String getDekaronMatchId();

    String getMatchId();

    View addHeader();

    void changeHeaderView(MatchDetail body);

    void clickComment(CircleNews.CircleNew item);

    void clickTopic(String topicId, String topicName);

    boolean getIsMatch();

    boolean isMyMatch();

    String getMatchType();

    void CustomerMatch(CustomerMatch body);

    void changeMatch();

    void joinMatchSuccess();

    void delMatchSuccess();

    /**
     * Receives the item id together with its list position, unlike clickComment, which gets the
     * whole item.
     */
    void clickZan(String id, int position);

    String getReMsg();

}
