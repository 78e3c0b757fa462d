/*
 * Runs the login screen, offering phone-plus-SMS-code login through LoginPresenter and WeChat
 * login through WXUtils and two chained OkHttp requests. On the WeChat path, WXUtils hands back a
 * token URL, that response fills access_token and openid and is saved through WXUtils, and
 * getUserDetail then fetches nickname, sex and avatar before calling loginPresenter.login(). The
 * presenters read state back through the ILoginView and IVerificationCodeView getters and answer
 * through loginSuccess, PerfectInformation, registForWx and the countdown callbacks. init must
 * create both presenters before any click handler or onPause runs.
 */
package ixrovik.qiutiaozhan.ui.login;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import ixrovik.qiutiaozhan.MainActivity;
import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.constants.Constants;
import ixrovik.qiutiaozhan.mvp.model.User;
import ixrovik.qiutiaozhan.mvp.presenter.LoginPresenter;
import ixrovik.qiutiaozhan.mvp.presenter.VerificationPresenter;
import ixrovik.qiutiaozhan.mvp.view.ILoginView;
import ixrovik.qiutiaozhan.mvp.view.IVerificationCodeView;
import ixrovik.qiutiaozhan.ui.base.BaseActivity;
import ixrovik.qiutiaozhan.utils.WXUtils;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.utils.StringUtils;
import ixrovik.tools.utils.ToastUtils;

public class LoginActivity extends BaseActivity implements ILoginView,IVerificationCodeView{

    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_verification)
    EditText etVerification;
    @Bind(R.id.rl_verification_code)
    RelativeLayout rlVerificationCode;
    @Bind(R.id.bt_login)
    Button btLogin;
    @Bind(R.id.iv_wechat)
    ImageView ivWechat;
    @Bind(R.id.iv_cancel)
    ImageView ivCancel;
    @Bind(R.id.tv)
    TextView tv;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.iv_phone_del)
    ImageView ivPhoneDel;
    @Bind(R.id.iv_agreement_check)
    ImageView ivAgreementCheck;
    @Bind(R.id.tv_agreement)
    TextView tvAgreement;

    /**
     * Both presenters are created at the end of init and receive this activity as their view.
     */
    private LoginPresenter loginPresenter;
    private VerificationPresenter verificationPresenter;

    /**
     * SMS code reported by smsCodeSendSuccess and returned by getVerificationForNet; it stays null
     * until a code has been sent.
     */
    private String resultCode;
    /**
     * "1" for phone login and "2" for WeChat, set when the user starts a login; it is null until
     * then, and PerfectInformation branches on it.
     */
    private String loginType;
    /**
     * These WeChat values are written from OkHttp callbacks, not from the main thread.
     */
    private String access_token;
    private String openid;
    private String nickname;
    private String sex;
    private String headImgUrl;
    /**
     * Whether the agreement box is ticked: it starts true, the ivAgreementCheck listener flips it,
     * and both login entry points refuse while it is false.
     */
    private boolean flag = true;
    /**
     * Chooses between opening MainActivity and just closing after login; getBundle overwrites it,
     * and Bundle.getBoolean yields false when the "toMain" key is absent.
     */
    private boolean toMain = true;


    /**
     * While the agreement is unticked, only a toast asking the user to accept it is shown.
     */
    @OnClick(R.id.bt_login)
    public void login() {
        if (!flag) {
            ToastUtils.show(mContext, "请您阅读并同意发球吧协议");
        } else {
            // loginType is set before the presenter call, so getLoginType already returns "1"
            // while the presenter runs.
            loginType = "1";
            loginPresenter.loginForPhone();
        }
    }

    @OnClick(R.id.iv_wechat)
    public void loginForWX() {
        if (!flag) {
            ToastUtils.show(mContext, "请您阅读并同意发球吧协议");
        } else if (!WXUtils.isWeixinAvilible(mContext)) {
            ToastUtils.show(mContext, "您还未安装微信");
        } else {
            loginType = "2";
            WXUtils.login(new WXUtils.LoginListener() {
                // Receives the URL that trades the WeChat authorisation for tokens; the request is
                // sent asynchronously, so everything below runs on an OkHttp worker thread.
                @Override
                public void getToken(String url) {
                    OkHttpClient okHttpClient = new OkHttpClient();
                    Request request = new Request.Builder()
                            .url(url)
                            .build();
                    Call call = okHttpClient.newCall(request);
                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {

                        }

                        @Override
                        public void onResponse(Call call, final Response response) throws IOException {
                            try {
                                // getString throws JSONException if any of the four keys is
                                // missing, and the catch below then ends the flow with nothing
                                // saved.
                                JSONObject jsonObject = new JSONObject(response.body().string());
                                access_token = jsonObject.getString("access_token");
                                String expires_in = jsonObject.getString("expires_in");
                                String refresh_token = jsonObject.getString("refresh_token");
                                openid = jsonObject.getString("openid");

                                // Tokens are saved and profile fetching continues only when a
                                // non-empty access_token came back.
                                if (!StringUtils.isEmpty(access_token)) {
                                    WXUtils.saveAccessToken(access_token);
                                    WXUtils.saveLoginSuccess();

                                    // Stores an absolute expiry in epoch milliseconds: expires_in
                                    // "7200" read at time T gives T + 7,200,000.
                                    WXUtils.saveExpiresIn(System.currentTimeMillis() + Long.parseLong(expires_in) * 1000);
                                    WXUtils.saveOpenId(openid);
                                    WXUtils.saveRefreshToken(refresh_token);

                                    // Second request in the chain; the profile fields it fills
                                    // must exist before loginPresenter.login() runs.
                                    getUserDetail(access_token, openid);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }

                @Override
                public void success(String weixinDate) {

                }
            });
        }
    }

    /**
     * Builds a GET URL from the WX_GET_USER_DETAIL_URL base with access_token and openid appended
     * as query parameters, parses nickname, sex and headimgurl from the reply, and only then hands
     * off to loginPresenter.login().
     */
    private void getUserDetail(String access_token, String openid) {
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url(Constants.WX_GET_USER_DETAIL_URL + "?access_token="
                        + access_token
                        + "&openid="
                        + openid)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    nickname = jsonObject.getString("nickname");
                    sex = jsonObject.getString("sex");
                    headImgUrl = jsonObject.getString("headimgurl");
                    // Called on the OkHttp thread after all three profile fields are set, so
                    // PerfectInformation and registForWx see them filled.
                    loginPresenter.login();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @OnClick(R.id.rl_verification_code)
    public void sendVerificationCode() {
        // Passes 6 where RegistActivity passes 1; what the number selects is decided inside
        // VerificationPresenter.
        verificationPresenter.getVerificationCode(6);

    }

    /**
     * Stops the running countdown and restores the button label, so coming back to this screen
     * shows no stale count.
     */
    @Override
    protected void onPause() {
        super.onPause();
        verificationPresenter.stopTimer();
        tvTime.setText("获取验证码");
    }

    @Override
    protected void init() {
        // WXUtils is given this activity before any WeChat login can start.
        WXUtils.rigist(this);
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ivAgreementCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image is chosen from the old state before the flip: a ticked box (true)
                // shows the normal image and becomes false.
                if (flag) {
                    ivAgreementCheck.setImageResource(R.mipmap.iv_login_agreement_normal);
                } else {
                    ivAgreementCheck.setImageResource(R.mipmap.iv_login_agreement_check);
                }
                flag = !flag;
            }
        });

        tvAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readyGo(RegisterAgreementActivity.class);
            }
        });

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The delete icon is visible only while the phone field holds text.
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
                // Clearing the text also fires onTextChanged with length 0, which likewise hides
                // the icon.
                etPhone.setText("");
                ivPhoneDel.setVisibility(View.GONE);
            }
        });

        loginPresenter = new LoginPresenter(this);
        verificationPresenter = new VerificationPresenter(this);
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void getBundle(Bundle extras) {
        // A missing "toMain" key gives false here, so the user is sent back with finish() instead
        // of to MainActivity.
        toMain = extras.getBoolean("toMain");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_login_2;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public String getPhone() {
        // Trimmed so leading or trailing spaces are not sent as part of the number.
        return etPhone.getText().toString().trim();
    }

    @Override
    public String getVerificationCodeForET() {
        return etVerification.getText().toString().trim();
    }

    @Override
    public void toRegistActivity() {
        readyGo(RegistActivity.class);
    }

    @Override
    public void loginForWeChat() {

    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(mContext, msg);
    }

    @Override
    public String getVerificationForNet() {
        return resultCode;
    }

    @Override
    public String getLoginType() {
        return loginType;
    }

    @Override
    public String getOpenId() {
        return openid;
    }

    @Override
    public Context getContext() {
        return this;
    }



    /**
     * With toMain true, MainActivity is opened through readyGoThenKill; otherwise the activity
     * just finishes and returns to its caller.
     */
    @Override
    public void loginSuccess(User user) {
        if(toMain) {
            readyGoThenKill(MainActivity.class);
        }else{
            finish();
        }
    }

    @Override
    public void NotConnected() {

    }

    /**
     * Builds the extras for RegisterDataActivity. customerId, phone, nickname and headImgUrl are
     * always put, but the profile values stay null on the phone path; forWx, openid and sex are
     * added only when loginType is "2".
     */
    @Override
    public void PerfectInformation(String customerId) {
        Bundle bundle = new Bundle();
        bundle.putString("customerId", customerId);
        bundle.putString("phone", etPhone.getText().toString().trim());
        bundle.putString("nickname", nickname);
        if (loginType.equals("2")) {
            bundle.putBoolean("forWx", true);
            bundle.putString("openid", openid);
            bundle.putString("sex", sex);
        }
        bundle.putString("headImgUrl", headImgUrl);
        readyGoThenKill(RegisterDataActivity.class, bundle);
    }

    //跳转到手机号注册账号页面
    @Override
    public void registForWx() {
        // Forwards the WeChat profile and openid to RegistActivity with forWx true.
        // RegistActivity.getBundle reads these keys back, and its register then sends type "2"
        // together with this openid.
        Bundle b = new Bundle();
        b.putString("nickname", nickname);
        b.putString("sex", sex);
        b.putString("headImgUrl", headImgUrl);
        b.putBoolean("forWx",true);
        b.putString("openid",openid);
        readyGo(RegistActivity.class, b);
    }

    @Override
    public void smsCodeSendSuccess(String resultCode) {
        // Keeps the server's code for getVerificationForNet and moves keyboard focus to the code
        // field so the user can type it at once.
        this.resultCode = resultCode;
        ToastUtils.show(this, "验证码已发送");
        etVerification.setFocusable(true);
        etVerification.setFocusableInTouchMode(true);
        etVerification.requestFocus();
    }

    @Override
    public void theCountDownCompleted() {
        tvTime.setText("获取验证码");
    }

    @Override
    public void theCountDown(int time) {
        // Shows the remaining count as a bare number in place of the label.
        tvTime.setText(time + "");
    }

    @Override
    public View getVerificationButton() {
        return rlVerificationCode;
    }

    /**
     * Same reset as onPause: the timer stops and the label returns to its initial text.
     */
    @Override
    public void fail() {
       verificationPresenter.stopTimer();
        tvTime.setText("获取验证码");
    }
}
