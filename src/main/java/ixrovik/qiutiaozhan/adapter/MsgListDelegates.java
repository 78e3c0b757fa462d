/*
 * Binds a conversation row for Chat items whose isMsg flag is set, showing avatar, nickname, last
 * content, a friendly time and an unread badge counted from the local message store.
 */
package ixrovik.qiutiaozhan.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.db.ChatMsgDao;
import ixrovik.qiutiaozhan.mvp.model.Chat;
import ixrovik.tools.utils.DateUtils;
import ixrovik.tools.utils.GlideUtils;

public class MsgListDelegates implements ItemViewDelegate<Chat> {

    private Context context;
    /**
     * Created once per delegate from the given Context and queried on every bind.
     */
    private final ChatMsgDao chatMsgDao;

    public MsgListDelegates(Context mContext){
        this.context=mContext;
        chatMsgDao = new ChatMsgDao(mContext);

    }
    @Override
    public int getItemViewLayoutId() {
        return R.layout.msg_list_item;
    }

    @Override
    public boolean isForViewType(Chat item, int position) {
        return item.isMsg;
    }

    @Override
    public void convert(ViewHolder holder, Chat chat, int position) {
        // The count is looked up for the chat's from and to pair each time the row binds; zero or
        // less hides the badge, while 3 shows "3".
        int i = chatMsgDao.queryNotReadNumForMsg(chat.from,chat.to);
        if(i>0){
            holder.setVisible(R.id.tv_position,true).setText(R.id.tv_position,i+"");
        }else {
            holder.setVisible(R.id.tv_position, false);
        }
        ImageView ivHeader = holder.getView(R.id.iv_header);
        GlideUtils.getInstance().initCircleImage(context,chat.headerImg,ivHeader);
        // chat.date must be a whole-number string, or Long.parseLong throws.
        holder.setText(R.id.tv_nick,chat.nickName)
                .setText(R.id.tv_content,chat.content)
                .setText(R.id.tv_time, DateUtils.friendlyTime(Long.parseLong(chat.date)));
    }
}
