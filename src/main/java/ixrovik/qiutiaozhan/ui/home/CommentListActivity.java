/*
 * Shows the comments left for one coach, loaded page by page by CommentListPresenter. The
 * pull-to-refresh base activity owns the page and rows counters. The presenter reads them through
 * getPage and getRows, together with the coach id from getFriendId. It reports each load back
 * through the four success and failure callbacks, which pass straight on to the base class. The
 * first load in init and every later loadData call both go through the same initData.
 */
package ixrovik.qiutiaozhan.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.mvp.model.CoachComment;
import ixrovik.qiutiaozhan.mvp.presenter.CommentListPresenter;
import ixrovik.qiutiaozhan.mvp.view.ICommentListView;
import ixrovik.qiutiaozhan.ui.base.BasePullToRefreshActivity;
import ixrovik.qiutiaozhan.ui.login.LoginActivity;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.utils.ToastUtils;

/**
 * All comments on a coach ("friendId"), paged with pull-to-refresh and load-more.
 */
public class CommentListActivity extends BasePullToRefreshActivity<CoachComment> implements ICommentListView {
    private String friendId;
    private CommentListPresenter commentListPresenter;

    @Override
    protected void init() {
        super.init();
        ((TextView) findViewById(R.id.tv_title)).setText("全部评价");
        findViewById(R.id.iv_title_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        commentListPresenter = new CommentListPresenter(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(commentListPresenter.initAdapter());
        // The first load is started directly here, after the adapter is set; later loads come
        // through loadData.
        commentListPresenter.initData();
    }

    @Override
    protected void loadData() {
        // Not called in this class; the base class uses it for refreshes and further pages, and
        // the presenter learns which page from getPage.
        commentListPresenter.initData();
    }

    @Override
    public void pullToRefreshSuccess() {
        super.pullToRefreshSuccess();
    }

    @Override
    public void pullToRefreshFail() {
        // The interface's pullToRefreshFail maps onto the base class method spelled
        // pullTorefreshFail.
        super.pullTorefreshFail();
    }

    @Override
    public void loadMoreSuccess(List<CoachComment> list) {
        super.loadMoreSuccess(list);
    }

    @Override
    public void loadMoreFail() {
        super.loadMoreFail();
    }

    @Override
    public String getFriendId() {
        return friendId;
    }

    @Override
    public int getPage() {
        // page and rows are inherited from the base class, which keeps them; the presenter reads
        // both as ints here.
        return page;
    }

    @Override
    public int getRows() {
        return rows;
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void getBundle(Bundle extras) {
        friendId = extras.getString("friendId");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_comment_list;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public void goLogin() {
        readyGo(LoginActivity.class);
    }

    @Override
    public void showError(String content) {
        ToastUtils.show(mContext, content);
    }

    @Override
    public Context getContext() {
        return this;
    }
}
