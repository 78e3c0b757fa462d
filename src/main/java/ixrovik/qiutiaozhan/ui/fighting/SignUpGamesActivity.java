/*
 * Order confirmation for joining a game. The Ball passed in the "ball" extra supplies the title,
 * times, price, capacity and refund flag. The user adjusts how many men and women come along, and
 * the total fee is recomputed after each change. init reads ball at once, so getBundle must have
 * stored it first. The sign-up button sends the counts to appJoinBureau and, when the response
 * code is "1", opens ToPayActivity with the order number and the displayed price.
 */
package ixrovik.qiutiaozhan.ui.fighting;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import java.math.BigDecimal;
import java.util.HashMap;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.BallList;
import ixrovik.qiutiaozhan.mvp.model.BaseBean;
import ixrovik.qiutiaozhan.mvp.model.OrderNum;
import ixrovik.qiutiaozhan.ui.base.BaseActivity;
import ixrovik.qiutiaozhan.ui.home.ToPayActivity;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.DateUtils;
import ixrovik.tools.utils.ToastUtils;

/**
 * @des 确定订单 页面
 */
public class SignUpGamesActivity extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_ball_title)
    TextView tvBallTitle;
    @Bind(R.id.tv_man_num)
    TextView tvManNum;
    @Bind(R.id.tv_woman_num)
    TextView tvWomanNum;
    @Bind(R.id.tv_people_num)
    TextView tvPeopleNum;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_money_type)
    TextView tvMoneyType;


    /**
     * Counts companions only. The user is counted separately as the "+1" in every total.
     */
    private int manNum;//男生人数
    private int womanNum;//女生人数
    /**
     * Set in init from buPeopleNum. The add buttons keep companions plus the user at or below this
     * number.
     */
    private int peopleNum;//局能容纳的总人数
    private BallList.Ball ball;


    @OnClick({R.id.bt_sign, R.id.iv_man_minus, R.id.iv_man_add, R.id.iv_woman_add, R.id.iv_woman_minus})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_man_minus:
                // Each tap re-reads this counter from its TextView, while the other counter comes
                // from its field.
                manNum = Integer.parseInt(tvManNum.getText().toString());
                if (manNum > 0) {
                    tvManNum.setText(--manNum + "");
                    checkMoney();
                } else {
                    ToastUtils.show(this, "不能减了");
                }
                break;
            case R.id.iv_man_add:
                manNum = Integer.parseInt(tvManNum.getText().toString());
                // The +1 is the user. With capacity 4 and one man and one woman, 1+1+1=3 < 4, so a
                // second man is added (total 4). The next add gives 4, which is not below 4, so it
                // is refused.
                if (womanNum + manNum + 1 < peopleNum) {
                    tvManNum.setText(++manNum + "");
                    checkMoney();
                } else {
                    ToastUtils.show(this, "参与人数过多");
                }
                break;
            case R.id.iv_woman_add:
                womanNum = Integer.parseInt(tvWomanNum.getText().toString());
                if (womanNum + manNum + 1 < peopleNum) {
                    tvWomanNum.setText(++womanNum + "");
                    checkMoney();
                } else {
                    ToastUtils.show(this, "参与人数过多");
                }

                break;
            case R.id.iv_woman_minus:
                womanNum = Integer.parseInt(tvWomanNum.getText().toString());
                // The woman counter gets the same floor of zero as the man counter.
                if (womanNum != 0) {
                    tvWomanNum.setText(--womanNum + "");
                    checkMoney();
                } else {
                    ToastUtils.show(this, "不能减了");
                }

                break;
            case R.id.bt_sign:
                HashMap<String, String> appJoinBureau = new HashMap<>();
                // Request body: game id, current user id and the two companion counts as strings.
                appJoinBureau.put("buId", ball.buId);
                appJoinBureau.put("customerId", InfoUtils.getID());
                appJoinBureau.put("boyNum", manNum + "");
                appJoinBureau.put("girlNum", womanNum + "");

                HttpMethods.getInstance().appJoinBureau(appJoinBureau, new ProgressSubscriber<>(this, new ProgressSubscriber.SubscriberOnNextListener<BaseBean<OrderNum>>() {
                    @Override
                    public void onNext(BaseBean<OrderNum> baseBean) {
                        // Only code "1" counts as success; any other code shows the server's msg.
                        if (baseBean.code.equals("1")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("orderNum", baseBean.info.orderNum);
                            // The price passed on is the text currently shown in tvMoney, which is
                            // the total from the last checkMoney call or from init.
                            bundle.putString("currentPrice", tvMoney.getText().toString());
                            readyGo(ToPayActivity.class, bundle);
                        } else {
                            ToastUtils.show(mContext, baseBean.msg);
                        }
                    }
                }, false));
                break;
        }
    }

    /**
     * Refreshes the head count and the fee after a counter change. The fee is buMoney times
     * (companions + 1), multiplied in BigDecimal: buMoney "25.5" with two companions gives 25.5 ×
     * 3 = 76.5.
     */
    private void checkMoney() {
        tvPeopleNum.setText(Html.fromHtml("本人+携带=<font color='#FF0000'>" + (womanNum + manNum + 1) + "</font>"));
        tvMoney.setText(String.valueOf(BigDecimal.valueOf(Double.parseDouble(ball.buMoney)).multiply(BigDecimal.valueOf(womanNum + manNum + 1)).doubleValue()));
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void init() {
        tvTitle.setText("确定订单");
        tvBallTitle.setText(ball.buTitle);
        // The last two characters of buStartTime are dropped before formatting, and the result
        // gives both the date and the HH:mm start. buEndTime is trimmed the same way for the end
        // time.
        String date = DateUtils.getStringByFormat(ball.buStartTime.substring(0, ball.buStartTime.length() - 2), "yyyy-MM-dd");
        String startTime = DateUtils.getStringByFormat(ball.buStartTime.substring(0, ball.buStartTime.length() - 2), "HH:mm");
        String endTime = DateUtils.getStringByFormat(ball.buEndTime.substring(0, ball.buEndTime.length() - 2), "HH:mm");
        tvTime.setText("使用日期:" + date + "   " + startTime + "-" + endTime);
        // The starting head count comes from the counters' layout text plus the user. The fee here
        // uses plain double multiplication, unlike checkMoney.
        int peopelNumm = Integer.parseInt(tvManNum.getText().toString().trim()) + 1 + Integer.parseInt(tvWomanNum.getText().toString().trim());
        tvPeopleNum.setText(Html.fromHtml("本人+携带=<font color='#FF0000'>" + peopelNumm + "</font>"));
        tvMoney.setText(peopelNumm * (Double.parseDouble(ball.buMoney)) + "");
        peopleNum = Integer.parseInt(ball.buPeopleNum);


        // Only "N" means no refund; any other value shows the refund text.
        if (ball.canRefund.equals("N")) {
            tvMoneyType.setText("不支持退款");
        } else {
            tvMoneyType.setText("开赛前两小时可以退款");
        }

    }

    @Override
    protected void getBundle(Bundle extras) {
        // Reads the game passed by the launching screen under the "ball" key; init and every later
        // step depend on it.
        ball = (BallList.Ball) extras.getSerializable("ball");

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_sign_up_games;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }


}
