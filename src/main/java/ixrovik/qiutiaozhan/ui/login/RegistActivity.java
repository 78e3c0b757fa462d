/*
 * Runs phone registration: the user enters a number, asks VerificationPresenter for an SMS code,
 * types it and taps register. RegisterPresenter then registers with type "1", or with type "2"
 * plus the openid when the screen was opened for a WeChat account. WeChat profile data arrives in
 * the extras read by getBundle and goes on to RegisterDataActivity after success. The presenters
 * read input through getPhone, getETVerificationCode and getResultCode and answer through
 * smsCodeSendSuccess, verificationIsNotTrue, registerFail, toRegistDataActivity and the countdown
 * callbacks.
 */
package ixrovik.qiutiaozhan.ui.login;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.mvp.model.User;
import ixrovik.qiutiaozhan.mvp.presenter.RegisterPresenter;
import ixrovik.qiutiaozhan.mvp.presenter.VerificationPresenter;
import ixrovik.qiutiaozhan.mvp.view.IRegistView;
import ixrovik.qiutiaozhan.mvp.view.IVerificationCodeView;
import ixrovik.qiutiaozhan.ui.base.BaseActivity;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.utils.ToastUtils;

public class RegistActivity extends BaseActivity implements IRegistView,IVerificationCodeView {

    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_verification)
    EditText etVerification;
    @Bind(R.id.rl_verification_code)
    RelativeLayout rlVerificationCode;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.iv_cancel)
    ImageView ivCancel;
    @Bind(R.id.iv_phone_del)
    ImageView ivPhoneDel;

    /**
     * Code from smsCodeSendSuccess, returned by getResultCode; it is null before any code is sent.
     */
    private String verificationCodeForNet;
    private String nickname;
    private String sex;
    private String headImgUrl;
    /**
     * false unless the extras carry "forWx" true, which LoginActivity.registForWx sets.
     */
    private boolean forWx;
    private String openid;

    private RegisterPresenter registerPresenter;
    private VerificationPresenter verificationPresenter;

    @OnClick(R.id.bt_register)
    public void register() {
        // Phone registration sends type "1" with an empty openid, and WeChat registration sends
        // "2" with the openid taken from the extras.
        if(!forWx) {
            registerPresenter.register("1","");
        }else{
            registerPresenter.register("2",openid);
        }
    }

    @OnClick(R.id.rl_verification_code)
    public void getVerificationCode() {
        // Passes 1 where LoginActivity passes 6; what the number selects is decided inside
        // VerificationPresenter.
        verificationPresenter.getVerificationCode(1);
    }


    @Override
    protected void init() {
        // Presenters are created first, before any listener can reach them.
        registerPresenter = new RegisterPresenter(this);
        verificationPresenter = new VerificationPresenter(this);

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    ivPhoneDel.setVisibility(View.VISIBLE);
                } else {
                    ivPhoneDel.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ivPhoneDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etPhone.setText("");
                ivPhoneDel.setVisibility(View.GONE);
            }
        });

        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Stops the countdown and restores the label when the screen leaves the foreground, so nothing
     * stale shows on return.
     */
    @Override
    protected void onPause() {
        super.onPause();
        verificationPresenter.stopTimer();
        tvTime.setText("获取验证码");
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void getBundle(Bundle extras) {
        // Bundle.getString returns null for absent keys, so on a plain phone registration these
        // profile fields stay null.
        nickname = extras.getString("nickname");
        sex = extras.getString("sex");
        headImgUrl = extras.getString("headImgUrl");
        forWx = extras.getBoolean("forWx");
        openid = extras.getString("openid");

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_regist_2;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public String getPhone() {
        return etPhone.getText().toString().trim();
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(mContext, msg);
    }


    @Override
    public void registerFail(String msg) {
        ToastUtils.show(this, msg);
    }

    @Override
    public void toRegistDataActivity(User user  ) {
        Bundle bundle = new Bundle();
        if(forWx) {
            bundle.putString("nickname", nickname);
            bundle.putString("sex", sex);
            bundle.putString("headImgUrl", headImgUrl);
            bundle.putBoolean("forWx",forWx);
        }
        bundle.putString("customerId", user.info.customerId);
        bundle.putString("phone", etPhone.getText().toString().trim());
        readyGoThenKill(RegisterDataActivity.class,bundle);
    }

    @Override
    public void toRegistAgerrmentActivity() {

    }

    @Override
    public void smsCodeSendSuccess(String resultCode) {
        verificationCodeForNet = resultCode;
        ToastUtils.show(this, "验证码已发送");
        // Focus moves to the code field once the code is sent, so the user can type it at once.
        etVerification.setFocusable(true);
        etVerification.setFocusableInTouchMode(true);
        etVerification.requestFocus();
    }

    @Override
    public String getETVerificationCode() {
        return etVerification.getText().toString().trim();
    }


    @Override
    public void verificationIsNotTrue() {
        ToastUtils.show(this, "验证码不正确");
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public String getResultCode() {
        return verificationCodeForNet;
    }

    @Override
    public void theCountDown(int count) {
        // Shows the remaining count as a bare number in place of the label.
        tvTime.setText(count + "");
    }

    @Override
    public View getVerificationButton() {
        return rlVerificationCode;
    }

    /**
     * Only stops the timer; unlike LoginActivity.fail, it leaves tvTime's text as it is.
     */
    @Override
    public void fail() {
        verificationPresenter.stopTimer();
    }

    @Override
    public void theCountDownCompleted() {
      tvTime.setText("获取验证码");
    }

}
