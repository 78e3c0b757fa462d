/*
 * Base view that supplies phone, code and the verification button View. It receives the
 * ChangePhone result, SMS-sent message, and countdown ticks via theCountDown until
 * theCountDownCompleted.
 */
package ixrovik.qiutiaozhan.mvp.view;

import android.content.Context;
import android.view.View;

import ixrovik.qiutiaozhan.mvp.model.ChangePhone;

public interface IChangePhoneView extends IBaseView {
    Context getContext();
    View getVerificationButton();
    String getPhone();
    String getCode();
    void ChangePhone(ChangePhone changePhone);
    void theCountDown(int currentTime);
    void theCountDownCompleted();
    void smsCodeSendSuccess(String message);
    void showError(String message);
}
