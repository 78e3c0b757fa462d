/*
 * Standalone login contract with getters for phone, getVerificationCodeForET,
 * getVerificationForNet, login type and openId. Its callbacks cover errors, success with a User, a
 * head image URL, NotConnected and the WeChat and register paths.
 */
package ixrovik.qiutiaozhan.mvp.view;

import android.content.Context;

import ixrovik.qiutiaozhan.mvp.model.User;

public interface ILoginView {
    String getPhone();

    String getVerificationCodeForET();

    Context getContext();

    void showError(String error);

    void loginSuccess(User user);

    void PerfectInformation(String headImgUrl);

    String getLoginType();

    String getVerificationForNet();

    String getOpenId();

    void NotConnected();

    void loginForWeChat();

    void registForWx();

    void toRegistActivity();
}
