package ixrovik.qiutiaozhan.mvp.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.adapter.MsgListDelegates;
import ixrovik.qiutiaozhan.adapter.SystemMsgListDelegates;
import ixrovik.qiutiaozhan.db.SessionDao;
import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.Chat;
import ixrovik.qiutiaozhan.mvp.model.MessageNum;
import ixrovik.qiutiaozhan.mvp.view.IChatListView;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.http.ProgressSubscriber;

/**
 * The message list: four fixed system rows (system notices, fight messages, comments on me,
 * customer service), each with an unread dot while appMessageNum counts some for it, then one row
 * per chat session from the local database (SessionDao), newest first. A session's isReaded is "1"
 * while unread, as the DAOs store it. Any unread count lights the tab's marker (showPosition).
 * SystemMsgListDelegates draws the system rows, MsgListDelegates the sessions.
 */
public class ChatListPresenter {

    /**
     * mData always begins with these four rows, in the order of unread[]: 0 system, 1 fights, 2
     * comments, 3 service. Sessions start at index 4.
     */
    private static final int SYSTEM_ROWS = 4;

    private IChatListView iChatListView;
    private ArrayList<Chat> mData = new ArrayList<>();
    private int[] unread = new int[SYSTEM_ROWS];
    private MultiItemTypeAdapter<Chat> chatAdapter;

    public ChatListPresenter(IChatListView iChatListView) {
        this.iChatListView = iChatListView;
        mData.add(new Chat(false, R.mipmap.iv_system_msg, "系统消息"));
        mData.add(new Chat(false, R.mipmap.iv_war_msg, "约战消息"));
        mData.add(new Chat(false, R.mipmap.iv_comment_msg, "评论我的"));
        mData.add(new Chat(false, R.mipmap.iv_service_msg, "在线客服"));
    }

    /**
     * Asks the server for the unread counts of the system rows.
     */
    public void checkIsRead() {
        // Runs even when logged out, which clears the session rows.
        loadSessions();
        if (!InfoUtils.isLogin()) {
            showUnread();
            return;
        }
        HttpMethods.getInstance().appMessageNum(InfoUtils.getID(), new ProgressSubscriber<>(iChatListView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<MessageNum>() {
            @Override
            public void onNext(MessageNum messageNum) {
                // On a failed code the previous counts are kept.
                if ("1".equals(messageNum.code)) {
                    unread[0] = toInt(messageNum.sysMessageNum);
                    // Fight messages add invitations and challenges, e.g. 2 + 3 = 5. unread[3] is
                    // never set, so the service row never shows a dot.
                    unread[1] = toInt(messageNum.invitedMatchNum) + toInt(messageNum.dekaronMatchNum);
                    unread[2] = toInt(messageNum.relatedNum);
                }
                showUnread();
            }
        }, true));
    }

    /**
     * Reloads the sessions stored for the current user: queryAll gives them oldest first.
     */
    private void loadSessions() {
        while (mData.size() > SYSTEM_ROWS) {
            mData.remove(SYSTEM_ROWS);
        }
        if (!InfoUtils.isLogin()) {
            return;
        }
        for (Chat chat : new SessionDao(iChatListView.getContext()).queryAll(InfoUtils.getID())) {
            chat.isMsg = true;
            // Inserting each at index 4 reverses queryAll's oldest-first order: A, B, C become C,
            // B, A, newest on top.
            mData.add(SYSTEM_ROWS, chat);
        }
    }

    /**
     * A message came in or went out: its session moves to the top of the sessions, unread unless
     * the user sent it.
     */
    public void changeSession(Chat chat) {
        chat.isMsg = true;
        String other = other(chat);
        // Walks backwards so a removal doesn't shift rows not yet visited. Every row with the same
        // other party is dropped, leaving one row per conversation.
        for (int i = mData.size() - 1; i >= SYSTEM_ROWS; i--) {
            if (other != null && other.equals(other(mData.get(i)))) {
                mData.remove(i);
            }
        }
        if (chat.isReaded == null) {
            // A message the current user sent is read ("0"); any other, or one with no login, is
            // unread ("1").
            chat.isReaded = InfoUtils.getID() != null && InfoUtils.getID().equals(chat.from) ? "0" : "1";
        }
        mData.add(SYSTEM_ROWS, chat);
        showUnread();
    }

    public MultiItemTypeAdapter<Chat> initAdapter() {
        chatAdapter = new MultiItemTypeAdapter<>(iChatListView.getContext(), mData);
        chatAdapter.addItemViewDelegate(new SystemMsgListDelegates());
        chatAdapter.addItemViewDelegate(new MsgListDelegates(iChatListView.getContext()));
        chatAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Chat chat = mData.get(position);
                if (chat.isMsg) {
                    // Only the in-memory row is marked read here.
                    chat.isReaded = "0";
                    showUnread();
                    iChatListView.onItemCilckSessionMsg(chat);
                } else {
                    // System rows pass index 0 to 3, matching unread[].
                    iChatListView.onItemCilckSystemMsg(position);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        return chatAdapter;
    }

    private void showUnread() {
        boolean any = false;
        for (int i = 0; i < SYSTEM_ROWS; i++) {
            // System rows' isReaded is always rebuilt from unread[], whatever it held before.
            mData.get(i).isReaded = unread[i] > 0 ? "1" : "0";
            any |= unread[i] > 0;
        }
        for (int i = SYSTEM_ROWS; i < mData.size(); i++) {
            any |= "1".equals(mData.get(i).isReaded);
        }
        if (any) {
            iChatListView.showPosition();
        } else {
            iChatListView.hidePosition();
        }
        if (chatAdapter != null) {
            chatAdapter.notifyDataSetChanged();
        }
    }

    private String other(Chat chat) {
        // The other party is the receiver when the current user sent it, else the sender. A null
        // from gives null.
        return chat.from != null && chat.from.equals(InfoUtils.getID()) ? chat.to : chat.from;
    }

    /**
     * null or non-numeric counts become 0, since parseInt throws NumberFormatException for both.
     */
    private static int toInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
