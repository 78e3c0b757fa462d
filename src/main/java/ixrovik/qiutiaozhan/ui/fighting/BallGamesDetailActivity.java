/*
 * Shows one game's details, lets the user chat with its creator, dial, navigate, view the roster,
 * sign up or share, and counts down to the sign-up deadline. getBundle stores the ballId extra,
 * init creates BallGamesDetailPresenter and calls initData, and getBallId returns the id through
 * the view interface. Results come back through the IBallGamesDetailView methods:
 * initBallDetailSuccess fills the screen and stores ball, and the three share setters fill title,
 * content and shareUrl, with the last of them opening the share dialog. The deadline is two hours
 * before the game's start; flag records whether that countdown is still live, so onPause can drop
 * the timer and onResume can rebuild it.
 */
package ixrovik.qiutiaozhan.ui.fighting;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.mvp.model.BallList;
import ixrovik.qiutiaozhan.mvp.presenter.BallGamesDetailPresenter;
import ixrovik.qiutiaozhan.mvp.view.IBallGamesDetailView;
import ixrovik.qiutiaozhan.ui.base.BaseActivity;
import ixrovik.qiutiaozhan.ui.chat.ChatActivity;
import ixrovik.qiutiaozhan.ui.home.UserDetailActivity;
import ixrovik.qiutiaozhan.ui.login.LoginActivity;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.qiutiaozhan.utils.SharedPreferencesUtil;
import ixrovik.qiutiaozhan.utils.TimerUtils;
import ixrovik.qiutiaozhan.utils.WXUtils;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.utils.DateUtils;
import ixrovik.tools.utils.GlideUtils;
import ixrovik.tools.utils.StringUtils;
import ixrovik.tools.utils.ToastUtils;
import ixrovik.tools.widget.ShareDialog;

public class BallGamesDetailActivity extends BaseActivity implements IBallGamesDetailView {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_ball_title)
    TextView tvBallTitle;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_people)
    TextView tvPeople;
    /**
     * Set once in getBundle; null if the launching Intent carried no "ballId" extra.
     */
    private String ballId;
    @Bind(R.id.iv_header)
    ImageView ivHeader;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.rl_navigation)
    RelativeLayout rlNavigation;
    @Bind(R.id.tv_address_number)
    TextView tvAddressNumber;
    @Bind(R.id.tv_money_bottom)
    TextView tvMoneyBottom;
    @Bind(R.id.tv_rule)
    TextView tvRule;
    @Bind(R.id.tv_people_number)
    TextView tvPeopleNumber;
    @Bind(R.id.iv_header_1)
    ImageView ivHeader1;
    @Bind(R.id.iv_header_2)
    ImageView ivHeader2;
    @Bind(R.id.iv_header_3)
    ImageView ivHeader3;
    @Bind(R.id.iv_header_4)
    ImageView ivHeader4;
    @Bind(R.id.iv_header_5)
    ImageView ivHeader5;
    @Bind(R.id.tv_describe)
    TextView tvDescribe;
    @Bind(R.id.tv_sign_up_time)
    TextView tvSignUpTime;
    @Bind(R.id.bt_sign)
    Button btSign;
    @Bind(R.id.iv_title_right)
    ImageView ivTitleRight;
    private BallGamesDetailPresenter ballGamesDetailPresenter;
    @Bind(R.id.iv_attestation)
    ImageView ivAttestation;
    @Bind(R.id.iv_attestation_1)
    ImageView ivAttestation1;
    @Bind(R.id.iv_attestation_2)
    ImageView ivAttestation2;
    @Bind(R.id.iv_attestation_3)
    ImageView ivAttestation3;
    @Bind(R.id.iv_attestation_4)
    ImageView ivAttestation4;
    @Bind(R.id.iv_attestation_5)
    ImageView ivAttestation5;

    /**
     * These six ids match the six listeners set by the ViewBinder; a new case needs its id added
     * here as well.
     */
    @OnClick({R.id.rl_chat, R.id.rl_phone, R.id.rl_navigation, R.id.rl_people, R.id.bt_sign, R.id.iv_title_right})
    public void click(View view) {
        // ball is null until initBallDetailSuccess sets it, so ball-based taps before then are
        // ignored; sharing needs only ballId.
        if (ball == null && view.getId() != R.id.iv_title_right) {
            return;
        }
        switch (view.getId()) {
            //跳转聊天界面
            case R.id.rl_chat:
                // Chat requires a logged-in user; otherwise goLogin opens LoginActivity and the
                // chat is not opened, so the user must tap again after logging in.
                if (!InfoUtils.isLogin()) {
                    goLogin();
                } else {
                    Bundle bundle = new Bundle();
                    // The chat partner is the game's creator, passed by customerId under the
                    // "username" key.
                    bundle.putString("username", ball.customerId);
                    bundle.putString("headerImg", ball.customerHeadimg);
                    bundle.putString("nickName", ball.customerName);
                    readyGo(ChatActivity.class, bundle);
                }
                break;
            //拨打电话
            case R.id.rl_phone:
                // ACTION_DIAL only opens the dialer with ball.loginPhone filled in and leaves
                // placing the call to the user; unlike chat and sign-up, this case does not check
                // login.
                Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + ball.loginPhone));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            //导航到球场
            case R.id.rl_navigation:
                // RouteActivity receives the arena's coordinates as endLat and endLng; no login is
                // required.
                Intent intent1 = new Intent(this, RouteActivity.class);
                intent1.putExtra("endLat", ball.buArenaLat);
                intent1.putExtra("endLng", ball.buArenaLng);
                startActivity(intent1);
                break;
            //查看名单列表
            case R.id.rl_people:
                Bundle bundle = new Bundle();
                // The roster screen is keyed by the loaded ball's buId rather than by the ballId
                // extra.
                bundle.putString("ballId", ball.buId);
                readyGo(PeopleNumberDetailActivity.class, bundle);
                break;
            //报名
            case R.id.bt_sign:
                if (!InfoUtils.isLogin()) {
                    goLogin();
                } else {
                    Bundle bundle1 = new Bundle();
                    // The whole Ball goes as a Serializable extra, so BallList.Ball must remain
                    // Serializable for this call to compile.
                    bundle1.putSerializable("ball", ball);
                    readyGo(SignUpGamesActivity.class, bundle1);
                }
                break;
            case R.id.iv_title_right:
                if (!InfoUtils.isLogin()) {
                    goLogin();
                } else {
                    // Only the share request goes to the presenter here; the dialog opens once
                    // setShareUrl is called.
                    ballGamesDetailPresenter.share();
                }
                break;
        }
    }

    @Override
    protected boolean isBindEventBus() {
        // Returning false opts this screen out of the base class's event bus binding, and
        // onEventComming is left empty to match.
        return false;
    }

    @Override
    protected void getBundle(Bundle extras) {
        // Bundle.getString returns null when "ballId" is absent, and that null is then what
        // getBallId returns.
        ballId = extras.getString("ballId");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_ball_games_detail;
    }

    @Override
    protected void init() {
        //将sdk注册到微信
        WXUtils.rigist(this);
        tvTitle.setText("球局详情");
        ivTitleRight.setVisibility(View.VISIBLE);
        ivTitleRight.setImageResource(R.mipmap.iv_ball_games_share);
        // The presenter is created only here, after WeChat registration and header setup; the
        // share case in click dereferences it, so it must exist before the share icon can be
        // tapped.
        ballGamesDetailPresenter = new BallGamesDetailPresenter(this);
        ballGamesDetailPresenter.initData();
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
        // Messages are shown as a toast exactly as given.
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
     * Set only by initBallDetailSuccess; while it is null, click ignores every tap except share,
     * onResume skips the countdown and initImage must not be called.
     */
    private BallList.Ball ball;

    @Override
    public void initBallDetailSuccess(final BallList.Ball ball) {
        // Stored first because initImage reads this field, while the listeners below capture the
        // final parameter instead.
        this.ball = ball;
        //设置球局名字
        tvBallTitle.setText(ball.buTitle);

        //设置时间
        String startTime = DateUtils.getStringByFormat(ball.buStartTime.substring(0, ball.buStartTime.length() - 2), "HH:mm");
        String endTime = DateUtils.getStringByFormat(ball.buEndTime.substring(0, ball.buEndTime.length() - 2), "HH:mm");

        initImage(ivAttestation);

        // Joins start and end with a dash, e.g. "19:30-21:00".
        tvTime.setText(startTime + "-" + endTime);
        //设置金额
        tvMoney.setText(ball.buMoney);
        //设置人数
        tvPeople.setText(ball.buJoinPeopleNum + "/" + ball.buPeopleNum);


        //设置球局创建人头像
        GlideUtils.getInstance().initCircleImage(this, ball.customerHeadimg, ivHeader);
        //点击头像跳转
        ivHeader.setOnClickListener(new View.OnClickListener() {
            // The listener uses the captured parameter ball, so it opens the profile of the
            // creator of the game loaded at that moment.
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("customerId", ball.customerId);
                readyGo(UserDetailActivity.class, bundle);
            }
        });


        //设置地址名
        tvAddress.setText(ball.buArena);
        //设置球场号
        tvAddressNumber.setText(ball.buArenaCourt);
        //设置底部的报名价格
        tvMoneyBottom.setText(ball.buMoney);
        //设置退费规则
        if (ball.canRefund.equals("N")) {
            tvRule.setText("不支持退费");
        } else {
            tvRule.setText("开始前两小时可以退费");
        }
        //设置球局人数
        tvPeopleNumber.setText("已报名球友" + "(" + ball.buJoinPeopleNum + "/" + ball.buPeopleNum + ")");
        //设置参加球局的球友
        if (ball.list != null && ball.list.size() != 0) {
            switch (ball.list.size()) {
                // Slots are only ever hidden here, never set VISIBLE, so a used slot shows only
                // because of the visibility the layout gives it.
                case 1:
                    GlideUtils.getInstance().initCircleImage(this, ball.list.get(0).customerHeadimg, ivHeader1);
                    ivHeader2.setVisibility(View.INVISIBLE);
                    ivHeader3.setVisibility(View.INVISIBLE);
                    ivHeader4.setVisibility(View.INVISIBLE);
                    ivHeader5.setVisibility(View.INVISIBLE);
                    initImage(ivAttestation1);
                    break;
                case 2:
                    GlideUtils.getInstance().initCircleImage(this, ball.list.get(0).customerHeadimg, ivHeader1);
                    GlideUtils.getInstance().initCircleImage(this, ball.list.get(1).customerHeadimg, ivHeader2);
                    ivHeader3.setVisibility(View.INVISIBLE);
                    ivHeader4.setVisibility(View.INVISIBLE);
                    ivHeader5.setVisibility(View.INVISIBLE);
                    initImage(ivAttestation1);
                    initImage(ivAttestation2);
                    break;
                case 3:
                    GlideUtils.getInstance().initCircleImage(this, ball.list.get(0).customerHeadimg, ivHeader1);
                    GlideUtils.getInstance().initCircleImage(this, ball.list.get(1).customerHeadimg, ivHeader2);
                    GlideUtils.getInstance().initCircleImage(this, ball.list.get(2).customerHeadimg, ivHeader3);
                    ivHeader4.setVisibility(View.INVISIBLE);
                    ivHeader5.setVisibility(View.INVISIBLE);
                    initImage(ivAttestation1);
                    initImage(ivAttestation2);
                    initImage(ivAttestation3);
                    break;
                case 4:
                    GlideUtils.getInstance().initCircleImage(this, ball.list.get(0).customerHeadimg, ivHeader1);
                    GlideUtils.getInstance().initCircleImage(this, ball.list.get(1).customerHeadimg, ivHeader2);
                    GlideUtils.getInstance().initCircleImage(this, ball.list.get(2).customerHeadimg, ivHeader3);
                    GlideUtils.getInstance().initCircleImage(this, ball.list.get(3).customerHeadimg, ivHeader4);
                    ivHeader5.setVisibility(View.INVISIBLE);
                    initImage(ivAttestation1);
                    initImage(ivAttestation2);
                    initImage(ivAttestation3);
                    initImage(ivAttestation4);
                    break;
                default:
                    GlideUtils.getInstance().initCircleImage(this, ball.list.get(0).customerHeadimg, ivHeader1);
                    GlideUtils.getInstance().initCircleImage(this, ball.list.get(1).customerHeadimg, ivHeader2);
                    GlideUtils.getInstance().initCircleImage(this, ball.list.get(2).customerHeadimg, ivHeader3);
                    GlideUtils.getInstance().initCircleImage(this, ball.list.get(3).customerHeadimg, ivHeader4);
                    GlideUtils.getInstance().initCircleImage(this, ball.list.get(4).customerHeadimg, ivHeader5);
                    initImage(ivAttestation1);
                    initImage(ivAttestation2);
                    initImage(ivAttestation3);
                    initImage(ivAttestation4);
                    initImage(ivAttestation5);
                    break;
            }
        } else {
            // With a null or empty list all five slots are hidden, while the badge views keep
            // whatever state the layout gives them.
            ivHeader1.setVisibility(View.INVISIBLE);
            ivHeader2.setVisibility(View.INVISIBLE);
            ivHeader3.setVisibility(View.INVISIBLE);
            ivHeader4.setVisibility(View.INVISIBLE);
            ivHeader5.setVisibility(View.INVISIBLE);
        }

        //设置球局描述
        tvDescribe.setText(ball.buExplain);

        //设置报名截至时间
        if (DateUtils.convertDateStr2Millis(ball.buStartTime.substring(0, ball.buStartTime.length() - 2)) - 2 * 60 * 60 * 1000 - DateUtils.getCurrentTimeMillis() > 0) {
            flag = true;
            // TimerUtils is used through one shared instance; create receives the deadline and the
            // current time, and both start and underWay render the remaining time in red through
            // Html.fromHtml.
            TimerUtils.getInstance().create(DateUtils.convertDateStr2Millis(ball.buStartTime.substring(0, ball.buStartTime.length() - 2)) - 2 * 60 * 60 * 1000, DateUtils.getCurrentTimeMillis(), new TimerUtils.TimeChangeListener() {
                @Override
                public void start(String start) {
                    tvSignUpTime.setText(Html.fromHtml("报名截止还有:<font color='#FF0000'>" + start + "</font>"));
                }

                @Override
                public void underWay(String underWay) {
                    tvSignUpTime.setText(Html.fromHtml("报名截止还有:<font color='#FF0000'>" + underWay + "</font>"));
                    // complete is empty for this timer, so this check on each tick is what closes
                    // sign-up once the clock passes the deadline.
                    if (DateUtils.convertDateStr2Millis(ball.buStartTime.substring(0, ball.buStartTime.length() - 2)) - 2 * 60 * 60 * 1000 - DateUtils.getCurrentTimeMillis() < 0) {
                        flag = false;
                        tvSignUpTime.setText("");
                        tvSignUpTime.setVisibility(View.GONE);
                        btSign.setBackgroundColor(Color.parseColor("#ff898989"));
                        btSign.setText("已过期");
                    }
                }

                @Override
                public void complete() {

                }
            });
        } else {
            // The deadline had already passed when the data arrived: flag stays false so onResume
            // never restarts the countdown, and the button shows the expired text.
            flag = false;
            tvSignUpTime.setText("");
            tvSignUpTime.setVisibility(View.GONE);
            btSign.setBackgroundColor(Color.parseColor("#ff898989"));
            btSign.setText("已过期");
        }

    }

    /**
     * A customerType of "2" shows the coach badge; otherwise a realNameAuthStatus of "2" shows the
     * real-name badge, and any other pair leaves the view unchanged. Both fields are read from the
     * loaded ball, not from a participant, so every call during one load picks the same badge, and
     * they must be non-null when checked.
     */
    private void initImage(ImageView ivAttestation) {
        if (ball.customerType.equals("2")) {
            ivAttestation.setImageResource(R.mipmap.iv_coach_attestation_bg);
            ivAttestation.setVisibility(View.VISIBLE);
        } else {
            if (ball.realNameAuthStatus.equals("2")) {
                ivAttestation.setImageResource(R.mipmap.iv_name_attestation_bg);
                ivAttestation.setVisibility(View.VISIBLE);
            }
        }
    }


    //分享dialog
    private ShareDialog shareDialog;

    /**
     * 初始化分享弹出窗口
     */
    private void initSharePop() {
        // The dialog and its listener are built once and reused; later calls only show it again.
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this, R.style.MyDialogStyleTop);
            shareDialog.setListener(new ShareDialog.ClickListener() {
                @Override
                public void start() {
                    //默认显示图标集合
                    shareDialog.setImage(2, new String[]{}, new int[]{
                            R.mipmap.wechat0,
                            R.mipmap.wechat1,
                    });
                }

                @Override
                public void click(int index) {
                    // The "share" preference is reset before every tap, whichever index was
                    // chosen.
                    SharedPreferencesUtil.setSpString("share", "");
                    // Indexes 1 and 2 share to the two targets and any other index does nothing;
                    // title, content and shareUrl are read at tap time, so their latest values are
                    // used.
                    switch (index) {
                        case 1:
                            //分享到微信好友
                            WXUtils.share(shareUrl, title, content, BitmapFactory.decodeResource(getResources(), R.mipmap.app), false);
                            break;
                        case 2:
                            //分享到微信朋友圈
                            WXUtils.share(shareUrl, title, content, BitmapFactory.decodeResource(getResources(), R.mipmap.app), true);
                            break;
                    }
                }
            });
        }
        // Runs on every call, so each setShareUrl reopens the dialog.
        shareDialog.show();
    }

    //分享的参数
    private String title;
    /**
     * Share text and link, filled through the setters below and read only when a share icon is
     * tapped.
     */
    private String content;
    private String shareUrl;

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public void setShareUrl(String shareUrl) {
        // Stores the link and then opens the dialog, so title and content need to be set before
        // the user taps a share icon.
        this.shareUrl = shareUrl;
        initSharePop();
    }

    /**
     * True only while a countdown started from loaded data has not yet passed the deadline;
     * onResume uses it to decide whether to rebuild the timer.
     */
    private boolean flag;

    @Override
    protected void onPause() {
        super.onPause();
        // The shared timer is cleaned on each pause, so on resume the countdown is rebuilt from
        // the clock instead of continuing.
        TimerUtils.getInstance().clean();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts only when data has loaded, the countdown was still live, buStartTime is
        // non-empty and its parsed value is positive; the deadline is derived the same way as in
        // initBallDetailSuccess.
        if (ball != null && flag && !StringUtils.isEmpty(ball.buStartTime) && DateUtils.convertDateStr2Millis(ball.buStartTime.substring(0, ball.buStartTime.length() - 2)) > 0) {
            TimerUtils.getInstance().create(DateUtils.convertDateStr2Millis(ball.buStartTime.substring(0, ball.buStartTime.length() - 2)) - 2 * 60 * 60 * 1000, DateUtils.getCurrentTimeMillis(), new TimerUtils.TimeChangeListener() {
                @Override
                public void start(String start) {
                    tvSignUpTime.setText(Html.fromHtml("报名截止还有:<font color='#FF0000'>" + start + "</font>"));
                }

                @Override
                public void underWay(String underWay) {
                    tvSignUpTime.setText(Html.fromHtml("报名截止还有:<font color='#FF0000'>" + underWay + "</font>"));
                    // Same per-tick expiry check as the first timer; unlike that timer, complete
                    // below also closes sign-up.
                    if (DateUtils.convertDateStr2Millis(ball.buStartTime.substring(0, ball.buStartTime.length() - 2)) - 2 * 60 * 60 * 1000 - DateUtils.getCurrentTimeMillis() < 0) {
                        flag = false;
                        tvSignUpTime.setText("");
                        tvSignUpTime.setVisibility(View.GONE);
                        btSign.setBackgroundColor(Color.parseColor("#ff898989"));
                        btSign.setText("已过期");
                    }
                }

                @Override
                public void complete() {
                    // The deadline passed while the screen was away, so it ends here at once.
                    flag = false;
                    tvSignUpTime.setText("");
                    tvSignUpTime.setVisibility(View.GONE);
                    btSign.setBackgroundColor(Color.parseColor("#ff898989"));
                    btSign.setText("已过期");
                }
            });
        }
    }
}
