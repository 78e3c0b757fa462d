/*
 * Shows a paged list of matches for the customer whose id arrives in the launch extras, under a
 * fixed title and a back button. init sets up the title bar, creates a FightingRecordPresenter for
 * this view, puts the adapter it builds on a vertical RecyclerView and starts the first load. The
 * presenter reads the customer id, page and rows back through getId, getPage and getRows. It
 * reports results through the refresh and load-more callbacks, and each of those passes straight
 * to the pull-to-refresh base class. Tapping a match opens one of two screens, depending on
 * whether the signed-in user took part in it.
 */
package ixrovik.qiutiaozhan.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import java.util.List;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.mvp.model.Match;
import ixrovik.qiutiaozhan.mvp.presenter.FightingRecordPresenter;
import ixrovik.qiutiaozhan.mvp.view.IFightingRecoreView;
import ixrovik.qiutiaozhan.ui.base.BasePullToRefreshActivity;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.eventbus.EventCenter;

/**
 * 对战记录(历史战况)
 */
public class FightingRecordActivity extends BasePullToRefreshActivity<Match> implements IFightingRecoreView {

    @Bind(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    private FightingRecordPresenter fightingRecordPresenter;
    private String customerId;

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void getBundle(Bundle extras) {
        // Bundle.getString gives null when the "customerId" extra is absent, and getId then hands
        // that null to the presenter.
        customerId = extras.getString("customerId");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_fighting_record;
    }

    @Override
    protected void init() {
        super.init();
        //title 返回键
        ivTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("比赛记录");
        // The presenter has to exist before initAdapter and loadData are called on it, so it is
        // created after the views are bound and before the list is set up.
        fightingRecordPresenter = new FightingRecordPresenter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(fightingRecordPresenter.initAdapter());
        // The first page is requested here. Later requests come through the overridden loadData,
        // which calls the same presenter method.
        fightingRecordPresenter.loadData();
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void loadData() {
        fightingRecordPresenter.loadData();
    }

    @Override
    public Context getContext() {
        return FightingRecordActivity.this;
    }

    @Override
    public String getPage() {
        // page and rows come from the base class and are sent as strings, so page 1 becomes "1".
        return String.valueOf(page);
    }

    @Override
    public String getRows() {
        return String.valueOf(rows);
    }

    @Override
    public void pullToRefreshSuccess() {
            super.pullToRefreshSuccess();
    }

    @Override
    public void loadMoreSuccess(List<Match> data) {
            super.loadMoreSuccess(data);
    }

    @Override
    public void pullToRefreshFail() {
            super.pullTorefreshFail();
    }

    @Override
    public void loadMoreFail() {
            super.loadMoreFail();
    }

    /**
     * 详情点击
     * @param match
     */
    @Override
    public void onItemClick(Match match) {
        Bundle bundle = new Bundle();
        // matchId goes into the bundle before the branch, so both target screens receive it under
        // the same key.
        bundle.putString("matchId",match.matchId);//比赛详情
        //自己相关的比赛，查看详情
        if (match.customerId.equals(InfoUtils.getID())||match.joinCustomerId.equals(InfoUtils.getID())){
            readyGo(MatchDetailActivity.class,bundle);
        }else {
            readyGo(MatchCircleActivity.class,bundle);
        }
    }

    @Override
    public String getId() {
        return customerId;
    }
}
