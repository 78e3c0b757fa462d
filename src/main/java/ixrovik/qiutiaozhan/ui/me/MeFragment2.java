/*
 * Fills a profile screen. init creates a MePresenter; each onResume and each event with code 512
 * or 2048 asks it for fresh data, which comes back through setInfo. setInfo writes that data into
 * the bound views, shows or hides sections by customer type and real-name status, passes key
 * fields to InfoUtils and rebuilds the label row. The click methods, wired by
 * MeFragment2$$ViewBinder, each open one activity through readyGo.
 */
package ixrovik.qiutiaozhan.ui.me;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.mvp.model.Personal;
import ixrovik.qiutiaozhan.mvp.presenter.MePresenter;
import ixrovik.qiutiaozhan.mvp.view.IMeView;
import ixrovik.qiutiaozhan.ui.base.BaseFragment;
import ixrovik.qiutiaozhan.ui.me.MyInformation.AttentionActivity;
import ixrovik.qiutiaozhan.ui.me.MyInformation.BaseBallActivity;
import ixrovik.qiutiaozhan.ui.me.MyInformation.FeedActivity;
import ixrovik.qiutiaozhan.ui.me.MyInformation.IntotalActivity;
import ixrovik.qiutiaozhan.ui.me.MyInformation.LiveActivity;
import ixrovik.qiutiaozhan.ui.me.MyInformation.MajorsActivity;
import ixrovik.qiutiaozhan.ui.me.MyInformation.MoneyActivity;
import ixrovik.qiutiaozhan.ui.me.MyInformation.MyCourseActivity;
import ixrovik.qiutiaozhan.ui.me.MyInformation.MyFansActivity;
import ixrovik.qiutiaozhan.ui.me.MyInformation.MyLevleActivity;
import ixrovik.qiutiaozhan.ui.me.MyInformation.ProfileActivity;
import ixrovik.qiutiaozhan.ui.me.MyInformation.Train.MyTrainActivity;
import ixrovik.qiutiaozhan.ui.me.MyInformation.Train.TrainOrderActivity;
import ixrovik.qiutiaozhan.ui.me.MyInformation.WantCourseActivity;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.eventbus.RxBus;
import ixrovik.tools.utils.GlideUtils;
import ixrovik.tools.utils.StringUtils;

/**
 * 我的
 */

public class MeFragment2 extends BaseFragment implements IMeView{

    /**
     * Fields are package-private because the binder assigns them directly. It also nulls them on
     * unbind, so they hold views only between binding and unbinding.
     */
    @Bind(R.id.me_photo)
    ImageView ivMePhoto;
    @Bind(R.id.iv_me_frame)
    ImageView ivFrame;
    @Bind(R.id.tv_myname)
    TextView tvMeName;
    @Bind(R.id.ico_coach)
    ImageView icoCoach;
    @Bind(R.id.tv_myguanzhu)
    TextView tvMeguanzhu;
    @Bind(R.id.tv_myfans)
    TextView tvMeFans;
    @Bind(R.id.ll_label)
    LinearLayout llLabel;
    @Bind(R.id.iv_attestation)
    ImageView ivAttestation;
    @Bind(R.id.rl_record)
    RelativeLayout rlRecord;
    @Bind(R.id.tv_approve)
    TextView tvApprove;
    @Bind(R.id.rl_authentication)
    RelativeLayout rlAuthentication;
    @Bind(R.id.rl_mycourse)
    RelativeLayout rlCourse;
    @Bind(R.id.rl_mytrain)
    RelativeLayout rlMyTrain;
    @Bind(R.id.tv_mylevel)
    TextView tvLevel;
    @Bind(R.id.iv_title_right)
    ImageView ivTitleRight;
    @Bind(R.id.tv_gexing)
    TextView tvGexing;
    @Bind(R.id.rl_personal)
    RelativeLayout rlPersonal;
    /**
     * Created in init and recreated in onResume if still null, so onResume never calls
     * getInformation on null.
     */
    private MePresenter mePresenter;
    
    /**
     * Each handler only starts one activity through readyGo. The binder calls these methods by
     * name, so renaming one means changing the binder too.
     */
    @OnClick(R.id.iv_title_right)
    public void clickSetting( ) {
        readyGo(SettingActivity.class);
    }
    @OnClick(R.id.rl_myprofile)
    public void clickProfile( ) {
        readyGo(ProfileActivity.class);
    }
    @OnClick(R.id.ll_myguanzhu)
    public void clickGuanzhu( ) {
        readyGo(AttentionActivity.class);
    }
    @OnClick(R.id.ll_myfans)
    public void clickFans( ) {
        readyGo(MyFansActivity.class);
    }
    @OnClick(R.id.ll_level)
    public void clickLevel( ) {
        readyGo(MyLevleActivity.class);
    }
    @OnClick(R.id.rl_intotal)
    public void clickIntotal( ) {
        readyGo(IntotalActivity.class);
    }
    @OnClick(R.id.rl_myfeed)
    public void clickMyfeed( ) {
        readyGo(FeedActivity.class);
    }
    @OnClick(R.id.rl_mymoney)
    public void clickMymoney( ) {
        readyGo(MoneyActivity.class);
    }
    @OnClick(R.id.ll_mylive)
    public void clickLive( ) {
        readyGo(LiveActivity.class);
    }
    @OnClick(R.id.rl_record)
    public void clickRecord( ) {
        readyGo(RecordActivity2.class);
    }
    @OnClick(R.id.rl_mymajor)
    public void clickMymajor( ) {
        readyGo(MajorsActivity.class);
    }
    @OnClick(R.id.ll_mygame)
    public void clickMygame( ) {
        readyGo(BaseBallActivity.class);
    }
    @OnClick(R.id.rl_mycourse)
    public void clickWantCourse( ) {
        readyGo(WantCourseActivity.class);
    }
    @OnClick(R.id.rl_mytrain)
    public void clickWantTrain( ) {
        readyGo(MyTrainActivity.class);
    }
    @OnClick(R.id.ll_course)
    public void clickCourse( ) {
        readyGo(MyCourseActivity.class);
    }
    @OnClick(R.id.ll_coach)
    public void clickCoach( ) {
        readyGo(MyCoachListActivity.class);
    }
    @OnClick(R.id.ll_mytrain)
    public void clickTrains( ) {
        readyGo(TrainOrderActivity.class);
    }
    
    /**
     * Fires only while rlAuthentication is clickable. setOnClickListener makes the row clickable
     * at bind time, and setInfo keeps it clickable only for status "0", so any other status blocks
     * this screen until a later setInfo sees "0" again.
     */
    @OnClick(R.id.rl_authentication)
    public void clickAuthen( ) {
        readyGo(RealNameActivity.class);
    }
    @OnClick(R.id.rl_personal)
    public void clickPersonal( ) {
        readyGo(PersonalActivity.class);
    }
    

    /**
     * Returning true sets the base class's event-bus flag; onEventComming depends on events
     * arriving, and onDestroy unregisters this fragment from RxBus.
     */
    @Override
    protected boolean isBindEventBus() {
        return true;
    }

    @Override
    protected void getBundle(Bundle extras) {

    }

    @Override
    protected int getChildLayoutId() {

        return 0;
    }

    /**
     * The screen's layout is fragment_my2, and it must contain every id the binder requires, or
     * binding throws.
     */
    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_my2;
    }

    @Override
    protected void init() {
        mePresenter = new MePresenter(this);
    }

    /**
     * Unregistering from RxBus stops this instance from receiving events after it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    /**
     * Fetches on every resume, not just once, so the screen refreshes after returning from any
     * activity the click handlers opened. The null check covers a resume that comes before init
     * has set the presenter.
     */
    @Override
    public void onResume() {
        if (mePresenter==null){
            mePresenter = new MePresenter(this);
        }
        mePresenter.getInformation();
        super.onResume();
    }

    /**
     * Codes 512 and 2048 both trigger the same refetch; any other code is ignored.
     */
    @Override
    protected void onEventComming(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == 512) {
            mePresenter.getInformation();
        }

        if (eventCenter.getEventCode() == 2048) {
            mePresenter.getInformation();
        }

    }

    /**
     * Assumes info.info and its string fields are non-null, since each string is the receiver of
     * equals.
     */
    @Override
    public void setInfo(Personal info) {


        // Example: status "0" shows 未认证 and leaves the row clickable so clickAuthen can open
        // RealNameActivity; "1" shows 认证中 and blocks clicks; any other value, such as "2", shows
        // 已实名 and also blocks clicks.
        if (info.info.realNameAuthStatus.equals("0")) { //未实名
            tvApprove.setText("未认证");
            rlAuthentication.setClickable(true);
        } else if (info.info.realNameAuthStatus.equals("1")) {//认证中
            tvApprove.setText("认证中");
            rlAuthentication.setClickable(false);
        } else {
            rlAuthentication.setClickable(false);
            tvApprove.setText("已实名");
        }

        // An empty level falls back to LV.1; otherwise the value is appended, so "5" shows LV.5.
        if(info.info.customerLevel.equals("")){
            tvLevel.setText("LV.1");
        }else {
            tvLevel.setText("LV."+info.info.customerLevel);
        }
        // Type "2" wins over status "2". If neither holds, the image is left as it was, from the
        // layout or an earlier call.
        if (info.info.customerType.equals("2")) {
            ivAttestation.setImageResource(R.mipmap.iv_coach_attestation_bg); //教练认证
        } else if (info.info.realNameAuthStatus.equals("2")) {
            ivAttestation.setImageResource(R.mipmap.iv_name_attestation_bg); //已实名
        }

        // Any type other than "0" counts here, so "1" and "2" both show the coach icon, rlMyTrain
        // and rlPersonal. INVISIBLE keeps their space in the layout, unlike the GONE used for
        // rlCourse and rlRecord below.
        if (!info.info.customerType.equals("0")){ //教练
            icoCoach.setVisibility(View.VISIBLE);
            rlMyTrain.setVisibility(View.VISIBLE);
            rlPersonal.setVisibility(View.VISIBLE);
        }else { //球员
            icoCoach.setVisibility(View.INVISIBLE);
            rlMyTrain.setVisibility(View.INVISIBLE);
            rlPersonal.setVisibility(View.INVISIBLE);
        }
        ImageView image = ivMePhoto;
        ImageView imageView = ivFrame;
        GlideUtils.getInstance().initCircleImage(getContext(), info.info.customerHeadimg, image);
        GlideUtils.getInstance().initCircleImage(getContext(), R.mipmap.me_photo_frame, imageView);
        // These four values go to InfoUtils every time data arrives, so what it holds follows the
        // latest fetch.
        InfoUtils.savecustomerHeadimg(info.info.customerHeadimg);
        InfoUtils.savecustomerName(info.info.customerName);
        InfoUtils.savecustomerType(info.info.customerType);
        InfoUtils.saveRealNameAuthStatus(info.info.realNameAuthStatus);
        tvMeName.setText(info.info.customerName);
        tvGexing.setText(info.info.customerRemark);
        // Concatenating with "" turns the counts into Strings, so setText takes them as text
        // rather than through its int overload, which treats an int as a resource id.
        tvMeguanzhu.setText(info.info.customerFollowNum+"");
        tvMeFans.setText(info.info.customerFansNum+"");
        // rlCourse is shown only when InfoUtils.getID() equals exactly "10707"; for every other id
        // it is GONE.
        boolean isExist =InfoUtils.getID().equals("10707");
        if (isExist){
            rlCourse.setVisibility(View.VISIBLE);
        }else {
            rlCourse.setVisibility(View.GONE);
        }
        
        // Uses the same type test as above, but type "0" gets GONE here, so the record row takes
        // no space at all.
        if (!info.info.customerType.equals("0")){ //非球员录入战绩
            rlRecord.setVisibility(View.VISIBLE);
        }else {
            rlRecord.setVisibility(View.GONE);
        }
        // Clears the chips from any earlier call first. setInfo runs on every resume and refresh
        // event, so without this the row would grow each time.
        llLabel.removeAllViews();
        if (info.info.labelList == null || info.info.labelList.size()==0) {
        } else {
            // Chips are appended in order: labels, then honors, then typeName, each inflated from
            // label_item2. Example: two labels, one honor and a non-empty typeName give four
            // chips, while null or empty lists add none.
            for (Personal.Labels labels :info.info.labelList){
                View v = View.inflate(getContext(), R.layout.label_item2, null);
                TextView tvLabel = (TextView) v.findViewById(R.id.tv_label);
                tvLabel.setText(labels.labelName);
                llLabel.addView(v);
            }
        }
        // Honors go into the same llLabel row as labels, after them, not into a separate
        // container.
        if (info.info.honorList == null || info.info.honorList.size()==0) {
        } else {
            for (Personal.honor honor :info.info.honorList){
                View v = View.inflate(getContext(), R.layout.label_item2, null);
                TextView tvHonro = (TextView) v.findViewById(R.id.tv_label);
                tvHonro.setText(honor.honorName);
                llLabel.addView(v);
            }
        }
        if (!StringUtils.isEmpty(info.info.typeName)){
            View v = View.inflate(getContext(), R.layout.label_item2, null);
            TextView tvLabel = (TextView) v.findViewById(R.id.tv_label);
            tvLabel.setText(info.info.typeName);
            llLabel.addView(v);
        }
        
        
    }



}
