/*
 * Shows the detail of one joined game order and offers the action its status allows. init creates
 * the presenter and asks it to load data; the presenter reads the order id through getJoinInfoId
 * and calls back setData with a BallList.Ball. setData fills the text views, picks the button
 * label and status text from ball.status, and may start a countdown on the shared TimerUtils
 * singleton. A button tap either opens the pay screen or confirms a refund or complaint through
 * the presenter, whose success callbacks reload the order. The countdown is stopped in onPause and
 * restarted in onResume once data has arrived.
 */
package ixrovik.qiutiaozhan.ui.fighting;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import ixrovik.qiutiaozhan.mvp.presenter.MyJoinBallGamesPresenter;
import ixrovik.qiutiaozhan.mvp.view.IMyJoinBallGamesView;
import ixrovik.qiutiaozhan.ui.base.BaseActivity;
import ixrovik.qiutiaozhan.ui.chat.ChatActivity;
import ixrovik.qiutiaozhan.ui.home.ToPayActivity;
import ixrovik.qiutiaozhan.ui.login.LoginActivity;
import ixrovik.qiutiaozhan.utils.TimerUtils;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.utils.DateUtils;
import ixrovik.tools.utils.StringUtils;
import ixrovik.tools.utils.ToastUtils;

public class MyJoinBallGamesActivity extends BaseActivity implements IMyJoinBallGamesView {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_ball_title)
    TextView tvBallTitle;
    @Bind(R.id.tv_use_time)
    TextView tvUseTime;
    @Bind(R.id.tv_order_id)
    TextView tvOrderId;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.tv_create_time)
    TextView tvCreateTime;
    @Bind(R.id.tv_describe)
    TextView tvDescribe;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.bt_ok)
    Button btOk;


    /**
     * Built in init with this view, so the presenter can call back setData, showError and the
     * other view methods.
     */
    private MyJoinBallGamesPresenter myJoinBallGamesPresenter;
    /**
     * Filled from the "joinId" extra and handed to the presenter through getJoinInfoId; it is null
     * when the extra is absent.
     */
    private String joinId;


    @Override
    protected void init() {
        tvTitle.setText("订单详情");
        // The presenter must exist before initData runs, because click and the dialog's confirm
        // handler call it later.
        myJoinBallGamesPresenter = new MyJoinBallGamesPresenter(this);
        myJoinBallGamesPresenter.initData();
    }


    @OnClick({R.id.rl_chat, R.id.rl_phone, R.id.bt_ok,R.id.rl_ball})
    public void click(View v) {
        // ball is null until setData runs, so a tap before the order loads does nothing.
        if (ball == null) {
            return;
        }
        // The ViewBinder sends all four tappable views to this one method, so the view id picks
        // the action.
        switch (v.getId()) {
            case R.id.rl_chat://聊天
                Bundle bundle = new Bundle();
                bundle.putString("username", ball.customerId);
                bundle.putString("headerImg", ball.customerHeadimg);
                bundle.putString("nickName", ball.customerName);
                readyGo(ChatActivity.class, bundle);
                break;
            case R.id.rl_phone://打电话
                // ACTION_DIAL only opens the dialer with the number filled in; it does not place
                // the call itself.
                Intent inte = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + ball.loginPhone));

                inte.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                startActivity(inte);
                break;
            case R.id.rl_ball://球局详情
                Bundle bun = new Bundle();
                bun.putString("ballId", ball.buId);
                readyGo(BallGamesDetailActivity.class, bun);
                break;
            case R.id.bt_ok://支付/退款/投诉
                // Status codes come as strings; only "0", "1" and "2" act here, matching the
                // labels chosen in setData.
                switch (ball.status) {
                    // Status "0" means unpaid, so the order number and total go to the pay screen,
                    // with the total passed under the key currentPrice.
                    case "0":
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("orderNum", ball.orderNum);
                        bundle1.putString("currentPrice", ball.totalMoney);
                        readyGo(ToPayActivity.class, bundle1);
                        break;
                    case "1":
                        // The number passed here is read back in the dialog's confirm handler: 1
                        // requests a refund, 2 a complaint.
                        showDialogView("您确定要退款吗？", 1);
                        break;
                    case "2":
                        showDialogView("您确定要投诉吗？", 2);
                        break;
                }
                break;
        }
    }

    /**
     * num chooses what the confirm button does; any value other than 1 or 2 only closes the
     * dialog.
     */
    private void showDialogView(String text, final int num) {
        new SweetAlertDialog(this) // normal
                .setTitleText("提示")
                .setContentText(text)
                .setConfirmText("确定")
                .setCancelText("取消")
                .showCancelButton(true)
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                })
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        // The dialog is dismissed before the presenter call, so it is already gone
                        // when the success callback reloads the screen.
                        sDialog.dismiss();
                        if (num == 1) {
                            myJoinBallGamesPresenter.refund();
                        } else if (num == 2) {
                            myJoinBallGamesPresenter.complain();
                        }
                    }
                })
                .show();
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void getBundle(Bundle extras) {
        joinId = extras.getString("joinId");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_my_join_ball_games;
    }

    @Override
    public String getJoinInfoId() {
        return joinId;
    }

    /**
     * Set on the first setData and never reset, so onResume starts a countdown only after the
     * order has loaded.
     */
    private boolean flag;
    private BallList.Ball ball;
    /**
     * Absolute end time of the countdown in milliseconds; 0 means "not yet computed". Keeping it
     * lets a resume continue toward the same deadline.
     */
    private long countDownEnd;

    @Override
    public void setData(final BallList.Ball ball) {
        flag = true;
        this.ball = ball;
        countDownEnd = 0;
        // A reload after a refund or complaint stops the old countdown, which reads this ball.
        TimerUtils.getInstance().clean();
        tvMoney.setText("¥" + ball.totalMoney);
        tvBallTitle.setText(ball.buTitle);
        // The last two characters of each time string are cut off before formatting, so each
        // string needs at least two characters or substring throws.
        String startTime = DateUtils.getStringByFormat(ball.buStartTime.substring(0, ball.buStartTime.length() - 2), "yyyy-MM-dd HH:mm");
        String endTime = DateUtils.getStringByFormat(ball.buEndTime.substring(0, ball.buEndTime.length() - 2), "HH:mm");
        tvUseTime.setText("使用日期:" + startTime + "-" + endTime);
        tvOrderId.setText("订单编号:" + ball.orderNum);
        tvNum.setText("数量:" + ball.peopleNum + "人        共¥" + ball.totalMoney + "元");
        tvCreateTime.setText(ball.createTime.substring(0, ball.createTime.length() - 2));
        // Chooses the button: "0" pay, "2" complain, "1" refund only when canRefund is "Y" and
        // countDownTime is above zero. For example, status "1" with countDownTime "0" hides the
        // button, and so does any status not listed.
        switch (ball.status){
            case "0":
                btOk.setText("去支付");
                break;
            case "1":
                if (ball.canRefund.equals("Y")&&Integer.parseInt(ball.countDownTime)>0){
                    btOk.setText("退款");
                }else {
                    btOk.setVisibility(View.GONE);
                }
                break;
            case "2":
                btOk.setText("投诉");
                break;
            default:
                btOk.setVisibility(View.GONE);
                break;
        }

        // Sets the status label and the order hint. Statuses "3" to "8" get fixed red hints, while
        // "0" to "2" leave the hint to the countdown. An unknown status leaves the label as an
        // empty string.
        String status = "";
        switch (ball.status) {
            case "0":
                if (Integer.parseInt(ball.countDownTime)>0) {
                    changeTime();
                }
                status = "待支付";
                break;
            case "1":
                if (ball.canRefund.equals("Y")&&Integer.parseInt(ball.countDownTime)>0) {
                    changeTime();
                } else {
                    tvDescribe.setVisibility(View.GONE);
                }
                status = "未完成";
                break;
            case "2":
                if (Integer.parseInt(ball.countDownTime)>0) {
                    changeTime();
                }
                status = "未完成";
                break;
            case "3":
                tvDescribe.setText(Html.fromHtml("订单提示:<font color='#ff0000'>已将锁定金支付给组织者</font>"));
                status = "已完成";
                break;
            case "4":
                tvDescribe.setText(Html.fromHtml("订单提示:<font color='#ff0000'>客服会在48小时内跟您联系,请您保持电话畅通</font>"));
                status = "投诉中";
                break;
            case "5":
                tvDescribe.setText(Html.fromHtml("订单提示:<font color='#ff0000'>已将锁定金原路退还您的账户</font>"));
                status = "已退款";
                break;
            case "6":
                tvDescribe.setText(Html.fromHtml("订单提示:<font color='#ff0000'>已将锁定金支付给组织者</font>"));
                status = "已完成";
                break;
            case "7":
                status = "已退款";
                tvDescribe.setText(Html.fromHtml("订单提示:<font color='#ff0000'>由于球局关闭，已将锁定金原路退还您的账户</font>"));
                break;
            case "8":
                status = "已退款";
                tvDescribe.setText(Html.fromHtml("订单提示:<font color='#ff0000'>已将锁定金原路退还您的账户</font>"));
                break;
        }
        tvType.setText(status);

        recyclerView.setLayoutManager(new LinearLayoutManager(MyJoinBallGamesActivity.this));
        // With nested scrolling off, the list scrolls together with its enclosing layout instead
        // of on its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(myJoinBallGamesPresenter.initAdapter());

    }

    @Override
    public void refundSuccess() {
        // Reloading calls setData again, which resets the deadline and recomputes the button and
        // hint for the new status.
        myJoinBallGamesPresenter.initData();
    }

    @Override
    public void complainSuccess() {
        myJoinBallGamesPresenter.initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On first start onResume runs before the data arrives; without flag, changeTime would
        // read a null ball.
        if (flag) {
            changeTime();
        }
    }

    /**
     * Starts the shared countdown ending countDownTime seconds after setData; for example "90"
     * gives an end 90000 ms after the data loaded.
     */
    private void changeTime() {
        if (!StringUtils.isEmpty(ball.countDownTime) && Integer.parseInt(ball.countDownTime) > 0) {
            // The deadline is computed only once per load. With countDownTime "90", pausing 30 s
            // after the load and then resuming leaves 60 s remaining instead of a fresh 90.
            if (countDownEnd == 0) {
                countDownEnd = DateUtils.getCurrentTimeMillis() + Integer.parseInt(ball.countDownTime) * 1000L;
            }
            // TimerUtils is a single shared instance, and setData and onPause call clean on it
            // before a new countdown starts.
            TimerUtils.getInstance().create(countDownEnd, DateUtils.getCurrentTimeMillis(), new TimerUtils.TimeChangeListener() {
                @Override
                public void start(String time) {
                    // countDownTimeType picks the hint: "1" the order closes, "2" the refund
                    // option closes, "3" payment happens automatically. Any other type leaves the
                    // hint unchanged.
                    if (ball.countDownTimeType.equals("1")) {
                        tvDescribe.setText(Html.fromHtml("订单提示:<font color='#002525'>" + time + "后订单将自动关闭</font>"));
                    } else if (ball.countDownTimeType.equals("2")) {
                        tvDescribe.setText(Html.fromHtml("订单提示:<font color='#002525'>" + time + "后订单将关闭退款通道</font>"));
                    } else if (ball.countDownTimeType.equals("3")) {
                        tvDescribe.setText(Html.fromHtml("订单提示:<font color='#002525'>" + time + "后系统将自动支付,如有争议请投诉</font>"));
                    }
                }

                @Override
                public void underWay(String time) {
                    if (ball.countDownTimeType.equals("1")) {
                        tvDescribe.setText(Html.fromHtml("订单提示:<font color='#002525'>" + time + "后订单将自动关闭</font>"));
                    } else if (ball.countDownTimeType.equals("2")) {
                        tvDescribe.setText(Html.fromHtml("订单提示:<font color='#002525'>" + time + "后订单将关闭退款通道</font>"));
                    } else if (ball.countDownTimeType.equals("3")) {
                        tvDescribe.setText(Html.fromHtml("订单提示:<font color='#002525'>" + time + "后系统将自动支付,如有争议请投诉</font>"));
                    }

                }

                @Override
                public void complete() {

                }
            });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the shared countdown while the screen is hidden; onResume restarts it from the
        // stored deadline.
        TimerUtils.getInstance().clean();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showError(String msg) {
        // Errors reported by the presenter appear as a toast.
        ToastUtils.show(this,msg);
    }

    @Override
    public void goLogin() {
        // The presenter calls this to send the user to the login screen.
        readyGo(LoginActivity.class);
    }
}
