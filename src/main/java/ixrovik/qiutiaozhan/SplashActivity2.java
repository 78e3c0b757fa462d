/*
 * The enter button of the first-run screen records that the screen has been passed, then asks
 * SplashPresenter where to go, and the presenter answers through toMain or toLogin.
 */
package ixrovik.qiutiaozhan;

import android.os.Bundle;
import android.view.View;

import ixrovik.qiutiaozhan.mvp.presenter.SplashPresenter;
import ixrovik.qiutiaozhan.mvp.view.ISplashView;
import ixrovik.qiutiaozhan.ui.base.BaseActivity;
import ixrovik.qiutiaozhan.ui.login.LoginActivity;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.eventbus.EventCenter;

/**
 * First-run screen: once entered it is not shown again (InfoUtils.isDown), then SplashPresenter
 * routes to the main screen or to login.
 */
public class SplashActivity2 extends BaseActivity implements ISplashView {

    @Override
    protected void init() {
        findViewById(R.id.btn_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saved before routing, so the screen is skipped on the next start whichever way
                // the presenter sends the user.
                InfoUtils.saveDown();
                new SplashPresenter(SplashActivity2.this).splash();
            }
        });
    }

    @Override
    public void toMain() {
        // Both routes hand the target class to BaseActivity's readyGoThenKill.
        readyGoThenKill(MainActivity.class);
    }

    @Override
    public void toLogin() {
        readyGoThenKill(LoginActivity.class);
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void getBundle(Bundle extras) {

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_splash2;
    }

    @Override
    protected void onEventComming(EventCenter center) {

    }
}
