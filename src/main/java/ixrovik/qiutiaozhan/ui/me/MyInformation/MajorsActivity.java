/*
 * Shows eight tappable certification images and opens MajorPicActivity for the one tapped, passing
 * earlier loaded personal details and a two-digit type code. On each resume it calls ShowPic on a
 * ShowMajorPresenter. show then stores the AuthImgBean for later taps and sets each image's
 * picture and clickability from the status given for its type code. click and show use the same
 * eight type strings, so the code a tapped image sends is the one its status was read from.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.ArrayList;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.mvp.model.AuthImgBean;
import ixrovik.qiutiaozhan.mvp.presenter.ShowMajorPresenter;
import ixrovik.qiutiaozhan.mvp.view.IShowMajorView;
import ixrovik.qiutiaozhan.ui.base.BaseActivity;
import ixrovik.qiutiaozhan.ui.me.MyInformation.MyProfile.MajorPicActivity;
import ixrovik.tools.eventbus.EventCenter;

public class MajorsActivity extends BaseActivity implements IShowMajorView {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.sportman)
    ImageView  ivSportman;
    @Bind(R.id.statesport)
    ImageView  ivStatesport;
    @Bind(R.id.intersport)
    ImageView ivIntersport;
    @Bind(R.id.primary)
    ImageView ivPrimary;
    @Bind(R.id.middle)
    ImageView ivMiddle;
    @Bind(R.id.expert)
    ImageView ivExpert;
    @Bind(R.id.intercoach)
    ImageView ivIntercoach;
    @Bind(R.id.statecoach)
    ImageView ivStatecoach;
    /**
     * Created lazily in the first onResume and reused after that, so each later resume calls
     * ShowPic on the same presenter.
     */
    private ShowMajorPresenter showMajorPresenter;
    /**
     * Null until show runs. click checks it and its info, so a tap before any data arrives still
     * opens MajorPicActivity, only without extras.
     */
    private AuthImgBean authImgBean;
    @Override
    protected int getContentLayoutId() {
       return R.layout.activity_mymajor;
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void init() {
       // Sets the screen title. The eight images keep their layout pictures until show replaces
       // them.
       tvTitle.setText("教练认证");
    }

    @Override
    protected void onEventComming(EventCenter center) {

    }

    @Override
    protected void onResume() {
        // ShowPic runs on every resume and not only the first, so each return to this screen, for
        // example back from MajorPicActivity, calls it again.
        if(showMajorPresenter==null){
            showMajorPresenter=new ShowMajorPresenter(this);
        }
        showMajorPresenter.ShowPic();
        super.onResume();
    }

    @Override
    protected void getBundle(Bundle extras) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * One handler serves all eight images, and the view id picks the branch. Every branch builds
     * the same three extras from authImgBean.info and adds a type code: sportman 13, statesport
     * 12, intersport 11, primary 23, middle 22, expert 21, intercoach 31, statecoach 32.
     */
    @OnClick({R.id.sportman,R.id.statesport,R.id.intersport,R.id.primary,R.id.middle,
            R.id.expert,R.id.intercoach,R.id.statecoach})
    public void click(View v){
        // A bundle is created for every tap, but it is handed on only when authImgBean and its
        // info are both set.
        Bundle bundle=new Bundle();
        switch (v.getId()){
            case R.id.sportman:
                // If show has not delivered data yet, or delivered a bean whose info is null, the
                // else branch opens MajorPicActivity with no bundle. That screen then receives no
                // type code either.
                if(authImgBean!=null&&authImgBean.info!=null){
                    bundle.putString("customerRealName", authImgBean.info.customerRealName);
                    bundle.putString("customerIdentityNum", authImgBean.info.customerIdentityNum);
                    bundle.putString("honorMessage", authImgBean.info.honorMessage);
                    bundle.putString("type","13");
                    readyGo(MajorPicActivity.class,bundle);
                }else {
                    // No extras here, so the receiving screen sees none of customerRealName,
                    // customerIdentityNum, honorMessage or type.
                    readyGo(MajorPicActivity.class);
                }

                break;
            case R.id.statesport:
                if(authImgBean!=null&&authImgBean.info!=null){
                    bundle.putString("customerRealName", authImgBean.info.customerRealName);
                    bundle.putString("customerIdentityNum", authImgBean.info.customerIdentityNum);
                    bundle.putString("honorMessage", authImgBean.info.honorMessage);
                    bundle.putString("type","12");
                    readyGo(MajorPicActivity.class,bundle);
                }else {
                    readyGo(MajorPicActivity.class);
                }
                break;
            case R.id.intersport:
                if(authImgBean!=null&&authImgBean.info!=null){
                    bundle.putString("customerRealName", authImgBean.info.customerRealName);
                    bundle.putString("customerIdentityNum", authImgBean.info.customerIdentityNum);
                    bundle.putString("honorMessage", authImgBean.info.honorMessage);
                    bundle.putString("type","11");
                    readyGo(MajorPicActivity.class,bundle);
                }else {
                    readyGo(MajorPicActivity.class);
                }
                break;
            case R.id.primary:
                if(authImgBean!=null&&authImgBean.info!=null){
                    bundle.putString("customerRealName", authImgBean.info.customerRealName);
                    bundle.putString("customerIdentityNum", authImgBean.info.customerIdentityNum);
                    bundle.putString("honorMessage", authImgBean.info.honorMessage);
                    // Codes in the twenties go to primary, middle and expert, and codes in the
                    // thirties go to intercoach and statecoach. Each matches a case in show.
                    bundle.putString("type","23");
                    readyGo(MajorPicActivity.class,bundle);
                }else {
                    readyGo(MajorPicActivity.class);
                }
                break;
            case R.id.middle:
                if(authImgBean!=null&&authImgBean.info!=null){
                    bundle.putString("customerRealName", authImgBean.info.customerRealName);
                    bundle.putString("customerIdentityNum", authImgBean.info.customerIdentityNum);
                    bundle.putString("honorMessage", authImgBean.info.honorMessage);
                    bundle.putString("type","22");
                    readyGo(MajorPicActivity.class,bundle);
                }else {
                    readyGo(MajorPicActivity.class);
                }
                break;
            case R.id.expert:
                if(authImgBean!=null&&authImgBean.info!=null){
                    bundle.putString("customerRealName", authImgBean.info.customerRealName);
                    bundle.putString("customerIdentityNum", authImgBean.info.customerIdentityNum);
                    bundle.putString("honorMessage", authImgBean.info.honorMessage);
                    bundle.putString("type","21");
                    readyGo(MajorPicActivity.class,bundle);
                }else {
                    readyGo(MajorPicActivity.class);
                }
                break;
            case R.id.intercoach:
                if(authImgBean!=null&&authImgBean.info!=null){
                    bundle.putString("customerRealName", authImgBean.info.customerRealName);
                    bundle.putString("customerIdentityNum", authImgBean.info.customerIdentityNum);
                    bundle.putString("honorMessage", authImgBean.info.honorMessage);
                    bundle.putString("type","31");
                    readyGo(MajorPicActivity.class,bundle);
                }else {
                    readyGo(MajorPicActivity.class);
                }
                break;
            case R.id.statecoach:
                if(authImgBean!=null&&authImgBean.info!=null){
                    bundle.putString("customerRealName", authImgBean.info.customerRealName);
                    bundle.putString("customerIdentityNum", authImgBean.info.customerIdentityNum);
                    bundle.putString("honorMessage", authImgBean.info.honorMessage);
                    bundle.putString("type","32");
                    readyGo(MajorPicActivity.class,bundle);
                }else {
                    readyGo(MajorPicActivity.class);
                }
                break;
        }
    }

    @Override
    public void show(ArrayList<AuthImgBean.Auth> auth,AuthImgBean authImgBean) {
        this.authImgBean=authImgBean;
        // auth must be non-null, and so must each entry's authType and authStatus, because a Java
        // switch on a null String throws NullPointerException.
        for (int i=0;i<auth.size();i++){
            switch (auth.get(i).authType){
                case "13":
                    // For example, an entry with authType "22" and authStatus "N" reaches the
                    // middle branch below, so ivMiddle shows middle_two and stops accepting taps.
                    switch (auth.get(i).authStatus) {
                        case "Y":
                            ivSportman.setClickable(false);
                            ivSportman.setImageResource(R.mipmap.sportman_three);
                            break;
                        // default is written between the cases, but Java matches the Y and N
                        // labels first, so default runs only for other statuses. It does not call
                        // setClickable(true), so an image disabled by an earlier show call stays
                        // disabled even if its status later changes.
                        default:
                            ivSportman.setImageResource(R.mipmap.sportman_one);
                            break;
                        case "N":
                            ivSportman.setClickable(false);
                            ivSportman.setImageResource(R.mipmap.sportman_two);
                            break;
                    }
                    break;
                case "12":
                    switch (auth.get(i).authStatus) {
                        case "Y":
                            ivStatesport.setClickable(false);
                            ivStatesport.setImageResource(R.mipmap.statesport_three);
                            break;
                        default:
                            ivStatesport.setImageResource(R.mipmap.statesport_one);
                            break;
                        case "N":
                            ivStatesport.setClickable(false);
                            ivStatesport.setImageResource(R.mipmap.statesport_two);
                            break;
                    }
                    break;
                case "11":
                    switch (auth.get(i).authStatus) {
                        case "Y":
                            ivIntersport.setClickable(false);
                            ivIntersport.setImageResource(R.mipmap.intersport_three);
                            break;
                        default:
                            ivIntersport.setImageResource(R.mipmap.intersport_one);
                            break;
                        case "N":
                            ivIntersport.setClickable(false);
                            ivIntersport.setImageResource(R.mipmap.intersport_two);
                            break;
                    }
                    break;
                case "23":
                    switch (auth.get(i).authStatus) {
                        case "Y":
                            ivPrimary.setClickable(false);
                            ivPrimary.setImageResource(R.mipmap.primary_three);
                            break;
                        default:
                            ivPrimary.setImageResource(R.mipmap.primary_one);
                            break;
                        case "N":
                            ivPrimary.setClickable(false);
                            ivPrimary.setImageResource(R.mipmap.primary_two);
                            break;
                    }
                    break;
                case "22":
                    switch (auth.get(i).authStatus) {
                        case "Y":
                            ivMiddle.setClickable(false);
                            ivMiddle.setImageResource(R.mipmap.middle_three);
                            break;
                        default:
                            ivMiddle.setImageResource(R.mipmap.middle_one);
                            break;
                        case "N":
                            ivMiddle.setClickable(false);
                            ivMiddle.setImageResource(R.mipmap.middle_two);
                            break;
                    }
                    break;
                case "21":
                    switch (auth.get(i).authStatus) {
                        case "Y":
                            ivExpert.setClickable(false);
                            ivExpert.setImageResource(R.mipmap.expert_three);
                            break;
                        default:
                            ivExpert.setImageResource(R.mipmap.expert_one);
                            break;
                        case "N":
                            ivExpert.setClickable(false);
                            ivExpert.setImageResource(R.mipmap.expert_two);
                            break;
                    }
                    break;
                case "31":
                    switch (auth.get(i).authStatus) {
                        case "Y":
                            ivIntercoach.setClickable(false);
                            ivIntercoach.setImageResource(R.mipmap.intercoach_three);
                            break;
                        default:
                            ivIntercoach.setImageResource(R.mipmap.intercoach_one);
                            break;
                        case "N":
                            ivIntercoach.setClickable(false);
                            ivIntercoach.setImageResource(R.mipmap.intercoach_two);
                            break;
                    }
                    break;
                case "32":
                    switch (auth.get(i).authStatus) {
                        case "Y":
                            ivStatecoach.setClickable(false);
                            ivStatecoach.setImageResource(R.mipmap.statecoach_three);
                            break;
                        default:
                            ivStatecoach.setImageResource(R.mipmap.statecoach_one);
                            break;
                        case "N":
                            ivStatecoach.setClickable(false);
                            ivStatecoach.setImageResource(R.mipmap.statecoach_two);
                            break;
                    }
                    break;
            }
        }
    }
}
