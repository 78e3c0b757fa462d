/*
 * Contract for a verification-code screen: countdown ticks and completion, send success, failure
 * and errors, plus phone, button and context getters.
 */
package ixrovik.qiutiaozhan.mvp.view;

import android.content.Context;
import android.view.View;

public interface IVerificationCodeView {
    void theCountDown(int millisUntilFinished);
    void theCountDownCompleted();
    void smsCodeSendSuccess(String text);
    View getVerificationButton();
    String getPhone();
    Context getContext();
    void fail();

    void showError(String error);
}
