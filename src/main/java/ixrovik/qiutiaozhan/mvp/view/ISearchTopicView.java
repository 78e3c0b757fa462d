/*
 * Topic search contract. It supplies the typed title and receives either an existing
 * TopicList.Topic or a name to create.
 */
package ixrovik.qiutiaozhan.mvp.view;

import android.content.Context;

import ixrovik.qiutiaozhan.mvp.model.TopicList;

public interface ISearchTopicView {
    String getTopicTitle();
    void onItemClickForTopic(TopicList.Topic data);
    void onItemClickForCreate(String name);
    void showError(String error);
    Context getContext();
}
