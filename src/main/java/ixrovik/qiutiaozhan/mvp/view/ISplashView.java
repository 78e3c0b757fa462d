/*
 * Splash routing contract with exactly two exits: to main or to login.
 */
package ixrovik.qiutiaozhan.mvp.view;

public interface ISplashView {
    void toMain();
    void toLogin();
}
