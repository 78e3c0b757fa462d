/*
 * Screen for changing the account's phone number. On start it fetches the current number through
 * GetPhonePresenter and shows it in tvOldPhonew. rlButton requests an SMS code through
 * VerificationPresenter, whose countdown ticks into tvTime, and the title-bar "确认" text confirms
 * the change through ChangePhonesPresenter. The presenters read input through getPhone and getCode
 * and report through the callbacks here; a successful change opens MainActivity and closes this
 * screen.
 */
package ixrovik.qiutiaozhan.ui.me;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import ixrovik.qiutiaozhan.MainActivity;
import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.mvp.model.ChangePhone;
import ixrovik.qiutiaozhan.mvp.model.GetPhone;
import ixrovik.qiutiaozhan.mvp.presenter.ChangePhonesPresenter;
import ixrovik.qiutiaozhan.mvp.presenter.GetPhonePresenter;
import ixrovik.qiutiaozhan.mvp.presenter.VerificationPresenter;
import ixrovik.qiutiaozhan.mvp.view.IChangePhoneView;
import ixrovik.qiutiaozhan.mvp.view.IGetPhoneView;
import ixrovik.qiutiaozhan.mvp.view.IVerificationCodeView;
import ixrovik.qiutiaozhan.ui.base.BaseActivity;
import ixrovik.qiutiaozhan.ui.login.LoginActivity;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.utils.ToastUtils;

/**
 * 更换手机号
 */
public class ReplaceActivity extends BaseActivity implements IGetPhoneView, IVerificationCodeView, IChangePhoneView {

    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Bind(R.id.tv_title_right)
    TextView tvRight;

    @Bind(R.id.edit_new_phone)
    EditText editPhone;

    @Override
    protected void onPause() {
        // Each pause stops the countdown and resets its label, so after returning the user has to
        // request a fresh code.
        super.onPause();
        verificationPresenter.stopTimer();
        tvTime.setText("获取验证码");
    }

    @Bind(R.id.tv_old_phone)
    TextView tvOldPhonew;

    @Bind(R.id.edit_code)
    EditText editCode;

    @Bind(R.id.tv_time)
    TextView tvTime;

    @Bind(R.id.rl_button)
    RelativeLayout rlButton;

    /**
     * Created in init and used by onPause, the rl_button click and fail.
     */
    private VerificationPresenter verificationPresenter;

    private ChangePhonesPresenter changePhonesPresenter;

    @Override
    protected void getBundle(Bundle extras) {

    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.setting_replace;
    }

    @Override
    protected void init() {
        tvTitle.setText("更换手机号");

        tvRight.setText("确认");
        tvRight.setVisibility(View.VISIBLE);
        //获取验证码
        verificationPresenter = new VerificationPresenter(this);
        //修改手机号
        changePhonesPresenter = new ChangePhonesPresenter(this);
        //获取老手机号
        GetPhonePresenter presenter = new GetPhonePresenter(this);
        // The current number comes back through getPhone(GetPhone).
        presenter.getPhonew();

        //输入手机号判断位数
        editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //限制手机号位数
                editPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
                if (editPhone.length() > 11) {
                    ToastUtils.show(mContext, "手机号格式不正确");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }


    @OnClick(R.id.rl_button)
    public void ChangePhone() {
        // Passes the fixed argument 4; the countdown reaches this screen through theCountDown,
        // theCountDownCompleted and getVerificationButton.
        verificationPresenter.getVerificationCode(4);
    }

    @OnClick(R.id.tv_title_right)
    public void clickChangePhone() {
        // The presenter's result arrives through ChangePhone(ChangePhone), showError or goLogin.
        changePhonesPresenter.ChangePhone();
    }

    @Override
    public String getPhone() {
        // Trimmed, so surrounding spaces typed into the field are not sent.
        return editPhone.getText().toString().trim();
    }

    @Override
    public String getCode() {
        return editCode.getText().toString().trim();
    }


    /**
     * 更换手机号回调
     *
     * @param changePhone
     */
    @Override
    public void ChangePhone(ChangePhone changePhone) {
        //更换手机号成功，回到首页
        readyGoThenKill(MainActivity.class);
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(mContext, msg);
    }

    @Override
    public void goLogin() {
        readyGo(LoginActivity.class);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void smsCodeSendSuccess(String resultCode) {
        ToastUtils.show(ReplaceActivity.this, "验证码已发送");
        // The code field is made focusable in both modes before requestFocus, so focus can move
        // there once the code is sent.
        editCode.setFocusable(true);
        editCode.setFocusableInTouchMode(true);
        editCode.requestFocus();
    }

    @Override
    public void theCountDownCompleted() {
        tvTime.setText("获取验证码");
    }

    @Override
    public void theCountDown(int time) {
        // Appending "" turns the remaining count into text, for example 60 into "60".
        tvTime.setText(time + "");

    }

    @Override
    public View getVerificationButton() {
        // Returns the same layout whose click requests a code.
        return rlButton;
    }

    /**
     * 验证码获取失败
     */
    @Override
    public void fail() {
        // Stops the countdown started by the code request.
        verificationPresenter.stopTimer();
    }

    /**
     * 获取老号码成功所做的操作
     */
    @Override
    public void getPhone(GetPhone getPhone) {
        // Shows the loginPhone value from the response's info.
        tvOldPhonew.setText(getPhone.info.loginPhone);
    }
}
