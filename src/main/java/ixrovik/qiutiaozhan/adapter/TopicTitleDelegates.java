/*
 * Renders header rows in topic lists: items whose type is "1" show only their topicTitle.
 */
package ixrovik.qiutiaozhan.adapter;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.mvp.model.TopicList;

/**
 * TopicTitle展示RecycleView Delegates
 */

public class TopicTitleDelegates implements ItemViewDelegate<TopicList.Topic> {
    @Override
    public int getItemViewLayoutId() {
        return R.layout.topic_list_title_item;
    }

    @Override
    public boolean isForViewType(TopicList.Topic item, int position) {
        // type must be non-null, as equals is called on it.
        return item.type.equals("1");
    }

    @Override
    public void convert(ViewHolder holder, TopicList.Topic topic, int position) {
        holder.setText(R.id.tv_title, topic.topicTitle);
    }
}
