/*
 * Shows the user's fans in a list. init creates a MyFansPresenter with this view and the progress
 * bar and starts the load with getFans. The screen implements the view callbacks: setAdapter,
 * which receives the list adapter with its data, and goUserDetailActivity, which opens a chosen
 * fan's profile. It inflates the activity_attention layout.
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
import ixrovik.qiutiaozhan.mvp.model.FansListBean;
import ixrovik.qiutiaozhan.mvp.presenter.MyFansPresenter;
import ixrovik.qiutiaozhan.mvp.view.IMyFansView;
import ixrovik.qiutiaozhan.ui.base.BaseActivity;
import ixrovik.qiutiaozhan.ui.home.UserDetailActivity;
import ixrovik.tools.eventbus.EventCenter;

/**
 * 我的粉丝
 */
public class MyFansActivity extends BaseActivity implements IMyFansView {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerView;
    @Bind(R.id.progress)
    ProgressBar progressBar;
    @Bind(R.id.iv)
    ImageView iv;
    @Bind(R.id.tv)
    TextView tv;


    private MyFansPresenter myFansPresenter;
    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void init() {
        // The progress bar is handed to the presenter together with this view. The title is set
        // after the request starts, since it does not depend on the load.
        myFansPresenter = new MyFansPresenter(this,progressBar);
        myFansPresenter.getFans();
        tvTitle.setText("我的粉丝");
    }

    @Override
    protected void getBundle(Bundle extras) {

    }

    @Override
    protected int getContentLayoutId() {
        // The inflated layout must contain every id bound above, or view binding throws.
        return R.layout.activity_attention;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void setAdapter(CommonAdapter<FansListBean.Fans> commonAdapter,ArrayList<FansListBean.Fans> mData) {
        // For an empty list, iv and tv get the no-fans image and text, but their visibility is not
        // set, so they show only if the layout leaves them visible. A non-empty list hides both.
        if(mData.isEmpty()){
            iv.setImageResource(R.mipmap.null_fans);
            tv.setText("暂无小伙伴关注你");
        }else{
            iv.setVisibility(View.GONE);
            tv.setVisibility(View.GONE);
        }

        // The adapter is attached even when the list is empty, so a later data change can still
        // appear in the list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(commonAdapter);
    }

    /**
     * Opens the fan's profile under the "customerId" key, the same key the activity details screen
     * uses for its applicants.
     */
    @Override
    public void goUserDetailActivity(FansListBean.Fans fans) {
        Bundle bundle = new Bundle();
        bundle.putString("customerId",fans.customerId);
        readyGo(UserDetailActivity.class,bundle);
    }
}
