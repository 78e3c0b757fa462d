/*
 * Shows one course for purchase, collects the buyer's name, ID-card number, phone and a quantity,
 * then moves on to payment. init creates a BuyCoursePresenter, asks it to show the course, and
 * wires the pay button and the counter. When show receives the course it fills the views,
 * remembers the publisher's id and prices any quantity already picked. The counter callback keeps
 * numBer and the total in tvMoney in step, and the getters expose these values as text. After an
 * order, reGoPay opens ToPayActivity with the order number and the displayed total.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import java.math.BigDecimal;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.mvp.model.BuyOrder;
import ixrovik.qiutiaozhan.mvp.model.CourseDtBean;
import ixrovik.qiutiaozhan.mvp.presenter.BuyCoursePresenter;
import ixrovik.qiutiaozhan.mvp.view.IBuyCourseView;
import ixrovik.qiutiaozhan.mvp.view.IChangeCoutCallback;
import ixrovik.qiutiaozhan.ui.base.BaseActivity;
import ixrovik.qiutiaozhan.ui.home.ToPayActivity;
import ixrovik.qiutiaozhan.ui.login.LoginActivity;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.qiutiaozhan.widget.CounterView;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.utils.GlideUtils;
import ixrovik.tools.utils.StringUtils;
import ixrovik.tools.utils.ToastUtils;

public class ApplyCourseActivity extends BaseActivity implements IBuyCourseView {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_pic)
    ImageView ivPic;
    @Bind(R.id.tv_course_name)
    TextView tvBuyName;
    @Bind(R.id.tv_course_price)
    TextView tvBuyMoney;
    @Bind(R.id.tv_course_ress)
    TextView tvBuyRess;
    @Bind(R.id.iv_pay)
    ImageView ivPay;


    @Bind(R.id.etname)
    EditText etName;
    @Bind(R.id.etcarid)
    EditText etCard;
    @Bind(R.id.etphone)
    EditText etPhone;


    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.counter)
    CounterView counterView;


    private CourseDtBean courseDtBeans;
    private BuyCoursePresenter buyCoursePresenter;
    /**
     * Read once, when the activity object is constructed, so an id that changes after that is not
     * seen by this screen.
     */
    private String customerId = InfoUtils.getID();

    /**
     * Course id taken from the launching bundle and returned by getCeId.
     */
    private String ceId;
    /**
     * Held as text because getBuyNum returns it unchanged; show also treats "1" as meaning no
     * other quantity was picked.
     */
    private String numBer = "1";
    /**
     * Customer id of the course's publisher, set in show and compared with customerId when the pay
     * button is tapped.
     */
    private String ceIds;
    /**
     * Price times quantity is shown as the total, for example 2 × 45.5 gives "91.0"; it requires
     * show to have set courseDtBeans first, and before that only the quantity is recorded.
     */
    private IChangeCoutCallback callback = new IChangeCoutCallback() {
        @Override
        public void change(int value) {
            if (courseDtBeans == null) {
                Num(value);
                return;
            }
            // coursePrice arrives as text; a value that is not a number makes parseDouble throw
            // here.
            double ixbeiPrice = Double.parseDouble(courseDtBeans.info.coursePrice);
            tvMoney.setText(String.valueOf(BigDecimal.valueOf(ixbeiPrice).multiply(BigDecimal.valueOf(value)).doubleValue()));
            Num(value);

        }
    };

    @Override
    protected void init() {
        tvTitle.setText("课程购买");
        buyCoursePresenter = new BuyCoursePresenter(this);
        buyCoursePresenter.show();

        ivPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ceIds is only set once the course has loaded, so the button does nothing until
                // show has run.
                if (courseDtBeans == null) {
                    return;
                }
                // The checks run in order and stop at the first that fails, so each tap shows at
                // most one toast; the first check blocks buying a course the current user
                // published.
                if (ceIds.equals(customerId)) {
                    ToastUtils.show(mContext, "不能报名自己发布的课程");
                } else if (StringUtils.isEmpty(etName.getText().toString())) {
                    ToastUtils.show(mContext, "请填写您的名字");
                } else if (StringUtils.isEmpty(etCard.getText().toString())) {
                    ToastUtils.show(mContext, "请填写您的证件号");
                } else if (StringUtils.isEmpty(etPhone.getText().toString())) {
                    ToastUtils.show(mContext, "请填写您的手机号");
                } else {

                    // Reached only when the name, card and phone fields are all non-empty; their
                    // trimmed values are available through getBuyName, getBuyCard and getBuyPhone.
                    buyCoursePresenter.buyCourse();
                }
            }
        });
        // Caps the quantity at 50. The callback is set afterwards, and from then on every counter
        // change updates numBer and, once the course is loaded, the total.
        counterView.setMaxValue(50);
        counterView.setCallback(callback);
    }

    /**
     * Stores the quantity as text, for example 3 becomes "3", for getBuyNum and for the replay in
     * show.
     */
    private void Num(int num) {
        numBer = String.valueOf(num);
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }



    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_applycourse;
    }

    @Override
    protected void getBundle(Bundle bundle) {
        // If the bundle has no "ceId" key, getString returns null and ceId stays null.
        ceId = bundle.getString("ceId");
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public Context getContext() {
        return ApplyCourseActivity.this;
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void goLogin() {
        readyGo(LoginActivity.class);
    }

    @Override
    public String getCeId() {
        return ceId;
    }

    @Override
    public void show(CourseDtBean bean) {
        courseDtBeans = bean;
        ceIds = bean.info.customerId;
        GlideUtils.getInstance().initImage(mContext, bean.info.coursePic, ivPic);
        tvBuyName.setText(bean.info.courseName);
        tvBuyMoney.setText(bean.info.coursePrice + "元");
        tvBuyRess.setText(bean.info.ceAddress);
        // The total starts as the unit price, which matches the default quantity of 1.
        tvMoney.setText(bean.info.coursePrice);
        // A quantity picked while the course was loading is priced now.
        if (!numBer.equals("1")) {
            // For example, with quantity 3 picked before loading and a price of "20", the callback
            // sets tvMoney to "60.0".
            callback.change(Integer.parseInt(numBer));
        }
    }

    @Override
    public String getBuyNum() {
        return numBer;
    }

    @Override
    public void reGoPay(BuyOrder buyOrder) {
        Bundle bundle = new Bundle();
        bundle.putString("customerId", customerId);
        bundle.putString("orderNum", buyOrder.orderNum);
        // The amount handed to payment is the text in tvMoney, which is either the unit price from
        // show or the last product the callback wrote.
        bundle.putString("currentPrice", tvMoney.getText().toString().trim());
        bundle.putBoolean("forCourse", true);
        readyGo(ToPayActivity.class, bundle);
    }

    @Override
    public String getBuyPhone() {
        return etPhone.getText().toString().trim();
    }

    @Override
    public String getBuyName() {
        return etName.getText().toString().trim();
    }

    @Override
    public String getBuyCard() {
        return etCard.getText().toString().trim();
    }

    /**
     * Returns the same displayed total that reGoPay passes on as currentPrice.
     */
    @Override
    public String getBuyMoney() {
        return tvMoney.getText().toString().trim();
    }
}
