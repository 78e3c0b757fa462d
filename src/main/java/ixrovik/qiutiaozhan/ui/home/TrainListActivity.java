/*
 * Shows the offline trainings in a paged, pull-to-refresh list. init sets up the title bar and the
 * empty view, creates TrainListPresenter, gives its adapter to the RecyclerView and asks for the
 * first load. loadData repeats initData, and the presenter reads the paging values back through
 * getPage and getRows. Results come back through the pullToRefresh and loadMore callbacks, which
 * show or hide the empty view. A tapped row reaches clickItem.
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
import ixrovik.qiutiaozhan.mvp.model.MyTrainBean;
import ixrovik.qiutiaozhan.mvp.presenter.TrainListPresenter;
import ixrovik.qiutiaozhan.mvp.view.ITrainListView;
import ixrovik.qiutiaozhan.ui.base.BasePullToRefreshActivity;
import ixrovik.qiutiaozhan.ui.me.MyInformation.Train.TrainDetailsActivity;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.utils.ToastUtils;

/**
 * The offline trainings (线下培训) from the home page, paged; a row opens TrainDetailsActivity with
 * its suId.
 */
public class TrainListActivity extends BasePullToRefreshActivity<MyTrainBean.Train> implements ITrainListView {

    /**
     * Created in init; loadData and the first load both go through it, so it must exist before
     * either runs.
     */
    private TrainListPresenter trainListPresenter;
    /**
     * The "no training" panel; the refresh callbacks toggle it, so it is looked up before the
     * first load starts.
     */
    private View rlEmpty;

    @Override
    protected void init() {
        super.init();
        ((TextView) findViewById(R.id.tv_title)).setText("线下培训");
        findViewById(R.id.iv_title_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlEmpty = findViewById(R.id.rl_empty);
        ((TextView) findViewById(R.id.tv)).setText("暂无培训");
        ((ImageView) findViewById(R.id.iv)).setImageResource(R.mipmap.null_course);
        // Created before its adapter is set, because initAdapter comes from this instance and
        // initData fills that same adapter.
        trainListPresenter = new TrainListPresenter(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(trainListPresenter.initAdapter());
        // The first load runs here, with whatever page value the inherited state holds at this
        // point.
        trainListPresenter.initData();
    }

    @Override
    protected boolean isBindEventBus() {
        // The base class is told not to bind an event bus, so onEventComming below has nothing to
        // handle.
        return false;
    }

    @Override
    protected void getBundle(Bundle extras) {

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_train_list;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void loadData() {
        // Both refresh and paging end up here. The page requested is whatever the inherited page
        // field holds when the presenter calls getPage.
        trainListPresenter.initData();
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
    public String getRows() {
        // page and rows are inherited ints that the presenter wants as strings; a page of 1 goes
        // out as "1".
        return rows + "";
    }

    @Override
    public String getPage() {
        return page + "";
    }

    @Override
    public void pullToRefreshSuccess(List<MyTrainBean.Train> data) {
        super.pullToRefreshSuccess(data);
        // A refresh that returns data hides the empty panel, so a panel left over from an earlier
        // failure disappears.
        rlEmpty.setVisibility(View.GONE);
    }

    @Override
    public void pullToRefreshSuccess() {
        super.pullToRefreshSuccess();
        // The overload without data also hides the panel; only pullToRefreshFail shows it.
        rlEmpty.setVisibility(View.GONE);
    }

    @Override
    public void pullToRefreshFail() {
        // The base method is spelled pullTorefreshFail, with a lower-case r, unlike this override.
        super.pullTorefreshFail();
        rlEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadMoreSuccess(List<MyTrainBean.Train> data) {
        super.loadMoreSuccess(data);
    }

    @Override
    public void loadMoreFail() {
        super.loadMoreFail();
    }

    @Override
    public void clickItem(MyTrainBean.Train data) {
        Bundle bundle = new Bundle();
        // The details screen is handed the row's suId under the key "suId".
        bundle.putString("suId", data.suId);
        readyGo(TrainDetailsActivity.class, bundle);
    }
}
