/*
 * Shows a pull-to-refresh list of RelatedMessage items, with a CommentOnMePresenter supplying the
 * adapter, the data loads and deletion of all entries. The presenter reads page and rows, fields
 * kept by the base activity, through getPage and getRows. It reports back through refresh and
 * load-more callbacks: a successful refresh hides the empty-state layout and a failed one shows
 * it. Tapping an item opens CircleDetailActivity for its circle id, and errors are shown as
 * toasts.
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
import ixrovik.qiutiaozhan.mvp.model.RelatedMessageList;
import ixrovik.qiutiaozhan.mvp.presenter.CommentOnMePresenter;
import ixrovik.qiutiaozhan.mvp.view.ICommentOnMeView;
import ixrovik.qiutiaozhan.ui.base.BasePullToRefreshActivity;
import ixrovik.qiutiaozhan.ui.home.CircleDetailActivity;
import ixrovik.qiutiaozhan.ui.login.LoginActivity;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.utils.ToastUtils;

public class CommentOnMeActivity extends BasePullToRefreshActivity<RelatedMessageList.RelatedMessage> implements ICommentOnMeView {

    @Bind(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.iv_title_right)
    ImageView ivTitleRight;
    @Bind(R.id.iv)
    ImageView iv;
    @Bind(R.id.tv)
    TextView tv;
    @Bind(R.id.rl_empty)
    RelativeLayout rlEmpty;


    private CommentOnMePresenter commentOnMePresenter;


    @Override
    protected void init() {
        // Base setup runs first, before this screen configures its views and presenter.
        super.init();
        // Created before the delete listener, initAdapter and loadData use it.
        commentOnMePresenter = new CommentOnMePresenter(this);
        tvTitle.setText("评论我的");
        ivTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivTitleRight.setVisibility(View.VISIBLE);
        ivTitleRight.setImageResource(R.mipmap.iv_delete);
        ivTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentOnMePresenter.delAll();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(commentOnMePresenter.initAdapter());
        // The first page is requested directly from init; later loads come through the loadData
        // override.
        commentOnMePresenter.loadData();
        // The empty-state text and image are filled in here, but the layout's visibility is
        // switched only by the refresh callbacks.
        tv.setText("暂无人评论");
        iv.setImageResource(R.mipmap.iv_empty_comment_on_me);
    }

    @Override
    protected void loadData() {
        // Delegates without touching page, so each request sends whatever page value the base
        // class currently holds.
        commentOnMePresenter.loadData();
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void getBundle(Bundle bundle) {

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_comment_on_me;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }


    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public String getRows() {
        // Concatenating with an empty string turns the number into its decimal text, e.g. rows 10
        // gives "10".
        return "" + rows;
    }

    @Override
    public String getPage() {
        return "" + page;
    }

    @Override
    public void loadMoreSuccess(List<RelatedMessageList.RelatedMessage> lists) {
        super.loadMoreSuccess(lists);
    }

    @Override
    public void pullTorefreshSuccess() {
        super.pullToRefreshSuccess();
        rlEmpty.setVisibility(View.GONE);
    }

    @Override
    public void pullToRefreshFail() {
        super.pullTorefreshFail();
        rlEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadMoreFail() {
        super.loadMoreFail();
    }

    @Override
    public void onItemCilck(String circleId) {
        Bundle bundle = new Bundle();
        bundle.putString("circleId", circleId);
        readyGo(CircleDetailActivity.class, bundle);

    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(this,msg);
    }

    @Override
    public void goLogin() {
        readyGo(LoginActivity.class);
    }

}
