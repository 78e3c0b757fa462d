/*
 * Shows how many people joined a ball game, with separate counts for men and women and a list of
 * the users who joined. init creates the presenter and starts loading, and the presenter reports
 * back through setData, showError or goLogin. getBallId exposes the id read from the "ballId"
 * extra in getBundle, and clickHeader opens the detail page of a chosen user.
 */
package ixrovik.qiutiaozhan.ui.fighting;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.widget.TextView;

import butterknife.Bind;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.mvp.model.User;
import ixrovik.qiutiaozhan.mvp.model.UserNum;
import ixrovik.qiutiaozhan.mvp.presenter.PeopleNumberDetailPresenter;
import ixrovik.qiutiaozhan.mvp.view.IPeopleNumberDetailView;
import ixrovik.qiutiaozhan.ui.base.BaseActivity;
import ixrovik.qiutiaozhan.ui.home.UserDetailActivity;
import ixrovik.qiutiaozhan.ui.login.LoginActivity;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.utils.ToastUtils;

/**
 * 查看已报名人数
 */
public class PeopleNumberDetailActivity extends BaseActivity implements IPeopleNumberDetailView {
    @Bind(R.id.tv_number)
    TextView tvNumber;
    @Bind(R.id.tv_woman_num)
    TextView tvWomanNum;
    @Bind(R.id.tv_man_num)
    TextView tvManNum;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    /**
     * Created in init; setData asks it for the list adapter, so data must not arrive before init.
     */
    private PeopleNumberDetailPresenter peopleNumberDetailPresenter;
    /**
     * A missing "ballId" extra leaves this null, and getBallId then returns null.
     */
    private String ballId;


    @Override
    protected void init() {
        tvTitle.setText("已报名人数");
        peopleNumberDetailPresenter = new PeopleNumberDetailPresenter(this);
        peopleNumberDetailPresenter.initData();
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void getBundle(Bundle bundle) {
        ballId = bundle.getString("ballId");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_people_number_detail;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public String getBallId() {
        return ballId;
    }

    /**
     * Counts are shown as they come from the model; for example 4 joined of 12 reads "4 / 12" with
     * the 4 in red.
     */
    @Override
    public void setData(UserNum info) {
        tvManNum.setText(info.totalBoyNum);
        tvWomanNum.setText(info.totalGirlNum);
        tvNumber.setText(Html.fromHtml("<font color='#FF0000'>" + info.buJoinPeopleNum + "</font> / " + info.buPeopleNum));

        // The layout manager and adapter are set on every setData call, so the list stays empty
        // until the first data arrives.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(peopleNumberDetailPresenter.initAdapter());
    }

    @Override
    public void clickHeader(User.info info) {

        Bundle bundle = new Bundle();
        bundle.putString("customerId", info.customerId);
        readyGo(UserDetailActivity.class, bundle);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(this, msg);
    }

    @Override
    public void goLogin() {
        readyGo(LoginActivity.class);
    }
}
