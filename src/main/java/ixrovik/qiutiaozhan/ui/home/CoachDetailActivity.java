/*
 * Shows a coach's profile screen and reacts to its buttons. init sets up the title bar, registers
 * with WXUtils and creates two presenters, then asks CoachDetailPresenter to load data. getCoachId
 * and getReCustomerId expose friendId and the loaded coach's id through the view interface. The
 * loaded coach comes back through setData, which fills labels, ratings, the banner, arenas, the
 * first comment and the theme list, and stores userInfo, flag and the share texts that later
 * clicks and callbacks rely on. Most actions check login first and open LoginActivity otherwise.
 */
package ixrovik.qiutiaozhan.ui.home;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;

import java.text.NumberFormat;
import java.util.ArrayList;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.decoration.SpacesItemDecoration;
import ixrovik.qiutiaozhan.mvp.model.Banner;
import ixrovik.qiutiaozhan.mvp.model.CoachComment;
import ixrovik.qiutiaozhan.mvp.model.CoachInfo;
import ixrovik.qiutiaozhan.mvp.model.Theme;
import ixrovik.qiutiaozhan.mvp.model.User;
import ixrovik.qiutiaozhan.mvp.presenter.CoachDetailPresenter;
import ixrovik.qiutiaozhan.mvp.presenter.HomeConvenientBannerPresenter;
import ixrovik.qiutiaozhan.mvp.view.ICoachDetailView;
import ixrovik.qiutiaozhan.mvp.view.IConvenientBannerView;
import ixrovik.qiutiaozhan.ui.base.BaseActivity;
import ixrovik.qiutiaozhan.ui.chat.ChatActivity;
import ixrovik.qiutiaozhan.ui.login.LoginActivity;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.qiutiaozhan.utils.SharedPreferencesUtil;
import ixrovik.qiutiaozhan.utils.UIHelper;
import ixrovik.qiutiaozhan.utils.WXUtils;
import ixrovik.qiutiaozhan.widget.TextSwitcherView;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.utils.DateUtils;
import ixrovik.tools.utils.GlideUtils;
import ixrovik.tools.utils.MediaManager;
import ixrovik.tools.utils.StringUtils;
import ixrovik.tools.utils.ToastUtils;
import ixrovik.tools.utils.Utils;
import ixrovik.tools.widget.ShareDialog;

public class CoachDetailActivity extends BaseActivity implements ICoachDetailView, IConvenientBannerView {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_title_right)
    ImageView ivTitleRight;
    @Bind(R.id.iv_header)
    ImageView ivHeader;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.ll_label)
    LinearLayout llLabel;
    @Bind(R.id.iv_attention)
    ImageView ivAttention;
    @Bind(R.id.tv_attention)
    TextView tvAttention;
    @Bind(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @Bind(R.id.bt_voice)
    Button btVoice;
    @Bind(R.id.ratingbar)
    RatingBar ratingbar;
    @Bind(R.id.tv_grade)
    TextView tvGrade;
    @Bind(R.id.tv_explainNews)
    TextView tvExplainNews;
    @Bind(R.id.tv_address_num)
    TextView tvAddressNum;
    @Bind(R.id.tv_address)
    TextSwitcherView textSwitcherView;
    @Bind(R.id.tv_comment_num)
    TextView tvCommentNum;
    @Bind(R.id.iv_comment_header)
    ImageView ivCommentHeader;
    @Bind(R.id.tv_comment_name)
    TextView tvCommentName;
    @Bind(R.id.tv_comment_num_2)
    TextView tvCommentNum2;
    @Bind(R.id.ratingbar_comment)
    RatingBar ratingbarComment;
    @Bind(R.id.tv_theme_num)
    TextView tvThemeNum;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_comment)
    TextView tvComment;
    @Bind(R.id.bt_comment)
    Button btComment;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.rl_comment)
    RelativeLayout rlComment;
    @Bind(R.id.rl_comment_1)
    RelativeLayout rlComment1;
    @Bind(R.id.rl_address)
    RelativeLayout rlAddress;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    @Bind(R.id.tv_num)
    TextView tvNum;


    /**
     * Banner entries built from the coach's background images. getBannerData hands out this list,
     * so it is null until setData runs.
     */
    private ArrayList<Banner> list;
    /**
     * Image URLs kept in the same order as list, one per background image, so that clickBanner can
     * pass them with the tapped position to the photo viewer. Entries are appended on every
     * setData call and never cleared.
     */
    private ArrayList<String> strings = new ArrayList<>();


    private HomeConvenientBannerPresenter homeConvenientBannerPresenter;
    private CoachDetailPresenter coachDetailPresenter;

    /**
     * friendId comes from the launching bundle and identifies the coach. reCustomerId is the
     * loaded coach's customerId and stays null until setData runs.
     */
    private String friendId;
    private String reCustomerId;
    private User.info userInfo;
    /**
     * Current follow state, true when followed. setData sets it from isFollow and
     * changeAttentionSuccess flips it.
     */
    private boolean flag;
    private ShareDialog shareDialog;
    /**
     * share, title and content are the link and the two texts passed to WXUtils.share. These
     * defaults hold until setData replaces all three with the coach's values.
     */
    public String share = "";
    public String title = InfoUtils.getcustomerName() + "在发球吧上说:";
    public String content = "在这里可以找到你的班长或者让他找到你";

    @Override
    protected void init() {
        /**
         * 微信分享
         */
        WXUtils.rigist(this);
        tvTitle.setText("教练介绍");
        ivTitleRight.setVisibility(View.VISIBLE);
        ivTitleRight.setImageResource(R.mipmap.iv_coach_share);
        // The banner presenter is created before initData so that it already exists when setData
        // calls setImg on it.
        homeConvenientBannerPresenter = new HomeConvenientBannerPresenter(this, true);
        coachDetailPresenter = new CoachDetailPresenter(this);
        coachDetailPresenter.initData();
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void getBundle(Bundle extras) {
        // getString returns null when the key is absent, and friendId then stays null for
        // getCoachId and for every bundle built from it.
        friendId = extras.getString("friendId");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_coach_detail;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public String getCoachId() {
        return friendId;
    }

    @Override
    public void setData(final User.info user) {
        // Keeps the coach for later clicks such as chat, order and share, and rebuilds the share
        // title, text and link from it, so a share made before this runs uses the defaults.
        userInfo = user;
        reCustomerId = user.customerId;
        title = userInfo.customerName + "有新的主题训练,快上发球吧约他";
        content = "我在发球吧，等你哟";
        share = "http://www.coach-share.example/Coachsharing/index.html?customerId=" + InfoUtils.getID() + "&friendId=" + userInfo.customerId;
        GlideUtils.getInstance().initCircleImage(mContext, user.customerHeadimg, ivHeader);
        tvName.setText(user.customerRealName);
        // An isFollow value of "Y" counts as followed. Any other value shows the unfollowed image
        // and text and sets flag to false.
        if (user.isFollow.equals("Y")) {
            ivAttention.setImageResource(R.mipmap.iv_atterntion_heck);
            tvAttention.setText("已关注");
            flag = true;
        } else {
            ivAttention.setImageResource(R.mipmap.iv_attention_normal);
            tvAttention.setText("关注");
            flag = false;
        }

        // Labels, types and honors are all appended to llLabel using the same label_item row.
        // Nothing is removed first, so a second setData call adds a second set.
        if (user.labelList != null && user.labelList.size() != 0) {
            for (User.Label label : user.labelList) {
                View labelItem = View.inflate(this, R.layout.label_item, null);
                TextView tvLabel = (TextView) labelItem.findViewById(R.id.tv_label);
                tvLabel.setText(label.labelName);
                llLabel.addView(labelItem);
            }
        }

        if (user.typeList != null && user.typeList.size() != 0) {
            for (User.TypeName label : user.typeList) {
                View labelItem = View.inflate(this, R.layout.label_item, null);
                TextView tvLabel = (TextView) labelItem.findViewById(R.id.tv_label);
                tvLabel.setText(label.typeName);
                llLabel.addView(labelItem);
            }
        }

        if (user.honorList != null && user.honorList.size() != 0) {
            for (User.honor label : user.honorList) {
                View labelItem = View.inflate(this, R.layout.label_item, null);
                TextView tvLabel = (TextView) labelItem.findViewById(R.id.tv_label);
                tvLabel.setText(label.honorName);
                llLabel.addView(labelItem);
            }
        }
        // With no sound URL the button is hidden but keeps its layout space (INVISIBLE) and is
        // disabled. Its text and listener are still set below.
        if (StringUtils.isEmpty(user.coSoundsExplain)) {
            btVoice.setVisibility(View.INVISIBLE);
            btVoice.setEnabled(false);
        }
        btVoice.setText(user.coSoundsExplainLength);
        btVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MediaManager.playSound(mContext, true, user.coSoundsExplain, new MediaPlayer.OnCompletionListener() {
                    // 播放完成
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        ToastUtils.show(mContext, "播放完成");
                    }
                });
            }
        });

        tvNum.setText("订单总数:" + user.totalOrderNum);


        /**
         * 处理评分
         */
        double average = Double.parseDouble(user.average);
        // average is parsed as a double, and a non-numeric value throws NumberFormatException. The
        // text shows at most two fraction digits in the default locale's format, while the stars
        // round up: 3.456 shows "3.46" with 4 stars, and 4.0 shows "4" with 4 stars.
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(2);
        String format = nf.format(average);
        tvGrade.setText(format);
        ratingbar.setRating((float) Math.ceil(average));

        // Each background image adds one Banner to list and one URL to strings in the same order,
        // so an index means the same image in both. Both lists are filled before setImg is called.
        list = new ArrayList<>();
        for (CoachInfo.BackImg backImg : user.backimgList) {
            Banner banner = new Banner();
            banner.bannerPic = backImg.customerPic;
            list.add(banner);
            strings.add(backImg.customerPic);
        }
        homeConvenientBannerPresenter.setImg();
        tvExplainNews.setText(user.coExplain);
        tvAddressNum.setText("约定球场(" + user.arenaList.size() + ")");
        // This local list shadows the strings field. It holds arena names for the text switcher,
        // while the field keeps the image URLs.
        ArrayList<String> strings = new ArrayList<>();
        for (CoachInfo.Arena arenaList : user.arenaList) {
            strings.add(arenaList.coArena);
        }
        textSwitcherView.setmReArrayList(strings);
        textSwitcherView.start();
        // Only the first evaluation is shown, and its totalEvaluateNum supplies the count in the
        // header. With no evaluations, the empty text takes the place of both comment rows.
        if (user.evaluateList != null && user.evaluateList.size() != 0) {
            CoachComment coachComment = user.evaluateList.get(0);
            tvEmpty.setVisibility(View.GONE);
            rlComment.setVisibility(View.VISIBLE);
            rlComment1.setVisibility(View.VISIBLE);
            tvCommentNum.setText("全部评论(" + coachComment.totalEvaluateNum + ")");
            GlideUtils.getInstance().initCircleImage(mContext, coachComment.customerHeadimg, ivCommentHeader);
            tvCommentName.setText(coachComment.customerName);
            // The last two characters of createTime are dropped before DateUtils.friendlyTime gets
            // it; a 21-character value is cut to its first 19. A value shorter than two characters
            // throws.
            tvTime.setText(DateUtils.friendlyTime(coachComment.createTime.substring(0, coachComment.createTime.length() - 2)));

            double evaluate = Double.parseDouble(coachComment.evaluate);
            // Comment stars also round up, so an evaluate of 2.1 gives 3 stars.
            ratingbarComment.setRating((float) Math.ceil(evaluate));
            tvThemeNum.setText(coachComment.themeName);
            tvComment.setText(coachComment.evaluateMsg);

        } else {
            tvEmpty.setVisibility(View.VISIBLE);
            rlComment.setVisibility(View.GONE);
            rlComment1.setVisibility(View.GONE);
        }


        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(coachDetailPresenter.initAdapter(user.themeList));
        recyclerView.addItemDecoration(new SpacesItemDecoration(Utils.dp2px(2, mContext), Utils.dp2px(2, mContext)), Color.parseColor("#ffd7d7d7"));
        // Tapping the header opens UserDetailActivity with the coach's customerId.
        ivHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("customerId", user.customerId);
                readyGo(UserDetailActivity.class, bundle);
            }
        });
        // This replaces the onViewClicked listener that the binder set on rlAddress, so tapping
        // the address row opens AddressListActivity with the whole user object.
        rlAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("user", user);
                readyGo(AddressListActivity.class, bundle);
            }
        });
    }

    @Override
    public String getReCustomerId() {
        return reCustomerId;
    }

    @Override
    public void changeAttentionSuccess() {
        // Works from the state recorded before the request. If flag was false, the followed image
        // is shown and flag becomes true, so two calls in a row return to the starting state.
        if (!flag) {
            ivAttention.setImageResource(R.mipmap.iv_atterntion_heck);
            tvAttention.setText("已关注");
        } else {
            ivAttention.setImageResource(R.mipmap.iv_attention_normal);
            tvAttention.setText("关注");
        }
        flag = !flag;
    }

    @Override
    public void clickOrder(Theme theme) {
        // Ordering from a theme needs a login. The chosen theme, the loaded coach and friendId go
        // to SubscribeActivity, and userInfo is null if setData has not run yet.
        if (InfoUtils.isLogin()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("theme", theme);
            bundle.putSerializable("user", userInfo);
            bundle.putString("friendId", friendId);
            readyGo(SubscribeActivity.class, bundle);
        } else {
            goLogin();
        }

    }

    @Override
    public ConvenientBanner getBanner() {
        return convenientBanner;
    }

    @Override
    public ArrayList<User.CustomerPic> getData() {
        return null;
    }

    @Override
    public ArrayList<Banner> getBannerData() {
        return list;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void setBannerClick(Banner banner) {

    }

    @Override
    public void clickBanner(int position) {
        UIHelper.showPicInPhotoView(mContext, strings, position);
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(mContext, msg);
    }

    @Override
    public void goLogin() {
        readyGo(LoginActivity.class);
    }


    /**
     * All seven ids arrive here through the binder's listeners and are told apart by id.
     * rl_address has no case, because its clicks go to the listener set in setData.
     */
    @OnClick({R.id.iv_title_left, R.id.rl_attenttion, R.id.bt_comment, R.id.rl_order, R.id.rl_chat, R.id.iv_title_right, R.id.rl_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.rl_chat:
                if (InfoUtils.isLogin()) {
                    // Chat needs the loaded coach, so a tap before setData does nothing. The
                    // coach's customerId is sent as the chat username.
                    if (userInfo == null) {
                        break;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("username", userInfo.customerId);
                    bundle.putString("headerImg", userInfo.customerHeadimg);
                    bundle.putString("nickName", userInfo.customerName);
                    readyGo(ChatActivity.class, bundle);
                } else {
                    goLogin();
                }
                break;
            case R.id.rl_attenttion:
                if (InfoUtils.isLogin()) {
                    coachDetailPresenter.changeAttention();
                } else {
                    goLogin();
                }
                break;
            case R.id.bt_comment:
                // Opening the comment list needs no login. This bundle variable is declared in the
                // switch's shared scope, so the rl_order case reassigns it instead of declaring a
                // new one.
                Bundle bundle = new Bundle();
                bundle.putSerializable("friendId", friendId);
                readyGo(CommentListActivity.class, bundle);
                break;
            case R.id.rl_order:
                if (InfoUtils.isLogin()) {
                    bundle = new Bundle();
                    bundle.putSerializable("user", userInfo);
                    bundle.putSerializable("friendId", friendId);
                    readyGo(ChooseThemeActivity.class, bundle);
                } else {
                    goLogin();
                }
                break;
            case R.id.iv_title_right:
                //分享
                if (InfoUtils.isLogin()) {
                    initSharePop();
                } else {
                    goLogin();
                }
                break;
        }
    }

    /**
     * 分享弹出框
     */
    private void initSharePop() {
        // The dialog and its listener are created once and reused. share, title and content are
        // read at the moment a target is clicked, so they reflect the latest setData.
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this, R.style.MyDialogStyleTop);
            shareDialog.setListener(new ShareDialog.ClickListener() {
                @Override
                public void start() {
                    // start fills the dialog with two targets, using the two image resources and
                    // an empty label array.
                    shareDialog.setImage(2, new String[0], new int[]{R.mipmap.wechat0, R.mipmap.wechat1});
                }

                @Override
                public void click(int i) {
                    // The stored "share" preference is cleared before each share.
                    SharedPreferencesUtil.setSpString("share", "");
                    switch (i) {
                        case 1:
                            // Targets 1 and 2 differ only in the final boolean passed to
                            // WXUtils.share, and any other index does nothing. The app icon is
                            // decoded again on each click.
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
}
