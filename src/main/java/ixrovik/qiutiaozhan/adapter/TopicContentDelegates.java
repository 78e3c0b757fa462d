/*
 * Renders non-header topic rows, those whose type is not "1", as the title wrapped in # marks. The
 * first occurrence of the current search keyword from ISearchTopicView is highlighted.
 */
package ixrovik.qiutiaozhan.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.mvp.model.TopicList;
import ixrovik.qiutiaozhan.mvp.view.ISearchTopicView;

/**
 * TopictContent展示RecycleView Delegates
 */

public class TopicContentDelegates implements ItemViewDelegate<TopicList.Topic> {

    private ISearchTopicView iSearchTopicView;

    public TopicContentDelegates(ISearchTopicView iSearchTopicView) {
        this.iSearchTopicView = iSearchTopicView;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.topic_list_content_item;
    }

    @Override
    public boolean isForViewType(TopicList.Topic item, int position) {
        // type must be non-null, as equals is called on it; this test is the exact complement of
        // TopicTitleDelegates.
        return !item.type.equals("1");
    }

    @Override
    public void convert(ViewHolder holder, TopicList.Topic topic, int position) {

        TextView tvContent = (TextView) holder.getView(R.id.tv_content);
        // If the keyword is not found, start is -1 and nothing is highlighted; an empty keyword highlights
        // nothing at index 0.
        int start = topic.topicTitle.indexOf(iSearchTopicView.getTopicTitle());


        // 高亮搜索关键字
        SpannableStringBuilder style = new SpannableStringBuilder(topic.topicTitle);
        // A new span is made on every bind, because one span object can only mark one range.
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#ff0072ff"));
        if (start >= 0) {
            // The span covers the keyword's length from start; title "abc篮球" with keyword "篮球"
            // gives start 3 and end 5.
            style.setSpan(foregroundColorSpan, start, start + iSearchTopicView.getTopicTitle().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // The # marks are added around the already-styled title; appending into a
        // SpannableStringBuilder keeps the highlight on the keyword, shifted one place by the
        // leading #.
        tvContent.setText(new SpannableStringBuilder("#").append(style).append("#"));
    }
}
