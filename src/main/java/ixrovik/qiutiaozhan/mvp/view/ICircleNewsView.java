/*
 * Paged feed with string page and rows, filtered by topic, circle and customer ids, plus a header
 * View. Three boolean flags report which kind of screen is asking. Callbacks cover item clicks on
 * circle matches, news or matches, likes by circle id and position, comments, shares, share URLs,
 * topics, headers and URLs.
 */
package ixrovik.qiutiaozhan.mvp.view;

import android.view.View;

import ixrovik.qiutiaozhan.mvp.model.CircleNews;

public interface ICircleNewsView extends IBaseView{
    void loadMoreSuccess(CircleNews data);
    void pullToRefreshSuccess();
    void pullToRefreshFail();
    void loadMoreFail();
    String getRows();
    String getPage();
    String getTopicId();
    String getCircleId();
    View getHeaderView();
    String getCustomerId();
    /**
     * Independent booleans; nothing in this interface prevents more than one from being true at
     * once.
     */
    boolean isUserDetail();
    boolean isCircleNews();
    boolean isChallenge();
    void onItemClickCircleMatch(CircleNews.CircleNew circleNew);
    void onItemClickCircleNews(CircleNews.CircleNew circleNew);
    void onItemClickMatch(CircleNews.CircleNew circleNew);
    void clickZan(String circleId, int position);
    void clickComment(CircleNews.CircleNew circleNew);
    void clickShare(CircleNews.CircleNew circleNew);
    void shareUrlSuccess(String url);
    void clickTopic(String topicName, String topicId);
    void clickHeader(String customerId);
    void clickUrl(String url);
}
