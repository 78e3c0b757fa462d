/*
 * Shows one coach's profile and lets the user follow the coach, open a chat, open the user details
 * page or share the profile. The coach id comes in through getBundle and is handed out by
 * getCoachId and getReCustomerId. init builds a CoachInfoPresenter and calls initData, and the
 * presenter answers through setData, changeAttentionSuccess, showError and goLogin. setData fills
 * the views, stores userInfo, which the chat click and share logging need, and replaces the share
 * title, text and link. flag holds the follow state: setData sets it and changeAttentionSuccess
 * flips it.
 */
package ixrovik.qiutiaozhan.ui.home;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.mvp.model.User;
import ixrovik.qiutiaozhan.mvp.presenter.CoachInfoPresenter;
import ixrovik.qiutiaozhan.mvp.view.ICoachInfoView;
import ixrovik.qiutiaozhan.ui.base.BaseActivity;
import ixrovik.qiutiaozhan.ui.chat.ChatActivity;
import ixrovik.qiutiaozhan.ui.login.LoginActivity;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.qiutiaozhan.utils.SharedPreferencesUtil;
import ixrovik.qiutiaozhan.utils.WXUtils;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.utils.GlideUtils;
import ixrovik.tools.utils.MyLog;
import ixrovik.tools.utils.ToastUtils;
import ixrovik.tools.widget.ShareDialog;

public class CoachInfoActivity extends BaseActivity implements ICoachInfoView {

    @Bind(R.id.iv_title_right)
    ImageView ivTitleRight;
    @Bind(R.id.iv_header)
    ImageView ivHeader;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ll_star)
    LinearLayout llStar;
    @Bind(R.id.tv_attention)
    TextView tvAttention;
    @Bind(R.id.ll_status)
    LinearLayout llStatus;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.rl_chat)
    RelativeLayout rlChat;
    /**
     * Read from the incoming bundle under the key customerId; passed on to the user details page
     * and returned to the presenter.
     */
    private String customerId;
    private CoachInfoPresenter coachInfoPresenter;
    private ShareDialog shareDialog;
    /**
     * True when the coach is followed; changeAttentionSuccess uses it to choose the new label and
     * then inverts it.
     */
    private boolean flag;
    /**
     * Null until setData runs; the chat click and share logging check it first.
     */
    private User.info userInfo;

    /**
     * The share link, title and text start as generic values built when the activity object is
     * created, so sharing before setData sends an empty link; setData overwrites all three.
     */
    public String share = "";
    public String title = InfoUtils.getcustomerName() + "在发球吧上说:";
    public String content = "在这里可以找到你的班长或者让他找到你";

    @Override
    protected void init() {
        WXUtils.rigist(this);
        // init reads ivTitleRight, so the bound fields must be in place before it is called.
        ivTitleRight.setVisibility(View.VISIBLE);
        ivTitleRight.setImageResource(R.mipmap.iv_coach_detail_share);
        ivTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-out users are sent to LoginActivity with toMain false, the same bundle
                // goLogin builds.
                if (InfoUtils.isLogin()) {
                    initSharePop();
                } else {
                    Bundle b = new Bundle();
                    b.putBoolean("toMain", false);
                    readyGo(LoginActivity.class, b);
                }

            }
        });
        coachInfoPresenter = new CoachInfoPresenter(this);
        coachInfoPresenter.initData();
    }

    private void initSharePop() {
        // The dialog and its listener are built on the first tap only and reused after that.
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this, R.style.MyDialogStyleTop);
            shareDialog.setListener(new ShareDialog.ClickListener() {
                @Override
                public void start() {
                    shareDialog.setImage(2,new String[0],new int[]{R.mipmap.wechat0,R.mipmap.wechat1});
                }

                @Override
                public void click(int num) {
                    SharedPreferencesUtil.setSpString("share", "");
                    // Choices 1 and 2 share the same link, title, text and app icon and differ
                    // only in the final boolean passed to WXUtils.share; any other number does
                    // nothing.
                    switch (num) {
                        case 1:
                            WXUtils.share(share, title, content, BitmapFactory.decodeResource(getResources(), R.mipmap.app), false);
                            break;
                        case 2:
                            WXUtils.share(share, title, content, BitmapFactory.decodeResource(getResources(), R.mipmap.app), true);
                            // Logs the coach id once setData has run.
                            if (userInfo != null) {
                                MyLog.i("id是--------------" + userInfo.customerId);
                            }
                            break;

                    }


                }
            });
        }
        shareDialog.show();

    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void getBundle(Bundle bundle) {
        customerId = bundle.getString("customerId");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_coach_info;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    /**
     * Also reached through the binder's debouncing listeners; the view id selects the action.
     */
    @OnClick({R.id.iv_header, R.id.rl_chat, R.id.tv_attention, R.id.iv_title_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_header:
                // The header opens UserDetailActivity with the id from the bundle, not the one in
                // userInfo, so it works before setData has run.
                Bundle bundle1 = new Bundle();
                bundle1.putString("customerId", customerId);
                readyGo(UserDetailActivity.class, bundle1);
                break;
            case R.id.rl_chat:
                if (InfoUtils.isLogin()) {
                    // A logged-in tap before setData has delivered the coach is ignored.
                    if (userInfo == null) {
                        break;
                    }
                    Bundle bundle = new Bundle();
                    // The coach's customerId goes to ChatActivity under the key username.
                    bundle.putString("username", userInfo.customerId);
                    bundle.putString("headerImg", userInfo.customerHeadimg);
                    bundle.putString("nickName", userInfo.customerName);
                    readyGo(ChatActivity.class, bundle);
                } else {
                    goLogin();
                }

                break;
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_attention:
                if (InfoUtils.isLogin()) {
                    // Only the request starts here; the label changes when the presenter calls
                    // changeAttentionSuccess.
                    coachInfoPresenter.changeAttention();
                } else {
                    goLogin();
                }
                break;
        }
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
        Bundle b = new Bundle();
        b.putBoolean("toMain", false);
        readyGo(LoginActivity.class, b);
    }

    @Override
    public void setData(User.info user) {
        // Stored first, because the share title and link below read from userInfo.
        userInfo = user;

        GlideUtils.getInstance().initWhileCircleImage(this, user.customerHeadimg, ivHeader);//头像
        tvName.setText(user.customerName);//姓名
        tvTitle.setText(user.customerRealName);

        title = userInfo.customerName + "有新的主题训练,快上发球吧约他";
        content = "我在发球吧，等你哟";
        share = "https://share.example/yq-interface/yqApp/appCoachInfoJ?customerId=" + userInfo.customerId;

        // The average is truncated, not rounded: an average of 4.7 gives 4 star views, and
        // anything below 1 gives none.
        int num = (int) Double.parseDouble(user.average);
        if (num > 0) {
            for (int i = 0; i < num; i++) {
                View view = View.inflate(mContext, R.layout.star_item, null);
                llStar.addView(view);
            }
        }

        // Only the exact string Y counts as followed; any other value shows the follow-prompt
        // style and sets flag to false.
        if (user.isFollow.equals("Y")) {
            tvAttention.setText("已关注");
            tvAttention.setBackgroundResource(R.drawable.shape_coach_info_attention);
            flag = true;
        } else {
            tvAttention.setText("+关注");
            tvAttention.setBackgroundResource(R.drawable.shape_coach_info_add_attention);
            flag = false;
        }

        // One label view is added for each label name. The type and honor blocks below behave the
        // same way.
        if (user.labelList != null && user.labelList.size() != 0) {
            for (User.Label label : user.labelList) {
                View view1 = View.inflate(mContext, R.layout.coach_info_label_item, null);
                TextView tv = (TextView) view1.findViewById(R.id.tv_1);
                tv.setText(label.labelName);
                llStatus.addView(view1);
            }
        }

        if (user.typeList != null && user.typeList.size() != 0) {
            for (User.TypeName type : user.typeList) {
                View view1 = View.inflate(mContext, R.layout.coach_info_label_item, null);
                TextView tv = (TextView) view1.findViewById(R.id.tv_1);
                tv.setText(type.typeName);
                llStatus.addView(view1);
            }
        }
        if (user.honorList != null && user.honorList.size() != 0) {
            for (User.honor honorItem : user.honorList) {
                View view1 = View.inflate(mContext, R.layout.coach_info_label_item, null);
                TextView tv = (TextView) view1.findViewById(R.id.tv_1);
                tv.setText(honorItem.honorName);
                llStatus.addView(view1);
            }
        }


        tvContent.setText(user.coExplain);

    }

    @Override
    public String getCoachId() {
        return customerId;
    }

    @Override
    public void changeAttentionSuccess() {
        // Example: setData saw isFollow Y, so flag is true; a successful toggle then shows the
        // unfollowed label and style and sets flag to false, ready for the next tap.
        if (!flag) {
            tvAttention.setText("已关注");
            tvAttention.setBackgroundResource(R.drawable.shape_coach_info_attention);
        } else {
            tvAttention.setText("+关注");
            tvAttention.setBackgroundResource(R.drawable.shape_coach_info_add_attention);

        }
        flag = !flag;
    }

    @Override
    public String getReCustomerId() {
        // Returns the same id as getCoachId.
        return customerId;
    }
}
