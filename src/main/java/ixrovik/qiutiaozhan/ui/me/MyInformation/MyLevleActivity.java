/*
 * Shows the user's level. init sets the title and asks a new LevelPresenter for the level.
 * getLevel, the ILevelView callback, fills the level and points-to-next-level texts and passes
 * experience figures to uv. goLogin opens LoginActivity, and extras, events and errors are
 * ignored.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.adapter.UserView;
import ixrovik.qiutiaozhan.mvp.model.LevelBean;
import ixrovik.qiutiaozhan.mvp.presenter.LevelPresenter;
import ixrovik.qiutiaozhan.mvp.view.ILevelView;
import ixrovik.qiutiaozhan.ui.base.BaseActivity;
import ixrovik.qiutiaozhan.ui.login.LoginActivity;
import ixrovik.tools.eventbus.EventCenter;

public class MyLevleActivity extends BaseActivity implements ILevelView {

    @Bind(R.id.tv_title) TextView tvTitle;
    @Bind(R.id.uv) UserView uv;
    @Bind(R.id.tv_level) TextView tvLevel;
    @Bind(R.id.tv_integar) TextView tvIntegar;


    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void getBundle(Bundle extras) {

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_levle;
    }

    @Override
    protected void init() {
        tvTitle.setText("我的等级");
        LevelPresenter levelPresenter=new LevelPresenter(this);
        levelPresenter.getMyLevle();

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

    }

    @Override
    public void getLevel(LevelBean levelBean) {
        tvLevel.setText("LV."+levelBean.customerLevel);
        tvIntegar.setText("距离升级还差："+levelBean.lackExperience);
        // An empty experience string gets the fixed values 100, 0 and "lv1". Otherwise the second
        // argument is experience minus lackExperience: experience "500" and lackExperience "120"
        // give 500, 380 and "lv" plus customerLevel. Both strings must then parse as floats, or
        // parseFloat throws NumberFormatException.
        if (levelBean.experience.equals("")){

            uv.setMaxInt(100,0,"lv1");
        }else{
            uv.setMaxInt(Float.parseFloat(levelBean.experience), Float.parseFloat(levelBean.experience)-Float.parseFloat(levelBean.lackExperience), "lv"+levelBean.customerLevel);

        }


    }

    @Override
    public void goLogin() {
        readyGo(LoginActivity.class);
    }
}
