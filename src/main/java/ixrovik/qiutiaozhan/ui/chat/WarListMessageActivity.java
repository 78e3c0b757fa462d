/*
 * Shows the invited-message list as a pull-to-refresh screen driven by WarListMessagePresenter.
 * init sets the title and back button, creates the presenter, takes the list adapter from it and
 * starts the first load; loadData asks the presenter to load again. The presenter reads paging
 * through getPage and getRows and reports back through the success and failure callbacks, which
 * hide or show the empty placeholder. Tapping an item title opens the match detail screen.
 */
package ixrovik.qiutiaozhan.ui.chat;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import java.util.List;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.mvp.model.InvitedMessageList;
import ixrovik.qiutiaozhan.mvp.presenter.WarListMessagePresenter;
import ixrovik.qiutiaozhan.mvp.view.IWarListMessageView;
import ixrovik.qiutiaozhan.ui.base.BasePullToRefreshActivity;
import ixrovik.qiutiaozhan.ui.home.MatchDetailActivity;
import ixrovik.tools.eventbus.EventCenter;

/**
 * 约练消息
 */
public class WarListMessageActivity extends BasePullToRefreshActivity<InvitedMessageList.InvitedMessage> implements IWarListMessageView {
    /**
     * Null until init runs, and loadData dereferences it, so init must come first.
     */
    private WarListMessagePresenter warListMessagePresenter;
    @Bind(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.iv)
    ImageView iv;
    @Bind(R.id.tv)
    TextView tv;
    @Bind(R.id.rl_empty)
    RelativeLayout rlEmpty;

    @Override
    protected void init() {
        super.init();
        tvTitle.setText("约练消息");
        ivTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        warListMessagePresenter = new WarListMessagePresenter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter comes from the presenter, so the presenter is created before the adapter is
        // set; initData then starts the first load.
        recyclerView.setAdapter(warListMessagePresenter.initAdapter());
        warListMessagePresenter.initData();
        // Fills in the empty placeholder; whether it is visible is decided later by the refresh
        // callbacks.
        tv.setText("暂无球约消息");
        iv.setImageResource(R.mipmap.iv_empty_war);
    }

    @Override
    protected void loadData() {
        warListMessagePresenter.initData();
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void getBundle(Bundle extras) {

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_war_list_message;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public void agreeMatch() {

    }

    @Override
    public void unAgreeMatch() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public String getPage() {
        // Paging values are sent as decimal strings, so page 2 becomes "2".
        return page + "";
    }

    @Override
    public String getRows() {
        return rows + "";
    }

    @Override
    public void loadMoreFail() {
        super.loadMoreFail();
    }

    @Override
    public void pullToRefreshFail() {
        super.pullTorefreshFail();
        // A failed refresh shows the placeholder over the list, and a successful one hides it
        // again.
        rlEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadMoreSuccess(List<InvitedMessageList.InvitedMessage> data) {
        super.loadMoreSuccess(data);
    }

    @Override
    public void pullToRefreshSuccess() {
        super.pullToRefreshSuccess();
        rlEmpty.setVisibility(View.GONE);
    }

    @Override
    public void clickTitle(InvitedMessageList.InvitedMessage invitedMessage) {
        Bundle bundle = new Bundle();
        // The detail screen is opened with the message's matchId under the key "matchId".
        bundle.putString("matchId", invitedMessage.matchId);
        readyGo(MatchDetailActivity.class, bundle);
    }


}
