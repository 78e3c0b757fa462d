/*
 * Routes the splash screen by asking InfoUtils whether a user is logged in, then tells the view to
 * open either the main screen or the login screen.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import ixrovik.qiutiaozhan.mvp.view.ISplashView;
import ixrovik.qiutiaozhan.utils.InfoUtils;

public class SplashPresenter {
    private ISplashView iSplashView;

    public SplashPresenter(ISplashView iSplashView) {
        this.iSplashView = iSplashView;
    }

    public void splash() {
        if (InfoUtils.isLogin()) {
            iSplashView.toMain();
        } else {
            iSplashView.toLogin();
        }
    }
}
