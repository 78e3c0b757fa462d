/*
 * Screen for creating a ball game: the user fills in the title, times, venue, court number, head
 * count, fee, refund policy and description, and a ReleaseBallGamesPresenter submits them. The
 * activity implements IReleaseBallGamesView, so the presenter reads every value through the
 * getters below. Chosen times, refund choices and the result come back through callbacks such as
 * clickOk, clickStartTime, clickRefundRuleOk and releaseGamesSuccess. Venue data arrives from
 * MapActivity in onActivityResult and is kept in the address, latitude and longitude fields. init
 * must create the presenter before any click is handled, because every button except the address
 * one calls into it.
 */
package ixrovik.qiutiaozhan.ui.fighting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.mvp.presenter.ReleaseBallGamesPresenter;
import ixrovik.qiutiaozhan.mvp.view.IReleaseBallGamesView;
import ixrovik.qiutiaozhan.ui.base.BaseActivity;
import ixrovik.qiutiaozhan.ui.login.LoginActivity;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.utils.DateUtils;
import ixrovik.tools.utils.StringUtils;
import ixrovik.tools.utils.ToastUtils;

/**
 * @des 发布球局 页面
 */
public class ReleaseBallGamesActivity extends BaseActivity implements IReleaseBallGamesView {

    /**
     * Request code that ties the MapActivity launch in click to its result in onActivityResult.
     */
    private static final int CHOOSE_ADDRESS = 1;
    private ReleaseBallGamesPresenter releaseBallGamesPresenter;
    /**
     * Returned unchanged by isCanRefund. Only clickRefundRuleOk changes it, so a policy the user
     * never touched is sent as "N".
     */
    private String canRefund = "N";//默认N不可退


    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_title_right)
    ImageView ivTitleRight;
    @Bind(R.id.et_title)
    EditText etTitle;
    @Bind(R.id.tv_start_time)
    TextView tvStartTime;
    @Bind(R.id.tv_end_time)
    TextView tvEndTime;
    @Bind(R.id.et_address_number)
    EditText etAddressNumber;
    @Bind(R.id.et_people)
    EditText etPeople;
    @Bind(R.id.et_money)
    EditText etMoney;
    @Bind(R.id.tv_policy)
    TextView tvPolicy;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.et_describe)
    EditText etDescribe;
    /**
     * Shared bottom panel. The end-time and refund-policy buttons each replace its content, and
     * the presenter can reach it through getLLBottom.
     */
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;
    @Bind(R.id.tv_address)
    TextView tvAddress;

    @OnClick({R.id.tv_address, R.id.tv_start_time, R.id.tv_end_time, R.id.tv_policy, R.id.bt_release})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_address:
                readyGoForResult(MapActivity.class, CHOOSE_ADDRESS);
                break;
            case R.id.tv_start_time:
                // The presenter shows the picker. The chosen value is written to the screen
                // through clickStartTime.
                releaseBallGamesPresenter.showStartTime();
                break;
            case R.id.tv_end_time:
                llBottom.setVisibility(View.VISIBLE);
                // Clearing before addView keeps only the latest panel, so switching between the
                // hours picker and the refund rule never stacks both.
                llBottom.removeAllViews();
                llBottom.addView(releaseBallGamesPresenter.initTimeView());
                break;
            case R.id.tv_policy:
                llBottom.setVisibility(View.VISIBLE);
                llBottom.removeAllViews();
                llBottom.addView(releaseBallGamesPresenter.initRefundRule());
                break;
            case R.id.bt_release:
                // Checking and uploading the form happen in the presenter, which reads each value
                // through this class's getters.
                releaseBallGamesPresenter.releaseBallGames();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled picks are ignored. On success the "poiItem" extra is
        // read; when it is present, the venue title is shown and the city name and coordinates are
        // kept for getCity, getArenaLng and getArenaLat.
        if (requestCode == CHOOSE_ADDRESS && resultCode == RESULT_OK) {
            PoiItem poiItem = data.getExtras().getParcelable("poiItem");
            if (poiItem != null) {
                tvAddress.setText(poiItem.getTitle());
                address = poiItem.getCityName();
                LatLonPoint latLonPoint = poiItem.getLatLonPoint();
                // Coordinates are stored as decimal strings, the form in which the getters return
                // them.
                longitude = "" + latLonPoint.getLongitude();
                latitude = "" + latLonPoint.getLatitude();
            }
        }
    }


    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void init() {
        tvTitle.setText("组织球局");
        ivTitleRight.setVisibility(View.GONE);
        ivTitleRight.setImageResource(R.mipmap.iv_rlue);
        // The presenter is built with this view before initDatePicker is called, so later clicks
        // and callbacks always have an instance to use.
        releaseBallGamesPresenter = new ReleaseBallGamesPresenter(this);
        releaseBallGamesPresenter.initDatePicker();
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Input over 20 characters, such as a 25-character paste, is cut to characters
                // 0–19. The setText call fires this watcher again, but at exactly 20 characters
                // the check fails, so it runs only one extra pass.
                if (s.length() > 20) {
                    ToastUtils.show(mContext, "标题最多只能20字");
                    etTitle.setText(s.toString().substring(0, 20));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        InfoUtils.getUserPhone();
        tvPhone.setText(InfoUtils.getUserPhone());

        etAddressNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same truncation at 10 characters, but without a toast.
                if (s.length() > 10) {
                    etAddressNumber.setText(s.toString().substring(0, 10));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    protected void getBundle(Bundle bundle) {

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_release_ball_games;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }


    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(this, msg);
    }

    @Override
    public void goLogin() {
        readyGo(LoginActivity.class);
    }

    @Override
    public LinearLayout getLLBottom() {
        return llBottom;
    }

    /**
     * Raw hour count from clickOk, kept without the unit. getEndTime parses it as a double, so a
     * value such as "1.5" is accepted.
     */
    private String time;

    @Override
    public void clickOk(String time) {
        this.time = time;
        // Only the displayed text carries the hour suffix; the stored value stays numeric text for
        // getEndTime.
        tvEndTime.setText(time + "小时");
    }

    @Override
    public void clickStartTime(String s) {
        tvStartTime.setText(s);
    }

    @Override
    public String getBallTitle() {
        return etTitle.getText().toString();
    }

    @Override
    public String getStartTime() {
        // Returns null instead of an empty string when no start time has been picked; otherwise
        // returns the trimmed text with ":00" appended.
        if (!StringUtils.isEmpty(tvStartTime.getText().toString())) {
            return tvStartTime.getText().toString().trim() + ":00";
        }
        return null;
    }

    @Override
    public String getEndTime() {
        String endTime = null;
        // An end time is produced only when both a start time and an hour count exist; otherwise
        // the method returns null.
        if (!StringUtils.isEmpty(tvStartTime.getText().toString().trim()) &&
                !StringUtils.isEmpty(time)) {
            // The ":00" suffix matches getStartTime, so the start and end values are derived from
            // the same text.
            long startLong = DateUtils.convertDateStr2Millis(tvStartTime.getText().toString().trim() + ":00");
            // Hours become milliseconds. With time "1.5", 1.5 × 60 × 60 × 1000 = 5,400,000 ms is
            // added to the start, and the cast to long drops any fraction of a millisecond.
            long endLong = startLong + ((long) (Double.parseDouble(time) * 60 * 60 * 1000));
            endTime = DateUtils.convertMillis2DateStr(endLong);
        }
        return endTime;
    }

    @Override
    public String getCity() {
        // Returns the city name from the map pick, not the venue title, and null until a place has
        // been chosen.
        return address;
    }

    @Override
    public String getArena() {
        // The venue title shown after a map pick. It stays whatever the layout holds if no place
        // was chosen.
        return tvAddress.getText().toString();
    }

    @Override
    public String getArenaLng() {
        return longitude;
    }

    @Override
    public String getArenaLat() {
        return latitude;
    }

    @Override
    public String getArenaCourt() {
        return etAddressNumber.getText().toString();
    }

    @Override
    public String getPeopleNum() {
        return etPeople.getText().toString();
    }

    @Override
    public String getMoney() {
        return etMoney.getText().toString();
    }

    @Override
    public String isCanRefund() {
        return canRefund;
    }

    @Override
    public String getExplain() {
        return etDescribe.getText().toString();
    }


    private String address;//地址
    private String latitude;//纬度
    private String longitude;//经度

    @Override
    public void clickRefundRuleOk(String s, int index) {
        tvPolicy.setText(s);
        // Index 0 means not refundable and index 1 means refundable. Any other index updates the
        // label but leaves canRefund unchanged.
        if (index == 0) {
            canRefund = "N";
        } else if (index == 1) {
            canRefund = "Y";
        }
    }

    @Override
    public void releaseGamesSuccess() {
        ToastUtils.show(mContext, "成功");
        // Closes the form once the presenter reports a successful release.
        finish();
    }
}
