/*
 * Shows one purchased course order. getBundle stores the purchase id, init creates the presenter
 * and asks it for the order, and showData fills the views, picks a status display from the status
 * code and may start a countdown on the shared TimerUtils instance. The loaded order is kept in
 * buyCourseDt, and the pay, course and chat handlers read it to build the Bundle for the next
 * screen. onPause clears the timer, while onResume starts the countdown again and asks the
 * presenter for the order once more.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation.Course;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.mvp.model.BuyCourseDt;
import ixrovik.qiutiaozhan.mvp.presenter.CourseOrderDtPresenter;
import ixrovik.qiutiaozhan.mvp.view.ICourseOrderDtView;
import ixrovik.qiutiaozhan.ui.base.BaseActivity;
import ixrovik.qiutiaozhan.ui.chat.ChatActivity;
import ixrovik.qiutiaozhan.ui.home.ToPayActivity;
import ixrovik.qiutiaozhan.ui.login.LoginActivity;
import ixrovik.qiutiaozhan.ui.me.CourseDetailsActivity;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.qiutiaozhan.utils.TimerUtils;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.utils.DateUtils;
import ixrovik.tools.utils.StringUtils;

public class CourseOrderDtActivity extends BaseActivity implements ICourseOrderDtView{

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_course_name)
    TextView tvCourseName;
    @Bind(R.id.tv_starting_time)
    TextView tvStartingTime;
    @Bind(R.id.tv_course_price)
    TextView tvCoursePrice;
    @Bind(R.id.tv_describe)
    TextView tvDescribe;
    @Bind(R.id.bt_pay)
    Button btPay;
    @Bind(R.id.tv_pinglun)
    TextView tvPinglun;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.tv_creattime)
    TextView tvCreatTime;
    @Bind(R.id.rl_course)
    RelativeLayout rlCourse;

    /**
     * Read from the launching extras in getBundle and returned by getBuyInfoId. It is null when
     * the extra was not supplied, since Bundle.getString returns null for a missing key.
     */
    private String ceBuyInfoId ;//课程购买id

    private CourseOrderDtPresenter courseOrderDtPresenter;
    /**
     * Null until showData runs, and every click handler returns early while it is null.
     */
    private BuyCourseDt buyCourseDt;


    /**
     * There is no EventBus subscription, so onEventComming can stay empty.
     */
    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void getBundle(Bundle extras) {
        ceBuyInfoId = extras.getString("ceBuyInfoId");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_course_order;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void init() {
        tvTitle.setText("课程订单详情");
        // The presenter is created here, and onResume checks it for null, so a resume before init
        // skips the reload.
        courseOrderDtPresenter=new CourseOrderDtPresenter(this);

        courseOrderDtPresenter.showDt();

        // The click handlers read buyCourseDt, which is only set in showData, so a tap before the
        // first load completes is ignored.
        btPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buyCourseDt == null) {
                    return;
                }
                Bundle bundle=new Bundle();
                // ToPayActivity gets the current user's id, the order number and the order total
                // as its price, with forCourse set to true.
                bundle.putString("customerId", InfoUtils.getID());
                bundle.putString("orderNum", buyCourseDt.infoVo.orderNum);
                bundle.putString("currentPrice",buyCourseDt.infoVo.totalMoney);
                bundle.putBoolean("forCourse",true);
                CourseOrderDtActivity.this.readyGo(ToPayActivity.class,bundle);
            }
        });

        rlCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buyCourseDt == null) {
                    return;
                }
                Bundle bundle=new Bundle();
                //课程详情
                bundle.putString("ceId",buyCourseDt.infoVo.ceId);
                readyGo(CourseDetailsActivity.class,bundle);
            }
        });
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Errors are dropped and nothing is shown to the user.
     */
    @Override
    public void showError(String msg) {

    }

    @Override
    public void goLogin() {
        readyGo(LoginActivity.class);
    }

    @Override
    public String getBuyInfoId() {
        return ceBuyInfoId;
    }

    /**
     * Stores the order first so the click handlers can use it, then fills the text views and
     * chooses the status display. Last, it replaces the RecyclerView adapter with one the
     * presenter builds from infoVo.list.
     */
    @Override
    public void showData(final BuyCourseDt buyCourseDt) {
        this.buyCourseDt=buyCourseDt;
        // Both times have their last two characters cut before DateUtils reformats them as
        // yyyy-MM-dd HH:mm. Each string therefore needs at least two characters, or substring
        // throws.
        String starTime=DateUtils.getStringByFormat(buyCourseDt.infoVo.ceStsrtTime.substring(0,buyCourseDt.infoVo.ceStsrtTime.length()-2),"yyyy-MM-dd HH:mm");
        String endTime=DateUtils.getStringByFormat(buyCourseDt.infoVo.ceEndTime.substring(0,buyCourseDt.infoVo.ceEndTime.length()-2),"yyyy-MM-dd HH:mm");

        tvCourseName.setText(buyCourseDt.infoVo.courseName);
        tvMoney.setText("￥" + buyCourseDt.infoVo.totalMoney);
        tvStartingTime.setText("开课时间：" + starTime + "至" + endTime);
        tvCoursePrice.setText("课程套价：" + buyCourseDt.infoVo.coursePrice + "元/人" + "    开课城市：" + buyCourseDt.infoVo.ceAddress+"   数量："+buyCourseDt.infoVo.buyNum+"份");
        tvCreatTime.setText("创建时间:" + starTime);
        // The VISIBLE branch shows the row again after an earlier load with no comment has hidden
        // it.
        if(StringUtils.isEmpty(buyCourseDt.infoVo.ceComment)){
            tvPinglun.setVisibility(View.GONE);
        }else {
            tvPinglun.setVisibility(View.VISIBLE);
            tvPinglun.setText("评论：" + buyCourseDt.infoVo.ceComment);
        }

        // The shared timer is reset on every load before the switch. A status that never reaches
        // changeTime therefore leaves no countdown from an earlier load writing to tvDescribe.
        TimerUtils.getInstance().clean();
        // Only statuses 0 and 2, and 1 before its deadline, call changeTime. The other codes set a
        // fixed status and description, and a code not listed here leaves both texts as they were.
        switch (buyCourseDt.infoVo.status) {
            case "0":
                tvStatus.setText("待支付");
                btPay.setVisibility(View.VISIBLE);
                changeTime(buyCourseDt);
                break;
            case "1"://报名后
                Long curDate=System.currentTimeMillis();
                // ceTime must match yyyy-MM-dd HH:mm:ss, with seconds, which is a different format
                // from the display format used above.
                SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // If ceTime is missing or fails to parse, cursDate stays null and the countdown
                // runs instead of the closed message.
                Long cursDate = null;
                try {
                    if (buyCourseDt.infoVo.ceTime != null) {
                        cursDate = sdf.parse(buyCourseDt.infoVo.ceTime).getTime();
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                tvStatus.setText("未完成");
                // If ceTime parses to a moment at or before the current millis, the closed-signup
                // text shows and no countdown starts; a later ceTime starts the countdown instead.
                if(cursDate != null && curDate>=cursDate){
                    tvDescribe.setText(Html.fromHtml("课程报名已结束，请等待教练开课 "));
                }else {
                    changeTime(buyCourseDt);
                }
                break;
            case "2"://开课后
                tvStatus.setText("未完成");
                changeTime(buyCourseDt);
                break;
            case "3"://完成
                tvStatus.setText("已完成");
                tvDescribe.setText(Html.fromHtml("已将锁定金支付给教练"));
                break;
            case "4"://仲裁中
                tvStatus.setText("投诉/退款");
                tvDescribe.setText(Html.fromHtml("已在投诉中,客服会在48小时内跟您联系,请您保持电话畅通"));
                break;
            case "5"://投诉成功
                tvStatus.setText("投诉/退款");
                tvDescribe.setText(Html.fromHtml("投诉成功，已将锁定金转入你的钱包，请注意查收</font>"));
                break;
            case "6"://投诉失败
                tvStatus.setText("已完成");
                tvDescribe.setText(Html.fromHtml("投诉失败，已将锁定金支付"));
                break;
            case "7"://课程关闭
                tvStatus.setText("投诉/退款");
                tvDescribe.setText(Html.fromHtml("由于课程被关闭，已将锁定金原路返回你的账户"));
                break;
            case "8":
                tvStatus.setText("投诉/退款");
                tvDescribe.setText(Html.fromHtml("退款成功，已将锁定金原路返回你的账户"));
                break;
        }


        // A new layout manager and adapter are set on each call, so a reload replaces the list
        // rather than adding to it.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(courseOrderDtPresenter.initAdapter(buyCourseDt.infoVo.list));
    }

    /**
     * Opens a chat with the order's customer, passing the customer id as username along with the
     * avatar and name.
     */
    @OnClick({R.id.rl_chat})
    public void clickChat() {
        if (buyCourseDt == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("username", buyCourseDt.infoVo.customerId);
        bundle.putString("headerImg", buyCourseDt.infoVo.customerHeadimg);
        bundle.putString("nickName", buyCourseDt.infoVo.customerName);
        readyGo(ChatActivity.class,bundle);
    }
    /**
     * Starts a countdown that ends countDownTime seconds from now. For countDownTime "90", the end
     * is now plus 90 * 1000L = 90,000 ms, worked out as a long so large values do not overflow
     * int. An empty, zero or negative value starts nothing, and a non-numeric value throws
     * NumberFormatException from parseInt.
     */
    private void changeTime(final BuyCourseDt buyCourseDt){
        if(StringUtils.isEmpty(buyCourseDt.infoVo.countDownTime)||Integer.parseInt(buyCourseDt.infoVo.countDownTime)<=0){

        }else {
            TimerUtils.getInstance().create(DateUtils.getCurrentTimeMillis() + Integer.parseInt(buyCourseDt.infoVo.countDownTime) * 1000L, DateUtils.getCurrentTimeMillis(), new TimerUtils.TimeChangeListener() {
                // countDownTimeType picks the message: 1 for the order closing itself, 2 for the
                // refund channel closing, and 3 for automatic payment. Any other type leaves
                // tvDescribe unchanged.
                @Override
                public void start(String start) {
                    if (buyCourseDt.infoVo.countDownTimeType.equals("1")) {
                        tvDescribe.setText(Html.fromHtml(start + "后订单将自动关闭"));
                    } else if (buyCourseDt.infoVo.countDownTimeType.equals("2")) {
                        tvDescribe.setText(Html.fromHtml("距离" + start + "后将关闭退款通道"));
                    } else if (buyCourseDt.infoVo.countDownTimeType.equals("3")) {
                        tvDescribe.setText(Html.fromHtml("距离" + start + "后系统将自动支付，如有争议请投诉"));
                    }
                }

                // Ticks can arrive after unbind has cleared tvDescribe, so each branch checks it
                // for null. An empty remaining-time string skips the update.
                @Override
                public void underWay(String underWay) {
                    if (buyCourseDt.infoVo.countDownTimeType.equals("1")) {
                        if (!StringUtils.isEmpty(underWay)) {
                            if (tvDescribe != null) {
                                tvDescribe.setText(Html.fromHtml(underWay + "后订单将自动关闭"));
                            }
                        }
                    } else if (buyCourseDt.infoVo.countDownTimeType.equals("2")) {
                        if (!StringUtils.isEmpty(underWay)) {
                            if (tvDescribe != null) {
                                tvDescribe.setText(Html.fromHtml("距离" + underWay + "后将关闭退款通道"));
                            }
                        }
                    } else if (buyCourseDt.infoVo.countDownTimeType.equals("3")) {
                        if (!StringUtils.isEmpty(underWay)) {
                            if (tvDescribe != null) {
                                tvDescribe.setText(Html.fromHtml("距离" + underWay + "后系统将自动支付，如有争议请投诉"));
                            }
                        }

                    }
                }

                // Nothing happens when the countdown ends, so the last message stays until the
                // next load.
                @Override
                public void complete() {

                }
            });
        }
    }

    /**
     * The restart uses countDownTime from the last loaded order, so it counts again from that full
     * value, not from where it stopped at onPause. The presenter is then asked for fresh data.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(buyCourseDt != null){
            if(StringUtils.isEmpty(buyCourseDt.infoVo.countDownTime)||Integer.parseInt(buyCourseDt.infoVo.countDownTime)<=0){

            }else {
                changeTime(buyCourseDt);
            }
        }
        if(courseOrderDtPresenter != null){
            courseOrderDtPresenter.showDt();
        }
    }

    /**
     * Clears the shared timer so that no countdown keeps updating this screen while it is paused.
     */
    @Override
    protected void onPause() {
        super.onPause();
        TimerUtils.getInstance().clean();
    }
}
