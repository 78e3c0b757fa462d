/*
 * Shows one training order. init sets fixed texts, then creates a TrainOrderDtPresenter with this
 * view and calls its show and showDesk. Through ITrainOrderDtView the activity supplies the join
 * id read from the launching bundle and receives results. showDt fills the header and stores the
 * order, setAdapter attaches the list and toggles the empty placeholder, and showError toasts a
 * message. The stored order is state shared with both click handlers, which navigate only once it
 * is set.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation.Train;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.mvp.model.TrainOrderDtBean;
import ixrovik.qiutiaozhan.mvp.model.TrainProcessBean;
import ixrovik.qiutiaozhan.mvp.presenter.TrainOrderDtPresenter;
import ixrovik.qiutiaozhan.mvp.view.ITrainOrderDtView;
import ixrovik.qiutiaozhan.ui.base.BaseActivity;
import ixrovik.qiutiaozhan.ui.home.UserDetailActivity;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.utils.GlideUtils;
import ixrovik.tools.utils.ToastUtils;

public class TrainOrderDetailsActivity extends BaseActivity implements ITrainOrderDtView {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_pic)
    ImageView ivPic;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.tv_suName)
    TextView tvSuName;
    @Bind(R.id.tv_apply_time)
    TextView tvApplyTime;
    @Bind(R.id.tv_cycle)
    TextView tvCycle;
    @Bind(R.id.tv_end_time)
    TextView tvEndTime;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerView;
    @Bind(R.id.iv)
    ImageView iv;
    @Bind(R.id.tv)
    TextView tv;
    @Bind(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @Bind(R.id.iv_attestation)
    ImageView ivAttestation;
    private TrainOrderDtPresenter trainOrderDtPresenter;
    private String suJoinInfoId;
    private String suId;
    private TrainOrderDtBean trainOrderDtBean;

    /**
     * Opens the course page for this order's suId. Does nothing until showDt has stored
     * trainOrderDtBean.
     */
    @OnClick(R.id.rl_details)
    public void clickDeatails() {
        if (trainOrderDtBean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("suId", trainOrderDtBean.info.suId);
        readyGo(TrainDetailsActivity.class, bundle);
    }

    /**
     * Opens the profile for the order's customerId. Like clickDeatails, this does nothing until
     * trainOrderDtBean is stored.
     */
    @OnClick(R.id.iv_pic)
    public void clickUserDt() {
        if (trainOrderDtBean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("customerId", trainOrderDtBean.info.customerId);
        readyGo(UserDetailActivity.class, bundle);
    }

    @Override
    protected void init() {
        // The empty-state texts are set before the presenter is asked for data, so the placeholder
        // already reads correctly if setAdapter reveals it for an empty list.
        tv.setText("暂无签到记录");
        iv.setImageResource(R.mipmap.iv_empty_order);
        tvTitle.setText("订单详情");
        trainOrderDtPresenter = new TrainOrderDtPresenter(this);
        trainOrderDtPresenter.show();
        trainOrderDtPresenter.showDesk();
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_train_order_details;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void getBundle(Bundle extras) {
        // getJoinId returns the value read here, so it is null if the extras lacked the
        // suJoinInfoId key.
        suJoinInfoId = extras.getString("suJoinInfoId");
        suId = extras.getString("suId");
    }

    @Override
    public String getJoinId() {
        return suJoinInfoId;
    }

    @Override
    public void showDt(TrainOrderDtBean trainOrderDtBean) {
        this.trainOrderDtBean = trainOrderDtBean;
        ImageView ivHeadimg = ivPic;
        GlideUtils.getInstance().initCircleImage(this, trainOrderDtBean.info.customerHeadimg, ivHeadimg);
        tvName.setText(trainOrderDtBean.info.joinCustomerName);
        // Values are shown as received. For example, packagePrice 200 gives ￥200元, and
        // unUsedPackageNum 3 with packageNum 10 gives 课次：3/10次课.
        tvMoney.setText("￥" + trainOrderDtBean.info.packagePrice + "元");
        tvNum.setText("课次：" + trainOrderDtBean.info.unUsedPackageNum
                + "/" + trainOrderDtBean.info.packageNum + "次课");
        tvSuName.setText(trainOrderDtBean.info.suTitle);
        tvApplyTime.setText("报名时间：" + trainOrderDtBean.info.createTime);
        tvCycle.setText("训练周期：" + trainOrderDtBean.info.suTime);
        tvEndTime.setText("课程截止日期：" + trainOrderDtBean.info.suEndTime);
        // Status codes 1 to 5 each map to a fixed label. Any other value leaves tvType with
        // whatever text it already had.
        if (trainOrderDtBean.info.status.equals("1")) {
            tvType.setText("未训练");
        } else if (trainOrderDtBean.info.status.equals("2")) {
            tvType.setText("训练中");
        } else if (trainOrderDtBean.info.status.equals("3")) {
            tvType.setText("已结束");
        } else if (trainOrderDtBean.info.status.equals("4")) {
            tvType.setText("已退款");
        } else if (trainOrderDtBean.info.status.equals("5")) {
            tvType.setText("已过期");
        }
        // customerType 2 takes priority and shows the coach badge. Otherwise the name badge
        // appears only when realNameAuthStatus is 2; in every other case ivAttestation keeps its
        // current image.
        if (trainOrderDtBean.info.customerType.equals("2")) {
            ivAttestation.setImageResource(R.mipmap.iv_coach_attestation_bg);
        } else {
            if (trainOrderDtBean.info.realNameAuthStatus.equals("2")) {
                ivAttestation.setImageResource(R.mipmap.iv_name_attestation_bg);
            }
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(mContext, msg);
    }

    @Override
    public void setAdapter(CommonAdapter<TrainProcessBean.Desk> commonAdapter, ArrayList<TrainProcessBean.Desk> mData) {
        // Emptiness is judged once, from mData at this call. Later changes to the list do not
        // toggle rlEmpty by themselves.
        if (mData.isEmpty()) {
            rlEmpty.setVisibility(View.VISIBLE);
        } else {
            rlEmpty.setVisibility(View.GONE);
        }
        // A new vertical LinearLayoutManager is created on each call, replacing any earlier one.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(commonAdapter);
        recyclerView.setHasFixedSize(true);
        // With nested scrolling off, the list does not dispatch nested scroll events to a parent,
        // so its drags are not shared with an enclosing scrolling view.
        recyclerView.setNestedScrollingEnabled(false);
    }
}
