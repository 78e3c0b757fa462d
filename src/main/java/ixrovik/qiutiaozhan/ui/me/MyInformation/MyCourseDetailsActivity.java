/*
 * Displays one of the user's activity orders, identified by the ceId taken from the launch bundle.
 * The screen is the view side of MyCourseDtPresenter: it supplies ceId and the context, receives
 * the loaded details through showDt, and receives the applicant list through setAdapter. showDt
 * fills the text fields and then acts on the ceStatus code. Depending on the code it offers a
 * cancel button, links to all comments, shows a closing message, or starts a settlement countdown.
 * The countdown's end time is kept in countDownEnd. onPause stops the shared TimerUtils timer, and
 * onResume restarts it against the same end while the loaded status is "2".
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zhy.adapter.recyclerview.CommonAdapter;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.BaseBean;
import ixrovik.qiutiaozhan.mvp.model.MyCourseDt;
import ixrovik.qiutiaozhan.mvp.presenter.MyCourseDtPresenter;
import ixrovik.qiutiaozhan.mvp.view.IMyCourseDtView;
import ixrovik.qiutiaozhan.ui.base.BaseActivity;
import ixrovik.qiutiaozhan.ui.home.UserDetailActivity;
import ixrovik.qiutiaozhan.ui.me.CourseDetailsActivity;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.qiutiaozhan.utils.TimerUtils;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.DateUtils;
import ixrovik.tools.utils.StringUtils;
import ixrovik.tools.utils.ToastUtils;

/**
 * 我的活动详情
 */

public class MyCourseDetailsActivity extends BaseActivity implements IMyCourseDtView {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.rl_course)
    RelativeLayout rlCourse;
    @Bind(R.id.tv_course_title)
    TextView tvCourseTitle;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_abort_time)
    TextView tvAbortTime;
    @Bind(R.id.tv_create_time)
    TextView tvCreatTime;
    @Bind(R.id.tv_course_price)
    TextView tvCoursePrice;
    @Bind(R.id.tv_course_ress)
    TextView tvCourseRess;
    @Bind(R.id.tv_message)
    TextView tvMessage;
    @Bind(R.id.iv_cancel)
    ImageView ivCancel;
    @Bind(R.id.tv_number)
    TextView tvNumber;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Read from the launch extras. It is returned by getCeId and passed on to the course details
     * and all-comments screens.
     */
    private String ceId;
    private SweetAlertDialog sweetAlertDialog;

    /**
     * Holds the last details delivered to showDt. It stays null until then, which is why onResume
     * checks it before restarting the countdown.
     */
    private MyCourseDt myCourseDt;
    private MyCourseDtPresenter myCourseDtPresenter;
    /**
     * Absolute end time of the settlement countdown in milliseconds. A value of 0 means it is not
     * yet fixed, so changeTime computes it once and later calls reuse it.
     */
    private long countDownEnd;

    /**
     * Opens the course details screen for this screen's ceId, not the ceId carried inside the
     * loaded details.
     */
    @OnClick(R.id.rl_course)
    public void clickCourse() {
        Bundle bundle = new Bundle();
        bundle.putString("ceId", ceId);
        readyGo(CourseDetailsActivity.class, bundle);
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void init() {
        tvTitle.setText("我的活动");
        myCourseDtPresenter = new MyCourseDtPresenter(this);
        myCourseDtPresenter.showCourseDt();
    }

    @Override
    protected void getBundle(Bundle extras) {
        // getString returns null when the launch bundle has no "ceId" entry.
        ceId = extras.getString("ceId");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_mycourse_details;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public String getCeId() {
        return ceId;
    }

    @Override
    public void showDt(final MyCourseDt myCourseDt) {
        // Resetting to 0 makes each fresh load recompute the countdown end from the server's
        // remaining seconds, instead of reusing the end from an earlier load.
        this.myCourseDt = myCourseDt;
        countDownEnd = 0;
        // parseDouble throws on a null or non-numeric total. String.valueOf on the double always
        // prints a decimal part, so a total of "1500" is shown as 1500.0.
        double totalMoney = Double.parseDouble(myCourseDt.infoVo.ceTotalMoney);
        // Each of the three time strings has its last two characters dropped before DateUtils
        // formats it. A string shorter than two characters makes substring throw.
        String starTime = DateUtils.getStringByFormat(myCourseDt.infoVo.ceStsrtTime.substring(0, myCourseDt.infoVo.ceStsrtTime.length() - 2), "yyyy-MM-dd");
        String ceTime = DateUtils.getStringByFormat(myCourseDt.infoVo.ceTime.substring(0, myCourseDt.infoVo.ceTime.length() - 2), "yyyy-MM-dd HH:mm");
        String creatTime = DateUtils.getStringByFormat(myCourseDt.infoVo.createTime.substring(0, myCourseDt.infoVo.createTime.length() - 2), "yyyy-MM-dd HH:mm");
        tvCourseTitle.setText(myCourseDt.infoVo.courseName);
        tvMoney.setText("预计总收入:￥" + String.valueOf(totalMoney ) + "元");
        tvTime.setText("活动日期：" + starTime);
        tvAbortTime.setText("报名截止：" + ceTime);
        tvCreatTime.setText("创建时间：" + creatTime);
        tvCoursePrice.setText("活动套价：" + myCourseDt.infoVo.coursePrice + "元/人");
        tvCourseRess.setText("活动城市：" + myCourseDt.infoVo.ceAddress);
        tvNumber.setText(myCourseDt.infoVo.ceJoinPeopleNum);

        // Hidden first, so statuses "2", "4" and any unlisted code leave the button hidden. Only
        // the cases that need the button make it visible again.
        ivCancel.setVisibility(View.GONE);
        // A switch on a String throws NullPointerException when ceStatus is null. A code outside
        // "0" to "4" leaves tvType and tvMessage unchanged.
        switch (myCourseDt.infoVo.ceStatus) {
            // In statuses "0" and "1" the button asks to cancel using the ceId inside the loaded
            // details.
            case "0":  //报名中
                tvType.setText("报名中");
                ivCancel.setVisibility(View.VISIBLE);
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Cancel(myCourseDt.infoVo.ceId);
                    }
                });
                break;
            case "1":  //开课中
                tvType.setText("开课中");
                ivCancel.setVisibility(View.VISIBLE);
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Cancel(myCourseDt.infoVo.ceId);
                    }
                });
                break;
            case "2":  //结算中
                tvType.setText("结算中");
                changeTime(myCourseDt);
                break;
            // In status "3" the same button gets the see-all-comments image and opens
            // AllCommentActivity with this screen's ceId.
            case "3":  //已结算
                tvType.setText("已结算");
                tvMessage.setText("活动已结算,请核对账户金额");
                ivCancel.setVisibility(View.VISIBLE);
                ivCancel.setImageResource(R.mipmap.see_all_comment);
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("ceId", ceId);
                        readyGo(AllCommentActivity.class, bundle);
                    }
                });

                break;
            case "4":  //已取消
                tvType.setText("已关闭");
                tvMessage.setText("活动已取消,已将所有锁定金返回给报名用户");
                break;
        }

    }

    /**
     * Starts a countdown only for a non-empty, positive number of seconds; a value of "3600" ends
     * one hour from when the details were loaded. A non-numeric value throws.
     */
    private void changeTime(MyCourseDt myCourseDt) {
        if (!StringUtils.isEmpty(myCourseDt.infoVo.countDownTime)) {
            if (Integer.parseInt(myCourseDt.infoVo.countDownTime) > 0) {
                // Only the first call after showDt fixes the end, so time spent paused still
                // counts. For example, 3600 seconds loaded at time T gives an end of T+3,600,000
                // ms. A resume at T+600,000 ms creates the timer with that same end and the new
                // current time.
                if (countDownEnd == 0) {
                    // Multiplying by 1000L makes the product a long, so large second counts cannot
                    // overflow int arithmetic.
                    countDownEnd = DateUtils.getCurrentTimeMillis() + Integer.parseInt(myCourseDt.infoVo.countDownTime) * 1000L;
                }
                // TimerUtils is a shared instance. onPause calls its clean, and onResume calls
                // this method again to recreate the timer.
                TimerUtils.getInstance().create(countDownEnd, DateUtils.getCurrentTimeMillis(), new TimerUtils.TimeChangeListener() {
                    @Override
                    public void start(String start) {
                        // start and underWay both put the formatted remaining time, followed by
                        // the same fixed sentence, into tvMessage through Html.fromHtml, so any
                        // markup in the time text is rendered. complete does nothing, so the last
                        // message stays on screen.
                        tvMessage.setText(Html.fromHtml(start + "后系统将自动成交，如有投诉客服会介入"));
                    }

                    @Override
                    public void underWay(String underWay) {
                        tvMessage.setText(Html.fromHtml(underWay + "后系统将自动成交，如有投诉客服会介入"));
                    }

                    @Override
                    public void complete() {

                    }
                });
            }
        }
    }

    /**
     * Restarts the countdown only when details have been loaded and their last loaded status is
     * "2". The status is not fetched again here.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (myCourseDt != null) {
            if (myCourseDt.infoVo.ceStatus.equals("2")) {
                changeTime(myCourseDt);
            }
        }
    }

    /**
     * Stops the shared timer whenever the screen leaves the foreground, so the timer stops
     * updating tvMessage while the screen is hidden.
     */
    @Override
    protected void onPause() {
        super.onPause();
        TimerUtils.getInstance().clean();
    }

    /**
     * Attaches the applicant adapter with a vertical LinearLayoutManager. A new layout manager is
     * set on every call.
     */
    @Override
    public void setAdapter(CommonAdapter<MyCourseDt.Apply> commonAdapter) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(commonAdapter);
    }

    /**
     * Opens the applicant's profile, passing the applicant's customerId under the "customerId"
     * key.
     */
    @Override
    public void clickItem(MyCourseDt.Apply apply) {
        Bundle bundle = new Bundle();
        bundle.putString("customerId", apply.customerId);
        readyGo(UserDetailActivity.class, bundle);
    }

    /**
     * Shows a warning dialog. On confirm it sends appDelCourse with the logged-in id from
     * InfoUtils and the given ceId. The dialog is dismissed as soon as the request is issued,
     * without waiting for the reply. The ceId parameter shadows the field; callers pass the id
     * from the loaded details.
     */
    private void Cancel(final String ceId) {
        sweetAlertDialog = new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE);
        sweetAlertDialog.setTitleText("提示")
                .setContentText("确定取消活动？")
                .setCancelText("取消")
                .setConfirmText("确定")
                .showCancelButton(true)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        HttpMethods.getInstance().appDelCourse(InfoUtils.getID(), ceId, new ProgressSubscriber<BaseBean>(mContext, new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
                            @Override
                            public void onNext(BaseBean baseBean) {
                                // Only code "1" closes the screen and shows the toast. Any other
                                // code leaves the screen as it is with no message, and a null code
                                // throws.
                                if (baseBean.code.equals("1")) {
                                    finish();
                                    ToastUtils.show(mContext, "取消成功");
                                }
                            }
                        }, false));
                        sweetAlertDialog.dismiss();
                    }
                }).show();
    }
}
