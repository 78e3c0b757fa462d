/*
 * Shows the details of one course identified by the ceId extra. A WebView posts ceId to a server
 * page, while a CourseDtPresenter is started and show, the view callback that receives a
 * CourseDtBean, fills the header, the first comment, up to five helper avatars, the sign-up state
 * and the share text. ceId must already be set by getBundle when init runs, because the post body
 * is built from it and getCeId returns it. The bean stored by show is reused by the coach and
 * navigation clicks and by onResume, which restarts the sign-up countdown that onPause stops
 * through the shared TimerUtils instance.
 */
package ixrovik.qiutiaozhan.ui.me;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.mvp.model.CourseDtBean;
import ixrovik.qiutiaozhan.mvp.presenter.CourseDtPresenter;
import ixrovik.qiutiaozhan.mvp.view.ICourseDtView;
import ixrovik.qiutiaozhan.ui.base.BaseActivity;
import ixrovik.qiutiaozhan.ui.fighting.RouteActivity;
import ixrovik.qiutiaozhan.ui.home.UserDetailActivity;
import ixrovik.qiutiaozhan.ui.login.LoginActivity;
import ixrovik.qiutiaozhan.ui.me.MyInformation.AllCommentActivity;
import ixrovik.qiutiaozhan.ui.me.MyInformation.ApplyCourseActivity;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.qiutiaozhan.utils.SharedPreferencesUtil;
import ixrovik.qiutiaozhan.utils.TimerUtils;
import ixrovik.qiutiaozhan.utils.WXUtils;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.utils.DateUtils;
import ixrovik.tools.utils.GlideUtils;
import ixrovik.tools.utils.StringUtils;
import ixrovik.tools.widget.ShareDialog;

/**
 * 课程详情
 */
public class CourseDetailsActivity extends BaseActivity implements ICourseDtView {

    @Bind(R.id.tv_title)//标题
            TextView tvTitle;
    @Bind(R.id.iv_title_right)//右上角图片
            ImageView ivTitleRight;
    @Bind(R.id.web)
    WebView webView;
    @Bind(R.id.iv_pic)//课程图片
            ImageView ivPic;
    @Bind(R.id.tv_dt_title)//课程标题
            TextView tvDtTitle;
    @Bind(R.id.tv_dt_price)//课程价格
            TextView tvDtPrice;
    @Bind(R.id.tv_dt_cycle)//训练周期
            TextView tvDtCycle;
    @Bind(R.id.tv_dt_time)//开课时间
            TextView tvDtTime;
    @Bind(R.id.tv_dt_ress)//开课城市
            TextView tvDtRess;
    @Bind(R.id.tv_arena)//球馆
            TextView tvArena;
    @Bind(R.id.iv_dt_img)//图片
            ImageView ivDtImg;
    @Bind(R.id.tv_dt_name)//昵称
            TextView tvDtName;
    @Bind(R.id.iv_comment_img)//图片
            ImageView ivCommentImg;
    @Bind(R.id.tv_comment_name)//用户名
            TextView tvCommentName;
    @Bind(R.id.tv_comment_time)//时间
            TextView tvCommentTime;
    @Bind(R.id.tv_comment_content)//内容
            TextView tvCommentContent;
    @Bind(R.id.tv_null_comment)//无评论
            TextView tvNullComment;
    @Bind(R.id.iv_comment)//评论右
            ImageView ivComment;
    @Bind(R.id.tv_abort_time)//截止倒计时
            TextView tvAbortTime;
    /**
     * Sign-up button; show gives it the closed image or the open image with a click handler,
     * depending on whether the deadline in ceTime has passed.
     */
    @Bind(R.id.iv_apply)
    ImageView ivApply;
    /**
     * Label shown in front of tvAbortTime; show hides both once the deadline has passed and sets
     * its text only while sign-up is open.
     */
    @Bind(R.id.tv_jiezhi)
    TextView tvJieZhi;
    @Bind(R.id.rl_comment)//评论
            RelativeLayout rlComment;
    /**
     * Five fixed slots for helper avatars, filled in list order by show; slots beyond the number
     * of helpers are hidden.
     */
    @Bind(R.id.iv_assistan_img1)
    ImageView ivAssistan1;
    @Bind(R.id.iv_assistan_img2)
    ImageView ivAssistan2;
    @Bind(R.id.iv_assistan_img3)
    ImageView ivAssistan3;
    @Bind(R.id.iv_assistan_img4)
    ImageView ivAssistan4;
    @Bind(R.id.iv_assistan_img5)
    ImageView ivAssistan5;
    /**
     * Course id read from the launching extras; used in the WebView post body, returned by
     * getCeId, and passed on to ApplyCourseActivity.
     */
    private String ceId;
    /**
     * Null until show runs. clickCoach and clickNavigation read it directly, and onResume only
     * restarts the countdown once it is set.
     */
    private CourseDtBean courseDtBean;
    /**
     * Absolute end of the sign-up countdown in epoch milliseconds, with 0 meaning not yet fixed.
     * show resets it so each loaded bean computes a fresh end, while later calls from onResume
     * keep the stored one.
     */
    private long countDownEnd;
    /**
     * Created lazily by initSharePop on the first share tap and kept for reuse.
     */
    private ShareDialog shareDialog;//分享

    private ArrayList<String> arrayList = new ArrayList<>();

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void getBundle(Bundle extras) {
        // Bundle.getString returns null when the key is absent, and string concatenation would
        // then build the post body "ceId=null".
        ceId = extras.getString("ceId");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.course_detail_activity;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
    }

    @Override
    protected void init() {
        //注册微信
        WXUtils.rigist(this);
        tvTitle.setText("订单详情");
        // The presenter is created with this activity as its view and is not kept in a field;
        // ShowDt is called once per init.
        CourseDtPresenter courseDtPresenter = new CourseDtPresenter(this);
        courseDtPresenter.ShowDt();
        String url = "https://api.example/yq-interface/yqApp/appCourseDetailsJsp";
        // The id is placed in a form-style body as-is, for example ceId 42 gives "ceId=42";
        // getBytes uses the platform default charset.
        String postDate = "ceId=" + ceId;
        byte[] postBytes = postDate.getBytes();
        // postUrl sends postBytes as the body of a POST request to url.
        webView.postUrl(url, postBytes);
        WebSettings webSettings = webView.getSettings();
        //默认的是不加载的，进行设置Android5.0以上默认不从网络加载
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setJavaScriptEnabled(true);// 设置允许执行JS脚本
        // Wide viewport together with overview mode lays the page out at its declared width and
        // zooms out so it fits the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // The title bar's right icon is hidden by default in the layout only as far as this code
        // shows it is made visible here, and clickShare is its handler.
        ivTitleRight.setVisibility(View.VISIBLE);
        ivTitleRight.setImageResource(R.mipmap.iv_coach_share);
    }

    @OnClick(R.id.iv_title_right)//分享
    public void clickShare() {
        // Sharing needs a logged-in user; otherwise LoginActivity opens and no dialog is created.
        if (InfoUtils.isLogin()) {
            initSharePop();
        } else {
            readyGo(LoginActivity.class);
        }
    }

    @OnClick(R.id.ll_coach)//教练详情
    public void clickCoach() {
        Bundle bundle = new Bundle();
        // Reads courseDtBean, so it relies on show having run; the coach's customerId is passed
        // under the key "customerId".
        bundle.putString("customerId", courseDtBean.info.customerId);
        readyGo(UserDetailActivity.class, bundle);
    }

    @OnClick(R.id.iv_navigation)//导航
    public void clickNavigation() {
        Intent intent = new Intent(CourseDetailsActivity.this, RouteActivity.class);
        // The arena's coordinates go to RouteActivity as the extras endLat and endLng, read from
        // the bean stored by show.
        intent.putExtra("endLat", courseDtBean.info.ceArenaLat);
        intent.putExtra("endLng", courseDtBean.info.ceArenaLng);
        startActivity(intent);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void goLogin() {
        readyGo(LoginActivity.class);
    }

    @Override
    public String getCeId() {
        // Returns the id captured in getBundle, or null if the extra was missing.
        return ceId;
    }

    @Override
    public void show(final CourseDtBean bean) {
        // Stored first so the click handlers and onResume see this bean, and countDownEnd is reset
        // so AbortTime fixes a new end for it.
        courseDtBean = bean;
        countDownEnd = 0;
        // Drops the last two characters of the raw start and end strings before DateUtils formats
        // them as yyyy-MM-dd, so each string must have at least two characters or substring
        // throws.
        final String starTime = DateUtils.getStringByFormat(bean.info.ceStsrtTime.substring(0, bean.info.ceStsrtTime.length() - 2), "yyyy-MM-dd");
        final String endTime = DateUtils.getStringByFormat(bean.info.ceEndTime.substring(0, bean.info.ceEndTime.length() - 2), "yyyy-MM-dd");
        //课程图片
        GlideUtils.getInstance().initImage(mContext, bean.info.coursePic, ivPic);
        //开课人图片
        GlideUtils.getInstance().initCircleImage(mContext, bean.info.customerHeadImg, ivDtImg);
        //课程名
        tvDtTitle.setText(bean.info.courseName);
        //课程价格
        tvDtPrice.setText("价格    " + bean.info.coursePrice);
        //训练周期
        tvDtCycle.setText("训练周期    " + bean.info.courseCycle);
        tvDtTime.setText("开课时间：" + starTime + "至" + endTime);
        //开课城市
        tvDtRess.setText("开课城市：" + bean.info.ceAddress);
        //开课球场
        tvArena.setText("训练球馆：" + bean.info.ceArena);
        //开课人名字
        if (!StringUtils.isEmpty(bean.info.customerRealName)) {
            tvDtName.setText(bean.info.customerRealName);
        } else {
            tvDtName.setText("");
        }
        //评论
        if (bean.info.list == null || bean.info.list.size() == 0) {
            //无评论
            tvNullComment.setText("暂无评论");
            ivComment.setVisibility(View.GONE);
        } else {
            //评论头像
            GlideUtils.getInstance().initCircleImage(mContext, bean.info.list.get(0).customerHeadimg, ivCommentImg);
            //评论人名字
            tvCommentName.setText(bean.info.list.get(0).customerName);
            //评论时间
            tvCommentTime.setText(bean.info.list.get(0).createTime);
            //评论内容
            tvCommentContent.setText(bean.info.list.get(0).ceComment);
            // The listener captures bean, so the replayId passed to AllCommentActivity is that of
            // the first comment in this call's data.
            ivComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("replayId", bean.info.list.get(0).replayId);
                    readyGo(AllCommentActivity.class, bundle);
                }
            });
        }
        //助教
        if (bean.info.assistantlist == null || bean.info.assistantlist.size() == 0) {
            //无助教
            ivAssistan1.setVisibility(View.GONE);
            ivAssistan2.setVisibility(View.GONE);
            ivAssistan3.setVisibility(View.GONE);
            ivAssistan4.setVisibility(View.GONE);
            ivAssistan5.setVisibility(View.GONE);
        } else {
            // Slots are filled by index from 0: sizes 1 to 4 each have a case, and any size of 5
            // or more falls to default, which shows only the first five. For example, 7 helpers
            // fill slots 1 to 5 and the last two are not shown.
            switch (bean.info.assistantlist.size()) {
                case 1:
                    // Each shown avatar gets its own listener that opens UserDetailActivity with
                    // the matching helper's customerId, read from bean when clicked.
                    GlideUtils.getInstance().initCircleImage(this, bean.info.assistantlist.get(0).customerHeadimg, ivAssistan1);
                    ivAssistan1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("customerId", bean.info.assistantlist.get(0).customerId);
                            readyGo(UserDetailActivity.class, bundle);
                        }
                    });
                    ivAssistan2.setVisibility(View.GONE);
                    ivAssistan3.setVisibility(View.GONE);
                    ivAssistan4.setVisibility(View.GONE);
                    ivAssistan5.setVisibility(View.GONE);
                    break;
                case 2:
                    GlideUtils.getInstance().initCircleImage(this, bean.info.assistantlist.get(0).customerHeadimg, ivAssistan1);
                    GlideUtils.getInstance().initCircleImage(this, bean.info.assistantlist.get(1).customerHeadimg, ivAssistan2);
                    ivAssistan1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("customerId", bean.info.assistantlist.get(0).customerId);
                            readyGo(UserDetailActivity.class, bundle);
                        }
                    });
                    ivAssistan2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("customerId", bean.info.assistantlist.get(1).customerId);
                            readyGo(UserDetailActivity.class, bundle);
                        }
                    });
                    ivAssistan3.setVisibility(View.GONE);
                    ivAssistan4.setVisibility(View.GONE);
                    ivAssistan5.setVisibility(View.GONE);
                    break;
                case 3:
                    GlideUtils.getInstance().initCircleImage(this, bean.info.assistantlist.get(0).customerHeadimg, ivAssistan1);
                    GlideUtils.getInstance().initCircleImage(this, bean.info.assistantlist.get(1).customerHeadimg, ivAssistan2);
                    GlideUtils.getInstance().initCircleImage(this, bean.info.assistantlist.get(2).customerHeadimg, ivAssistan3);
                    ivAssistan1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("customerId", bean.info.assistantlist.get(0).customerId);
                            readyGo(UserDetailActivity.class, bundle);
                        }
                    });
                    ivAssistan2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("customerId", bean.info.assistantlist.get(1).customerId);
                            readyGo(UserDetailActivity.class, bundle);
                        }
                    });
                    ivAssistan3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("customerId", bean.info.assistantlist.get(2).customerId);
                            readyGo(UserDetailActivity.class, bundle);
                        }
                    });
                    ivAssistan4.setVisibility(View.GONE);
                    ivAssistan5.setVisibility(View.GONE);
                    break;
                case 4:
                    GlideUtils.getInstance().initCircleImage(this, bean.info.assistantlist.get(0).customerHeadimg, ivAssistan1);
                    GlideUtils.getInstance().initCircleImage(this, bean.info.assistantlist.get(1).customerHeadimg, ivAssistan2);
                    GlideUtils.getInstance().initCircleImage(this, bean.info.assistantlist.get(2).customerHeadimg, ivAssistan3);
                    GlideUtils.getInstance().initCircleImage(this, bean.info.assistantlist.get(3).customerHeadimg, ivAssistan4);
                    ivAssistan1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("customerId", bean.info.assistantlist.get(0).customerId);
                            readyGo(UserDetailActivity.class, bundle);
                        }
                    });
                    ivAssistan2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("customerId", bean.info.assistantlist.get(1).customerId);
                            readyGo(UserDetailActivity.class, bundle);
                        }
                    });
                    ivAssistan3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("customerId", bean.info.assistantlist.get(2).customerId);
                            readyGo(UserDetailActivity.class, bundle);
                        }
                    });
                    ivAssistan4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("customerId", bean.info.assistantlist.get(3).customerId);
                            readyGo(UserDetailActivity.class, bundle);
                        }
                    });
                    ivAssistan5.setVisibility(View.GONE);
                    break;
                default:
                    // Only indexes 0 to 4 are read, so extra entries in the list are never
                    // touched.
                    GlideUtils.getInstance().initCircleImage(this, bean.info.assistantlist.get(0).customerHeadimg, ivAssistan1);
                    GlideUtils.getInstance().initCircleImage(this, bean.info.assistantlist.get(1).customerHeadimg, ivAssistan2);
                    GlideUtils.getInstance().initCircleImage(this, bean.info.assistantlist.get(2).customerHeadimg, ivAssistan3);
                    GlideUtils.getInstance().initCircleImage(this, bean.info.assistantlist.get(3).customerHeadimg, ivAssistan4);
                    GlideUtils.getInstance().initCircleImage(this, bean.info.assistantlist.get(4).customerHeadimg, ivAssistan5);
                    ivAssistan1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("customerId", bean.info.assistantlist.get(0).customerId);
                            readyGo(UserDetailActivity.class, bundle);
                        }
                    });
                    ivAssistan2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("customerId", bean.info.assistantlist.get(1).customerId);
                            readyGo(UserDetailActivity.class, bundle);
                        }
                    });
                    ivAssistan3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("customerId", bean.info.assistantlist.get(2).customerId);
                            readyGo(UserDetailActivity.class, bundle);
                        }
                    });
                    ivAssistan4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("customerId", bean.info.assistantlist.get(3).customerId);
                            readyGo(UserDetailActivity.class, bundle);
                        }
                    });
                    ivAssistan5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("customerId", bean.info.assistantlist.get(4).customerId);
                            readyGo(UserDetailActivity.class, bundle);
                        }
                    });
                    break;
            }
        }
        //比较当前时间和失效时间
        Long curDate = System.currentTimeMillis();
        // ceTime must match yyyy-MM-dd HH:mm:ss and is read in the device's default time zone; a
        // non-matching string throws ParseException, which is caught below.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Long cursDate = null;
        try {
            cursDate = sdf.parse(bean.info.ceTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // If ceTime fails to parse, cursDate stays null and the course shows as closed.
        if (cursDate == null || curDate >= cursDate) {
            // At or after the deadline the label and countdown are hidden and the button gets the
            // closed image; no click handler is set in this branch.
            tvJieZhi.setVisibility(View.GONE);
            tvAbortTime.setVisibility(View.GONE);
            ivApply.setImageResource(R.mipmap.apply_over);
        } else {
            //截止时间 倒计时
            tvJieZhi.setText("报名截止：");
            // Runs only while the deadline is still ahead, and AbortTime also needs a positive
            // countDownTime, so a future ceTime with countDownTime "0" shows the label with no
            // countdown.
            AbortTime(bean);
            ivApply.setImageResource(R.mipmap.apply_red);
            ivApply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // Passes the id from the launching extras, not bean.info.ceId.
                    bundle.putString("ceId", ceId);
                    readyGo(ApplyCourseActivity.class, bundle);
                }
            });
        }
        //微信数据
        title = bean.info.customerName + "推荐了一个活动";
        content = "我在发球吧，等你哟";
        // The share link carries the bean's ceId as its query parameter.
        share = "http://www.share.example/Coursesharing/index.html?ceId=" + bean.info.ceId;
    }

    /**
     * Starts the shared TimerUtils countdown toward countDownEnd and writes each formatted string
     * into tvAbortTime. The end is fixed only on the first call after show resets countDownEnd, so
     * a call from onResume counts toward the same end: 3600 seconds loaded, then a ten-minute
     * pause, resumes with about fifty minutes left. A countDownTime that is not an integer makes
     * parseInt throw NumberFormatException.
     */
    private void AbortTime(CourseDtBean courseDtBean) {
        //报名截至
        if (!StringUtils.isEmpty(courseDtBean.info.countDownTime)) {
            if (Integer.parseInt(courseDtBean.info.countDownTime) > 0) {
                // countDownTime is read as seconds and scaled to milliseconds in long arithmetic;
                // for example "3600" gives an end one hour from when the details were loaded.
                if (countDownEnd == 0) {
                    countDownEnd = DateUtils.getCurrentTimeMillis() + Integer.parseInt(courseDtBean.info.countDownTime) * 1000L;
                }
                // create receives the fixed end and the current time; how the remaining time is
                // turned into text is decided inside TimerUtils.
                TimerUtils.getInstance().create(countDownEnd, DateUtils.getCurrentTimeMillis(), new TimerUtils.TimeChangeListener() {
                    @Override
                    public void start(String time) {
                        tvAbortTime.setText(time);
                    }

                    @Override
                    public void underWay(String time) {
                        // Empty strings and a null tvAbortTime are skipped, which leaves the last
                        // shown text in place; start writes without this check.
                        if (!StringUtils.isEmpty(time) && tvAbortTime != null) {
                            tvAbortTime.setText(time);
                        }
                    }

                    @Override
                    public void complete() {
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Until show has stored a bean nothing is restarted, and the same non-empty, positive
        // countDownTime checks as AbortTime apply.
        if (courseDtBean != null) {
            // Restarts toward the end fixed when the details loaded.
            if (!StringUtils.isEmpty(courseDtBean.info.countDownTime)) {
                if (Integer.parseInt(courseDtBean.info.countDownTime) > 0) {
                    AbortTime(courseDtBean);
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the shared timer whenever the screen leaves the foreground; onResume starts a
        // fresh one toward the stored end time.
        TimerUtils.getInstance().clean();
    }

    //初始化分享弹窗
    private void initSharePop() {
        // The dialog and its listener are built once and then reused, so the listener sees the
        // latest share, title and content fields at click time.
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this, R.style.MyDialogStyleTop);
            shareDialog.setListener(new ShareDialog.ClickListener() {
                @Override
                public void start() {
                    // Supplies the two WeChat icons along with an empty label array.
                    shareDialog.setImage(2, new String[]{}, new int[]{R.mipmap.wechat0, R.mipmap.wechat1});
                }

                @Override
                public void click(int position) {
                    // Clears the stored "share" preference before each share attempt.
                    SharedPreferencesUtil.setSpString("share", "");
                    // Positions 1 and 2 differ only in the final flag passed to WXUtils.share; any
                    // other position does nothing.
                    switch (position) {
                        case 1:
                            // The app icon resource is decoded into a new Bitmap on every click.
                            WXUtils.share(share, title, content, BitmapFactory.decodeResource(getResources(), R.mipmap.app), false);
                            break;
                        case 2:
                            WXUtils.share(share, title, content, BitmapFactory.decodeResource(getResources(), R.mipmap.app), true);
                            break;
                    }
                }
            });
        }
        shareDialog.show();
    }

    /**
     * share starts empty and title and content hold defaults until show overwrites all three, so a
     * share tap before data loads uses these values.
     */
    public String share = "";
    /**
     * Evaluated once when the activity object is constructed, using whatever InfoUtils returns at
     * that moment.
     */
    public String title = InfoUtils.getcustomerName() + "推荐了一个活动:";
    public String content = "发球吧";
}
