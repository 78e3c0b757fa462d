/*
 * Paged match list whose load-more delivers a whole CircleNews. Star, Pingjia and Promise each
 * take a matchId, Pingjia also takes a remark, and getStatus supplies a filter string.
 */
package ixrovik.qiutiaozhan.mvp.view;

import ixrovik.qiutiaozhan.mvp.model.CircleNews;

public interface IChallengeView extends IBaseView {
    void loadMoreSuccess(CircleNews data);
    void pullToRefreshSuccess();
    void pullToRefreshFail();
    void loadMoreFail();
    String getRows();
    String getPage();
    void clickLive(CircleNews.Match match);
    void Star(String matchId);
    void Pingjia(String matchId,String remark);
    void Promise(String matchId);
    String getStatus();
}
