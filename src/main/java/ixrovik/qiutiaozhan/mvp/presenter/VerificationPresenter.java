/*
 * Requests an SMS verification code for the phone number typed in the view and runs the resend
 * countdown. getVerificationCode refuses while the countdown flag is up, when the phone is empty,
 * or when it fails the phone format check, and only then sends the request. A success response
 * stores the bean, starts the timer and hands the result code to the view. Timer ticks keep the
 * flag raised and report each count, and completion or stopTimer lowers it again.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.SmsBean;
import ixrovik.qiutiaozhan.mvp.view.IVerificationCodeView;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.StringUtils;
import ixrovik.tools.utils.TimerUtils;

public class VerificationPresenter {
    private IVerificationCodeView iVerificationCodeView;
    private SmsBean smsBean;
    private final HttpMethods httpMethods;
    /**
     * Blocks new requests while a countdown runs; it is raised by the timer's first tick rather
     * than by sending the request.
     */
    private boolean flag = false;
    private TimerUtils timerUtils;

    public VerificationPresenter(IVerificationCodeView iVerificationCodeView) {
        this.iVerificationCodeView = iVerificationCodeView;
        this.httpMethods = HttpMethods.getInstance();
    }

    public void getVerificationCode(int sendType) {
        if (flag) {
            iVerificationCodeView.showError("60秒内不能重复发送");
            return;
        }
        if (StringUtils.isEmpty(iVerificationCodeView.getPhone())) {
            iVerificationCodeView.showError("手机号不能为空");
            return;
        }
        if (!StringUtils.isPhone(iVerificationCodeView.getPhone())) {
            iVerificationCodeView.showError("手机号格式不正确");
            return;
        }
        ProgressSubscriber<SmsBean> subscriber = new ProgressSubscriber<SmsBean>(iVerificationCodeView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<SmsBean>() {
            @Override
            public void onNext(SmsBean smsBean) {
                // On any code other than "1" no timer starts, so the user can request again at
                // once.
                if (smsBean.code.equals("1")) {
                    VerificationPresenter.this.smsBean = smsBean;
                    startTimer();
                    iVerificationCodeView.smsCodeSendSuccess(smsBean.resultCode);
                } else {
                    iVerificationCodeView.fail();
                    iVerificationCodeView.showError(smsBean.msg);
                }
            }
        }, false);
        httpMethods.getSmsCode(iVerificationCodeView.getPhone(), sendType, subscriber);
    }

    public void stopTimer() {
        // Without a started timer the flag is left as it is.
        if (timerUtils != null) {
            timerUtils.stop();
            flag = false;
        }
    }

    public void startTimer() {
        timerUtils = new TimerUtils();
        timerUtils.start(new TimerUtils.TimeListener() {
            @Override
            public void onCompleted() {
                flag = false;
                iVerificationCodeView.theCountDownCompleted();
            }

            @Override
            public void onNext(int i) {
                flag = true;
                iVerificationCodeView.theCountDown(i);
            }
        });
    }
}
