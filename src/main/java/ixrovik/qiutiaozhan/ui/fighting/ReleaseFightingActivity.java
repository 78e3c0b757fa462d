/*
 * Lets the user send a challenge to the player carried in the launching bundle: it shows both
 * players, the price per match and a description, and collects a match date, a city or map venue,
 * a message and a site-fee option. Time and place are chosen through a bottom popup with two
 * options that either set a plain choice, swap a wheel panel (date wheels or province/city wheels)
 * into llMain, or open MapActivity for a venue. matchTime, siteFeeType, address and the
 * coordinates are kept in fields that the IReleaseFightingView getters hand out once bt_ok asks
 * ReleaseFightingPresenter to release; on success the match id and money go on to ToPayActivity.
 * Through IChooseAddressView, ChooseAddressPresenter reads the province wheel and pushes city
 * lists and the chosen city back.
 */
package ixrovik.qiutiaozhan.ui.fighting;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.Calendar;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.mvp.model.BaseBean;
import ixrovik.qiutiaozhan.mvp.model.FightingList;
import ixrovik.qiutiaozhan.mvp.presenter.ChooseAddressPresenter;
import ixrovik.qiutiaozhan.mvp.presenter.ReleaseFightingPresenter;
import ixrovik.qiutiaozhan.mvp.view.IChooseAddressView;
import ixrovik.qiutiaozhan.mvp.view.IReleaseFightingView;
import ixrovik.qiutiaozhan.ui.base.BaseActivity;
import ixrovik.qiutiaozhan.ui.home.ToPayActivity;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.qiutiaozhan.widget.wheel.ArrayWheelAdapter;
import ixrovik.qiutiaozhan.widget.wheel.NumericWheelAdapter;
import ixrovik.qiutiaozhan.widget.wheel.OnWheelChangedListener;
import ixrovik.qiutiaozhan.widget.wheel.WheelView;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.utils.GlideUtils;
import ixrovik.tools.utils.StringUtils;
import ixrovik.tools.utils.ToastUtils;

public class ReleaseFightingActivity extends BaseActivity implements IReleaseFightingView, IChooseAddressView {
    /**
     * Request code used both when starting MapActivity and when matching its result in
     * onActivityResult.
     */
    private static final int CHOOSE_ADDRESS = 1;
    /**
     * Opponent whose customerName, customerHeadimg, customerId and customerWorth feed the header,
     * the price and the request; filled from the bundle in getBundle.
     */
    private FightingList.Fighting fighting;
    private String explainNews;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_title_right)
    ImageView ivTitleRight;
    @Bind(R.id.iv_header_left)
    ImageView ivHeaderLeft;
    @Bind(R.id.tv_left_nick)
    TextView tvLeftNick;
    @Bind(R.id.iv_header_right)
    ImageView ivHeaderRight;
    @Bind(R.id.tv_right_nick)
    TextView tvRightNick;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.et_money)
    EditText etMoney;
    @Bind(R.id.et_msg)
    EditText etMsg;
    @Bind(R.id.ll_main)
    LinearLayout llMain;
    @Bind(R.id.iv_money_1)
    ImageView ivMoney1;
    @Bind(R.id.iv_money_2)
    ImageView ivMoney2;
    @Bind(R.id.iv_money_3)
    ImageView ivMoney3;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_describe)
    TextView tvDescribe;
    private ReleaseFightingPresenter releaseFightingPresenter;
    private ChooseAddressPresenter chooseAddressPresenter;
    private View dateView;
    private PopupWindow menuWindow;//弹出窗口
    private String latitude;//纬度
    private String longitude;//经度
    /**
     * Current year: item 0 of the year wheel, and the test for whether months and days must start
     * from today.
     */
    private int norYear;
    /**
     * Selected date parts as text; month and day may be one or two digits until iv_ok pads them.
     */
    private String yearStr;
    private String monthStr;
    private String dayStr;
    /**
     * Rebuilt by initDay: adapter 1 starts at a given day (today), adapter 2 at day 1, and both
     * end at the same last day.
     */
    private NumericWheelAdapter dayNumericWheelAdapter1;
    private NumericWheelAdapter dayNumericWheelAdapter2;
    /**
     * Empty means no specific date was chosen; otherwise year-month-day text built by iv_ok.
     */
    private String matchTime = "";
    private View addressView;
    private WheelView wheelViewProvince;
    private WheelView wheelViewCity;
    private WheelView wheelViewYear;
    private WheelView wheelViewMonth;
    private WheelView wheelViewDay;
    /**
     * City name of the place, taken from either a map venue or the city wheel; getMatchCity trims
     * it.
     */
    private String address;
    /**
     * Site-fee option sent with the request, set to "0", "1" or "2" by rl_1, rl_2 or rl_3.
     */
    private String siteFeeType = "0";

    /**
     * releaseFightingPresenter is created before initDateView because initDay calls it to size the
     * day wheel, and chooseAddressPresenter before initCityView, which fills the province wheel
     * from it. fighting and explainNews must already have been set by getBundle.
     */
    @Override
    protected void init() {
        tvTitle.setText("请填写请教信息");
        ivTitleRight.setVisibility(View.VISIBLE);
        ivTitleRight.setImageResource(R.mipmap.iv_rlue);
        releaseFightingPresenter = new ReleaseFightingPresenter(this);
        chooseAddressPresenter = new ChooseAddressPresenter(this);
        initDateView();
        initCityView();
        tvLeftNick.setText(fighting.customerName);
        tvRightNick.setText(InfoUtils.getcustomerName());
        GlideUtils.getInstance().initCircleImage(this, fighting.customerHeadimg, ivHeaderLeft);
        GlideUtils.getInstance().initCircleImage(this, InfoUtils.getcustomerHeadimg(), ivHeaderRight);
        // The worth is shown in red inside the fixed text through an HTML font tag.
        tvMoney.setText(Html.fromHtml("支付：  <font color='#ff0000'>" + fighting.customerWorth + "</font>/场"));
        tvDescribe.setText(explainNews.replace("//n", "/n"));
    }

    /**
     * Builds the date panel, which stays off screen until the time popup's second option puts
     * dateView into llMain. The three wheels form a chain: year item 0 is the current year, and in
     * that year the month wheel starts at the current month and, within that month, the day wheel
     * starts at today, so no past date can be picked; any later year or month starts at 1. The
     * listeners keep yearStr, monthStr and dayStr equal to what the wheels show.
     */
    private void initDateView() {
        /**
         * 初始化选择时间弹出框
         */
        Calendar c = Calendar.getInstance();
        norYear = c.get(Calendar.YEAR);
        final int month = c.get(Calendar.MONTH);
        final int day = c.get(Calendar.DAY_OF_MONTH);
        yearStr = norYear + "";
        monthStr = (month + 1) + "";
        dayStr = day + "";
        dateView = View.inflate(this, R.layout.choose_time, null);
        TextView tvCancel = (TextView) dateView.findViewById(R.id.tv_cancel);
        ImageView ivOk = (ImageView) dateView.findViewById(R.id.iv_ok);
        wheelViewYear = (WheelView) dateView.findViewById(R.id.wheelView_years);
        wheelViewMonth = (WheelView) dateView.findViewById(R.id.wheelView_month);
        wheelViewDay = (WheelView) dateView.findViewById(R.id.wheelView_day);
        // initDay runs before the other adapters are set so the day wheel starts out as today
        // through the month's last day.
        initDay(norYear, month + 1, day);
        NumericWheelAdapter numericWheelAdapter = new NumericWheelAdapter(this, norYear, norYear + 50);
        numericWheelAdapter.setLabel("年");
        wheelViewYear.setViewAdapter(numericWheelAdapter);
        wheelViewYear.setCyclic(false);
        // Adapter 1 lists only the remaining months of the current year and adapter 2 all twelve;
        // the listeners swap between them. For example, if the current month is 9, adapter 1 holds
        // 09 to 12 and its index 0 is 09.
        NumericWheelAdapter MonthNumericWheelAdapter1 = new NumericWheelAdapter(this, month + 1, 12, "%02d");
        NumericWheelAdapter MonthNumericWheelAdapter2 = new NumericWheelAdapter(this, 1, 12, "%02d");
        MonthNumericWheelAdapter1.setLabel("月");
        MonthNumericWheelAdapter2.setLabel("月");
        wheelViewMonth.setViewAdapter(MonthNumericWheelAdapter1);
        wheelViewMonth.setCyclic(false);
        wheelViewYear.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                yearStr = numericWheelAdapter.getItemText(newValue).toString();
                // Index 0 is the current year, so months and days are limited to today onwards;
                // any other year offers every month and, for its first month, days from 1. Both
                // lower wheels return to item 0, and the strings follow item 0 of the new
                // adapters.
                if (newValue == 0) {
                    initDay(norYear, month + 1, day);
                    wheelViewMonth.setViewAdapter(MonthNumericWheelAdapter1);
                    wheelViewDay.setViewAdapter(dayNumericWheelAdapter1);
                    monthStr = MonthNumericWheelAdapter1.getItemText(0).toString();
                    dayStr = dayNumericWheelAdapter1.getItemText(0).toString();
                } else {
                    initDay(Integer.parseInt(yearStr), 1, 1);
                    wheelViewMonth.setViewAdapter(MonthNumericWheelAdapter2);
                    wheelViewDay.setViewAdapter(dayNumericWheelAdapter2);
                    monthStr = MonthNumericWheelAdapter2.getItemText(0).toString();
                    dayStr = dayNumericWheelAdapter2.getItemText(0).toString();
                }
                wheelViewMonth.setCurrentItem(0);
                wheelViewDay.setCurrentItem(0);
            }
        });
        wheelViewMonth.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // In the current year the month wheel uses adapter 1, so the same index maps to a
                // different month than in adapter 2.
                if (yearStr.equals(norYear + "")) {
                    monthStr = MonthNumericWheelAdapter1.getItemText(newValue).toString();
                } else {
                    monthStr = MonthNumericWheelAdapter2.getItemText(newValue).toString();
                }
                // The day adapters are rebuilt for the newly chosen month before the day wheel is
                // set.
                initDay(Integer.parseInt(yearStr), Integer.parseInt(monthStr), yearStr.equals(norYear + "") && newValue == 0 ? day : 1);
                // Only item 0 of the current year is the current month, so only that case starts
                // the days at today.
                if (yearStr.equals(norYear + "") && newValue == 0) {
                    wheelViewDay.setViewAdapter(dayNumericWheelAdapter1);
                    dayStr = dayNumericWheelAdapter1.getItemText(0).toString();
                } else {
                    wheelViewDay.setViewAdapter(dayNumericWheelAdapter2);
                    dayStr = dayNumericWheelAdapter2.getItemText(0).toString();
                }
                wheelViewDay.setCurrentItem(0);
            }
        });
        wheelViewDay.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // monthStr may carry a leading zero, so it is compared as a number. For example,
                // "05" matches (month + 1) = 5.
                if (yearStr.equals(norYear + "") && Integer.parseInt(monthStr) == month + 1) {
                    dayStr = dayNumericWheelAdapter1.getItemText(newValue).toString();
                } else {
                    dayStr = dayNumericWheelAdapter2.getItemText(newValue).toString();
                }
            }
        });
        wheelViewDay.setCyclic(false);
        wheelViewYear.setVisibleItems(7);
        wheelViewMonth.setVisibleItems(7);
        wheelViewDay.setVisibleItems(7);
        wheelViewYear.setCurrentItem(0);
        wheelViewMonth.setCurrentItem(0);
        // The initial days adapter begins at today, so item 0 is today.
        wheelViewDay.setCurrentItem(0);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel leaves no date chosen, puts the placeholder label back and hides the
                // panel.
                tvTime.setText("其他时间");
                matchTime = "";
                llMain.setVisibility(View.GONE);
            }
        });
        ivOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Strings set from the initial Calendar values are unpadded, while wheel texts use
                // %02d; padding gives a fixed width either way. For example, month "3" and day "5"
                // give yearStr + "-03-05".
                if (monthStr.length() == 1) {
                    monthStr = "0" + monthStr;
                }
                if (dayStr.length() == 1) {
                    dayStr = "0" + dayStr;
                }
                matchTime = yearStr + "-" + monthStr + "-" + dayStr;
                tvTime.setText(matchTime);
                llMain.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Replaces both day adapters for the given year and month, taking the last day from
     * releaseFightingPresenter.getDay, and shows adapter 1; callers then switch to the adapter
     * they need. The parameter norYear hides the field of the same name.
     */
    private void initDay(int norYear, int month, int day) {
        dayNumericWheelAdapter1 = new NumericWheelAdapter(this, day, releaseFightingPresenter.getDay(norYear, month), "%02d");
        dayNumericWheelAdapter2 = new NumericWheelAdapter(this, 1, releaseFightingPresenter.getDay(norYear, month), "%02d");
        dayNumericWheelAdapter1.setLabel("日");
        dayNumericWheelAdapter2.setLabel("日");
        wheelViewDay.setViewAdapter(dayNumericWheelAdapter1);
    }

    /**
     * Handles the six views bound to click, told apart by id. rl_time and rl_address open the
     * two-option popup; bt_ok starts the release through the presenter, which the getters below
     * serve. rl_1 to rl_3 act as one radio group: the tapped row gets the check image, the other
     * two the normal one, and siteFeeType records the choice.
     */
    @OnClick({R.id.rl_time, R.id.rl_1, R.id.rl_2, R.id.rl_3, R.id.bt_ok, R.id.rl_address})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.rl_time:
                showHeaderPop("约定时间", "指定时间", true);
                break;
            case R.id.rl_address:
                showHeaderPop("约定城市", "指定球馆", false);
                break;
            case R.id.bt_ok:
                releaseFightingPresenter.releaseFighting();
                break;
            case R.id.rl_1:
                ivMoney1.setImageResource(R.mipmap.iv_blue_check);
                ivMoney2.setImageResource(R.mipmap.iv_blue_normal);
                ivMoney3.setImageResource(R.mipmap.iv_blue_normal);
                siteFeeType = "0";
                break;
            case R.id.rl_2:
                ivMoney2.setImageResource(R.mipmap.iv_blue_check);
                ivMoney1.setImageResource(R.mipmap.iv_blue_normal);
                ivMoney3.setImageResource(R.mipmap.iv_blue_normal);
                siteFeeType = "1";
                break;
            case R.id.rl_3:
                ivMoney3.setImageResource(R.mipmap.iv_blue_check);
                ivMoney2.setImageResource(R.mipmap.iv_blue_normal);
                ivMoney1.setImageResource(R.mipmap.iv_blue_normal);
                siteFeeType = "2";
                break;
            default:
                break;
        }
    }

    /**
     * Inflates a fresh two-button sheet from a shared layout, hiding its extra row, text and
     * cancel button. isTime picks the meaning: for time, button 1 clears matchTime and shows text1
     * as the time label while button 2 shows the date wheels; for place, button 1 shows the city
     * wheels while button 2 opens MapActivity for a venue. Every button dismisses menuWindow, so
     * showHeaderPop must have set it first.
     */
    private View showChoosePop(final String text1, final String text2, final boolean isTime) {
        View dialog_view = View.inflate(this, R.layout.dialog_photos_camera, null);
        LinearLayout ll = (LinearLayout) dialog_view.findViewById(R.id.ll);
        TextView tv = (TextView) dialog_view.findViewById(R.id.tv);
        Button bt_1 = (Button) dialog_view.findViewById(R.id.bt_1);
        Button bt_2 = (Button) dialog_view.findViewById(R.id.bt_2);
        Button bt_cancel = (Button) dialog_view.findViewById(R.id.bt_cancel);
        ll.setVisibility(View.GONE);
        tv.setVisibility(View.GONE);
        bt_cancel.setVisibility(View.GONE);
        bt_1.setText(text1);
        bt_2.setText(text2);
        bt_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isTime) {
                    matchTime = "";
                    menuWindow.dismiss();
                    tvTime.setText(text1);
                } else {
                    llMain.setVisibility(View.VISIBLE);
                    // llMain holds one panel at a time, either the date or the address wheels, and
                    // removeAllViews detaches whichever is there; adding a view that still has a
                    // parent would throw.
                    llMain.removeAllViews();
                    llMain.addView(addressView);
                    menuWindow.dismiss();
                }
            }
        });
        bt_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isTime) {
                    llMain.removeAllViews();
                    llMain.addView(dateView);
                    llMain.setVisibility(View.VISIBLE);
                    menuWindow.dismiss();
                } else {
                    readyGoForResult(MapActivity.class, CHOOSE_ADDRESS);
                    menuWindow.dismiss();
                }
            }
        });
        return dialog_view;
    }

    /**
     * Inflates the province/city panel into addressView and links it to ChooseAddressPresenter:
     * the province wheel gets the presenter's province list at item 0, updateCities is then
     * called, and each wheel change passes the new index to the presenter. Each call builds a new
     * panel and replaces addressView and both wheel fields.
     */
    private View initCityView() {
        addressView = View.inflate(mContext, R.layout.high_level_screen_address, null);
        ImageView ivCancel = (ImageView) addressView.findViewById(R.id.iv_cancel);
        ImageView ivOk = (ImageView) addressView.findViewById(R.id.iv_ok);
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llMain.setVisibility(View.INVISIBLE);
            }
        });
        ivOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llMain.setVisibility(View.INVISIBLE);
                // The panel is hidden before the presenter's ok runs; setCity below is the view
                // callback that shows a chosen city.
                chooseAddressPresenter.ok();
            }
        });
        wheelViewProvince = (WheelView) addressView.findViewById(R.id.wheelView_province);
        wheelViewCity = (WheelView) addressView.findViewById(R.id.wheelView_city);
        wheelViewProvince.setVisibleItems(5);
        wheelViewProvince.setViewAdapter(new ArrayWheelAdapter<>(mContext, chooseAddressPresenter.getProvinceDatas()));
        wheelViewProvince.setCurrentItem(0);
        chooseAddressPresenter.updateCities();
        wheelViewCity.setVisibleItems(5);
        wheelViewProvince.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                chooseAddressPresenter.changeProvince(newValue);
            }
        });
        wheelViewCity.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                chooseAddressPresenter.changeCity(newValue);
            }
        });
        return addressView;
    }

    /**
     * 显示头部更多弹出窗窗口
     */
    public void showHeaderPop(final String text1, final String text2, final boolean isTime) {
        // Shows the sheet at the bottom and dims the activity window to half alpha; the dismiss
        // listener restores full alpha and clears menuWindow. Being focusable with a background
        // drawable lets the popup close on an outside touch or the back key.
        menuWindow = new PopupWindow(showChoosePop(text1, text2, isTime), WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        menuWindow.setFocusable(true);
        menuWindow.setBackgroundDrawable(new BitmapDrawable());
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        // 在底部显示
        menuWindow.showAtLocation(showChoosePop(text1, text2, isTime), Gravity.BOTTOM, 0, 0);
        menuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
                menuWindow = null;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful MapActivity result is read; its PoiItem gives the venue title for the
        // label, the city name for address and the coordinates as decimal strings, which also make
        // getMatchArena non-null.
        if (requestCode == CHOOSE_ADDRESS && resultCode == RESULT_OK) {
            PoiItem poiItem = data.getExtras().getParcelable("poiItem");
            if (poiItem != null) {
                tvAddress.setText(poiItem.getTitle());
                address = poiItem.getCityName();
                LatLonPoint latLonPoint = poiItem.getLatLonPoint();
                longitude = "" + latLonPoint.getLongitude();
                latitude = "" + latLonPoint.getLatitude();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void getBundle(Bundle extras) {
        // Both extras are read here and used without checks in init and the getters.
        fighting = (FightingList.Fighting) extras.getSerializable("fighting");
        explainNews = extras.getString("explainNews");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_release_fighting;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public String getJoinCustomer() {
        return fighting.customerId;
    }

    @Override
    public String getMatchMsg() {
        return etMsg.getText().toString().trim();
    }

    @Override
    public String getMatchTime() {
        return matchTime;
    }

    /**
     * A venue name is sent only when a map venue has set latitude; choosing a wheel city clears
     * it, and the arena is then null.
     */
    @Override
    public String getMatchArena() {
        return StringUtils.isEmpty(latitude) ? null : tvAddress.getText().toString();
    }

    @Override
    public String getMatchArenaLat() {
        return latitude + "";
    }

    @Override
    public String getMatchArenaLng() {
        return longitude + "";
    }

    @Override
    public String getMatchSiteFee() {
        return null;
    }

    @Override
    public String getSiteFeeType() {
        return siteFeeType;
    }

    /**
     * Keeps the text before the first 市 when there is one; for example "深圳市" splits to ["深圳"],
     * giving "深圳". An empty or null address and names without 市 pass through unchanged.
     */
    @Override
    public String getMatchCity() {
        return StringUtils.isEmpty(address)||!address.contains("市")?address:address.split("市")[0];
    }

    @Override
    public String getMatchMoney() {
        // The money asked is the opponent's worth, the same value shown in tvMoney and passed on
        // to ToPayActivity.
        return fighting.customerWorth;
    }

    @Override
    public void releaseFightingSuccess(BaseBean baseBean) {
        // Hands the new match id and the opponent's worth to ToPayActivity in a bundle.
        Bundle bundle = new Bundle();
        bundle.putString("dekaronMatchId", baseBean.dekaronMatchId);
        bundle.putString("money", fighting.customerWorth);
        readyGo(ToPayActivity.class, bundle);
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
    public int getProvinceItem() {
        // Lets ChooseAddressPresenter read which province is selected.
        return wheelViewProvince.getCurrentItem();
    }

    @Override
    public void setCityData(String[] cities) {
        // Replaces the city wheel's list and resets it to the first city.
        wheelViewCity.setViewAdapter(new ArrayWheelAdapter<>(mContext, cities));
        wheelViewCity.setCurrentItem(0);
    }

    @Override
    public View getAddressView() {
        // Builds a new address panel through initCityView on each call.
        return initCityView();
    }

    @Override
    public void setCity(String city, String province) {
        // The label shows the city in brackets.
        tvAddress.setText("约定城市(" + city + ")");
        // A city from the wheel also sets address, overwriting any city from a map venue, and it
        // clears the venue coordinates.
        address = city;
        latitude = null;
        longitude = null;
    }
}
