/*
 * Booking screen for a coaching theme. It takes the theme, a friend id and a user from the launch
 * bundle and shows the theme's name and message. The user picks a time slot and an arena on two
 * screens started for result, and onActivityResult stores each choice. Picking a time also prices
 * the booking as whole hours times the theme's unit price. Submitting checks that both choices
 * exist, posts the booking, and on a success code opens the payment screen with the returned order
 * number and amount.
 */
package ixrovik.qiutiaozhan.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.HashMap;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.BaseBean;
import ixrovik.qiutiaozhan.mvp.model.CoachInfo;
import ixrovik.qiutiaozhan.mvp.model.DateBean;
import ixrovik.qiutiaozhan.mvp.model.OrderNum;
import ixrovik.qiutiaozhan.mvp.model.Theme;
import ixrovik.qiutiaozhan.mvp.model.User;
import ixrovik.qiutiaozhan.ui.base.BaseActivity;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.DateUtils;
import ixrovik.tools.utils.StringUtils;
import ixrovik.tools.utils.ToastUtils;

public class SubscribeActivity extends BaseActivity {
    /**
     * Request codes that let onActivityResult tell the two pick results apart.
     */
    private static final int CHOOSE_TIME = 1;
    private static final int CHOOSE_ADDRESS = 2;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_to_pay)
    TextView tvToPay;
    private Theme theme;
    @Bind(R.id.tv_content)
    TextView tvContent;
    private String friendId;
    /**
     * time and arena stay null until their pick screen returns RESULT_OK, and save refuses to
     * submit while either is missing.
     */
    private DateBean time;
    private CoachInfo.Arena arena;
    /**
     * Set only when a time is picked, so it stays 0 until then.
     */
    private double money;
    private User.info user;


    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void getBundle(Bundle bundle) {
        // theme must be present in the bundle, because init, the time click and save all
        // dereference it.
        theme = (Theme) bundle.getSerializable("theme");
        friendId = bundle.getString("friendId");
        user = (User.info) bundle.getSerializable("user");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_subscribe2;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void init() {
        tvTitle.setText("预约");
        // The price text starts empty and is filled once a time is picked.
        tvToPay.setText("");
        tvName.setText(theme.themeName);
        tvContent.setText(theme.themeMsg);
    }

    @OnClick({R.id.iv_title_left, R.id.rl_time, R.id.rl_address, R.id.bt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.rl_time:
                Bundle bundle = new Bundle();
                bundle.putString("friendId", friendId);
                // The time screen gets the friend and theme ids, while the address screen only
                // gets the user.
                bundle.putString("themeId", theme.id);
                readyGoForResult(ChooseTimeActivity.class, CHOOSE_TIME, bundle);
                break;
            case R.id.rl_address:
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("user", user);
                readyGoForResult(ChooseAddressActivity.class, CHOOSE_ADDRESS, bundle2);
                break;
            case R.id.bt_submit:
                save();
                break;
        }
    }

    private void save() {
        // Time is checked before arena, and each missing choice shows its own toast and stops the
        // submit.
        if (time == null || StringUtils.isEmpty(time.startDate)) {
            ToastUtils.show(mContext, "时间未选择");
            return;
        }
        if (arena == null || StringUtils.isEmpty(arena.id)) {
            ToastUtils.show(mContext, "地点未选择");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("customerId", InfoUtils.getID());
        map.put("reCustomerId", friendId);
        map.put("coCoachThemeId", theme.id);
        // A ':00' seconds field is appended to both picked times before they are sent.
        map.put("coStartTime", time.startDate + ":00");
        map.put("coEndTime", time.endDate + ":00");
        map.put("coCoachArenaId", arena.id);
        HttpMethods.getInstance().appJoinCoach(map, new ProgressSubscriber<BaseBean<OrderNum>>(mContext, new ProgressSubscriber.SubscriberOnNextListener<BaseBean<OrderNum>>() {
            @Override
            public void onNext(BaseBean<OrderNum> data) {
                // Code "1" means success, and any other code shows the server's message instead.
                if (data.code.equals("1")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderNum", data.info.orderNum);
                    // The amount goes on as text, for example 150.0 becomes "150.0".
                    bundle.putString("coachMoney", money+"");
                    bundle.putBoolean("forCoach", true);
                    readyGo(ToPayActivity.class, bundle);
                } else {
                    ToastUtils.show(mContext, data.msg);
                }

            }
        }, false));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CHOOSE_TIME) {
            if (resultCode == RESULT_OK) {
                time = (DateBean) data.getSerializableExtra("time");
                tvTime.setText(time.startDate + "~" + time.endTime);
                long start = DateUtils.convertDateStr2Millis(time.startDate + ":00");
                long end = DateUtils.convertDateStr2Millis(time.endDate + ":00");
                // Integer division truncates to whole hours. For example, 14:00 to 16:30 is
                // 9,000,000 ms, which gives 150 minutes and then 2 hours. With a coMoney of "75"
                // the price is 2 × 75 = 150.0, shown as "￥150.0".
                int timeLenght = (int) ((end - start) / 1000 / 60 / 60);
                // parseDouble throws if coMoney is not numeric.
                double onePrice =Double.parseDouble(theme.coMoney);
                money = timeLenght*onePrice;
                tvToPay.setText(Html.fromHtml("￥"+timeLenght*onePrice));
                tvToPay.setVisibility(View.VISIBLE);
            }
        } else if (requestCode == CHOOSE_ADDRESS) {
            if (resultCode == RESULT_OK) {
                // A cancelled pick leaves the earlier arena in place, because the field is
                // replaced only on RESULT_OK.
                arena = (CoachInfo.Arena) data.getSerializableExtra("arena");
                tvAddress.setText(arena.coArena);
            }
        }
    }
}
