/*
 * Shows the user's account balance and locked amount, submits withdrawal requests, and binds or
 * unbinds a WeChat account. init starts DepositPresenter.showBanlance, and the result arrives in
 * show, which stores it in balanceBean; clickDeposit, clickWechat and getOpenId all read that
 * field. Binding goes through WXUtils.login, then an OkHttp token fetch on a worker thread that
 * saves access_token and openid, then BinWechatPresenter.goWechat on the main thread. Unbinding
 * sends an empty openid and reloads the balance. The presenters read request values back through
 * getAmount, getType, getCustomerID and getOpenId.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.constants.Constants;
import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.BalanceBean;
import ixrovik.qiutiaozhan.mvp.model.BaseBean;
import ixrovik.qiutiaozhan.mvp.presenter.BinWechatPresenter;
import ixrovik.qiutiaozhan.mvp.presenter.DepositPresenter;
import ixrovik.qiutiaozhan.mvp.view.IBindWechatView;
import ixrovik.qiutiaozhan.mvp.view.IDepositView;
import ixrovik.qiutiaozhan.ui.base.BaseActivity;
import ixrovik.qiutiaozhan.ui.login.LoginActivity;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.qiutiaozhan.utils.WXUtils;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.StringUtils;
import ixrovik.tools.utils.ToastUtils;

/**
 * 提现
 */
public class DepositActivity extends BaseActivity implements IDepositView, IBindWechatView {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_money)
    TextView textView;//个人账户金额
    @Bind(R.id.tv_lock_money)
    TextView tvLock;//锁定金额
    @Bind(R.id.iv_wechat)
    ImageView ivWechat;
    @Bind(R.id.tv_wechat_bind)
    TextView tvWechatBind;//是否绑定微信
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.et_money)
    EditText etMoney;//输入提现金额
    /**
     * Written by the token callback on an OkHttp worker thread and read later by registForWx,
     * which passes them to getUserDetail.
     */
    private String access_token, openid;
    /**
     * Starts as InfoUtils.getID() and is replaced in getBundle by the "customerId" extra, which
     * Bundle.getString returns as null when absent.
     */
    private String customerId;
    /**
     * Null until show runs, and every click handler checks it before use.
     */
    private BalanceBean balanceBean;
    private SweetAlertDialog sweetAlertDialog;

    {
        // The instance initializer runs during construction, before any lifecycle callback, so
        // customerId has a value even when no extras arrive.
        customerId = InfoUtils.getID();
    }

    private DepositPresenter depositPresenter;
    private BinWechatPresenter binWechatPresenter;

    /**
     * show() sets balanceBean; a tap before the balance loads does nothing.
     */
    @OnClick(R.id.iv_deposit)
    public void clickDeposit() {
        if (balanceBean == null) {
            return;
        }
        // Only status "Y" allows a withdrawal; any other status shows the message asking the user
        // to bind WeChat from the profile screen first.
        if (balanceBean.status.equals("Y")) {
            String s = etMoney.getText().toString();
            if (s.length() == 0) {
                ToastUtils.show(mContext, "提现金额不能为空");
            } else {
                // Worked example: with customerBalance "100.5", input "50" goes through, while
                // "200" (over the balance) or exactly "0" shows the check-the-amount toast.
                if (Double.parseDouble(s) > Double.parseDouble(balanceBean.customerBalance) || s.equals("0")) {
                    ToastUtils.show(mContext, "请核对金额是否有误");
                } else {
                    // Deposit reads the amount, type and customer id back through this activity's
                    // getters. The submitted toast and finish follow right after the request
                    // starts, so its outcome is not reported on this screen.
                    depositPresenter.Deposit();
                    ToastUtils.show(mContext, "提现申请已提交!");
                    finish();
                }
            }
        } else {
            ToastUtils.show(mContext, "还未绑定微信,请前往资料界面绑定微信");
        }
    }

    @OnClick(R.id.tv_rule)
    public void clickRule() {
        readyGo(RuleActivity.class);
    }

    @OnClick(R.id.tv_wechat_bind)
    public void clickWechat() {
        // A non-empty customerOpenid means an account is bound, so the tap asks to unbind; an
        // empty one starts the bind flow.
        if (balanceBean != null) {
            if (!StringUtils.isEmpty(balanceBean.customerOpenid)) {//已经绑定微信
                sweetAlertDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.WARNING_TYPE);
                sweetAlertDialog.setTitleText("提示")
                        .setContentText("确定要解除微信绑定吗？")
                        .setCancelText("取消")
                        .setConfirmText("确定")
                        .showCancelButton(true)

                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(final SweetAlertDialog sweetAlertDialog) {
                                // Sends the current user id with an empty openid. On code "1" it
                                // confirms the unbinding, closes the dialog and reloads the
                                // balance so that show redraws the unbound state.
                                HttpMethods.getInstance().appBindWechat(InfoUtils.getID(), "", new ProgressSubscriber<BaseBean>(DepositActivity.this.mContext, new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
                                    @Override
                                    public void onNext(BaseBean baseBean) {
                                        if (baseBean.code.equals("1")) {
                                            ToastUtils.show(mContext, "你已解绑微信");
                                            sweetAlertDialog.dismiss();
                                            depositPresenter.showBanlance();
                                        }
                                    }
                                }, false));
                            }
                        }).show();
            } else {//执行微信绑定
                WXUtils.login(new WXUtils.LoginListener() {
                    @Override
                    public void success(String s) {
                        ToastUtils.show(mContext, s);
                    }

                    @Override
                    public void getToken(String url) {
                        // getToken receives a URL from WXUtils, and the token exchange is fetched
                        // from it here.
                        OkHttpClient okHttpClient = new OkHttpClient();
                        Request request = new Request.Builder()
                                .url(url)
                                .build();
                        Call call = okHttpClient.newCall(request);
                        // enqueue runs these callbacks on an OkHttp background thread, not the
                        // main thread.
                        call.enqueue(new okhttp3.Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                try {
                                    // getString throws JSONException when any of the four keys is
                                    // missing; the catch then ends the flow with nothing saved and
                                    // no binding.
                                    JSONObject jsonObject = new JSONObject(response.body().string());
                                    access_token = jsonObject.getString("access_token");
                                    String expires_in = jsonObject.getString("expires_in");
                                    String refresh_token = jsonObject.getString("refresh_token");
                                    openid = jsonObject.getString("openid");
                                    if (!StringUtils.isEmpty(access_token)) {
                                        WXUtils.saveLoginSuccess();
                                        // expires_in is in seconds and is stored as an absolute
                                        // time in milliseconds: "7200" at time T becomes T +
                                        // 7,200,000.
                                        WXUtils.saveExpiresIn(System.currentTimeMillis() + (Long.parseLong(expires_in) * 1000));
                                        WXUtils.saveOpenId(openid);
                                        WXUtils.saveRefreshToken(refresh_token);
                                        // Putting the openid into balanceBean lets getOpenId hand
                                        // it to binWechatPresenter.
                                        balanceBean.customerOpenid = openid;
                                        // goWechat shows a dialog and updates views, so it
                                        // runs on the main thread, not this worker thread.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                binWechatPresenter.goWechat();
                                            }
                                        });
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * Fetches the profile for the given token and openid and copies nickname, sex and headimgurl
     * into a Bundle flagged forWx. A missing key ends in the JSONException catch.
     */
    private void getUserDetail(final String access_token, final String openid) {
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url(Constants.WX_GET_USER_DETAIL_URL + "?access_token=" + access_token + "&openid=" + openid)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    Bundle bundle = new Bundle();
                    final String nickname = jsonObject.getString("nickname");
                    final String sex = jsonObject.getString("sex");
                    final String headImgUrl = jsonObject.getString("headimgurl");
                    bundle.putString("nickname", nickname);
                    bundle.putString("sex", sex);
                    bundle.putString("headImgUrl", headImgUrl);
                    bundle.putBoolean("forWx", true);
                    bundle.putString("openid", openid);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void init() {
        WXUtils.rigist(this);
        tvTitle.setText("提现");
        depositPresenter = new DepositPresenter(this);
        // Starts the balance load whose result reaches show; until then balanceBean is null and
        // the click handlers return without acting.
        depositPresenter.showBanlance();
        binWechatPresenter = new BinWechatPresenter(this);
    }

    @Override
    public String getOpenId() {
        // Reads balanceBean, so this must only be called after show has stored it.
        return balanceBean.customerOpenid;
    }

    @Override
    public void registForWx() {
        // Uses the access_token and openid saved by the token callback, then marks the views as
        // bound.
        getUserDetail(access_token, openid);
        tvWechatBind.setText("微信已绑定");
        ivWechat.setImageResource(R.mipmap.wechat_bind);
    }

    //获取前一个界面传来的值
    @Override
    protected void getBundle(Bundle extras) {
        customerId = extras.getString("customerId");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_deposit;
    }

    @Override
    protected boolean isBindEventBus() {
        return true;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }


    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showError(String s) {

    }

    @Override
    public void goLogin() {
        readyGo(LoginActivity.class);
    }

    @Override
    public void show(BalanceBean balanceBean) {
        // The bean is stored before the views change, so any later tap sees the newest balance and
        // binding state.
        this.balanceBean = balanceBean;
        textView.setText(balanceBean.customerBalance);
        tvLock.setText(balanceBean.customerDeposit);
        tvName.setVisibility(View.GONE);
        // An empty customerOpenid shows the unbound icon and the "not bound" text; any other value
        // shows the account as bound.
        if((balanceBean.customerOpenid).equals("")){
            ivWechat.setImageResource(R.mipmap.wechat_nullbind);
            tvWechatBind.setText("未绑定");
        }else{
            tvWechatBind.setText("微信已绑定");
            ivWechat.setImageResource(R.mipmap.wechat_bind);
        }
    }

    @Override
    public String getAmount() {
        // An empty field yields "0"; otherwise the text is trimmed, so " 25 " becomes "25".
        return TextUtils.isEmpty(etMoney.getText()) ? "0" : etMoney.getText().toString().trim();
    }

    @Override
    public String getType() {
        return "1";
    }

    @Override
    public String getCustomerID() {
        return customerId;
    }
}
