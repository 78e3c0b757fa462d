/*
 * Shows the detail of one match. A header built from a MatchDetail sits above a paged RecyclerView
 * of CircleNews items, and a bottom bar lets the user accept or reject, join, or type a short
 * message and go on to payment. init creates the MatchPresenter and asks it for match data;
 * changeHeaderView stores the returned MatchDetail, installs the presenter's adapter and loads the
 * list. The presenter reads the activity's state through the IMatchView getters. matchDetail is
 * shared by the header, the send button, the countdown and changeMatch, so all of them assume it
 * is already loaded. A countdown on the TimerUtils singleton starts when the header is built and
 * again in onResume, and is cleared in onPause and changeMatch.
 */
package ixrovik.qiutiaozhan.ui.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.List;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.mvp.model.CircleNews;
import ixrovik.qiutiaozhan.mvp.model.CustomerMatch;
import ixrovik.qiutiaozhan.mvp.model.MatchDetail;
import ixrovik.qiutiaozhan.mvp.presenter.MatchPresenter;
import ixrovik.qiutiaozhan.mvp.view.IMatchView;
import ixrovik.qiutiaozhan.ui.base.BasePullToRefreshActivity;
import ixrovik.qiutiaozhan.ui.fighting.RouteActivity;
import ixrovik.qiutiaozhan.ui.login.LoginActivity;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.qiutiaozhan.utils.TimerUtils;
import ixrovik.qiutiaozhan.widget.TitleBackView;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.eventbus.RxBus;
import ixrovik.tools.utils.DateUtils;
import ixrovik.tools.utils.GlideUtils;
import ixrovik.tools.utils.StringUtils;
import ixrovik.tools.utils.ToastUtils;

public class MatchDetailActivity extends BasePullToRefreshActivity<CircleNews.CircleNew> implements IMatchView {

    @Bind(R.id.back_view)
    TitleBackView backView;

    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Bind(R.id.iv_title_right)
    ImageView ivTitleRight;

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    @Bind(R.id.iv_agree_match)
    ImageView ivAgreeMatch;

    @Bind(R.id.iv_unagree_match)
    ImageView ivUnagreeMatch;

    @Bind(R.id.rl_match)
    RelativeLayout rlMatch;

    @Bind(R.id.bt_match_ok)
    Button btMatchOk;

    @Bind(R.id.circleEt)
    EditText circleEt;

    @Bind(R.id.editTextBodyLl)
    LinearLayout editTextBodyLl;

    @Bind(R.id.tv_send)
    TextView tvSend;

    /**
     * Null until changeHeaderView runs. Every method that reads matchDetail.info depends on that
     * call having happened first.
     */
    private MatchDetail matchDetail;
    private MatchPresenter matchPresenter;
    /**
     * matchId, matchType and dekaronMatchId come from the launch bundle in getBundle and are
     * handed back to the presenter by their getters.
     */
    private String matchId;
    private String matchType;
    private String dekaronMatchId;
    /**
     * Set only in addHeader: "0" for status 0 when matchType is not "2", "3" for status 3 and "4"
     * for status 4. ivTitleRight's click handler switches on it.
     */
    private String type;
    private SweetAlertDialog sweetAlertDialog;
    private InputMethodManager imm;
    /**
     * The header's countdown text view. It stays null until addHeader runs, so onResume uses it to
     * tell whether the header, and therefore matchDetail, exists.
     */
    private TextView tvAttention;
    /**
     * True when the bundle carried a non-empty matchId. getIsMatch returns it.
     */
    private boolean flag;

    /**
     * Decided in addHeader from the arena coordinates, and checked by the navigation click so that
     * a match without a usable location never opens the route screen.
     */
    private boolean canNavigation;

    /**
     * super.init() runs first so the bound views are ready before they are configured.
     */
    @Override
    protected void init() {
        super.init();
        tvTitle.setText("赛事详情");
        matchPresenter = new MatchPresenter(this);
        matchPresenter.initMatchData();
        circleEt.setHint("留言最多输入15字");
        // Pre-fills a default message. The watcher below caps the text at 15 characters, as the
        // hint says.
        circleEt.setText("约起来，发球吧");
        tvSend.setText("去支付");
        circleEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Text longer than 15 characters is cut to its first 15, and the cursor is moved
                // to the end. For example, pasting 20 characters leaves characters 1 to 15. The
                // setText call fires the watcher again with length 15, which fails the check, so
                // this does not recurse.
                if (charSequence.length() > 15) {
                    circleEt.setText(circleEt.getText().toString().substring(0, 15));
                    circleEt.setSelection(circleEt.getText().toString().length());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        ivTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only type "0" acts: it asks for confirmation and then calls delMatch. "3" and
                // "4" are accepted but do nothing.
                switch (type) {
                    case "0":
                        sweetAlertDialog = new SweetAlertDialog(MatchDetailActivity.this, SweetAlertDialog.WARNING_TYPE);
                        sweetAlertDialog.setTitleText("提示")
                                .setContentText("确定删除这条赛事吗？")
                                .setCancelText("取消")
                                .setConfirmText("确定")
                                .showCancelButton(true)
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        matchPresenter.delMatch();
                                    }
                                })
                                .show();
                        break;
                    case "3":
                        break;
                    case "4":
                        break;
                }
            }
        });

        // Accept and reject each hand the decision straight to the presenter, which reads the
        // match through getMatchId and related getters.
        ivAgreeMatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                matchPresenter.agreeMatch();
            }
        });

        ivUnagreeMatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                matchPresenter.unAgreeMatch();
            }
        });
        // A logged-in user gets the message input bar in place of the action bar, with focus and
        // the soft keyboard. Anyone else is sent to login. onTouchEvent reverses this swap.
        btMatchOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (InfoUtils.isLogin()) {
                    editTextBodyLl.setVisibility(View.VISIBLE);
                    rlMatch.setVisibility(View.GONE);

                    circleEt.setFocusable(true);
                    circleEt.setEnabled(true);
                    circleEt.setFocusableInTouchMode(true);
                    circleEt.requestFocus();
                    InputMethodManager imm = (InputMethodManager)
                            circleEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // bring up the soft keyboard for the message input
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    // Also asks the window to keep the keyboard shown while the input has focus,
                    // alongside the toggle above.
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                } else {
                    goLogin();
                }
            }
        });

        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Matches of type "1" are joined directly with the typed message (getReMsg). Every
                // other type opens ToPayActivity with the amount and match id. This needs
                // matchDetail to be loaded.
                if (matchDetail.info.matchType.equals("1")) {
                    matchPresenter.joinMatch();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("money", matchDetail.info.matchMoney);
                    bundle.putString("matchId", matchDetail.info.matchId);
                    readyGo(ToPayActivity.class, bundle);
                }
            }
        });
    }

    /**
     * Touches reach the activity's onTouchEvent only when no child view consumes them, so a press
     * on blank space hides the keyboard and restores the action bar. This happens only on
     * ACTION_DOWN and only while some view holds focus with a window token.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (event.getAction() == MotionEvent.ACTION_DOWN &&
                getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            editTextBodyLl.setVisibility(View.GONE);
            rlMatch.setVisibility(View.VISIBLE);
        }
        return super.onTouchEvent(event);
    }

    /**
     * A refresh reloads the circle list through the presenter, which reads the page and row count
     * from getPage and getRows.
     */
    @Override
    protected void loadData() {
        matchPresenter.loadCircle();
    }

    @Override
    protected boolean isBindEventBus() {
        return true;
    }

    @Override
    protected void getBundle(Bundle bundle) {
        matchId = bundle.getString("matchId");
        matchType = bundle.getString("matchType");
        dekaronMatchId = bundle.getString("dekaronMatchId");
        // flag records whether a match id was supplied. StringUtils.isEmpty decides this, so a
        // missing extra counts as not supplied.
        if (!StringUtils.isEmpty(matchId)) {
            flag = true;
        } else {
            flag = false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (tvAttention != null) {
            changeTime();
        }
    }

    @Override
    protected void onPause() {
        // Clears the shared TimerUtils instance so the countdown stops updating tvAttention while
        // the screen is not visible.
        super.onPause();
        TimerUtils.getInstance().clean();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_match_detail;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == 128) {
            page = 1;
            matchPresenter.loadCircle();
        } else if (eventCenter.getEventCode() == 1024) {
            matchPresenter.joinMatch();
        }
    }

    @Override
    public String getMatchId() {
        return matchId;
    }

    @Override
    public Context getContext() {
        return MatchDetailActivity.this;
    }

    /**
     * Builds the header entirely from matchDetail. It also sets type, canNavigation and
     * tvAttention, and changes the visibility of activity-level views such as rlMatch, btMatchOk
     * and ivTitleRight. Later steps override earlier ones, so the order of the blocks below
     * decides what is finally shown.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public View addHeader() {
        View headerView = View.inflate(this, R.layout.match_detail_header, null);
        TextView tvTitle = ((TextView) headerView.findViewById(R.id.tv_title));
        TextView tvLeftNick = ((TextView) headerView.findViewById(R.id.tv_left_nick));
        TextView tvRightNick = ((TextView) headerView.findViewById(R.id.tv_right_nick));
        TextView tvTime = ((TextView) headerView.findViewById(R.id.tv_time));
        TextView tvAddress = (TextView) headerView.findViewById(R.id.tv_address);
        TextView tvAddressMoney = (TextView) headerView.findViewById(R.id.tv_address_money);
        TextView tvMoney = (TextView) headerView.findViewById(R.id.tv_money);
        TextView tvMatch = (TextView) headerView.findViewById(R.id.tv_match);
        TextView tvNavigation = (TextView) headerView.findViewById(R.id.tv_navigation);
        TextView tvLeftMoral = (TextView) headerView.findViewById(R.id.tv_left_moral);
        TextView tvLeftSkill = (TextView) headerView.findViewById(R.id.tv_left_skill);
        TextView tvRightMoral = (TextView) headerView.findViewById(R.id.tv_right_moral);
        TextView tvRightSkill = (TextView) headerView.findViewById(R.id.tv_right_skill);
        TextView tv2 = (TextView) headerView.findViewById(R.id.tv_2);
        tvAttention = (TextView) headerView.findViewById(R.id.tv_attention);
        ImageView ivNavigation = (ImageView) headerView.findViewById(R.id.iv_navigation);
        ImageView ivHeaderLeft = ((ImageView) headerView.findViewById(R.id.iv_header_left));
        ImageView ivHeaderRight = ((ImageView) headerView.findViewById(R.id.iv_header_right));
        ImageView ivMatchTyoe = ((ImageView) headerView.findViewById(R.id.iv_match_type));
        ImageView ivMatchCategory = ((ImageView) headerView.findViewById(R.id.iv_match_category));
        ImageView ivAttestationLeft = (ImageView) headerView.findViewById(R.id.iv_attestation_left);
        ImageView ivAttestationRight = (ImageView) headerView.findViewById(R.id.iv_attestation_right);
        RelativeLayout rlAttenttion = (RelativeLayout) headerView.findViewById(R.id.rl_attenttion);
        RelativeLayout rlHeaderMatch = (RelativeLayout) headerView.findViewById(R.id.rl_match);
        RelativeLayout rlAttestationLeft = (RelativeLayout) headerView.findViewById(R.id.rl_attestation_left);
        RelativeLayout rlAttestationRight = (RelativeLayout) headerView.findViewById(R.id.rl_attestation_right);
        View view = headerView.findViewById(R.id.view);
        tvTitle.setText(matchDetail.info.matchMsg);
        tvLeftNick.setText(matchDetail.info.customerName);
        tvRightNick.setText(matchDetail.info.joinCustomerName);
        // Navigation is disabled when either coordinate is empty or parses to 0. For example, lat
        // "0" with lng "120.1" disables it. The empty checks run first, so parseFloat only sees
        // non-empty strings, but a non-numeric coordinate still makes it throw.
        if (StringUtils.isEmpty(matchDetail.info.matchArenaLat) || StringUtils.isEmpty(matchDetail.info.matchArenaLng) ||
                (Float.parseFloat(matchDetail.info.matchArenaLat) == 0 || Float.parseFloat(matchDetail.info.matchArenaLng) == 0)) {
            canNavigation = false;
            tvAddress.setText("约定地点");
            ivNavigation.setImageResource(R.mipmap.iv_navigation_gray);
            tvNavigation.setTextColor(Color.parseColor("#ffd3d3d3"));
        } else {
            canNavigation = true;
            tvAddress.setText(matchDetail.info.matchArena);
            ivNavigation.setImageResource(R.mipmap.iv_navigation);
            tvNavigation.setTextColor(Color.parseColor("#ff141414"));
        }
        ivHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("customerId", matchDetail.info.customerId);
                readyGo(UserDetailActivity.class, bundle);
            }
        });
        // The right avatar opens a profile only when a joining customer id is present.
        ivHeaderRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!StringUtils.isEmpty(matchDetail.info.joinCustomerId)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("customerId", matchDetail.info.joinCustomerId);
                    readyGo(UserDetailActivity.class, bundle);
                }
            }
        });
        // tvAttention was assigned above, so starting the countdown here also lets onResume
        // restart it later.
        changeTime();
        tvMoney.setText(matchDetail.info.matchMoney);
        GlideUtils.getInstance().initCircleImage(this, matchDetail.info.customerHeadimg, ivHeaderLeft);
        if (matchDetail.info.customerType.equals("1")) {
            rlAttestationLeft.setVisibility(View.VISIBLE);
        }
        if (!StringUtils.isEmpty(matchDetail.info.joinCustomerType)) {
            if (matchDetail.info.joinCustomerType.equals("1")) {
                rlAttestationRight.setVisibility(View.VISIBLE);
            }
        }

        // Status "0" shows a placeholder for the right avatar. Any other status loads the joining
        // customer's image.
        if (matchDetail.info.matchStatus.equals("0")) {
            ivHeaderRight.setImageResource(R.mipmap.iv_header_unknown);
        } else {
            GlideUtils.getInstance().initCircleImage(this, matchDetail.info.joinCustomerHeadimg, ivHeaderRight);
        }
        if (StringUtils.isEmpty(matchDetail.info.matchTime)) {
            tvTime.setText("约定时间");
        } else {
            tvTime.setText(matchDetail.info.matchTime);
        }

        tvNavigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (canNavigation) {
                    Intent intent = new Intent(MatchDetailActivity.this, RouteActivity.class);
                    intent.putExtra("endLat", matchDetail.info.matchArenaLat);
                    intent.putExtra("endLng", matchDetail.info.matchArenaLng);
                    intent.putExtra("city", matchDetail.info.matchCity);
                    startActivity(intent);
                }
            }
        });

        // Status selects the bottom bar, the status icon and the title-right action. Statuses 1
        // and 2, and status 0 with matchType "2", leave type unset. Unknown status values change
        // nothing here.
        switch (matchDetail.info.matchStatus) {
            case "0":
                rlMatch.setVisibility(View.VISIBLE);
                ivAgreeMatch.setVisibility(View.GONE);
                ivUnagreeMatch.setVisibility(View.GONE);
                btMatchOk.setVisibility(View.VISIBLE);
                ivMatchTyoe.setImageResource(R.mipmap.iv_match_fight);
                rlAttenttion.setVisibility(View.GONE);
                rlHeaderMatch.setVisibility(View.GONE);
                if (!matchDetail.info.matchType.equals("2")) {
                    type = "0";
                    ivTitleRight.setVisibility(View.GONE);
                    ivTitleRight.setImageResource(R.mipmap.iv_release);
                }
                break;
            case "1":
                ivTitleRight.setVisibility(View.GONE);
                ivMatchTyoe.setImageResource(R.mipmap.iv_match_fight);
                rlHeaderMatch.setVisibility(View.GONE);
                break;
            case "2":
                ivTitleRight.setVisibility(View.GONE);
                rlMatch.setVisibility(View.VISIBLE);
                ivMatchTyoe.setImageResource(R.mipmap.iv_match_no_start);
                rlHeaderMatch.setVisibility(View.GONE);
                rlAttenttion.setVisibility(View.GONE);
                break;
            case "3":
                type = "3";
                ivTitleRight.setVisibility(View.GONE);
                ivMatchTyoe.setImageResource(R.mipmap.iv_match_fighting);
                ivTitleRight.setImageResource(R.mipmap.iv_release);
                break;
            case "4":
                type = "4";
                ivTitleRight.setVisibility(View.GONE);
                rlAttenttion.setVisibility(View.GONE);
                ivTitleRight.setImageResource(R.mipmap.iv_release);
                tvLeftMoral.setText("球品评分：" + matchDetail.info.customerEvaluateOne);
                tvLeftSkill.setText("球技评分：" + matchDetail.info.customerEvaluateTwo);
                tvRightMoral.setText("球品评分：" + matchDetail.info.joinCustomerEvaluateOne);
                tvRightSkill.setText("球技评分：" + matchDetail.info.joinCustomerEvaluateTwo);
                ivMatchTyoe.setImageResource(R.mipmap.iv_match_over);
                break;
        }

        // matchType picks the category icon and the send button's label. Type "1" also hides the
        // money row, matching the send handler's direct-join path.
        switch (matchDetail.info.matchType) {
            case "0":
                ivMatchCategory.setImageResource(R.mipmap.iv_match_one);
                tvSend.setText("去支付");
                break;
            case "1":
                tvSend.setText("挑战");
                ivMatchCategory.setImageResource(R.mipmap.iv_yue);
                tv2.setVisibility(View.GONE);
                tvMoney.setVisibility(View.GONE);
                break;
            case "2":
                ivMatchCategory.setImageResource(R.mipmap.iv_jiao);
                break;
        }
        // siteFeeType "0" shows AA. For "1" and "2" the label depends on whether the current user
        // created the match, and "2" is the mirror of "1". For example, with "1" the creator sees
        // "我请" and everyone else sees "你请".
        switch (matchDetail.info.siteFeeType) {
            case "0":
                tvAddressMoney.setText("AA");
                break;
            case "1":
                if (InfoUtils.getID().equals(matchDetail.info.customerId)) {
                    tvAddressMoney.setText("我请");
                } else {
                    tvAddressMoney.setText("你请");
                }
                break;
            case "2":
                if (InfoUtils.getID().equals(matchDetail.info.customerId)) {
                    tvAddressMoney.setText("你请");
                } else {
                    tvAddressMoney.setText("我请");
                }
                break;
        }
        // The creator loses the join button and every other viewer loses the title-right icon.
        // This runs after the status switch, so it overrides the visibility set there.
        if (!InfoUtils.getID().equals(matchDetail.info.customerId)) {
            ivTitleRight.setVisibility(View.GONE);
        } else {
            btMatchOk.setVisibility(View.GONE);
        }

        // Runs last, so when isYourMatch is present it has the final say on btMatchOk. The button
        // is visible only for "N" while the status is "0".
        if (!StringUtils.isEmpty(matchDetail.info.isYourMatch)) {
            if (matchDetail.info.isYourMatch.equals("N") && matchDetail.info.matchStatus.equals("0")) {
                btMatchOk.setVisibility(View.VISIBLE);
            } else {
                btMatchOk.setVisibility(View.GONE);
            }
        }
        return headerView;
    }

    /**
     * Does nothing when countDownTime is empty. Otherwise countDownTime is taken as seconds until
     * the deadline and must parse as a long, or parseLong throws.
     */
    private void changeTime() {
        if (!StringUtils.isEmpty(matchDetail.info.countDownTime)) {
            // The end time is now plus the seconds times 1000. For example, "90" sets the end
            // 90,000 ms after the current time, with the current time as the start.
            TimerUtils.getInstance().create(DateUtils.getCurrentTimeMillis() + Long.parseLong(matchDetail.info.countDownTime) * 1000,
                    DateUtils.getCurrentTimeMillis(), new TimerUtils.TimeChangeListener() {
                @Override
                public void start(String s) {
                    String content = "";
                    // The countdown type chooses the message wrapped around the formatted
                    // remaining time s. Types other than 0, 1, 3 and 4 leave the text empty.
                    switch (matchDetail.info.countDownTimeType) {
                        case "0":
                            content = s + "未响应，系统将自动默认拒绝";
                            break;
                        case "1":
                            content = s + "未响应，系统将自动默认毁约";
                            break;
                        case "3":
                            content = s + "未选择比赛结果，系统自动挑择，如选择了“赢”，而另一方在有效的时间内未应答，则系统默认另一方“输”，反之亦然";
                            break;
                        case "4":
                            content = "如果您在" + s + "天内未付款，系统将自动删除赛事";
                            break;
                    }
                    tvAttention.setText(content);
                }

                @Override
                public void underWay(String s) {
                    String content = "";
                    // Repeats start's mapping so each tick rewrites tvAttention with the same
                    // message built from the updated s.
                    switch (matchDetail.info.countDownTimeType) {
                        case "0":
                            content = s + "未响应，系统将自动默认拒绝";
                            break;
                        case "1":
                            content = s + "未响应，系统将自动默认毁约";
                            break;
                        case "3":
                            content = s + "未选择比赛结果，系统自动挑择，如选择了“赢”，而另一方在有效的时间内未应答，则系统默认另一方“输”，反之亦然";
                            break;
                        case "4":
                            content = "如果您在" + s + "天内未付款，系统将自动删除赛事";
                            break;
                    }
                    tvAttention.setText(content);
                }

                // Nothing happens when the countdown finishes; the last tick's text stays on
                // screen.
                @Override
                public void complete() {

                }
            });
        }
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
    public void changeHeaderView(MatchDetail matchDetail) {
        this.matchDetail = matchDetail;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(matchPresenter.addHeader());
        matchPresenter.loadCircle();
    }

    /**
     * Paging values come from the base activity's fields and are returned as strings for the
     * presenter.
     */
    @Override
    public String getRows() {
        return rows + "";
    }

    @Override
    public String getPage() {
        return page + "";
    }

    /**
     * The four paging callbacks delegate unchanged to the base pull-to-refresh activity;
     * pullToRefreshFail calls the base's pullTorefreshFail.
     */
    @Override
    public void loadMoreFail() {
        super.loadMoreFail();
    }

    @Override
    public void pullToRefreshFail() {
        super.pullTorefreshFail();
    }

    @Override
    public void loadMoreSuccess(List<CircleNews.CircleNew> list) {
        super.loadMoreSuccess(list);
    }

    @Override
    public void pullToRefreshSuccess() {
        super.pullToRefreshSuccess();
    }

    @Override
    public void clickZan(String circleNewsId, int position) {
        matchPresenter.clickZan(circleNewsId, position);
    }

    @Override
    public void clickComment(CircleNews.CircleNew circleNew) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("circleNew", circleNew);
        readyGo(CircleDetailActivity.class, bundle);
    }

    @Override
    public boolean isMyMatch() {
        return true;
    }

    @Override
    public void delMatchSuccess() {
        RxBus.getDefault().post(new EventCenter<String>(8));
        finish();
    }

    @Override
    public String getReMsg() {
        return circleEt.getText().toString();
    }

    @Override
    public void joinMatchSuccess() {
        ToastUtils.show(this, "成功");
        finish();
    }

    @Override
    public void changeMatch() {
        TimerUtils.getInstance().clean();
        if (InfoUtils.getID().equals(matchDetail.info.customerId)) {
            matchPresenter.initMatchData();
        } else {
            matchPresenter.initMatchData();
            RxBus.getDefault().post(new EventCenter<String>(32));
        }
    }

    @Override
    public String getMatchType() {
        return matchType;
    }

    @Override
    public void clickTopic(String topicId, String topic) {
        Bundle bundle = new Bundle();
        bundle.putString("topicId", topicId);
        bundle.putString("topicTitle", topic);
        readyGo(CircleListActivity.class, bundle);
    }

    @Override
    public boolean getIsMatch() {
        return flag;
    }

    @Override
    public String getDekaronMatchId() {
        return dekaronMatchId;
    }

    @Override
    public void CustomerMatch(CustomerMatch customerMatch) {

    }

    @Override
    protected void onDestroy() {
        sweetAlertDialog = null;
        super.onDestroy();
    }

}
