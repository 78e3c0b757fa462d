/*
 * Renders system-notice rows, the Chat items whose isMsg is false, with the content text and a
 * local image resource.
 */
package ixrovik.qiutiaozhan.adapter;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.mvp.model.Chat;
import ixrovik.tools.utils.StringUtils;

/**
 * 系统消息列表Delegate
 */

public class SystemMsgListDelegates implements ItemViewDelegate<Chat> {
    @Override
    public int getItemViewLayoutId() {
        return R.layout.system_list_item;
    }

    @Override
    public boolean isForViewType(Chat item, int position) {
        return !item.isMsg;
    }

    @Override
    public void convert(ViewHolder holder, Chat chat, int position) {
        // The iv_radio dot shows only when isReaded equals "1"; an empty isReaded or any other
        // value hides it.
        holder.setText(R.id.tv_content, chat.content)
                .setImageResource(R.id.iv_header,chat.systemImg)
                .setVisible(R.id.iv_radio, StringUtils.isEmpty(chat.isReaded) ? false : chat.isReaded.equals("1"));
    }
}
