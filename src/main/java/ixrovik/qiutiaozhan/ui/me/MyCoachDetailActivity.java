/*
 * Shows one coach order and lets the user act on it, delegating loading and server actions to
 * MyCoachDetailPresenter. init creates the presenter and asks for the order; the presenter reads
 * the order id through getCoachId and returns the result to getDataSuccess, which fills the text
 * views, picks the status label, hint and buttons from coCustomerStatus, and may start a
 * countdown. The left and right buttons lead to complain or requestToPay, and their success
 * callbacks reload the order. The loaded order is kept in a field shared by the click handler,
 * onResume and the countdown, and the countdown is cleared in onPause and before each refresh.
 */
package ixrovik.qiutiaozhan.ui.me;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.mvp.model.CoachOrder;
import ixrovik.qiutiaozhan.mvp.presenter.MyCoachDetailPresenter;
import ixrovik.qiutiaozhan.mvp.view.IMyCoachDetailView;
import ixrovik.qiutiaozhan.ui.base.BaseActivity;
import ixrovik.qiutiaozhan.ui.home.CoachDetailActivity2;
import ixrovik.qiutiaozhan.ui.home.UserDetailActivity;
import ixrovik.qiutiaozhan.ui.login.LoginActivity;
import ixrovik.qiutiaozhan.utils.TimerUtils;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.utils.DateUtils;
import ixrovik.tools.utils.StringUtils;
import ixrovik.tools.utils.ToastUtils;

/**
 * 我的-订单
 */
public class MyCoachDetailActivity extends BaseActivity implements IMyCoachDetailView {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_coach_name)
    TextView tvCoachName;
    @Bind(R.id.tv_money_for_hour)
    TextView tvMoneyForHour;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_order)
    TextView tvOrder;
    @Bind(R.id.tv_student)
    TextView tvStudent;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.tv_describe)
    TextView tvDescribe;
    @Bind(R.id.tv_create_time)
    TextView tvCreateTime;
    @Bind(R.id.bt_ok)
    Button btOk;
    @Bind(R.id.bt_left)
    Button btLeft;
    @Bind(R.id.bt_right)
    Button btRight;
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;
    @Bind(R.id.ratingbar)
    RatingBar ratingbar;
    @Bind(R.id.tv_comment)
    TextView tvComment;
    @Bind(R.id.ll_comment)
    LinearLayout llComment;
    /**
     * Created in init; onResume checks it for null, so it is used only after init has run.
     */
    private MyCoachDetailPresenter myCoachDetailPresenter;
    /**
     * Order id read from the launching bundle; the presenter gets it back through getCoachId.
     */
    private String coId;
    /**
     * Latest order from getDataSuccess; it stays null until the first load succeeds, and the click
     * and resume code check for that.
     */
    private CoachOrder coachOrder;

    /**
     * Sets the screen title and starts the first load through the presenter.
     */
    @Override
    protected void init() {
        tvTitle.setText("订单详情");
        myCoachDetailPresenter = new MyCoachDetailPresenter(this);
        myCoachDetailPresenter.initData();
    }

    /**
     * Returning true subscribes this screen to the event bus, which is how onEventComming gets
     * reload events.
     */
    @Override
    protected boolean isBindEventBus() {
        return true;
    }

    /**
     * Reads the order id under the key "coId"; if the bundle lacks it, coId is null and getCoachId
     * returns null to the presenter.
     */
    @Override
    protected void getBundle(Bundle bundle) {
        coId = bundle.getString("coId");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_my_coach_detail;
    }

    /**
     * Only event code 134217728 triggers a reload; every other event is ignored.
     */
    @Override
    protected void onEventComming(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == 134217728) {
            //重新加载订单
            myCoachDetailPresenter.initData();
        }
    }

    /**
     * Handles the three row taps (open the coach page, open the student page, chat) and the two
     * bottom buttons, branching on the tapped view's id.
     */
    @OnClick({R.id.rl_coach, R.id.rl_chat, R.id.rl_student, R.id.bt_left, R.id.bt_right})
    public void onViewClicked(View view) {
        // coachOrder is null until the first load succeeds, so taps before then are ignored.
        if (coachOrder == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_coach:
                Bundle bundle = new Bundle();
                // The coach page is opened with reCustomerId under "friendId", while the student
                // page below gets customerId under "customerId".
                bundle.putString("friendId", coachOrder.reCustomerId);
                readyGo(CoachDetailActivity2.class, bundle);
                break;
            case R.id.rl_chat:
                break;
            case R.id.rl_student:
                Bundle bundle1 = new Bundle();
                bundle1.putString("customerId", coachOrder.customerId);
                readyGo(UserDetailActivity.class, bundle1);
                break;
            case R.id.bt_left:
                //左边
                switch (coachOrder.coCustomerStatus) {
                    case "3":
                        // In status "3" the left button is labelled "退款", so the left tap calls
                        // complain.
                        myCoachDetailPresenter.complain();
                        break;
                }
                break;
            case R.id.bt_right:
                //右边
                switch (coachOrder.coCustomerStatus) {
                    case "3":
                        // In status "3" the right button is labelled "结算", so the right tap calls
                        // requestToPay.
                        myCoachDetailPresenter.requestToPay();
                        break;
                }
                break;
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showError(String error) {
        ToastUtils.show(mContext, error);
    }

    @Override
    public void goLogin() {
        readyGo(LoginActivity.class);
    }

    /**
     * Called by the presenter to know which order to load or act on.
     */
    @Override
    public String getCoachId() {
        return coId;
    }

    /**
     * Stores the order first so the click handler and onResume see the current data, then fills
     * the views from it.
     */
    @Override
    public void getDataSuccess(CoachOrder coachOrder) {
        this.coachOrder = coachOrder;
        tvMoney.setText("￥" + coachOrder.currentPrice);
        tvCoachName.setText(coachOrder.themeName);
        tvMoneyForHour.setText("单价:" + coachOrder.coMoney);
        // Drops the last two characters of each raw time before formatting it, so a 21-character
        // value becomes 19; a null or one-character value throws here.
        String startTime = DateUtils.getStringByFormat(coachOrder.coStartTime.substring(0, coachOrder.coStartTime.length() - 2), "yyyy-MM-dd HH:mm");
        String endTime = DateUtils.getStringByFormat(coachOrder.coEndTime.substring(0, coachOrder.coEndTime.length() - 2), "HH:mm");
        // The start time keeps its date and the end time shows only hours and minutes, giving one
        // range such as "start-end" on the same day.
        tvTime.setText("预定时间:" + startTime + "-" + endTime);
        tvAddress.setText("预定地点:" + coachOrder.coArena);
        tvOrder.setText("订单编号:" + coachOrder.orderNum);
        tvStudent.setText("学员信息:" + coachOrder.customerName);
        tvCreateTime.setText("创建时间:" + coachOrder.createTime.substring(0, coachOrder.createTime.length() - 2));
        // Clears the shared timer before the status switch below may start a new countdown, so a
        // reload does not leave an older countdown running.
        TimerUtils.getInstance().clean();
        // Any status not listed leaves the status label, buttons and hint as the previous load or
        // the layout left them.
        switch (coachOrder.coCustomerStatus) {
            case "0":
                //状态 0:待支付
                tvStatus.setText("待支付");
                btOk.setVisibility(View.GONE);
                llBottom.setVisibility(View.GONE);
                //倒计时
                if (!StringUtils.isEmpty(coachOrder.countDownTime) && Integer.parseInt(coachOrder.countDownTime) > 0) {
                    changeTime(coachOrder);
                }
                break;
            case "1":
                //状态 1:待应答
                tvStatus.setText("待应答");
                btOk.setVisibility(View.GONE);
                llBottom.setVisibility(View.GONE);
                //倒计时
                if (!StringUtils.isEmpty(coachOrder.countDownTime) && Integer.parseInt(coachOrder.countDownTime) > 0) {
                    changeTime(coachOrder);
                }
                break;
            case "2":
                //状态 2:已被拒绝
                tvStatus.setText("投诉/退款");
                btOk.setVisibility(View.GONE);
                llBottom.setVisibility(View.GONE);
                //订单提示
                tvDescribe.setText(Html.fromHtml("订单提示:<font color='#ff0000'>已被您拒绝, 锁定金已退回</font>"));
                break;
            case "3":
                //状态 3:未完成
                btOk.setVisibility(View.GONE);
                llBottom.setVisibility(View.VISIBLE);
                btLeft.setText("退款");
                btRight.setText("结算");
                //订单提示
                tvStatus.setText("未完成");
                tvDescribe.setText(Html.fromHtml("订单提示:<font color='#ff0000'>如果已完成预约,请点击“结算”,系统会默认进入结算流程;如要“退款”,则会将锁定金退回</font>"));
                break;
            case "5":
                //状态 5:已投诉
                btOk.setVisibility(View.GONE);
                llBottom.setVisibility(View.GONE);
                tvStatus.setText("投诉/退款");
                //订单提示
                tvDescribe.setText(Html.fromHtml("订单提示:<font color='#ff0000'>该订单已被投诉,客服已介入调查,请保持电话畅通</font>"));
                break;
            case "6":
                //状态 6:未完成
                btOk.setVisibility(View.GONE);
                llBottom.setVisibility(View.GONE);
                //订单提示
                tvStatus.setText("未完成");

                //倒计时
                if (!StringUtils.isEmpty(coachOrder.countDownTime) && Integer.parseInt(coachOrder.countDownTime) > 0) {
                    changeTime(coachOrder);
                }
                break;
            case "7":
                btOk.setVisibility(View.GONE);
                llBottom.setVisibility(View.GONE);
                tvStatus.setText("结束");
                // With a non-empty evaluate, the comment block is shown with its score and text;
                // with no evaluateInfo, it is hidden.
                if (coachOrder.evaluateInfo != null) {
                    //有评论
                    if (!StringUtils.isEmpty(coachOrder.evaluateInfo.evaluate)) {
                        //状态 7:结束
                        btOk.setVisibility(View.GONE);
                        llComment.setVisibility(View.VISIBLE);
                        // The score is rounded up before it is shown, so "3.2" becomes 4.0 and
                        // shows four stars; a non-numeric evaluate throws here.
                        double score = Double.parseDouble(coachOrder.evaluateInfo.evaluate);
                        score = Math.ceil(score);
                        ratingbar.setRating((float) score);
                        tvComment.setText("评论:" + coachOrder.evaluateInfo.evaluateMsg);
                    }
                } else {
                    llComment.setVisibility(View.GONE);
                }
                break;
            case "8":
                //状态 8:已退款
                btOk.setVisibility(View.GONE);
                llBottom.setVisibility(View.GONE);
                //订单提示
                tvStatus.setText("投诉/退款");
                tvDescribe.setText(Html.fromHtml("订单提示:<font color='#ff0000'>您已退款,锁定金将原路退回学员的账户</font>"));
                break;
            case "9":
                //状态 9:投诉成功
                btOk.setVisibility(View.GONE);
                llBottom.setVisibility(View.GONE);
                //订单提示
                tvStatus.setText("投诉/退款");
                tvDescribe.setText(Html.fromHtml("订单提示:<font color='#ff0000'>投诉成功,已退还锁定金</font>"));
                break;
            case "10":
                //状态 10:投诉失败
                btOk.setVisibility(View.GONE);
                llBottom.setVisibility(View.GONE);
                //订单提示
                tvStatus.setText("投诉/退款");
                tvDescribe.setText(Html.fromHtml("订单提示:<font color='#ff0000'>投诉失败,已支付锁定金</font>"));
                break;
        }
        // The presenter builds the adapter from coachOrder.list, and the adapter is replaced on
        // every load.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView.Adapter adapter = myCoachDetailPresenter.initAdapter(coachOrder.list);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Reloads the order after a successful settle request so status, hint and buttons show the new
     * state.
     */
    @Override
    public void requestToPaySuccess() {
        myCoachDetailPresenter.initData();
    }

    /**
     * Reloads after a successful complaint in the same way as after settling.
     */
    @Override
    public void complainSuccess() {
        myCoachDetailPresenter.initData();
    }

    /**
     * Counts down from now for countDownTime seconds and writes the remaining time into the hint
     * on each tick, with the wording chosen by countDownTimeType.
     */
    private void changeTime(final CoachOrder coachOrder) {
        if (Integer.parseInt(coachOrder.countDownTime) > 0) {
            TimerUtils timerUtils = TimerUtils.getInstance();
            // The seconds are widened to long before multiplying, so "90" gives an end time 90000
            // ms after now without int overflow.
            long endTime = DateUtils.getCurrentTimeMillis() + Integer.parseInt(coachOrder.countDownTime) * 1000L;
            long currentTime = DateUtils.getCurrentTimeMillis();
            // start and underWay write the same hint, so the first value and each later tick look
            // the same; a countDownTimeType other than "1", "2" or "3" leaves the hint unchanged.
            timerUtils.create(endTime, currentTime, new TimerUtils.TimeChangeListener() {
                @Override
                public void start(String time) {
                    if (coachOrder.countDownTimeType.equals("1")) {
                        //1: 待支付
                        tvDescribe.setText(Html.fromHtml("订单提示:<font color='#ff0000'>" + time + "后订单将自动关闭</font>"));
                    } else if (coachOrder.countDownTimeType.equals("2")) {
                        //2: 待应答
                        tvDescribe.setText(Html.fromHtml("订单提示:<font color='#ff0000'>" + time + "后若无应答。系统默认拒绝，将锁定金退还。</font>"));
                    } else if (coachOrder.countDownTimeType.equals("3")) {
                        //3: 等待学员支付
                        tvDescribe.setText(Html.fromHtml("订单提示:<font color='#ff0000'>您已结算，等待学员支付," + time + "后系统默认支付</font>"));
                    }
                }

                @Override
                public void underWay(String time) {
                    if (coachOrder.countDownTimeType.equals("1")) {
                        //1: 待支付
                        tvDescribe.setText(Html.fromHtml("订单提示:<font color='#ff0000'>" + time + "后订单将自动关闭</font>"));
                    } else if (coachOrder.countDownTimeType.equals("2")) {
                        //2: 待应答
                        tvDescribe.setText(Html.fromHtml("订单提示:<font color='#ff0000'>" + time + "后若无应答。系统默认拒绝，将锁定金退还。</font>"));
                    } else if (coachOrder.countDownTimeType.equals("3")) {
                        //3: 等待学员支付
                        tvDescribe.setText(Html.fromHtml("订单提示:<font color='#ff0000'>您已结算，等待学员支付," + time + "后系统默认支付</font>"));
                    }
                }

                @Override
                public void complete() {

                }
            });
        }
    }

    /**
     * Restarts the countdown from the stored order's countDownTime, then asks the presenter for
     * fresh data whenever it exists.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (coachOrder != null) {
            if (!StringUtils.isEmpty(coachOrder.countDownTime) && Integer.parseInt(coachOrder.countDownTime) > 0) {
                changeTime(coachOrder);
            }
        }
        if (myCoachDetailPresenter != null) {
            myCoachDetailPresenter.initData();
        }
    }

    /**
     * Clears the countdown while the screen is paused; onResume starts it again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        TimerUtils.getInstance().clean();
    }
}
