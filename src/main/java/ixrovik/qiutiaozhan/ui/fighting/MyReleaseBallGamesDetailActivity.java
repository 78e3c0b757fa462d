/*
 * Shows the details of a ball game the user released and lets the user cancel it. init creates the
 * presenter and starts loading, and the presenter answers through setData, showError, goLogin or
 * cancelBallGamesSuccess; getBallId exposes the id taken from the "ballId" extra in getBundle.
 * setData keeps the ball and an absolute countdown end, which onPause and onResume use to stop and
 * restart a shared TimerUtils countdown while the status is "3".
 */
package ixrovik.qiutiaozhan.ui.fighting;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.mvp.model.BallList;
import ixrovik.qiutiaozhan.mvp.presenter.MyReleaseBallGamesDetailPresenter;
import ixrovik.qiutiaozhan.mvp.view.IMyReleaseBallGamesDetailView;
import ixrovik.qiutiaozhan.ui.base.BaseActivity;
import ixrovik.qiutiaozhan.ui.login.LoginActivity;
import ixrovik.qiutiaozhan.utils.TimerUtils;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.utils.DateUtils;
import ixrovik.tools.utils.StringUtils;
import ixrovik.tools.utils.ToastUtils;

/**
 * 我发布的订单详情
 */
public class MyReleaseBallGamesDetailActivity extends BaseActivity implements IMyReleaseBallGamesDetailView {
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_ball_title)
    TextView tvBallTitle;
    @Bind(R.id.tv_use_time)
    TextView tvUseTime;
    @Bind(R.id.tv_rule)
    TextView tvRule;
    @Bind(R.id.tv_cteate_time)
    TextView tvCteateTime;
    @Bind(R.id.tv_money_for_people)
    TextView tvMoneyForPeople;
    @Bind(R.id.tv_number)
    TextView tvNumber;
    @Bind(R.id.tv_woman_num)
    TextView tvWomanNum;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_man_num)
    TextView tvManNum;
    @Bind(R.id.tv_cancel_ball_describe)
    TextView tvCancelBallDescribe;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    /**
     * Created in init; setData and the cancel dialog both call it, so they only work after init
     * has run.
     */
    private MyReleaseBallGamesDetailPresenter myReleaseBallGamesDetailPresenter;
    /**
     * Filled from the extras in getBundle; a missing extra leaves it null, and that null is then
     * passed on to the presenter and to BallGamesDetailActivity.
     */
    private String ballId;
    @Bind(R.id.bt_cancel)
    Button btCancel;

    /**
     * Kept by setData so onResume can decide whether to restart the countdown; while it is still
     * null, onResume skips the timer.
     */
    private BallList.Ball ball;
    /**
     * Fixed once in setData as an absolute time in milliseconds, so a restart after a pause counts
     * down only the time that is left.
     */
    private long countDownEnd;

    @Override
    protected void init() {
        tvTitle.setText("订单详情");
        myReleaseBallGamesDetailPresenter = new MyReleaseBallGamesDetailPresenter(this);
        myReleaseBallGamesDetailPresenter.initData();
    }

    /**
     * Serves both the ball row and the cancel button, told apart by view id.
     */
    @OnClick({R.id.rl_ball, R.id.bt_cancel})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.rl_ball:
                // Opens the full game page under the same "ballId" key that this activity reads in
                // getBundle.
                Bundle bundle = new Bundle();
                bundle.putString("ballId", ballId);
                readyGo(BallGamesDetailActivity.class, bundle);
                break;
            case R.id.bt_cancel:
                // Nothing is cancelled until the user confirms; only the confirm button calls the
                // presenter, and the cancel button just dismisses the dialog.
                new SweetAlertDialog(this)
                        .setConfirmText("确定")
                        .setCancelText("取消")
                        .setTitleText("提示")
                        .setContentText("确定取消球局吗？")
                        .showCancelButton(true)
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismiss();
                                myReleaseBallGamesDetailPresenter.cancelBallGames();
                            }
                        })
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismiss();
                            }
                        })
                        .show();
                break;
        }
    }

    /**
     * No event bus is used, so onEventComming is left empty.
     */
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
        return R.layout.activity_my_release_ball_games_detail;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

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

    @Override
    public String getBallId() {
        return ballId;
    }

    /**
     * Fills every view from one Ball; buStatus, canRefund and countDownTime are compared or parsed
     * directly, so a null in any of them throws.
     */
    @Override
    public void setData(BallList.Ball bean) {
        this.ball = bean;

        // With nested scrolling off, the list moves with its parent scroll view instead of
        // scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(myReleaseBallGamesDetailPresenter.initAdapter());
        // Statuses "3" and "4" label the total as actual income and every other status as expected
        // income; Html.fromHtml renders the amount in red.
        if (bean.buStatus.equals("3") || bean.buStatus.equals("4")) {
            tvMoney.setText(Html.fromHtml("实际总收入   <font color='#FF5757'>" + bean.buTotalMoney + "</font>"));
        } else {
            tvMoney.setText(Html.fromHtml("预计总收入   <font color='#FF5757'>" + bean.buTotalMoney + "</font>"));
        }


        tvBallTitle.setText(bean.buTitle);

        // The last two characters of each time string are dropped before formatting; the start
        // shows date and time and the end only hours and minutes, so the range reads as one day
        // with two times.
        String startTime = DateUtils.getStringByFormat(bean.buStartTime.substring(0,bean.buStartTime.length()-2), "yyyy-MM-dd HH:mm");
        String endTime = DateUtils.getStringByFormat(bean.buEndTime.substring(0,bean.buEndTime.length()-2), "HH:mm");
        tvUseTime.setText("使用日期:" + startTime +"-" +endTime);

        // Only the exact value "N" means no refund; any other value shows the two-hour refund
        // rule.
        if (bean.canRefund.equals("N")) {
            tvRule.setText("不支持退费");
        } else {
            tvRule.setText("开始前两小时可以退费");
        }

        // Trimmed the same way as the start and end times.
        tvCteateTime.setText(bean.createTime.substring(0,bean.createTime.length()-2));

        tvMoneyForPeople.setText("费用:" + bean.buMoney + "人");

        tvManNum.setText(bean.totalBoyNum);
        tvWomanNum.setText(bean.totalGirlNum);

        // Joined count in red over the total; for example 3 joined of 10 reads "3 / 10".
        tvNumber.setText(Html.fromHtml("<font color='#FF0000'>" + bean.buJoinPeopleNum + "</font> / " + bean.buPeopleNum));



        // Cancelling is offered only in statuses "0" and "1", which the switch below labels as
        // unsettled.
        if (bean.buStatus.equals("0") || bean.buStatus.equals("1")) {
            btCancel.setVisibility(View.VISIBLE);
        } else {
            btCancel.setVisibility(View.GONE);
        }

        // 3 已结算  2 已结算
        // 0 未结算  1 未结算
        switch (bean.buStatus) {
            case "0":
                tvType.setText("未结算");
                tvCancelBallDescribe.setVisibility(View.GONE);
                break;
            case "1":
                tvType.setText("未结算");
                tvCancelBallDescribe.setVisibility(View.GONE);
                break;
            case "2":
                tvType.setText("已结算");
                // Status "2" shows a note that the game was cancelled and all locked deposits were
                // returned.
                tvCancelBallDescribe.setVisibility(View.VISIBLE);
                tvCancelBallDescribe.setText("球局已取消、已将所有锁定金返还给报名用户");
                break;
            case "3":
                tvType.setText("已结算");

                // countDownTime is in seconds from now, so "90" ends the countdown 90000 ms from
                // now. A non-numeric value throws here.
                if (Integer.parseInt(bean.countDownTime) > 0) {
                    tvCancelBallDescribe.setVisibility(View.VISIBLE);
                    countDownEnd = DateUtils.getCurrentTimeMillis() + Long.parseLong(bean.countDownTime) * 1000;
                    // The note is rewritten with the remaining time on start and on every tick;
                    // complete does nothing, so the last text stays on screen.
                    TimerUtils.getInstance().create(countDownEnd, DateUtils.getCurrentTimeMillis(), new TimerUtils.TimeChangeListener() {
                        @Override
                        public void start(String ms) {
                            tvCancelBallDescribe.setText(ms + "后系统将自动成交,如有投诉将有客服介入");
                        }

                        @Override
                        public void underWay(String ms) {
                            tvCancelBallDescribe.setText(ms + "后系统将自动成交,如有投诉将有客服介入");

                        }

                        @Override
                        public void complete() {

                        }
                    });
                }
                break;
            case "4":
                tvCancelBallDescribe.setVisibility(View.GONE);
                tvType.setText("已结算");
                break;
        }

    }

    /**
     * Calls clean on the shared TimerUtils instance on every pause; onResume creates a new
     * countdown, so the two calls need to stay paired.
     */
    @Override
    protected void onPause() {
        super.onPause();
        TimerUtils.getInstance().clean();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the countdown toward the end fixed when the data loaded. It checks buStatus, as
        // setData does.
        if (ball != null && !StringUtils.isEmpty(ball.buStatus) && ball.buStatus.equals("3") && Integer.parseInt(ball.countDownTime) > 0) {
            tvCancelBallDescribe.setVisibility(View.VISIBLE);
            // Reuses the stored countDownEnd with the current time as the new start; for example,
            // 90 seconds at load and 30 seconds spent paused leave 60 seconds to count.
            TimerUtils.getInstance().create(countDownEnd, DateUtils.getCurrentTimeMillis(), new TimerUtils.TimeChangeListener() {
                @Override
                public void start(String ms) {
                    tvCancelBallDescribe.setText(ms + "后系统将自动成交,如有投诉将有客服介入");
                }

                @Override
                public void underWay(String ms) {
                    tvCancelBallDescribe.setText(ms + "后系统将自动成交,如有投诉将有客服介入");

                }

                @Override
                public void complete() {

                }
            });
        }
    }

    /**
     * Called once the presenter reports the cancel succeeded; finishing closes this now-stale
     * detail screen.
     */
    @Override
    public void cancelBallGamesSuccess() {
        ToastUtils.show(this, "球局取消成功");
        finish();
    }
}
