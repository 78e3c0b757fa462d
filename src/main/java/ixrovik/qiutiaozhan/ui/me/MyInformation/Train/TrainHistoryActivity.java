/*
 * Lists, page by page, the past students of the training plan whose "suId" arrived in the start
 * bundle. TrainHistoryPresenter loads through MyTrainList, reading getSuId, getPage and getRow. It
 * reports through the refresh and load-more callbacks, which toggle the empty panel. A tapped
 * student reaches clickItem with a join id, which opens the order details with both ids.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation.Train;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.mvp.model.HistoryBean;
import ixrovik.qiutiaozhan.mvp.presenter.TrainHistoryPresenter;
import ixrovik.qiutiaozhan.mvp.view.ITrainHistoryView;
import ixrovik.qiutiaozhan.ui.base.BasePullToRefreshActivity;
import ixrovik.tools.eventbus.EventCenter;

/**
 * The past students (历史学员) of one training plan, whose suId arrives in the start bundle from
 * TrainIntorActivity; a student's picture opens the order with its suJoinInfoId.
 */
public class TrainHistoryActivity extends BasePullToRefreshActivity<HistoryBean.History> implements ITrainHistoryView {

    private TrainHistoryPresenter trainHistoryPresenter;
    /**
     * Set by getBundle; getSuId hands it to every request and clickItem passes it on.
     */
    private String suId;
    private View rlEmpty;

    @Override
    protected void init() {
        super.init();
        ((TextView) findViewById(R.id.tv_title)).setText("历史学员");
        findViewById(R.id.iv_title_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Looked up before the first load, because the refresh callbacks change its visibility.
        rlEmpty = findViewById(R.id.rl_empty);
        ((TextView) findViewById(R.id.tv)).setText("暂无历史学员");
        ((ImageView) findViewById(R.id.iv)).setImageResource(R.mipmap.iv_empty_order);
        trainHistoryPresenter = new TrainHistoryPresenter(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(trainHistoryPresenter.initAdapter());
        // The first load needs suId, so getBundle must already have stored it.
        trainHistoryPresenter.MyTrainList();
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void getBundle(Bundle extras) {
        // Bundle.getString gives null when "suId" is absent, and that null is what the presenter
        // then receives.
        suId = extras.getString("suId");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_train_history;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void loadData() {
        // Refresh and paging reload through the same call; the page asked for is the inherited
        // page value at that moment.
        trainHistoryPresenter.MyTrainList();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public String getSuId() {
        return suId;
    }

    @Override
    public String getPage() {
        return page + "";
    }

    /**
     * Named getRow here, not getRows; it sends the inherited rows value as a string.
     */
    @Override
    public String getRow() {
        return rows + "";
    }

    @Override
    public void pullToRefreshSuccess() {
        super.pullToRefreshSuccess();
        // Only pullToRefreshFail shows the empty panel; any successful refresh hides it.
        rlEmpty.setVisibility(View.GONE);
    }

    @Override
    public void pullToRefreshFail() {
        super.pullTorefreshFail();
        // The base method is spelled pullTorefreshFail.
        rlEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadMoreSuccess(List<HistoryBean.History> data) {
        super.loadMoreSuccess(data);
    }

    @Override
    public void loadMoreFail() {
        super.loadMoreFail();
    }

    @Override
    public void clickItem(String id) {
        Bundle bundle = new Bundle();
        // The order details screen gets both the plan id and the student's join id.
        bundle.putString("suId", suId);
        bundle.putString("suJoinInfoId", id);
        readyGo(TrainOrderDetailsActivity.class, bundle);
    }
}
