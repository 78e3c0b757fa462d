/*
 * Lists the accounts the current user follows. init sets the title, creates an AttentionPresenter
 * with this view and the progress bar, and asks it for the list. The IAttentionView methods take
 * the results: setAdapter installs the list and handles the empty state, showError shows a toast,
 * goLogin opens the login screen and goUserDetailActivity opens a followed account's profile.
 * getReCustomerId gives the id of a list item.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;

import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.mvp.model.FollowBean;
import ixrovik.qiutiaozhan.mvp.presenter.AttentionPresenter;
import ixrovik.qiutiaozhan.mvp.view.IAttentionView;
import ixrovik.qiutiaozhan.ui.base.BaseActivity;
import ixrovik.qiutiaozhan.ui.home.UserDetailActivity;
import ixrovik.qiutiaozhan.ui.login.LoginActivity;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.utils.ToastUtils;

public class AttentionActivity extends BaseActivity implements IAttentionView {

    //抬头
    @Bind(R.id.tv_title)
    TextView tvTitle;
    //视图
    @Bind(R.id.recyclerview)
    RecyclerView recyclerView;
    @Bind(R.id.progress)
    ProgressBar progressBar;
    @Bind(R.id.iv)
    ImageView iv;
    @Bind(R.id.tv)
    TextView tv;



    @Override
    protected void init() {

        tvTitle.setText("所有关注");
        // The presenter is held only in this local variable; the progress bar is passed to it
        // together with the view.
        AttentionPresenter attentionPresenter = new AttentionPresenter(this, progressBar);
        attentionPresenter.getAttention();
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_attention;
    }

    @Override
    protected void getBundle(Bundle bundle) {

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public Context getContext() {
        return AttentionActivity.this;
    }

    @Override
    public void showError(String msg) {

        ToastUtils.show(mContext, msg);
    }

    @Override
    public void goLogin() {
        readyGo(LoginActivity.class);
    }

    @Override
    public String getReCustomerId(FollowBean.Follow follow) {
        return follow.customerId;
    }

    @Override
    public void setAdapter(CommonAdapter<FollowBean.Follow> adapter, ArrayList<FollowBean.Follow> mData) {
        // For an empty list the placeholder image and text are filled in and stay visible;
        // otherwise both are hidden. The adapter is installed in both cases.
        if (mData.isEmpty()) {
            iv.setImageResource(R.mipmap.null_attention);
            tv.setText("暂无关注对象");
        } else {
            iv.setVisibility(View.GONE);
            tv.setVisibility(View.GONE);
        }
        // A new vertical LinearLayoutManager is made on each call and replaces any earlier one.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void goUserDetailActivity(FollowBean.Follow follow) {
        Bundle bundle = new Bundle();
        bundle.putString("customerId", follow.customerId);
        readyGo(UserDetailActivity.class, bundle);
    }
}
