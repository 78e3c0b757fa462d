/*
 * Drives the chat list screen. init sets the title, hides the title-left image, creates a
 * ChatListPresenter around this fragment and puts the presenter's adapter into a vertical recycler
 * view. The presenter is asked to checkIsRead in init, on every resume and whenever event code
 * 2048 arrives. Event code 256 hands it a Chat through changeSession. The presenter calls back
 * through IChatListView: item clicks open the matching activities, showPosition and hidePosition
 * are forwarded to the hosting MainActivity, and goLogin opens the login screen.
 */
package ixrovik.qiutiaozhan.ui.chat;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import java.util.List;

import ixrovik.qiutiaozhan.MainActivity;
import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.BaseBean;
import ixrovik.qiutiaozhan.mvp.model.Chat;
import ixrovik.qiutiaozhan.mvp.model.User;
import ixrovik.qiutiaozhan.mvp.presenter.ChatListPresenter;
import ixrovik.qiutiaozhan.mvp.view.IChatListView;
import ixrovik.qiutiaozhan.ui.base.BaseFragment;
import ixrovik.qiutiaozhan.ui.login.LoginActivity;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.http.ProgressSubscriber;

public class ChatFragment extends BaseFragment implements IChatListView {

    @Bind(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;


    /**
     * Null until init runs, which is why onResume and the 2048 branch check it before use.
     */
    private ChatListPresenter chatListPresenter;

    @Override
    protected int getChildLayoutId() {
        return 0;
    }

    @Override
    protected void init() {
        tvTitle.setText("消息列表");
        ivTitleLeft.setVisibility(View.GONE);
        chatListPresenter = new ChatListPresenter(this);
        chatListPresenter.checkIsRead();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(chatListPresenter.initAdapter());
    }

    @Override
    protected boolean isBindEventBus() {
        return true;
    }

    @Override
    protected void getBundle(Bundle bundle) {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (chatListPresenter != null) {
            chatListPresenter.checkIsRead();
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_chat;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // Code 256 carries a Chat as its data. After the presenter updates that session,
        // showPosition is forwarded to MainActivity.
        if (eventCenter.getEventCode() == 256) {
            Chat chat = (Chat) eventCenter.getData();
            chatListPresenter.changeSession(chat);
            showPosition();
        } else if(eventCenter.getEventCode()==2048){
            if (chatListPresenter!=null){
                chatListPresenter.checkIsRead();
            }
        }
    }

    /**
     * 系统消息item点击
     */
    @Override
    public void onItemCilckSystemMsg(int position) {
        // Positions 0 to 2 open the system, war list and comments-on-me screens. Position 3 asks
        // the server for customer service accounts before opening a chat. Any other position does
        // nothing.
        switch (position) {
            case 0:
                readyGo(SystemMessageActivity.class);
                break;
            case 1:
                readyGo(WarListMessageActivity.class);
                break;
            case 2:
                readyGo(CommentOnMeActivity.class);
                break;
            case 3:
                HttpMethods.getInstance().appCustomerServices(new ProgressSubscriber<BaseBean<List<User.info>>>(mContext, new ProgressSubscriber.SubscriberOnNextListener<BaseBean<List<User.info>>>() {
                    @Override
                    public void onNext(BaseBean<List<User.info>> baseBean) {
                        // Only a code of "1" opens the chat, using the first account's id, heading
                        // and name under the same bundle keys that session clicks use.
                        if (baseBean.code.equals("1")) {
                            Bundle bundle = new Bundle();
                            User.info info = baseBean.list.get(0);
                            bundle.putString("username", info.id);
                            bundle.putString("headerImg", info.serviceHeading);
                            bundle.putString("nickName", info.serviceName);
                            readyGo(ChatActivity.class, bundle);
                        }
                    }
                },false));
                break;
            default:
                break;
        }
    }

    /**
     * 会话消息item点击
     *
     * @param chat
     */
    @Override
    public void onItemCilckSessionMsg(Chat chat) {
        Bundle bundle = new Bundle();
        // The peer is whichever of from and to is not the current user. With from "A", to "B" and
        // current id "A", username becomes "B"; with current id "B" it becomes "A".
        bundle.putString("username", chat.from.equals(InfoUtils.getID()) ? chat.to : chat.from);
        bundle.putString("headerImg", chat.headerImg);
        bundle.putString("nickName", chat.nickName);
        readyGo(ChatActivity.class, bundle);
    }

    @Override
    public void showPosition() {
        ((MainActivity) getActivity()).showPosition();
    }

    @Override
    public void hidePosition() {
        ((MainActivity) getActivity()).hidePosition();
    }


    @Override
    public void showError(String msg) {

    }

    @Override
    public void goLogin() {
        Bundle bundle=new Bundle();
        bundle.putBoolean("toMain",false);
        readyGo(LoginActivity.class,bundle);
    }
}
