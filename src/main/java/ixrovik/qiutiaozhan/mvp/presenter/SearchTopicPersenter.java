/*
 * Drives a topic search screen whose single list switches between a default sectioned view and
 * search results. initAdapter binds one multi-type adapter to mData with a title delegate and a
 * content delegate; rows typed "1" are section headers and rows typed "2" are topics. initTopic
 * fetches hot and new topics into defaultData and shows them, searchTopic replaces mData with
 * server hits or a single placeholder, and setDefaultData restores the default list. Clicks on
 * topic rows route either to opening an existing topic or to creating one.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import ixrovik.qiutiaozhan.adapter.TopicContentDelegates;
import ixrovik.qiutiaozhan.adapter.TopicTitleDelegates;
import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.TopicList;
import ixrovik.qiutiaozhan.mvp.view.ISearchTopicView;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.StringUtils;

public class SearchTopicPersenter {
    private MultiItemTypeAdapter<TopicList.Topic> topicMultiItemTypeAdapter;
    /**
     * Rows the adapter shows; every path clears or appends to this same list so the adapter's
     * reference stays valid.
     */
    private ArrayList<TopicList.Topic> mData = new ArrayList<>();
    /**
     * Sectioned default list built by initTopic; setDefaultData copies it back into mData after a
     * search.
     */
    private ArrayList<TopicList.Topic> defaultData = new ArrayList<>();
    private ISearchTopicView iSearchTopicView;

    public SearchTopicPersenter(ISearchTopicView iSearchTopicView) {
        this.iSearchTopicView = iSearchTopicView;
    }


    public MultiItemTypeAdapter<TopicList.Topic> initAdapter() {
        topicMultiItemTypeAdapter = new MultiItemTypeAdapter<TopicList.Topic>(iSearchTopicView.getContext(), mData);
        topicMultiItemTypeAdapter.addItemViewDelegate(new TopicTitleDelegates());
        topicMultiItemTypeAdapter.addItemViewDelegate(new TopicContentDelegates(iSearchTopicView));
        topicMultiItemTypeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                TopicList.Topic topic = mData.get(position);
                // Header rows (type "1") ignore clicks. A topic with an id opens it; one without
                // an id, such as the search placeholder, is offered for creation under its title.
                if (!topic.type.equals("1")) {
                    if (!StringUtils.isEmpty(topic.id)) {
                        iSearchTopicView.onItemClickForTopic(topic);
                    } else {
                        iSearchTopicView.onItemClickForCreate(topic.topicTitle);
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        return topicMultiItemTypeAdapter;
    }

    /**
     * Asks for page 1 with 10000 rows, so every match arrives in one reply, filtered by the
     * current title text and the logged-in customer id. initAdapter must have run first, because
     * the reply notifies the adapter without a null check.
     */
    public void searchTopic() {
        HashMap<String, String> map = new HashMap<>();
        map.put("customerId", InfoUtils.getID());
        map.put("topicTitle", iSearchTopicView.getTopicTitle());
        map.put("page", "1");
        map.put("rows", "10000");
        HttpMethods.getInstance().appCircleTopic(map, new ProgressSubscriber<>(iSearchTopicView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<TopicList>() {
            @Override
            public void onNext(TopicList topicList) {
                if (topicList.code.equals("1")) {
                    mData.clear();
                    // No hits yields one placeholder row holding the typed title with no id;
                    // clicking it reaches onItemClickForCreate.
                    if (topicList.hotlist == null ||topicList.hotlist.size() == 0) {
                        TopicList.Topic topic = new TopicList().new Topic();
                        topic.topicTitle = iSearchTopicView.getTopicTitle();
                        topic.type = "2";
                        mData.add(topic);
                    } else {
                        for (TopicList.Topic topic : topicList.hotlist) {
                            // Server topics are stamped "2" so the content delegate draws them and
                            // clicks treat them as topics.
                            topic.type = "2";
                            mData.add(topic);
                        }
                    }
                    topicMultiItemTypeAdapter.notifyDataSetChanged();
                } else {
                    iSearchTopicView.showError(topicList.msg);
                }
            }
        },true));
    }

    /**
     * Requires initAdapter to have run; the adapter is notified without a null check.
     */
    public void setDefaultData() {
        mData.clear();
        mData.addAll(defaultData);
        topicMultiItemTypeAdapter.notifyDataSetChanged();
    }

    public void initTopic() {
        HttpMethods.getInstance().appCircleTopicList(InfoUtils.getID(), new ProgressSubscriber<>(iSearchTopicView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<TopicList>() {
            @Override
            public void onNext(TopicList topicList) {
                if (topicList.code.equals("1")) {
                    // Each section gets a header row (type "1", titled with a fixed label) before
                    // its topics, and a section with a null or empty list is left out entirely,
                    // header included; with two hot and no new topics the list is header, hot,
                    // hot.
                    if (topicList.hotlist != null && topicList.hotlist.size() != 0) {
                        TopicList.Topic topic = new TopicList().new Topic();
                        topic.type = "1";
                        topic.topicTitle = "最热话题";
                        defaultData.add(topic);
                        for (TopicList.Topic topic1 : topicList.hotlist) {
                            topic1.type = "2";
                            defaultData.add(topic1);
                        }
                    }

                    if (topicList.newlist != null && topicList.newlist.size() != 0) {
                        TopicList.Topic topic = new TopicList().new Topic();
                        topic.type = "1";
                        topic.topicTitle = "新鲜话题";
                        defaultData.add(topic);
                        for (TopicList.Topic topic1 : topicList.newlist) {
                            topic1.type = "2";
                            defaultData.add(topic1);
                        }
                    }

                    mData.addAll(defaultData);

                    // Guarded because this reply can arrive before initAdapter; mData is filled
                    // either way, and an adapter built later on it shows the rows.
                    if (topicMultiItemTypeAdapter != null) {
                        topicMultiItemTypeAdapter.notifyDataSetChanged();
                    }
                } else {
                    iSearchTopicView.showError(topicList.msg);
                }
            }
        }, false));
    }
}
