/*
 * Shows the fans of one user, paged by FansPresenter, with an empty-state panel; clickHeader opens
 * a fan's own UserDetailActivity. getBundle stores the user's customerId. init fills the panel's
 * text and image and starts the first load. The presenter reads the id, page and rows through the
 * getters and reports results through the pull and load callbacks. A successful refresh hides the
 * panel and a failed one shows it; load-more results leave it alone, so the panel follows only the
 * latest refresh.
 */
package ixrovik.qiutiaozhan.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.mvp.model.FansListBean;
import ixrovik.qiutiaozhan.mvp.presenter.FansPresenter;
import ixrovik.qiutiaozhan.mvp.view.IFansView;
import ixrovik.qiutiaozhan.ui.base.BasePullToRefreshActivity;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.utils.ToastUtils;

/**
 * The fans of the user whose customerId arrives in the start bundle (from UserDetailActivity),
 * the twin of AttentionListActivity.
 */
public class FansActivity extends BasePullToRefreshActivity<FansListBean.Fans> implements IFansView {

    private String customerId;
    private FansPresenter fansPresenter;
    /**
     * The empty-state panel; only the refresh callbacks change its visibility.
     */
    private View rlEmpty;

    @Override
    protected void init() {
        super.init();
        ((TextView) findViewById(R.id.tv_title)).setText("粉丝");
        findViewById(R.id.iv_title_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Found once and kept, since both refresh callbacks toggle it.
        rlEmpty = findViewById(R.id.rl_empty);
        ((TextView) findViewById(R.id.tv)).setText("暂无粉丝");
        ((ImageView) findViewById(R.id.iv)).setImageResource(R.mipmap.null_fans);
        fansPresenter = new FansPresenter(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(fansPresenter.initAdapter());
        fansPresenter.initData();
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void getBundle(Bundle bundle) {
        customerId = bundle.getString("customerId");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_fans;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void loadData() {
        fansPresenter.initData();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(mContext, msg);
    }

    @Override
    public void goLogin() {

    }

    @Override
    public String getCustomerId() {
        return customerId;
    }

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public int getRows() {
        return rows;
    }

    @Override
    public void pullToRefreshSuccess() {
        super.pullToRefreshSuccess();
        rlEmpty.setVisibility(View.GONE);
    }

    @Override
    public void pullToRefreshFail() {
        super.pullTorefreshFail();
        // A failed refresh shows the panel, while a failure on a later page goes through
        // loadMoreFail and leaves it as it is.
        rlEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadMoreSuccess(List<FansListBean.Fans> list) {
        super.loadMoreSuccess(list);
    }

    @Override
    public void loadMoreFail() {
        super.loadMoreFail();
    }

    @Override
    public void clickHeader(String customerId) {
        Bundle bundle = new Bundle();
        // The tapped fan's id replaces this screen's customerId in the new bundle, so the profile
        // shows that fan, not the user whose fans are listed.
        bundle.putString("customerId", customerId);
        readyGo(UserDetailActivity.class, bundle);
    }
}
