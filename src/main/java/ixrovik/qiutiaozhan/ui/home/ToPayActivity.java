/*
 * Lets the user pay for a booking either from the account balance or through WXUtils. getBundle
 * fills the amounts, ids and purpose flags from the launching intent, and init uses them to show
 * the amount, fetch the balance and wire the close actions. click switches the payment method, or
 * on the pay button picks a request by purpose flag and method. Four helpers build the coach,
 * course and training requests; order and match payments are built inline. Balance results end in
 * one shared dialog, while the WXUtils path hands the returned prepay_id to WXUtils.toPay.
 */
package ixrovik.qiutiaozhan.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.JsonObject;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.BalanceBean;
import ixrovik.qiutiaozhan.mvp.model.BaseBean;
import ixrovik.qiutiaozhan.ui.base.BaseActivity;
import ixrovik.qiutiaozhan.ui.fighting.BallGamesDetailActivity;
import ixrovik.qiutiaozhan.ui.fighting.ReleaseFightingActivity;
import ixrovik.qiutiaozhan.ui.fighting.SignUpGamesActivity;
import ixrovik.qiutiaozhan.ui.me.MyInformation.Train.TrainApplyActivity;
import ixrovik.qiutiaozhan.ui.me.MyInformation.Train.TrainDetailsActivity;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.qiutiaozhan.utils.WXUtils;
import ixrovik.tools.application.AppManager;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.eventbus.RxBus;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.MyLog;
import ixrovik.tools.utils.StringUtils;
import ixrovik.tools.utils.ToastUtils;

public class ToPayActivity extends BaseActivity {
    /**
     * Starts false, so balance payment is used until the user taps the rl_wechat row; each row tap
     * overwrites it.
     */
    private boolean isWeChat;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_pay_fail)
    TextView tvPayFail;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.iv_change_choose)
    ImageView ivChangeChoose;
    @Bind(R.id.iv_wechat_choose)
    ImageView ivWechatChoose;
    @Bind(R.id.tv_change_money)
    TextView tvChangeMoney;
    /**
     * Amount for match payments; it is sent as currentPrice and, on the balance path, parsed as a
     * double and compared with the balance.
     */
    private String money;
    private String matchId;
    /**
     * Optional id sent with match payments only when non-empty, alongside or instead of matchId.
     */
    private String dekaronMatchId;
    /**
     * Stays null until the balance request in init returns code "1"; the match balance path
     * refuses to pay while it is null.
     */
    private BalanceBean balanceBean;
    /**
     * A non-empty value switches the non-purpose-flag path from match payment to order payment,
     * and every helper also sends it as orderNum.
     */
    private String orderNum;
    private String currentPrice;
    private String coachMoney;//预定教练所用参数
    /**
     * One dialog instance is reused for every success and error message and is dismissed in
     * onDestroy.
     */
    private SweetAlertDialog sweetAlertDialog;
    /**
     * Filled from the same "currentPrice" extra as currentPrice, so both hold the same text.
     */
    private String totalMoney;//报名课程、球队训练所用参数
    private boolean forCoach;//是否为预约教练
    private boolean forCourse;//是否为报名课程
    private boolean forTrain;//是否为参加球队


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_to_pay;
    }

    @Override
    protected void init() {
        // Runs at startup, ahead of any WXUtils.toPay call that the pay handlers may make later.
        WXUtils.rigist(ToPayActivity.this);
        sweetAlertDialog = new SweetAlertDialog(ToPayActivity.this);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Reads the fields set in getBundle, so those must be filled before init runs. The amount
        // shown follows the purpose flags in order: forCoach shows coachMoney, otherwise forCourse
        // shows totalMoney. Otherwise a non-empty orderNum shows currentPrice, which also covers
        // training payments since totalMoney holds the same extra, and without orderNum the match
        // amount money is shown.
        if (forCoach) {
            tvMoney.setText(coachMoney);
        } else if (forCourse) {
            tvMoney.setText(totalMoney);
        } else {
            if (!StringUtils.isEmpty(orderNum)) {
                tvMoney.setText(currentPrice);
            } else {
                tvMoney.setText(money);
            }
        }
        //获取余额
        HttpMethods.getInstance().appMyBalance(InfoUtils.getID(),
                new ProgressSubscriber<>(ToPayActivity.this, new ProgressSubscriber.SubscriberOnNextListener<BalanceBean>() {
                    @Override
                    public void onNext(BalanceBean balanceBean) {
                        // Only a code of "1" stores the result and shows the balance; any other
                        // code leaves balanceBean null and the label unchanged.
                        if (balanceBean.code.equals("1")) {
                            ToPayActivity.this.balanceBean = balanceBean;
                            tvChangeMoney.setText("剩余:" + balanceBean.customerBalance);
                        }
                    }
                }, false));

        // The pay-fail text closes the screen without paying, just like the back icon.
        tvPayFail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Receives the three views bound in the ViewBinder; the two option rows only flip isWeChat and
     * swap the check images, and no request is sent until bt_to_pay is tapped.
     */
    @OnClick({R.id.rl_wechat, R.id.rl_change, R.id.bt_to_pay})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.rl_wechat:
                isWeChat = true;
                ivChangeChoose.setImageResource(R.mipmap.iv_check_normal);
                ivWechatChoose.setImageResource(R.mipmap.iv_check);
                break;
            case R.id.rl_change:
                isWeChat = false;
                ivChangeChoose.setImageResource(R.mipmap.iv_check);
                ivWechatChoose.setImageResource(R.mipmap.iv_check_normal);

                break;
            case R.id.bt_to_pay:
                // Each tap on the pay button starts from a fresh map, which the chosen branch or
                // helper fills before its request.
                HashMap<String, String> map = new HashMap<>();
                // Purpose flags are tested in the order forCoach, forCourse, forTrain, so if more
                // than one is set the first one wins and the rest are ignored.
                if (forCoach) {//预约教练
                    if (isWeChat) {//微信
                        coachToWXPay(map);
                    } else {//余额
                        coachToPay(map);
                    }
                } else if (forCourse) {//报名课程
                    if (isWeChat) {
                        courseWxPay(map);
                    } else {
                        courseToPay(map);
                    }
                } else if (forTrain) {//球队训练
                    if (isWeChat) {
                        trainWxPay(map);
                    } else {
                        trainPay(map);
                    }
                } else {
                    // With no purpose flag set, a non-empty orderNum selects the order endpoints
                    // and sends currentPrice; otherwise the match endpoints below are used with
                    // money.
                    if (!StringUtils.isEmpty(orderNum)) {
                        map.put("customerId", InfoUtils.getID());
                        map.put("orderNum", orderNum);
                        map.put("currentPrice", currentPrice);
                        if (isWeChat) {//微信支付
                            HttpMethods.getInstance().appBureauPay(map,
                                    new ProgressSubscriber<>(mContext, new ProgressSubscriber.SubscriberOnNextListener<JsonObject>() {
                                        @Override
                                        public void onNext(JsonObject jsonObject) {
                                            try {
                                                // The Gson JsonObject is re-parsed as an org.json
                                                // JSONObject through its string form so getString
                                                // can be used; a missing code, info or prepay_id
                                                // throws JSONException and ends in the failure
                                                // toast.
                                                JSONObject jsonObject1 = new JSONObject(jsonObject.toString());
                                                if (jsonObject1.getString("code").equals("1")) {
                                                    String prepay_id = jsonObject1.getJSONObject("info").getString("prepay_id");
                                                    MyLog.i("得到的partnerid：" + prepay_id);
                                                    // Passes the prepay_id along with a fresh
                                                    // 32-character random string and the current Unix
                                                    // time in seconds, for example 1700000000123 ms
                                                    // becomes "1700000000".
                                                    WXUtils.toPay(prepay_id, StringUtils.getRandomString(32), System.currentTimeMillis() / 1000 + "");

                                                } else {
                                                    ToastUtils.show(ToPayActivity.this, jsonObject1.getString("msg"));

                                                }
                                            } catch (JSONException e) {
                                                ToastUtils.show(ToPayActivity.this, "支付失败、请稍后再试");
                                                e.printStackTrace();
                                            }
                                        }
                                    }, false));

                        } else {//余额支付
                            // No balance comparison is made before this request; success or
                            // failure comes only from the response code.
                            HttpMethods.getInstance().appBuBalancePay(map,
                                    new ProgressSubscriber<>(mContext, new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
                                        @Override
                                        public void onNext(BaseBean baseBean) {
                                            if (baseBean.code.equals("1")) {
                                                ToastUtils.show(ToPayActivity.this, "支付成功");
                                                sweetAlertDialog.setTitleText("提示").setContentText("支付成功")
                                                        .showCancelButton(false).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                    @Override
                                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                        sweetAlertDialog.dismiss();
                                                        // On confirm, this screen and the two earlier
                                                        // screens in the flow are closed, then event code 8
                                                        // is posted on RxBus for other subscribers.
                                                        AppManager.getAppManager().finishActivity(ToPayActivity.class);
                                                        AppManager.getAppManager().finishActivity(SignUpGamesActivity.class);
                                                        AppManager.getAppManager().finishActivity(BallGamesDetailActivity.class);
                                                        RxBus.getDefault().post(new EventCenter(8));
                                                    }
                                                }).show();
                                            } else {
                                                sweetAlertDialog.setTitleText("提示").setContentText(baseBean.msg)
                                                        .showCancelButton(false).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                    @Override
                                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                        sweetAlertDialog.dismiss();
                                                    }
                                                }).show();
                                            }
                                        }
                                    }, false));
                        }
                    } else {
                        //约战支付
                        map.put("customerId", InfoUtils.getID());
                        if (!StringUtils.isEmpty(dekaronMatchId)) {
                            map.put("dekaronMatchId", dekaronMatchId);
                        }
                        if (!StringUtils.isEmpty(matchId)) {
                            map.put("matchId", matchId);
                        }
                        // Both methods send money as currentPrice; only the balance path first
                        // checks it against the loaded balance.
                        if (isWeChat) {
                            map.put("currentPrice", money);
                        } else {
                            // Example: money "30" against a balance of "25.5" gives 30 > 25.5, so
                            // the toast is shown and the method returns without a request. Both
                            // strings must parse as doubles, and a null balanceBean, meaning the
                            // balance has not loaded successfully, stops the payment the same way.
                            if (balanceBean == null || Double.parseDouble(money) > Double.parseDouble(balanceBean.customerBalance)) {
                                ToastUtils.show(this, "金额不足、请改换支付方式");
                                return;
                            }
                            map.put("currentPrice", money);
                        }

                        // isWeChat is tested a second time because the map is now complete and
                        // only the endpoint differs between the two methods.
                        if (isWeChat) {
                            HttpMethods.getInstance().appWeixinPay(map,
                                    new ProgressSubscriber<>(ToPayActivity.this, new ProgressSubscriber.SubscriberOnNextListener<JsonObject>() {
                                        @Override
                                        public void onNext(JsonObject jsonObject) {
                                            try {
                                                JSONObject jsonObject1 = new JSONObject(jsonObject.toString());
                                                if (jsonObject1.getString("code").equals("1")) {
                                                    String prepay_id = jsonObject1.getJSONObject("info").getString("prepay_id");
                                                    MyLog.i("得到的partnerid：" + prepay_id);
                                                    WXUtils.toPay(prepay_id, StringUtils.getRandomString(32), System.currentTimeMillis() / 1000 + "");

                                                } else {
                                                    ToastUtils.show(ToPayActivity.this, jsonObject1.getString("msg"));

                                                }
                                            } catch (JSONException e) {
                                                ToastUtils.show(ToPayActivity.this, "支付失败、请稍后再试");
                                                e.printStackTrace();
                                            }
                                        }
                                    }, false));
                        } else {
                            // This balance endpoint returns a JsonObject, not a BaseBean, so its
                            // code and msg are read through org.json; a JSONException here is only
                            // printed, with no toast.
                            HttpMethods.getInstance().appBalancePay(map,
                                    new ProgressSubscriber<>(ToPayActivity.this, new ProgressSubscriber.SubscriberOnNextListener<JsonObject>() {
                                        @Override
                                        public void onNext(JsonObject jsonObject) {
                                            try {
                                                JSONObject jsonObject1 = new JSONObject(jsonObject.toString());
                                                if (jsonObject1.getString("code").equals("1")) {
                                                    ToastUtils.show(ToPayActivity.this, "支付成功");
                                                    sweetAlertDialog.setTitleText("提示").setContentText("支付成功")
                                                            .showCancelButton(false).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                        @Override
                                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                            sweetAlertDialog.dismiss();
                                                            // Success closes this screen and
                                                            // ReleaseFightingActivity, then posts event code 8's
                                                            // counterpart for matches, code 16, on RxBus.
                                                            AppManager.getAppManager().finishActivity(ToPayActivity.class);
                                                            AppManager.getAppManager().finishActivity(ReleaseFightingActivity.class);
                                                            RxBus.getDefault().post(new EventCenter(16));
                                                        }
                                                    }).show();
                                                } else {
                                                    sweetAlertDialog.setTitleText("提示").setContentText(jsonObject1.getString("msg"))
                                                            .showCancelButton(false).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                        @Override
                                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                            sweetAlertDialog.dismiss();
                                                        }
                                                    }).show();
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }, false));
                        }
                    }
                }
                break;
        }
    }

    /**
     * 训练余额支付
     *
     * @param map
     */
    private void trainPay(HashMap<String, String> map) {
        // Training balance payment sends totalMoney, which holds the "currentPrice" extra,
        // together with orderNum and the customer id.
        map.put("orderNum", orderNum);
        map.put("customerId", InfoUtils.getID());
        map.put("currentPrice", totalMoney);
        HttpMethods.getInstance().appSuBalancePay(map,
                new ProgressSubscriber<>(mContext, new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.code.equals("1")) {
                            ToastUtils.show(ToPayActivity.this, "支付成功");
                            sweetAlertDialog.setTitleText("提示").setContentText("支付成功").showCancelButton(false)
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            sweetAlertDialog.dismiss();
                                            // Confirming success closes this screen and
                                            // TrainApplyActivity; on failure the dialog only shows
                                            // the server message and stays on this screen.
                                            AppManager.getAppManager().finishActivity(ToPayActivity.class);
                                            AppManager.getAppManager().finishActivity(TrainApplyActivity.class);
                                        }
                                    }).show();
                        } else {
                            sweetAlertDialog.setTitleText("提示").setContentText(baseBean.msg)
                                    .showCancelButton(false).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                }
                            }).show();
                        }
                    }
                }, false));
    }

    /**
     * 训练微信支付
     *
     * @param map
     */
    private void trainWxPay(HashMap<String, String> map) {
        // Builds the same three fields as trainPay but calls appSubjectPay, whose prepay_id
        // response is handled like the other WXUtils paths.
        map.put("orderNum", orderNum);
        map.put("customerId", InfoUtils.getID());
        map.put("currentPrice", totalMoney);
        HttpMethods.getInstance().appSubjectPay(map,
                new ProgressSubscriber<>(mContext, new ProgressSubscriber.SubscriberOnNextListener<JsonObject>() {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        try {
                            JSONObject jsonObject1 = new JSONObject(jsonObject.toString());
                            if (jsonObject1.getString("code").equals("1")) {
                                String prepay_id = jsonObject1.getJSONObject("info").getString("prepay_id");
                                MyLog.i("得到的partnerid：" + prepay_id);
                                WXUtils.toPay(prepay_id, StringUtils.getRandomString(32), System.currentTimeMillis() / 1000 + "");

                            } else {
                                ToastUtils.show(ToPayActivity.this, jsonObject1.getString("msg"));

                            }
                        } catch (JSONException e) {
                            ToastUtils.show(ToPayActivity.this, "支付失败、请稍后再试");
                            e.printStackTrace();
                        }
                    }
                }, false));
    }

    /**
     * 教练微信支付
     *
     * @param map
     */
    private void coachToWXPay(HashMap<String, String> map) {
        // Coach payments send coachMoney rather than totalMoney as currentPrice.
        map.put("orderNum", orderNum);
        map.put("customerId", InfoUtils.getID());
        map.put("currentPrice", coachMoney);
        HttpMethods.getInstance().appCoachPay(map,
                new ProgressSubscriber<>(mContext, new ProgressSubscriber.SubscriberOnNextListener<JsonObject>() {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        try {
                            JSONObject jsonObject1 = new JSONObject(jsonObject.toString());
                            if (jsonObject1.getString("code").equals("1")) {
                                String prepay_id = jsonObject1.getJSONObject("info").getString("prepay_id");
                                MyLog.i("得到的partnerid：" + prepay_id);
                                // On a non-"1" code the server msg is toasted and no payment
                                // starts; a malformed response shows the generic failure toast
                                // instead.
                                WXUtils.toPay(prepay_id, StringUtils.getRandomString(32), System.currentTimeMillis() / 1000 + "");

                            } else {
                                ToastUtils.show(ToPayActivity.this, jsonObject1.getString("msg"));

                            }
                        } catch (JSONException e) {
                            ToastUtils.show(ToPayActivity.this, "支付失败、请稍后再试");
                            e.printStackTrace();
                        }
                    }
                }, false));

    }

    /**
     * 课程微信支付
     *
     * @param map
     */
    private void courseWxPay(HashMap<String, String> map) {
        // Course payments send totalMoney as currentPrice and use appCoursePay; the response
        // handling is identical to the coach and training WXUtils paths.
        map.put("orderNum", orderNum);
        map.put("customerId", InfoUtils.getID());
        map.put("currentPrice", totalMoney);
        HttpMethods.getInstance().appCoursePay(map,
                new ProgressSubscriber<>(mContext, new ProgressSubscriber.SubscriberOnNextListener<JsonObject>() {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        try {
                            JSONObject jsonObject1 = new JSONObject(jsonObject.toString());
                            if (jsonObject1.getString("code").equals("1")) {
                                String prepay_id = jsonObject1.getJSONObject("info").getString("prepay_id");
                                MyLog.i("得到的partnerid：" + prepay_id);
                                WXUtils.toPay(prepay_id, StringUtils.getRandomString(32), System.currentTimeMillis() / 1000 + "");

                            } else {
                                ToastUtils.show(ToPayActivity.this, jsonObject1.getString("msg"));

                            }
                        } catch (JSONException e) {
                            ToastUtils.show(ToPayActivity.this, "支付失败、请稍后再试");
                            e.printStackTrace();
                        }
                    }
                }, false));

    }

    /**
     * 课程余额支付
     *
     * @param map
     */
    private void courseToPay(HashMap<String, String> map) {
        // Course balance payment goes to appCeBalancePay with the same map fields as courseWxPay.
        map.put("orderNum", orderNum);
        map.put("customerId", InfoUtils.getID());
        map.put("currentPrice", totalMoney);
        HttpMethods.getInstance().appCeBalancePay(map,
                new ProgressSubscriber<>(mContext, new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.code.equals("1")) {
                            ToastUtils.show(ToPayActivity.this, "支付成功");
                            sweetAlertDialog.setTitleText("提示").setContentText("支付成功")
                                    .showCancelButton(false).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                    // Course and coach balance payments both close this screen and
                                    // SubscribeActivity on confirm, but post no RxBus event.
                                    AppManager.getAppManager().finishActivity(ToPayActivity.class);
                                    AppManager.getAppManager().finishActivity(SubscribeActivity.class);
                                }
                            }).show();
                        } else {
                            sweetAlertDialog.setTitleText("提示").setContentText(baseBean.msg)
                                    .showCancelButton(false).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                }
                            }).show();
                        }
                    }
                }, false));

    }

    /**
     * 教练余额支付
     *
     * @param map
     */
    private void coachToPay(HashMap<String, String> map) {
        map.put("orderNum", orderNum);
        map.put("customerId", InfoUtils.getID());
        // Same map as coachToWXPay, sent to the balance endpoint appCoBalancePay; coachMoney is
        // not compared with the balance first.
        map.put("currentPrice", coachMoney);
        HttpMethods.getInstance().appCoBalancePay(map,
                new ProgressSubscriber<>(mContext, new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.code.equals("1")) {
                            ToastUtils.show(ToPayActivity.this, "支付成功");
                            sweetAlertDialog.setTitleText("提示").setContentText("支付成功")
                                    .showCancelButton(false).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                    AppManager.getAppManager().finishActivity(ToPayActivity.class);
                                    AppManager.getAppManager().finishActivity(SubscribeActivity.class);
                                }
                            }).show();
                        } else {
                            sweetAlertDialog.setTitleText("提示").setContentText(baseBean.msg)
                                    .showCancelButton(false).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                }
                            }).show();
                        }
                    }
                }, false));
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void getBundle(Bundle extras) {
        // Missing string extras come back as null and missing boolean extras as false, so a launch
        // without the purpose flags falls through to the order or match paths; extras itself must
        // be non-null.
        money = extras.getString("money");
        matchId = extras.getString("matchId");
        dekaronMatchId = extras.getString("dekaronMatchId");
        orderNum = extras.getString("orderNum");
        currentPrice = extras.getString("currentPrice");
        coachMoney = extras.getString("coachMoney");
        // Both currentPrice and totalMoney read the "currentPrice" key, which is why the training
        // case in init can display currentPrice.
        totalMoney = extras.getString("currentPrice");
        forCoach = extras.getBoolean("forCoach");
        forCourse = extras.getBoolean("forCourse");
        forTrain = extras.getBoolean("forTrain");
    }

    @Override
    protected void onDestroy() {
        // Dismissing the shared dialog here keeps it from staying attached to a destroyed window
        // if it is still showing.
        super.onDestroy();
        if (sweetAlertDialog != null) {
            sweetAlertDialog.dismiss();
        }
        // The three flag tests run independently, so several screens can be closed. Example:
        // forCoach true and the other flags false closes SubscribeActivity, then
        // ReleaseFightingActivity from the forCourse test, then TrainDetailsActivity, which both
        // branches of the last test close.
        if (forCoach) {
            AppManager.getAppManager().finishActivity(SubscribeActivity.class);
        } else {
            AppManager.getAppManager().finishActivity(ReleaseFightingActivity.class);
        }
        if (forCourse) {
            AppManager.getAppManager().finishActivity(SubscribeActivity.class);
        } else {
            AppManager.getAppManager().finishActivity(ReleaseFightingActivity.class);
        }
        if (forTrain) {
            AppManager.getAppManager().finishActivity(TrainDetailsActivity.class);
        } else {
            AppManager.getAppManager().finishActivity(TrainDetailsActivity.class);
        }
    }
}
