/*
 * Shows one person's profile fetched by IntroduceUserPresenter: avatar, name, age, gender badge,
 * level, description, a row of tags and a price. It also offers ways to chat, to book through
 * ReleaseFightingActivity and to open the full detail page. getConsultId hands the presenter the
 * consultId taken from the launching bundle, and init sets the title and asks the presenter to
 * load. The result arrives in setData, which fills the views and keeps the User so the click
 * handlers can build their bundles from user.info. showError and goLogin are the presenter's other
 * two calls back.
 */
package ixrovik.qiutiaozhan.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.mvp.model.FightingList;
import ixrovik.qiutiaozhan.mvp.model.IIntroduceUserView;
import ixrovik.qiutiaozhan.mvp.model.User;
import ixrovik.qiutiaozhan.mvp.presenter.IntroduceUserPresenter;
import ixrovik.qiutiaozhan.ui.base.BaseActivity;
import ixrovik.qiutiaozhan.ui.chat.ChatActivity;
import ixrovik.qiutiaozhan.ui.fighting.ReleaseFightingActivity;
import ixrovik.qiutiaozhan.ui.login.LoginActivity;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.utils.GlideUtils;
import ixrovik.tools.utils.StringUtils;
import ixrovik.tools.utils.ToastUtils;

public class IntroduceUserActivity extends BaseActivity implements IIntroduceUserView{
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_header)
    ImageView ivHeader;
    @Bind(R.id.iv_attestation)
    ImageView ivAttestation;
    @Bind(R.id.rl_attestation)
    RelativeLayout rlAttestation;
    @Bind(R.id.rl_main)
    RelativeLayout rlMain;
    @Bind(R.id.rl_header)
    RelativeLayout rlHeader;
    @Bind(R.id.tv_nick)
    TextView tvNick;
    @Bind(R.id.iv_gender)
    ImageView ivGender;
    @Bind(R.id.tv_age)
    TextView tvAge;
    @Bind(R.id.rl_gender)
    RelativeLayout rlGender;
    @Bind(R.id.tv_level)
    TextView tvLevel;
    @Bind(R.id.rl_level)
    RelativeLayout rlLevel;
    @Bind(R.id.iv_position)
    ImageView ivPosition;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_describe)
    TextView tvDescribe;
    @Bind(R.id.ll_label)
    LinearLayout llLabel;
    @Bind(R.id.tv_explainNews)
    TextView tvExplainNews;
    @Bind(R.id.rl_chat)
    RelativeLayout rlChat;
    @Bind(R.id.bt_buy)
    Button btBuy;
    @Bind(R.id.tv_money)
    TextView tvMoney;

    private IntroduceUserPresenter introduceUserPresenter;
    /**
     * Null until setData runs; click and the rlMain listener read its info.
     */
    private User user;

    /**
     * Read from the launching bundle under "consultId" and handed to the presenter through
     * getConsultId.
     */
    private String consultId;

    @Override
    protected void init() {
        tvTitle.setText("介绍");
        introduceUserPresenter = new IntroduceUserPresenter(this);
        // tvTitle is used before the presenter is created, so the views must already be bound when
        // init runs.
        introduceUserPresenter.initData();
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void getBundle(Bundle bundle) {
        consultId = bundle.getString("consultId");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_introduce_user;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @OnClick({R.id.rl_chat,R.id.bt_buy})
    public void click(View view){
        // Both branches read user.info. A tap before setData has run is ignored.
        if (user == null){
            return;
        }
        switch (view.getId()){
            case R.id.rl_chat:
                Bundle bundle = new Bundle();
                // The chat is keyed by the profile's consultId, sent under "username" together
                // with the avatar and name.
                bundle.putString("username",user.info.consultId);
                bundle.putString("headerImg",user.info.consultHeadimg);
                bundle.putString("nickName",user.info.consultName);
                readyGo(ChatActivity.class,bundle);
                break;
            case R.id.bt_buy:
                Bundle bundle1 = new Bundle();
                // Fighting is an inner class, so a FightingList instance is created only to
                // construct it; it is then filled with the profile's id, worth, avatar and name.
                FightingList fightingList = new FightingList();
                FightingList.Fighting fighting = fightingList.new Fighting();
                fighting.customerId = user.info.consultId;
                fighting.customerWorth = user.info.consultWorth;
                fighting.customerHeadimg = user.info.consultHeadimg;
                fighting.customerName = user.info.consultName;
                // Sent whole as a Serializable under "fighting", with the explanation text under
                // "explainNews".
                bundle1.putSerializable("fighting",fighting);
                bundle1.putString("explainNews",user.info.explainNews);
                readyGo(ReleaseFightingActivity.class,bundle1);
                break;
        }
    }

    @Override
    public String getConsultId() {
        return consultId;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void setData(User user) {
        this.user = user;
        GlideUtils.getInstance().initCircleImage(this,user.info.consultHeadimg,ivHeader);
        tvNick.setText(user.info.consultName);
        tvAge.setText(user.info.consultAge);
        // Only the string "1" selects the man badge; every other value, including an empty one,
        // gets the woman badge.
        if (user.info.consultSex.equals("1")){
            rlGender.setBackgroundResource(R.mipmap.rl_man_bg);
            ivGender.setImageResource(R.mipmap.iv_man);
        }else {
            rlGender.setBackgroundResource(R.mipmap.rl_woman_bg);
            ivGender.setImageResource(R.mipmap.iv_woman);
        }
        // Prefixed with "LV", so a level of 3 shows as LV3.
        tvLevel.setText("LV"+user.info.customerLevel);
        tvDescribe.setText(user.info.customerRemark);

        // Tags come from three sources in this order: each label, then typeName if it is
        // non-empty, then each honor. All are inflated from the same label_item layout and
        // appended to llLabel.
        if (user.info.labelList != null && user.info.labelList.size() != 0){
            for (User.Label label : user.info.labelList){
                View view = View.inflate(this,R.layout.label_item,null);
                TextView tvLabel = (TextView) view.findViewById(R.id.tv_label);
                tvLabel.setText(label.labelName);
                llLabel.addView(view);
            }
        }
        if (!StringUtils.isEmpty(user.info.typeName)){
            View view = View.inflate(this,R.layout.label_item,null);
            TextView tvLabel = (TextView) view.findViewById(R.id.tv_label);
            tvLabel.setText(user.info.typeName);
            llLabel.addView(view);
        }
        if (user.info.honorList != null && user.info.honorList.size() != 0){
            for (User.honor honor : user.info.honorList){
                View view = View.inflate(this,R.layout.label_item,null);
                TextView tvLabel = (TextView) view.findViewById(R.id.tv_label);
                tvLabel.setText(honor.honorName);
                llLabel.addView(view);
            }
        }

        tvExplainNews.setText(user.info.explainNews);
        // A worth of 200 displays as "200/场".
        tvMoney.setText(user.info.consultWorth + "/场");
        // Set here rather than in init, so the listener exists only once user is known; tapping
        // rlMain opens UserDetailActivity for this consultId.
        rlMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("customerId",user.info.consultId);
                readyGo(UserDetailActivity.class,bundle);
            }
        });
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(this,msg);
    }

    @Override
    public void goLogin() {
        // Opens LoginActivity without finishing this screen here.
        readyGo(LoginActivity.class);
    }
}
