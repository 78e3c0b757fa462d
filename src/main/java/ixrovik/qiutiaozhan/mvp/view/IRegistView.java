/*
 * Registration contract. It supplies the phone, a result code and the typed verification code. It
 * then either receives a User for the next step or an error, failure or verification mismatch
 * callback.
 */
package ixrovik.qiutiaozhan.mvp.view;

import android.content.Context;

import ixrovik.qiutiaozhan.mvp.model.User;

public interface IRegistView {
    String getPhone();
    String getResultCode();
    String getETVerificationCode();
    Context getContext();
    void toRegistDataActivity(User data);

    void toRegistAgerrmentActivity();

    void showError(String error);
    void registerFail(String string);

    void verificationIsNotTrue();
}
