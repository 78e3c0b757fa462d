/*
 * Shows one coach order, loaded through MyStudentPresenter for the order id passed in the launch
 * bundle. The presenter reports back through getDataSuccess, which fills the text fields and uses
 * the order's coCustomerStatus to pick the status label, the action button, the bottom bar and the
 * hint line. For some statuses it also starts a countdown on the shared TimerUtils instance, which
 * rewrites the hint line. The data is reloaded in init, in onResume, after a payment succeeds and
 * on one event code. The timer is cleaned in onPause, and again before each redraw.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.mvp.model.CoachOrder;
import ixrovik.qiutiaozhan.mvp.presenter.MyStudentPresenter;
import ixrovik.qiutiaozhan.mvp.view.IMyStudentView;
import ixrovik.qiutiaozhan.ui.base.BaseActivity;
import ixrovik.qiutiaozhan.ui.chat.ChatActivity;
import ixrovik.qiutiaozhan.ui.home.CoachDetailActivity2;
import ixrovik.qiutiaozhan.ui.home.ToPayActivity;
import ixrovik.qiutiaozhan.ui.login.LoginActivity;
import ixrovik.qiutiaozhan.utils.TimerUtils;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.utils.DateUtils;
import ixrovik.tools.utils.StringUtils;
import ixrovik.tools.utils.ToastUtils;

public class MyStudentDetailActivity extends BaseActivity implements IMyStudentView {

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
    @Bind(R.id.rl_chat)
    RelativeLayout rlChat;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.tv_describe)
    TextView tvDescribe;
    @Bind(R.id.tv_create_time)
    TextView tvCreateTime;
    @Bind(R.id.bt_ok)
    Button btOk;
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;
    @Bind(R.id.ratingbar)
    RatingBar ratingbar;
    @Bind(R.id.tv_comment)
    TextView tvComment;
    @Bind(R.id.ll_comment)
    LinearLayout llComment;

    /**
     * Null until init creates it. onResume checks for null before reloading through it.
     */
    private MyStudentPresenter myStudentPresenter;
    /**
     * Null until the first getDataSuccess. The click handlers that read it ignore a tap that
     * lands before the data arrives.
     */
    private CoachOrder coachOrder;

    /**
     * Read from the launch bundle's "coId" key and handed to the presenter through getCoachId. It
     * stays null if the bundle lacks that key.
     */
    private String coId;


    @Override
    protected void init() {
        // Starts the first load. The result arrives asynchronously in getDataSuccess, not here.
        tvTitle.setText("订单详情");
        myStudentPresenter = new MyStudentPresenter(this);
        myStudentPresenter.initData();
    }

    @Override
    protected boolean isBindEventBus() {
        // Opts in to event delivery, so onEventComming below receives events.
        return true;
    }

    @Override
    protected void getBundle(Bundle bundle) {
        coId = bundle.getString("coId");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_my_student_detail;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // Only this one event code reloads the order. All other events are ignored.
        if (eventCenter.getEventCode() == 134217728) {
            myStudentPresenter.initData();
        }
    }

    @OnClick({R.id.rl_chat, R.id.rl_coach, R.id.bt_ok, R.id.bt_left, R.id.bt_right})
    public void onViewClicked(View view) {
        // rl_chat, rl_coach and bt_ok read coachOrder, so a tap on them before the first load
        // returns here. bt_left and bt_right call the presenter without it and go through even
        // with no data.
        if (coachOrder == null && view.getId() != R.id.bt_left && view.getId() != R.id.bt_right) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_chat:
                Bundle bundle = new Bundle();
                // The other party's customer id is sent under the key "username" for the chat
                // screen.
                bundle.putString("username", coachOrder.reCustomerId);
                bundle.putString("headerImg", coachOrder.reCustomerHeadimg);
                bundle.putString("nickName", coachOrder.reCustomerName);
                readyGo(ChatActivity.class,bundle);
                break;
            case R.id.rl_coach:
                Bundle bundleCoach = new Bundle();
                bundleCoach.putString("friendId", coachOrder.reCustomerId);
                readyGo(CoachDetailActivity2.class,bundleCoach);
                break;
            case R.id.bt_ok:
                // These branches match the statuses for which getDataSuccess makes btOk visible.
                // "0" opens payment with forCoach set, "3" asks the presenter to pay, and "7"
                // opens the comment screen. Any other status does nothing here.
                switch (coachOrder.coCustomerStatus) {
                    case "0":
                        Bundle bundleOrder = new Bundle();
                        bundleOrder.putString("orderNum", coachOrder.orderNum);
                        bundleOrder.putString("coachMoney", coachOrder.currentPrice);
                        bundleOrder.putBoolean("forCoach", true);
                        //待付款
                        readyGo( ToPayActivity.class,bundleOrder);
                        break;
                    case "3":
                        //未完成
                        myStudentPresenter.requestToPay();
                        break;
                    case "7":
                        Bundle bundleComment = new Bundle();
                        bundleComment.putString("coId", coachOrder.coId);
                        readyGo(CommentActivity.class,bundleComment);
                        break;
                }
                break;
            case R.id.bt_left:
                myStudentPresenter.complain();
                break;
            case R.id.bt_right:
                myStudentPresenter.requestToPay();
                break;
            default:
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
     * Returns null when the launch bundle had no "coId".
     */
    @Override
    public String getCoachId() {
        return coId;
    }

    @Override
    public void getDataSuccess(CoachOrder coachOrder) {
        // Stored first, so the click handlers and onResume work from the latest load.
        this.coachOrder = coachOrder;
        tvMoney.setText("￥" + coachOrder.currentPrice);
        tvCoachName.setText(coachOrder.themeName);
        tvMoneyForHour.setText("单价:" + coachOrder.coMoney);
        // The last two characters of the raw timestamp are dropped before formatting, so the
        // string must be at least two characters long. A 21-character value keeps its first 19.
        // The end time is formatted as hour and minute only, so the slot reads as one span on the
        // start's day.
        String coStartTime = DateUtils.getStringByFormat(coachOrder.coStartTime.substring(0, coachOrder.coStartTime.length() - 2), "yyyy-MM-dd HH:mm");
        String coEndTime = DateUtils.getStringByFormat(coachOrder.coEndTime.substring(0, coachOrder.coEndTime.length() - 2), "HH:mm");
        tvTime.setText("预定时间:" + coStartTime + "-" + coEndTime);
        tvAddress.setText("预定地点:" + coachOrder.coArena);
        tvOrder.setText("订单编号:" + coachOrder.orderNum);
        tvCreateTime.setText("创建时间:" + coachOrder.createTime.substring(0, coachOrder.createTime.length() - 2));
        // Cleaned before the switch below may create a new countdown, so a redraw starts from a
        // cleared timer.
        TimerUtils.getInstance().clean();
        switch (coachOrder.coCustomerStatus) {
            case "0":
                tvStatus.setText("待支付");
                btOk.setVisibility(View.VISIBLE);
                btOk.setText("待支付");
                llBottom.setVisibility(View.GONE);
                // The countdown starts only when countDownTime is non-empty and parses to a
                // positive integer. Integer.parseInt throws on a non-numeric value.
                if (!StringUtils.isEmpty(coachOrder.countDownTime) && Integer.parseInt(coachOrder.countDownTime) > 0) {
                    changeTime(coachOrder);
                }
                break;
            case "1":
                tvStatus.setText("待应答");
                btOk.setVisibility(View.GONE);
                llBottom.setVisibility(View.GONE);

                if (!StringUtils.isEmpty(coachOrder.countDownTime) && Integer.parseInt(coachOrder.countDownTime) > 0) {
                    changeTime(coachOrder);
                }
                break;
            case "2":
                tvStatus.setText("投诉/退款");
                btOk.setVisibility(View.GONE);
                llBottom.setVisibility(View.GONE);
                tvDescribe.setText(Html.fromHtml("订单提示:<font color='#ff0000'>已被拒绝，锁定金将原路退还到您的账户。</font>"));
                break;
            case "3":
                tvStatus.setText("未完成");
                btOk.setVisibility(View.VISIBLE);
                btOk.setText("确定支付");
                llBottom.setVisibility(View.GONE);
                tvDescribe.setText(Html.fromHtml("订单提示:<font color='#ff0000'>如果你和教练已完成预约，请确定支付，若要退款可联系教练</font>"));
                break;
            case "5":
                tvStatus.setText("投诉/退款");
                btOk.setVisibility(View.GONE);
                llBottom.setVisibility(View.GONE);
                tvDescribe.setText(Html.fromHtml("订单提示:<font color='#ff0000'>该订单已被投诉，客服已介入调查，请保持电话通畅</font>"));
                break;
            case "6":
                tvStatus.setText("投诉/退款");
                btOk.setVisibility(View.GONE);
                // Status "6" is the only one that shows llBottom.
                if (!StringUtils.isEmpty(coachOrder.countDownTime) && Integer.parseInt(coachOrder.countDownTime) > 0) {
                    changeTime(coachOrder);
                }
                llBottom.setVisibility(View.VISIBLE);
                break;
            case "7":
                tvStatus.setText("结束");
                // For status "7", the button invites a comment when there is no evaluateInfo or
                // when its evaluate score is empty. Only a non-empty score shows the rating and
                // comment instead.
                if (coachOrder.evaluateInfo == null) {
                    btOk.setVisibility(View.VISIBLE);
                    btOk.setText("去评价");
                    llComment.setVisibility(View.GONE);
                } else {
                    btOk.setVisibility(View.GONE);
                    if (!StringUtils.isEmpty(coachOrder.evaluateInfo.evaluate)) {
                        llComment.setVisibility(View.VISIBLE);
                        double value = Double.parseDouble(coachOrder.evaluateInfo.evaluate);
                        // The score is rounded up before it is shown. "3.2" parses to 3.2, its
                        // ceiling is 4.0, and the bar shows 4.
                        ratingbar.setRating((float) Math.ceil(value));
                        tvComment.setText("评论:" + coachOrder.evaluateInfo.evaluateMsg);
                        tvDescribe.setText("");
                    }else{
                        btOk.setVisibility(View.VISIBLE);
                        btOk.setText("去评价");
                        llComment.setVisibility(View.GONE);
                        tvDescribe.setText(Html.fromHtml("订单提示:<font color='#ff0000'>已确定支付，给您的教练做个评价吧</font>"));
                    }
                }
                llBottom.setVisibility(View.GONE);
                break;
            case "8":
                tvStatus.setText("投诉/退款");
                btOk.setVisibility(View.GONE);
                llBottom.setVisibility(View.GONE);
                tvDescribe.setText(Html.fromHtml("订单提示:<font color='#ff0000'>教练已退款，锁定金将原路返回到您的账户</font>"));
                break;
            case "9":
                tvStatus.setText("投诉/退款");
                btOk.setVisibility(View.GONE);
                llBottom.setVisibility(View.GONE);
                tvDescribe.setText(Html.fromHtml("订单提示:<font color='#ff0000'>投诉生效已生效，已退还锁定金</font>"));
                break;
            case "10":
                tvStatus.setText("结束");
                btOk.setVisibility(View.GONE);
                llBottom.setVisibility(View.GONE);
                tvDescribe.setText(Html.fromHtml("订单提示:<font color='#ff0000'>投诉失败，已将锁定金支付</font>"));
                break;
            // An unlisted status changes none of the views, so they keep whatever the previous
            // load set.
            default:
                break;
        }
        // A new layout manager and a new adapter, built by the presenter from coachOrder.list, are
        // set on every load.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(myStudentPresenter.initAdapter(coachOrder.list));
    }

    @Override
    public void toPaySuccess() {
        // Reloads, so the status and buttons reflect the paid order.
        myStudentPresenter.initData();
    }

    /**
     * The end time is now plus countDownTime seconds. "90" gives an end 90 × 1000 = 90,000 ms
     * after the start. start and underWay write the same hint, chosen by countDownTimeType "1",
     * "2" or "3". Any other type leaves tvDescribe unchanged. complete does nothing, so the last
     * hint stays on screen.
     */
    private void changeTime(final CoachOrder coachOrder) {
        TimerUtils.getInstance().create(DateUtils.getCurrentTimeMillis() + 1000L * Integer.parseInt(coachOrder.countDownTime), DateUtils.getCurrentTimeMillis(),
                new TimerUtils.TimeChangeListener() {
                    @Override
                    public void start(String time) {
                        if (coachOrder.countDownTimeType.equals("1")) {
                            tvDescribe.setText(Html.fromHtml("订单提示:<font color='#ff0000'>" + time + "后订单将自动关闭</font>"));
                        } else if (coachOrder.countDownTimeType.equals("2")) {
                            tvDescribe.setText(Html.fromHtml("订单提示:<font color='#ff0000'>" + time + "后订单将关闭退款通道</font>"));
                        } else if (coachOrder.countDownTimeType.equals("3")) {
                            tvDescribe.setText(Html.fromHtml("订单提示:<font color='#ff0000'>" + time + "后系统将自动支付,如有争议请投诉</font>"));
                        }
                    }

                    @Override
                    public void underWay(String time) {
                        if (coachOrder.countDownTimeType.equals("1")) {
                            tvDescribe.setText(Html.fromHtml("订单提示:<font color='#ff0000'>" + time + "后订单将自动关闭</font>"));
                        } else if (coachOrder.countDownTimeType.equals("2")) {
                            tvDescribe.setText(Html.fromHtml("订单提示:<font color='#ff0000'>" + time + "后订单将关闭退款通道</font>"));
                        } else if (coachOrder.countDownTimeType.equals("3")) {
                            tvDescribe.setText(Html.fromHtml("订单提示:<font color='#ff0000'>" + time + "后系统将自动支付,如有争议请投诉</font>"));
                        }
                    }

                    @Override
                    public void complete() {
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the countdown from the countDownTime of the last load. The reload that follows
        // cleans the timer and starts it again from the fresh value.
        if (coachOrder != null && !StringUtils.isEmpty(coachOrder.countDownTime) && Integer.parseInt(coachOrder.countDownTime) > 0) {
            changeTime(coachOrder);
        }

        if (myStudentPresenter != null) {
            myStudentPresenter.initData();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with onResume, which creates the countdown again when the screen returns.
        TimerUtils.getInstance().clean();
    }
}
