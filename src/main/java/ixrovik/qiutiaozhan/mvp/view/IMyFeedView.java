/*
 * Standalone paged CircleNews feed contract with circle, customer and topic id getters beside
 * String page and rows. Load-more receives the whole CircleNews, and setAdapter takes a
 * CommonAdapter with an ArrayList of CircleNews.CircleNew.
 */
package ixrovik.qiutiaozhan.mvp.view;

import android.content.Context;

import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;

import ixrovik.qiutiaozhan.mvp.model.CircleNews;

public interface IMyFeedView {


    void pullToRefreshSuccess();

    void pullToRefreshFail();

    void loadMoreSuccess(CircleNews list);

    void loadMoreFail();

    String getCircleId();

    String getCustomerId();

    String getTopicId();

    String getPage();

    String getRows();

    /**
     * Item, topic, share and URL clicks each have their own callback; topic clicks carry both id
     * and name, and URL clicks only a circle id.
     */
    void onItemClick(CircleNews.CircleNew item);

    void clickTopic(String topicId, String topicName);

    void clickShare(CircleNews.CircleNew item);

    void clickUrl(String clickedCircleId);

    /**
     * Receives the resulting URL string, while showError receives a failure message.
     */
    void shareUrlSuccess(String url);

    Context getContext();

    void showError(String message);

    void setAdapter(CommonAdapter<CircleNews.CircleNew> adapter, ArrayList<CircleNews.CircleNew> circleNewArrayList);
}
