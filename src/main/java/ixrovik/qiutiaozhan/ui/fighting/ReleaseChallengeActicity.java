/*
 * Runs a form for posting a challenge: a message, a date, a venue and a site-fee choice. init
 * creates the two presenters, then builds the date wheels and the province/city wheels up front.
 * Those panels are only swapped into llMain or llBottom when the user picks them from a bottom
 * popup. Wheel listeners, popup buttons and the map-picker result write shared string fields. The
 * view-interface getters then hand those fields to the presenters. On a successful release the
 * screen either closes or opens a payment screen with the new match id.
 */
package ixrovik.qiutiaozhan.ui.fighting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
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
import ixrovik.qiutiaozhan.mvp.presenter.ChooseAddressPresenter;
import ixrovik.qiutiaozhan.mvp.presenter.ReleaseChallengePresenter;
import ixrovik.qiutiaozhan.mvp.view.IChooseAddressView;
import ixrovik.qiutiaozhan.mvp.view.IReleaseChallengeView;
import ixrovik.qiutiaozhan.ui.base.BaseActivity;
import ixrovik.qiutiaozhan.ui.home.ToPayActivity;
import ixrovik.qiutiaozhan.widget.wheel.ArrayWheelAdapter;
import ixrovik.qiutiaozhan.widget.wheel.NumericWheelAdapter;
import ixrovik.qiutiaozhan.widget.wheel.OnWheelChangedListener;
import ixrovik.qiutiaozhan.widget.wheel.WheelView;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.utils.StringUtils;
import ixrovik.tools.utils.ToastUtils;

/**
 * <p>Title: ReleaseChallengeActicity</p>
 * <p>Description: 发布求约页面</p>
 */

public class ReleaseChallengeActicity extends BaseActivity implements IReleaseChallengeView, IChooseAddressView {
    /**
     * Request code for the map picker; onActivityResult matches the result against this value.
     */
    private static final int CHOOSE_ADDRESS = 0x01;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_title_right)
    ImageView ivTitleRight;
    @Bind(R.id.et_title)
    EditText etTitle;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.iv_money_1)
    ImageView ivMoney1;
    @Bind(R.id.iv_money_2)
    ImageView ivMoney2;
    @Bind(R.id.iv_money_3)
    ImageView ivMoney3;
    @Bind(R.id.ll_main)
    LinearLayout llMain;
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * The popup currently on screen. Its buttons dismiss it through this field, and the dismiss
     * listener resets it to null.
     */
    private PopupWindow menuWindow;
    /**
     * siteFeeType starts at "0", matching the first fee row. An empty matchTime means no specific
     * date has been chosen.
     */
    private String matchType = "1", siteFeeType = "0", matchTime = "";
    //日期控件
    private void initDay(int year, int month, int day) {
        // Rebuilds both day adapters for the given month. Adapter 1 runs from the given day to the
        // month's last day, and adapter 2 runs from 1 to the last day. The month length comes from
        // the presenter's getDay. Adapter 1 is always the one installed on the day wheel here, and
        // callers switch to adapter 2 when they need it. For example, initDay(y, m, 20) in a
        // 30-day month gives adapter 1 the items 20..30 and adapter 2 the items 01..30.
        dayNumericWheelAdapter1 = new NumericWheelAdapter(this, day, releaseChallengePresenter.getDay(year, month), "%02d");
        dayNumericWheelAdapter2 = new NumericWheelAdapter(this, 1, releaseChallengePresenter.getDay(year, month), "%02d");
        dayNumericWheelAdapter1.setLabel("日");
        dayNumericWheelAdapter2.setLabel("日");
        wheelViewDay.setViewAdapter(dayNumericWheelAdapter1);
    }
    private NumericWheelAdapter dayNumericWheelAdapter1, dayNumericWheelAdapter2;
    private ReleaseChallengePresenter releaseChallengePresenter;
    /**
     * latitude and longitude are set only by the map picker. setCity clears both, and
     * getMatchArena reports no venue while latitude is empty.
     */
    private String latitude, longitude, address;
    private String yearStr, monthStr, dayStr;
    private View dateView, addressView;
    /**
     * The year at startup. Item 0 of the year wheel is this year, so the year and month listeners
     * compare yearStr with it to know whether dates before today must be hidden.
     */
    private int norYear;
    private ChooseAddressPresenter chooseAddressPresenter;
    private WheelView wheelViewProvince, wheelViewCity;
    private WheelView wheelViewYear, wheelViewMonth, wheelViewDay;
    @Override
    protected void getBundle(Bundle extras) {
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_release_challenge_acticity;
    }

    @Override
    protected void init() {
        // The right title icon is set but left hidden.
        tvTitle.setText("求约");
        ivTitleRight.setVisibility(View.GONE);
        ivTitleRight.setImageResource(R.mipmap.iv_rlue);
        // Both presenters are created before the wheels are built, because initDateView calls
        // releaseChallengePresenter through initDay and initCityView calls chooseAddressPresenter.
        releaseChallengePresenter = new ReleaseChallengePresenter(this);
        chooseAddressPresenter = new ChooseAddressPresenter(this);
        //时间初始化
        initDateView();
        //地址初始化
        initCityView();
    }
    //地址
    private View initCityView() {
        // Each call inflates a fresh address panel and replaces addressView and both wheel fields.
        // getAddressView calls this too, so the wheels the presenter reads afterwards are the
        // newest ones.
        addressView = View.inflate(mContext, R.layout.high_level_screen_address, null);
        TextView tvCancel = (TextView) addressView.findViewById(R.id.tv_cancel);
        TextView tvOk = (TextView) addressView.findViewById(R.id.tv_ok);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // INVISIBLE hides the panel but keeps its space in the layout.
                llBottom.setVisibility(View.INVISIBLE);
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llBottom.setVisibility(View.INVISIBLE);
                chooseAddressPresenter.ok();
            }
        });
        // The province wheel gets its adapter and item 0 before updateCities runs. getProvinceItem
        // and setCityData work on these wheel fields, so the fields are assigned first.
        wheelViewProvince = (WheelView) addressView.findViewById(R.id.wheelView_province);
        wheelViewCity = (WheelView) addressView.findViewById(R.id.wheelView_city);
        wheelViewProvince.setVisibleItems(5);
        wheelViewProvince.setViewAdapter(new ArrayWheelAdapter<String>(mContext, chooseAddressPresenter.getProvinceDatas()));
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
     * One handler for all clickable ids. The three fee rows behave like radio buttons: the chosen
     * row's icon is checked, the other two are reset, and siteFeeType becomes "0", "1" or "2".
     */
    @OnClick({R.id.iv_title_left, R.id.rl_1, R.id.rl_2, R.id.rl_3, R.id.rl_time, R.id.bt_ok, R.id.rl_address})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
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
            case R.id.rl_time:
                // The keyboard opened by the message field is hidden first, so it does not cover
                // the date popup or the date panel.
                InputMethodManager imm1 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm1.hideSoftInputFromWindow(view.getWindowToken(), 0);
                showHeaderPop("约定时间", "指定时间",true);
                break;
            case R.id.rl_address:
                showHeaderPop("约定地点", "指定地点",false);
                break;
            case R.id.bt_ok:
                // The presenter is started here. The getters further down expose the form values
                // as strings.
                releaseChallengePresenter.releaseChallenge();
                break;
            default:
                break;
        }
    }
    /**
     * 显示选择窗口
     */
    private View showChoosePop(final String text1, String text2, final boolean isTime) {
        // Reuses a two-button dialog layout with its header, title and cancel button hidden.
        // isTime picks the behavior of the two buttons. For time, button 1 clears matchTime and
        // shows text1, and button 2 puts the date wheels into llMain. For address, button 1 puts
        // the province/city wheels into llBottom, and button 2 opens the map picker. Every branch
        // dismisses menuWindow, so showHeaderPop must have assigned it before any tap.
        View dialog_view = View.inflate(this, R.layout.dialog_photos_camera, null);
        LinearLayout ll = (LinearLayout) dialog_view.findViewById(R.id.ll);
        TextView tv = (TextView) dialog_view.findViewById(R.id.tv);
        final Button bt_1 = (Button) dialog_view.findViewById(R.id.bt_1);
        final Button bt_2 = (Button) dialog_view.findViewById(R.id.bt_2);
        Button bt_cancel = (Button) dialog_view.findViewById(R.id.bt_cancel);
        ll.setVisibility(View.GONE);
        tv.setVisibility(View.GONE);
        bt_cancel.setVisibility(View.GONE);
        bt_1.setText(text1);
        bt_2.setText(text2);
        bt_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isTime){
                    matchTime = "";
                    menuWindow.dismiss();
                    tvTime.setText(text1);
                }else{
                    llBottom.setVisibility(View.VISIBLE);
                    // removeAllViews comes before addView, so the panel is never attached to
                    // llBottom twice and earlier content is dropped.
                    llBottom.removeAllViews();
                    llBottom.addView(addressView);
                    menuWindow.dismiss();
                }
            }
        });
        bt_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isTime){
                    llMain.removeAllViews();
                    llMain.addView(dateView);
                    llMain.setVisibility(View.VISIBLE);
                    menuWindow.dismiss();
                }else{
                    readyGoForResult(MapActivity.class, CHOOSE_ADDRESS);
                    menuWindow.dismiss();
                }
            }
        });
        return dialog_view;
    }
    /**
     * Shows the choice popup at the bottom of the screen and dims the window to alpha 0.5 while it
     * is open. The dismiss listener restores alpha 1.0 and clears menuWindow. The popup's buttons,
     * outside taps and back all end in that listener.
     */
    public void showHeaderPop(String text1, String text2,boolean isTime) {
        menuWindow = new PopupWindow(showChoosePop(text1, text2,isTime), LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        menuWindow.setFocusable(true);
        menuWindow.setBackgroundDrawable(new BitmapDrawable());
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        menuWindow.showAtLocation(showChoosePop(text1, text2,isTime), Gravity.BOTTOM, 0, 0);
        menuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
                menuWindow = null;
            }
        });
    }
    /**
     * Only the map picker's result is handled. A PoiItem under the key "poiItem" supplies the
     * venue title shown on screen, the city name kept in address, and the coordinates kept as
     * decimal strings.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case CHOOSE_ADDRESS:
                if (resultCode == Activity.RESULT_OK) {
                    PoiItem poiItem = data.getExtras().getParcelable("poiItem");
                    if (poiItem != null) {
                        tvAddress.setText(poiItem.getTitle());
                        address = poiItem.getCityName();
                        LatLonPoint latLonPoint = poiItem.getLatLonPoint();
                        longitude = latLonPoint.getLongitude() + "";
                        latitude = latLonPoint.getLatitude() + "";
                    }
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Sets up the date panel starting at today. The year wheel covers norYear..norYear+50, which
     * is 51 items. The month and day wheels each switch between two adapters: adapter 1 for the
     * current year (months from this month on, days from today on) and adapter 2 for any other
     * year (full ranges). yearStr, monthStr and dayStr track the selection as text, and the OK
     * button joins them into matchTime.
     */
    private void initDateView() {
        Calendar c = Calendar.getInstance();
        norYear = c.get(Calendar.YEAR);
        final int month = c.get(Calendar.MONTH);
        final int day = c.get(Calendar.DAY_OF_MONTH);
        yearStr = norYear + "";
        // Calendar.MONTH counts from 0, so one is added. These first values are not zero-padded,
        // unlike the text from the "%02d" adapters, so the OK button pads them.
        monthStr = (month + 1) + "";
        dayStr = day + "";
        dateView = View.inflate(this, R.layout.choose_time, null);
        TextView tvCancel = (TextView) dateView.findViewById(R.id.tv_cancel);
        ImageView ivOk = (ImageView) dateView.findViewById(R.id.iv_ok);
        wheelViewYear = (WheelView) dateView.findViewById(R.id.wheelView_years);
        wheelViewMonth = (WheelView) dateView.findViewById(R.id.wheelView_month);
        wheelViewDay = (WheelView) dateView.findViewById(R.id.wheelView_day);
        initDay(norYear, month + 1, day);
        final NumericWheelAdapter numericWheelAdapter = new NumericWheelAdapter(this, norYear, norYear + 50);
        numericWheelAdapter.setLabel("年");
        wheelViewYear.setViewAdapter(numericWheelAdapter);
        wheelViewYear.setCyclic(false);
        final NumericWheelAdapter MonthNumericWheelAdapter1 = new NumericWheelAdapter(this, month + 1, 12, "%02d");
        final NumericWheelAdapter MonthNumericWheelAdapter2 = new NumericWheelAdapter(this, 1, 12, "%02d");
        MonthNumericWheelAdapter1.setLabel("月");
        MonthNumericWheelAdapter2.setLabel("月");
        wheelViewMonth.setViewAdapter(MonthNumericWheelAdapter1);
        wheelViewMonth.setCyclic(false);
        wheelViewYear.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Item 0 is the current year, so it restores the "from today" adapters. Any later
                // year gets all months and a full January. For example, moving to item 2 sets
                // yearStr to norYear+2, builds day adapters for month 1 from day 1, and sets
                // monthStr to "01" and dayStr to "01".
                yearStr = numericWheelAdapter.getItemText(newValue).toString();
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
                // The index only makes sense with the adapter the wheel is showing. For example,
                // if the current month is 3, adapter 1 lists 03..12, so index 2 means "05" in the
                // current year but "03" in any other year.
                if (yearStr.equals(norYear + "")) {
                    monthStr = MonthNumericWheelAdapter1.getItemText(newValue).toString();
                } else {
                    monthStr = MonthNumericWheelAdapter2.getItemText(newValue).toString();
                }
                // The day adapters are rebuilt for the newly chosen month. Adapter 1 starts at
                // today for the current month of the current year, otherwise at 1.
                initDay(Integer.parseInt(yearStr), Integer.parseInt(monthStr), yearStr.equals(norYear + "") && newValue == 0 ? day : 1);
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
                // Adapter 1 is on the day wheel only for the current year and the current month.
                // This check matches that. parseInt accepts the padded "03" as 3.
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
        // All three wheels start on item 0, which is the current year, the current month and
        // today.
        wheelViewYear.setCurrentItem(0);
        wheelViewMonth.setCurrentItem(0);
        // The day wheel starts at today, the first item of adapter 1.
        wheelViewDay.setCurrentItem(0);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling the date panel clears any chosen date and shows a label for an
                // unspecified time.
                tvTime.setText("其他时间");
                matchTime = "";
                llMain.setVisibility(View.GONE);
            }
        });
        ivOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pads single-digit values, for example "3" becomes "03", so matchTime always has
                // the form year-MM-dd.
                if (monthStr.length() == 1) {
                    monthStr = 0 + monthStr;
                }
                if (dayStr.length() == 1) {
                    dayStr = 0 + dayStr;
                }
                matchTime = yearStr + "-" + monthStr + "-" + dayStr;
                tvTime.setText(matchTime);
                llMain.setVisibility(View.GONE);
            }
        });
    }
    @Override
    protected void onEventComming(EventCenter eventCenter) {
    }
    @Override
    protected boolean isBindEventBus() {
        return false;
    }
    @Override
    public String getMatchTime() {
        return matchTime;
    }
    @Override
    public String getMatchArena() {
        // A venue is reported only if the map picker set latitude. After a city-wheel choice this
        // returns null.
        return StringUtils.isEmpty(latitude) ? null : tvAddress.getText().toString();
    }
    @Override
    public String getMatchArenaLat() {
        // Both coordinates are returned through string concatenation, so a null field becomes the
        // text "null" and not a null reference.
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
    @Override
    public String getMatchCity() {
        // Returns null or empty input unchanged. Otherwise it keeps the text before the first "市".
        // For example, "广州市" gives "广州", and a name without "市" is returned whole.
        return StringUtils.isEmpty(address) ? address : (address.contains("市") ? address.split("市")[0] : address);
    }
    /**
     * The money, match type and site fee values are fixed. Only siteFeeType comes from the fee
     * rows.
     */
    @Override
    public String getMatchMoney() {
        return "0";
    }
    @Override
    public String getMatchMsg() {
        return etTitle.getText().toString().trim();
    }

    @Override
    public String getMatchType() {
        return "1";
    }
    @Override
    public void releaseChallengeSuccess(BaseBean baseBean) {
        // matchType is "1" from its declaration, which closes the screen and shows a success
        // toast. Any other value opens the payment screen with the new match's id and a money
        // value of "1".
        if (matchType.equals("1")) {
            finish();
            ToastUtils.show(this, "创建成功");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("money", "1");
            bundle.putString("matchId", baseBean.matchId);
            readyGo(ToPayActivity.class, bundle);
        }
    }
    @Override
    public Context getContext() {
        return this;
    }
    @Override
    public int getProvinceItem() {
        // Reads whichever province wheel initCityView built last.
        return wheelViewProvince.getCurrentItem();
    }
    @Override
    public void setCityData(String[] cities) {
        // Each city list gets a new adapter, and the city wheel is reset to its first entry.
        wheelViewCity.setViewAdapter(new ArrayWheelAdapter<String>(mContext, cities));
        wheelViewCity.setCurrentItem(0);
    }
    @Override
    public View getAddressView() {
       return initCityView();
    }
    @Override
    public void setCity(String city,String province) {
        // The shown label wraps the city name, so getMatchArena would not return a bare venue
        // title.
        tvAddress.setText("约定地点("+city+")");
        // The wheel selection sets the city name and clears any map venue's coordinates; those
        // are filled only by the map picker.
        address = city;
        latitude = null;
        longitude = null;
    }
    @Override
    public void showError(String msg) {
        ToastUtils.show(this, msg);
    }
}
