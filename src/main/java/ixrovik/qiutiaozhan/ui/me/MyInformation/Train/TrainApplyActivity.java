/*
 * Collects a participant's name and phone for a training package and starts the payment flow.
 * getBundle fills the package and session details from the launching intent, and init wires the
 * listeners and shows those details through show(). The pay button validates the form before
 * asking a TrainJoinPresenter to pay. The ITrainJoinView getters expose the intent ids and the
 * trimmed form text, and reGoPay forwards the returned order number, together with the intent
 * price, to ToPayActivity.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation.Train;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.mvp.model.TrainPay;
import ixrovik.qiutiaozhan.mvp.presenter.TrainJoinPresenter;
import ixrovik.qiutiaozhan.mvp.view.ITrainJoinView;
import ixrovik.qiutiaozhan.ui.base.BaseActivity;
import ixrovik.qiutiaozhan.ui.home.ToPayActivity;
import ixrovik.qiutiaozhan.ui.me.CoachRuleActivity;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.utils.StringUtils;
import ixrovik.tools.utils.ToastUtils;

public class TrainApplyActivity extends BaseActivity implements ITrainJoinView {
  @Bind(R.id.iv_pay) ImageView ivPay;
  @Bind(R.id.iv_check) ImageView ivCheck;
  @Bind(R.id.et_name) EditText etName;
  @Bind(R.id.et_phone) EditText etPhone;
  @Bind(R.id.tv_money) TextView tvMoney;
  @Bind(R.id.tv_taocan) TextView tvTaocan;
  @Bind(R.id.tv_arena) TextView tvArena;
  @Bind(R.id.tv_end_time) TextView tvEndTime;
  @Bind(R.id.tv_cycle) TextView tvCycle;
  @Bind(R.id.tv_name) TextView tvName;
  @Bind(R.id.tv_title) TextView tvTitle;


  /**
   * Agreement state starts true, so a user who never taps ivCheck may pay; each tap flips it and
   * swaps the icon to match.
   */
  private boolean check = true;
  private String name;
  private String num;
  private String price;
  private String id;
  private String suName;
  private String suCycle;
  private String suEndTime;
  private String suArena;
  private String suId;

  @Override protected boolean isBindEventBus() {
    return false;
  }

  /**
   * Every value is read as a String; a missing key yields null, which show() would print as the
   * text "null".
   */
  @Override protected void getBundle(Bundle bundle) {
    suName = bundle.getString("suName");
    suCycle = bundle.getString("suCycle");
    suEndTime = bundle.getString("suEndTime");
    suArena = bundle.getString("suArena");
    suId = bundle.getString("suId");
    name = bundle.getString("name");
    num = bundle.getString("num");
    price = bundle.getString("price");
    id = bundle.getString("id");
  }

  @Override protected int getContentLayoutId() {
    return R.layout.activity_train_apply;
  }

  @Override protected void init() {
    tvTitle.setText("报名信息");
    TrainJoinPresenter presenter = new TrainJoinPresenter(this);
    ivCheck.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        if (check) {
          ivCheck.setImageResource(R.mipmap.check_false);
        } else {
          ivCheck.setImageResource(R.mipmap.check_true);
        }
        check = !check;
      }
    });
    ivPay.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // Checks run in this order: name present, phone format, phone present, agreement. Each
        // failure shows a toast and returns before the presenter is reached.
        if (StringUtils.isEmpty(etName.getText().toString())) {
          ToastUtils.show(mContext, "请输入你的名字");
          return;
        }
        if (!StringUtils.isPhone(etPhone.getText().toString())) {
          ToastUtils.show(mContext, "请输入正确的手机号");
          return;
        }

        if (StringUtils.isEmpty(etPhone.getText().toString())) {
          ToastUtils.show(mContext, "请输入你的手机号");
          return;
        }

        // The presenter's toPay() runs only when the agreement is still checked.
        if (check) {
          presenter.toPay();
        } else {
          ToastUtils.show(mContext, "请阅读并勾选《免责协议》");
          return;
        }
      }
    });
    show();
  }

  @OnClick(R.id.tv_rule) public void click() {
    readyGo(CoachRuleActivity.class);
  }

  /**
   * Builds the display strings from the intent values; for example, name "A", num "10" and price
   * "300" give "A:  10次课" and "共计￥300元".
   */
  private void show() {
    tvTaocan.setText(name + ":  " + num + "次课");
    tvMoney.setText("共计￥" + price + "元");
    tvName.setText(suName);
    tvCycle.setText("训练周期：" + suCycle);
    tvEndTime.setText("课程结束时间：" + suEndTime);
    tvArena.setText("训练场馆：" + suArena);
  }

  @Override protected void onEventComming(EventCenter eventCenter) {

  }

  @Override public Context getContext() {
    return this;
  }

  @Override public String getSuId() {
    return suId;
  }

  @Override public String getPakegeId() {
    return id;
  }

  @Override public String getName() {
    return etName.getText().toString().trim();
  }

  @Override public String getPhone() {
    return etPhone.getText().toString().trim();
  }

  /**
   * Only orderNum comes from the TrainPay response; the amount passed on is the price string from
   * the intent, and forTrain is set to true.
   */
  @Override public void reGoPay(TrainPay pay) {
    Bundle bundle = new Bundle();
    bundle.putString("customerId", InfoUtils.getID());
    bundle.putString("orderNum", pay.info.orderNum);
    bundle.putString("currentPrice", price);
    bundle.putBoolean("forTrain", true);

    readyGo(ToPayActivity.class, bundle);
  }
}
