/*
 * Lets the user fill in and submit a new course: picture, title, cycle, signup deadline, start and
 * end dates, region, venue, price, assistants and a rich-text description. Four presenters drive
 * the screen through the view interfaces: they read the form through the getters and push results
 * back through setters such as setCycle, setCityData and setCity. Pickers for dates, region and
 * cycle are built once in init. The region and cycle wheels share one bottom container that is
 * swapped on demand. Venue, picture and assistants return through onActivityResult. The
 * description comes back through a SharedPreferences entry that init clears and onResume reads.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import ixrovik.qiutiaozhan.ChoicePicActivity;
import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.mvp.model.User;
import ixrovik.qiutiaozhan.mvp.presenter.AddCoursePresenter;
import ixrovik.qiutiaozhan.mvp.presenter.CyclePresenter;
import ixrovik.qiutiaozhan.mvp.presenter.MyProRegionPresenter;
import ixrovik.qiutiaozhan.mvp.presenter.MyProfileImgPresenter;
import ixrovik.qiutiaozhan.mvp.view.IAddCourseView;
import ixrovik.qiutiaozhan.mvp.view.ICycleView;
import ixrovik.qiutiaozhan.mvp.view.IMyProRegionView;
import ixrovik.qiutiaozhan.mvp.view.IProImgView;
import ixrovik.qiutiaozhan.ui.base.BaseActivity;
import ixrovik.qiutiaozhan.ui.fighting.MapActivity;
import ixrovik.qiutiaozhan.ui.login.LoginActivity;
import ixrovik.qiutiaozhan.ui.me.AssistantActivity;
import ixrovik.qiutiaozhan.ui.me.CoachRuleActivity;
import ixrovik.qiutiaozhan.widget.wheel.ArrayWheelAdapter;
import ixrovik.qiutiaozhan.widget.wheel.OnWheelChangedListener;
import ixrovik.qiutiaozhan.widget.wheel.WheelView;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.utils.DateUtils;
import ixrovik.tools.utils.GlideUtils;
import ixrovik.tools.utils.StringUtils;
import ixrovik.tools.utils.ToastUtils;
import ixrovik.tools.widget.CustomDatePicker;

/**
 * Each presenter is constructed with this activity as its view, so one instance answers the
 * course, image, region and cycle callbacks.
 */
public class AddCourseActivity extends BaseActivity implements IAddCourseView, IProImgView, IMyProRegionView, ICycleView {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_pic)
    ImageView ivPic;
    @Bind(R.id.etname)
    EditText etName;
    @Bind(R.id.ll_bottoms)
    LinearLayout llBottom;
    @Bind(R.id.ll_cycle)
    LinearLayout llCycle;
    @Bind(R.id.tv_cycle)
    TextView tvCycle;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_startime)
    TextView tvStarTime;
    @Bind(R.id.tv_endtime)
    TextView tvEndTime;
    @Bind(R.id.tv_address)
    TextView tvAddRess;
    @Bind(R.id.tv_arena)
    TextView tvArena;
    @Bind(R.id.et_price)
    EditText etPrice;
    @Bind(R.id.tv_details)
    TextView tvDetails;
    @Bind(R.id.rl_tissue)
    RelativeLayout rlTissue;
    @Bind(R.id.iv_assistant1)
    ImageView ivAssistant1;
    @Bind(R.id.iv_assistant2)
    ImageView ivAssistant2;
    @Bind(R.id.iv_assistant3)
    ImageView ivAssistant3;
    @Bind(R.id.iv_assistant4)
    ImageView ivAssistant4;
    @Bind(R.id.iv_assistant5)
    ImageView ivAssistant5;
    @Bind(R.id.rl_assistant)
    RelativeLayout rlAssistant;
    @Bind(R.id.rl_time)
    RelativeLayout rlTime;
    @Bind(R.id.rl_startime)
    RelativeLayout rlStarTime;
    @Bind(R.id.rl_endtime)
    RelativeLayout rlEndTime;
    @Bind(R.id.rl_ress)
    RelativeLayout rlRess;
    @Bind(R.id.tv_weekstar)
    TextView tvWeekStar;
    @Bind(R.id.tv_weekend)
    TextView tvWeekEnd;
    /**
     * Handed to the image presenter through getCameraPermissionCode.
     */
    public static final int GET_CAMERA_PERMISSION = 101;
    private CustomDatePicker customDatePicker; // 截止时间
    /**
     * Holds the description under key "html" in the "html" preferences file. It is emptied in
     * init, reread in onResume and returned as is by getDescribe.
     */
    private SharedPreferences html; // 编辑内容
    private AddCoursePresenter addCoursePresenter; // 添加活动
    private MyProfileImgPresenter myProfileImgPresenter; //图片
    /**
     * addressView and cycleView are the two panels that take turns inside llBottom. Each open
     * replaces the container's only child.
     */
    private View addressView; // 地址
    private WheelView wheelViewProvince;
    private WheelView wheelViewCity;
    private MyProRegionPresenter myProRegionPresenter;
    private CyclePresenter cyclePresenter;
    private View cycleView;
    private boolean haveHeaderPath = false;
    /**
     * Request code for the picture picker, matched together with ChoicePicActivity.RESULT_PIC in
     * onActivityResult.
     */
    private static final int CHOOSE_HEAD = 1001;
    /**
     * Snapshot of the description taken in onResume. The submit check tests it, so an empty
     * snapshot blocks saving.
     */
    private String htmlss; // 编辑内容
    private CustomDatePicker startDatePicker; // 开始时间
    private CustomDatePicker endDatePicker; // 结束时间
    private String path; // 图片保存地址
    /**
     * Coordinates of the chosen venue, stored as text. They stay null until a venue result with a
     * POI arrives.
     */
    private String latitude;
    private String longitude;
    /**
     * Comma-joined assistant ids, appended to on each assistant result. What the presenter reads
     * comes from getCeAssistant, which builds its list from userArrayList instead.
     */
    private String assistant;
    private static final int CHOOSE_ARENA = 0x01;
    private int ASSISTANT_RESULT_CODE = 5555; //助教回调
    /**
     * The current assistant selection. It is sent to the picker so the picker can start from it,
     * and replaced by each new picker result.
     */
    private ArrayList<User.info> userArrayList = new ArrayList<>();

    @OnClick(R.id.rl_time)
    public void clickTime(){
        // The earliest selectable time is three hours from now: 3*60*60*1000 = 10,800,000 ms,
        // which fits in an int. The picker opens on that minute.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Date date = new Date(DateUtils.getCurrentTimeMillis() + 3*60*60*1000);
        String now = sdf.format(date);
        customDatePicker.show(now);
    }

    @OnClick(R.id.rl_startime)
    public void clickStarTime(){
        // The start date can only be picked once a deadline text exists. The check compares the
        // label's CharSequence with an empty String.
        if(tvTime.getText().equals("")){
            ToastUtils.show(mContext,"请先选择报名截止时间");
        }else{
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            Date date = new Date(DateUtils.getCurrentTimeMillis() + 3*60*60*1000);
            String now = sdf.format(date);
            startDatePicker.show(now);
        }
    }

    @OnClick(R.id.rl_endtime)
    public void clickEndTime(){
        // Start date is checked first, then the deadline, so the user is led through the fields in
        // order: deadline, start, end.
        if(tvStarTime.getText().equals("")){
            ToastUtils.show(mContext,"请先选择开始时间");
        }else if(tvTime.getText().equals("")){
            ToastUtils.show(mContext,"请先选择报名截止时间");
        }
        else{
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            Date date = new Date(DateUtils.getCurrentTimeMillis() + 3*60*60*1000);
            String now = sdf.format(date);
            endDatePicker.show(now);
        }
    }

    @OnClick(R.id.iv_pic)
    public void clickPic(){
        // The image presenter decides what happens next. It can ask for the chooser panel through
        // getHeaderView and launch pickers through goActivityForResult.
        myProfileImgPresenter.ShowHead();
    }

    @OnClick(R.id.rl_arena)
    public void clickArena(){
        readyGoForResult(MapActivity.class,CHOOSE_ARENA);
    }

    @OnClick(R.id.rl_describe)
    public void clickDescribe(){
        readyGo(DescribeActivity.class);
    }

    @OnClick(R.id.tv_rule)
    public void clickRule(){
        readyGo(CoachRuleActivity.class);
    }

    @OnClick(R.id.rl_assistant)
    public void clickAssistant(){
        // The current selection goes out as a serializable extra "user", so reopening the picker
        // begins from the last result.
        Intent intent=new Intent(this,AssistantActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("user",userArrayList);
        intent.putExtras(bundle);
        startActivityForResult(intent,ASSISTANT_RESULT_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picture result needs both the request code and ChoicePicActivity's own result code.
        // The returned "pic_path" becomes the file that is shown and later submitted.
        if (resultCode==ChoicePicActivity.RESULT_PIC&&requestCode==CHOOSE_HEAD){
            haveHeaderPath = true;
            path = data.getStringExtra("pic_path");
            GlideUtils.getInstance().initImage(this,path,ivPic);
        }
        // Venue results are kept only on RESULT_OK. A cancelled map screen leaves the earlier
        // venue and coordinates unchanged.
        if (requestCode == CHOOSE_ARENA){
            if (resultCode == Activity.RESULT_OK) {
                // The map screen returns its chosen place as a Parcelable "poiItem". If it is
                // missing, nothing changes.
                PoiItem poiItem = data.getExtras().getParcelable("poiItem");
                if (poiItem != null) {
                    tvArena.setText(poiItem.getTitle());
                    LatLonPoint latLonPoint = poiItem.getLatLonPoint();
                    // Concatenating with "" turns the double coordinates into the strings returned
                    // by getCeArenaLng and getCeArenaLat.
                    longitude = latLonPoint.getLongitude() + "";
                    latitude = latLonPoint.getLatitude() + "";
                }
            }
        }else if(requestCode == ASSISTANT_RESULT_CODE && resultCode == Activity.RESULT_OK){
            // The list is emptied before refilling, so it mirrors only this result and not earlier
            // ones.
            userArrayList.clear();
            // The picker returns up to five users under the keys "0" to "4". Each non-null entry
            // fills the avatar slot at the same index. A missing key leaves that slot's old image
            // in place.
            User.info info1 = (User.info) data.getSerializableExtra(0+"");
            User.info info2 = (User.info)data.getSerializableExtra(1+"");
            User.info info3 = (User.info)data.getSerializableExtra(2+"");
            User.info info4 = (User.info)data.getSerializableExtra(3+"");
            User.info info5 = (User.info)data.getSerializableExtra(4+"");
            if(info1 != null){
                GlideUtils.getInstance().initCircleImage(mContext,info1.customerHeadimg,ivAssistant1);
                // The first append starts from "", so ids 7 then 9 give "7" and then "7,9".
                // Because assistant is not reset here, a second result keeps appending to the
                // first.
                assistant = (assistant == null ? "" : assistant + ",") + info1.customerId;
                userArrayList.add(info1);
            }
            if (info2 != null){
                GlideUtils.getInstance().initCircleImage(mContext,info2.customerHeadimg,ivAssistant2);
                assistant = (assistant == null ? "" : assistant + ",") + info2.customerId;
                userArrayList.add(info2);
            }
            if (info3 != null){
                GlideUtils.getInstance().initCircleImage(mContext,info3.customerHeadimg,ivAssistant3);
                assistant = (assistant == null ? "" : assistant + ",") + info3.customerId;
                userArrayList.add(info3);
            }
            if (info4 != null){
                GlideUtils.getInstance().initCircleImage(mContext,info4.customerHeadimg,ivAssistant4);
                assistant = (assistant == null ? "" : assistant + ",") + info4.customerId;
                userArrayList.add(info4);
            }
            if (info5 != null){
                GlideUtils.getInstance().initCircleImage(mContext,info5.customerHeadimg,ivAssistant5);
                assistant = (assistant == null ? "" : assistant + ",") + info5.customerId;
                userArrayList.add(info5);
            }
            Log.i("==",userArrayList.toString() );
        }
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void getBundle(Bundle extras) {

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_addcourse;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void init() {
        tvTitle.setText("添加活动");
        // The presenters must exist before initRegion and initCycle further down, which ask the
        // region and cycle presenters for their wheel data.
        addCoursePresenter = new AddCoursePresenter(this);
        myProfileImgPresenter = new MyProfileImgPresenter(this);
        myProRegionPresenter = new MyProRegionPresenter(this);
        cyclePresenter = new CyclePresenter(this);
        llCycle.setOnClickListener(new View.OnClickListener() { //周期
            @Override
            public void onClick(View v) {
                // The shared bottom container takes one panel at a time. Removing its views first
                // keeps the region panel from staying stacked under the cycle panel.
                llBottom.removeAllViews();
                llBottom.addView(cycleView);
                llBottom.setVisibility(View.VISIBLE);
            }
        });
        rlRess.setOnClickListener(new View.OnClickListener() { //地址
            @Override
            public void onClick(View v) {
                llBottom.removeAllViews();
                llBottom.addView(addressView);
                llBottom.setVisibility(View.VISIBLE);
            }
        });

        rlTissue.setOnClickListener(new View.OnClickListener() { //提交
            @Override
            public void onClick(View v) {
                // The warning tells the user the course cannot be edited after confirming.
                // Validation runs only after the user taps confirm.
                new SweetAlertDialog(mContext,SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("温馨提示")
                        .setContentText("为保证报名者的权益确定后无法编辑")
                        .setCancelText("取消")
                        .setConfirmText("确定")
                        .showCancelButton(true)
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                // Checks run in form order and stop at the first gap: picture,
                                // title, cycle, deadline, start, end, region, price, description.
                                // On a gap the dialog stays open and only a toast appears.
                                if(StringUtils.isEmpty(path)){
                                    ToastUtils.show(mContext,"请选择图片");
                                }else if(StringUtils.isEmpty(etName.getText().toString())){
                                    ToastUtils.show(mContext,"请选择标题");
                                }else if(StringUtils.isEmpty(tvCycle.getText().toString())){
                                    ToastUtils.show(mContext,"请选择周期");
                                }else if(StringUtils.isEmpty(tvTime.getText().toString())){
                                    ToastUtils.show(mContext,"请选择截止时间");
                                }else if(StringUtils.isEmpty(tvStarTime.getText().toString())){
                                    ToastUtils.show(mContext,"请选择开始时间");
                                }else if(StringUtils.isEmpty(tvEndTime.getText().toString())){
                                    ToastUtils.show(mContext,"请选择结束时间");
                                }else if(StringUtils.isEmpty(tvAddRess.getText().toString())){
                                    ToastUtils.show(mContext,"请选择地址");
                                }else if(StringUtils.isEmpty(etPrice.getText().toString())){
                                    ToastUtils.show(mContext,"请选择套价");
                                }else if(StringUtils.isEmpty(htmlss)){
                                    ToastUtils.show(mContext,"请填写您的活动详情");
                                }else {
                                    // The dialog is dismissed only once every field is filled,
                                    // after saveData has been handed the request.
                                    addCoursePresenter.saveData();
                                    sweetAlertDialog.dismiss();
                                }
                            }
                        })
                        .show();
            }
        });
        Time();
        initRegion();
        // Clearing the stored description makes a new course start empty. Otherwise text left from
        // an earlier edit would still count as filled on submit.
        html = getSharedPreferences("html", MODE_PRIVATE);
        SharedPreferences.Editor edit = html.edit();
        edit.putString("html", "");
        edit.commit();
        initCycle();
    }

    private void initCycle() {
        // The cycle panel is built once and reused each time llCycle is tapped. Confirm hides the
        // bottom container and lets the cycle presenter apply the choice through setCycle.
        cycleView = View.inflate(this, R.layout.age_view, null);
        TextView tvOk = (TextView) cycleView.findViewById(R.id.tv_ok);
        TextView tvCanle = (TextView) cycleView.findViewById(R.id.tv_cancel);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llBottom.setVisibility(View.INVISIBLE);
                cyclePresenter.ok();
            }
        });

        tvCanle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llBottom.setVisibility(View.INVISIBLE);
            }
        });

        WheelView wheelAge = (WheelView) cycleView.findViewById(R.id.wheelView_age);
        wheelAge.setVisibleItems(5);
        // The wheel shows the cycle presenter's string array and starts at the first entry. Each
        // scroll reports the new index back through changeAge.
        wheelAge.setViewAdapter(new ArrayWheelAdapter<String>(mContext, cyclePresenter.getAgeData()));
        wheelAge.setCurrentItem(0);
        wheelAge.addChangingListener(new OnWheelChangedListener() { //周期
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                cyclePresenter.changeAge(newValue);
            }
        });
    }

    @Override
    protected void onResume() {
        // The description editor stores its result in the same preferences entry, so it is reread
        // each time this screen returns. This relies on html having been set in init. With text
        // present the hint label is cleared. Otherwise the edit hint is shown again.
        String htmls = html.getString("html", "");
        htmlss = htmls;
        if (!StringUtils.isEmpty(htmls)) {
            tvDetails.setText("");
        } else {
            tvDetails.setText("活动详情点这里编辑详情内容");
        }
        super.onResume();
    }

    /**
     * Builds all three date pickers. Each has a lower bound of three hours from now and an upper
     * bound about one month later.
     */
    public void Time() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        // 当前时间三小时后
        Date date = new Date(DateUtils.getCurrentTimeMillis() + 3*60*60*1000);
        String now = sdf.format(date);
        Calendar calendar = Calendar.getInstance();
        Calendar calendarStart = Calendar.getInstance();
        Calendar calendarEnd = Calendar.getInstance();
        // The deadline's upper bound is one month after the three-hour mark. The start and end
        // bounds are one month after the current moment.
        calendar.setTime(date);
        calendar.add(Calendar.MONTH, 1);
        calendarStart.add(Calendar.MONTH, 1);
        calendarEnd.add(Calendar.MONTH, 1);
        String monthLater = sdf.format(calendar.getTime()); // 截止时间
        String monthLaterStart = sdf.format(calendarStart.getTime()); // 开始时间
        String monthLaterEnd = sdf.format(calendarStart.getTime()); // 结束时间
        // The deadline picker shows hours and minutes, and the label gets the full "yyyy-MM-dd
        // HH:mm" text. getCeTime later adds seconds to it.
        customDatePicker = new CustomDatePicker(mContext, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                tvTime.setText(time);
            }
        }, now, monthLater);
        customDatePicker.showSpecificTime(true); // 显示具体时间
        customDatePicker.setIsLoop(false); // 不允许循环滚动

        startDatePicker = new CustomDatePicker(mContext, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // The start picker hides the time part. The returned string is cut to "yyyy-MM-dd"
                // for the label, while the weekday label is computed from the full string.
                String date1 = DateUtils.convertMillis2DateStr(DateUtils.convertStr2Millis(time), "yyyy-MM-dd");
                tvStarTime.setText(date1);
                String week = DateUtils.getWeekOfDateStr(time, "yyyy-MM-dd HH:mm");
                tvWeekStar.setText(week);
            }
        }, now, monthLaterStart);
        startDatePicker.showSpecificTime(false);
        startDatePicker.setIsLoop(false);

        endDatePicker = new CustomDatePicker(mContext, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                String date = DateUtils.convertMillis2DateStr(DateUtils.convertStr2Millis(time), "yyyy-MM-dd");
                tvEndTime.setText(date);
                String week = DateUtils.getWeekOfDateStr(time, "yyyy-MM-dd HH:mm");
                tvWeekEnd.setText(week);
            }
        }, now, monthLaterEnd);
        endDatePicker.showSpecificTime(false);
        endDatePicker.setIsLoop(false);
    }

    /**
     * 地址
     *
     * @return view
     */
    private View initRegion() {
        // Each call inflates a fresh region panel and rebinds the two wheels and their listeners,
        // replacing whatever addressView held before.
        addressView = View.inflate(this, R.layout.region_view, null);
        TextView tvOk = (TextView) addressView.findViewById(R.id.tv_region_ok);
        TextView tvCanle = (TextView) addressView.findViewById(R.id.tv_region_cancel);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llBottom.setVisibility(View.INVISIBLE);
                myProRegionPresenter.ok();
            }
        });
        tvCanle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llBottom.setVisibility(View.INVISIBLE);
            }
        });
        wheelViewProvince = (WheelView) addressView.findViewById(R.id.wheelView_province);
        wheelViewCity = (WheelView) addressView.findViewById(R.id.wheelView_city);
        wheelViewProvince.setVisibleItems(5);
        wheelViewProvince.setViewAdapter(new ArrayWheelAdapter<String>(mContext, myProRegionPresenter.getProvinceData()));
        wheelViewProvince.setCurrentItem(0);
        // Runs after the province wheel is set to index 0. The region presenter can read that
        // position back through getProvinceItem.
        myProRegionPresenter.updateCities();
        wheelViewCity.setVisibleItems(5);

        wheelViewProvince.addChangingListener(new OnWheelChangedListener() { //切换省份
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                myProRegionPresenter.changeProvince(newValue);
            }
        });
        wheelViewCity.addChangingListener(new OnWheelChangedListener() { //切换城市
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                myProRegionPresenter.changeCity(newValue);
            }
        });
        return addressView;
    }

    /**
     * 从相册选择图片
     *
     * @return view
     */
    private View showChoosePop() {
        // The chooser offers only the album option: the first row and the title are hidden, and
        // the second button is relabelled. Both remaining buttons hand control back to the image
        // presenter.
        View dialog_view = View.inflate(this, R.layout.dialog_photos, null);
        LinearLayout ll = (LinearLayout) dialog_view.findViewById(R.id.ll);
        TextView tv = (TextView) dialog_view.findViewById(R.id.tv);
        Button bt_2 = (Button) dialog_view.findViewById(R.id.bt_2);
        Button bt_cancel = (Button) dialog_view.findViewById(R.id.bt_cancel);
        ll.setVisibility(View.GONE);
        tv.setVisibility(View.GONE);
        bt_2.setText("从相册中获取");
        bt_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myProfileImgPresenter.clickAlbum(true);
            }
        });
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myProfileImgPresenter.cancelUpdateHeader();
            }
        });
        return dialog_view;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void setCycle(String cycle) {
        tvCycle.setText(cycle);
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(mContext, msg);
    }

    @Override
    public void goLogin() {
        readyGo(LoginActivity.class);
    }

    @Override
    public int getProvinceItem() {
        return wheelViewProvince.getCurrentItem();
    }

    @Override
    public void setCityData(String[] cities) {
        // A new city list replaces the adapter and goes back to the first city, so an old index
        // cannot point past the end of a shorter list.
        wheelViewCity.setViewAdapter(new ArrayWheelAdapter<String>(mContext, cities));
        wheelViewCity.setCurrentItem(0);
    }

    @Override
    public View getAddressView() {
        // Rebuilds the region panel through initRegion rather than returning the existing one,
        // which also replaces both wheel fields.
        return initRegion();
    }

    @Override
    public void setCity(String city, String province) {
        // Only the city is shown and later submitted through getRess. The province argument is not
        // used.
        tvAddRess.setText(city);
    }

    @Override
    public View getHeaderView() {
        return showChoosePop();
    }

    @Override
    public void goActivityForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    @Override
    public int getCameraPermissionCode() {
        return GET_CAMERA_PERMISSION;
    }

    @Override
    public String getPic() {
        return path;
    }

    @Override
    public String getDescribe() {
        return html.getString("html","");
    }

    @Override
    public String getPrice() {
        return etPrice.getText().toString().trim();
    }

    @Override
    public String getRess() {
        return tvAddRess.getText().toString().trim();
    }

    @Override
    public String getEndTime() {
        // Adds a midnight time to the stored date, so a "yyyy-MM-dd" label becomes "yyyy-MM-dd
        // 00:00:00". An empty label returns null instead of just the suffix.
        return StringUtils.isEmpty(tvEndTime.getText().toString().trim()) ? null : tvEndTime.getText().toString().trim() + " 00:00:00";
    }

    @Override
    public String getStarTime() {
        return StringUtils.isEmpty(tvStarTime.getText().toString().trim()) ? null : tvStarTime.getText().toString().trim() + " 00:00:00";
    }

    @Override
    public String getCeTime() {
        // The deadline label already holds "yyyy-MM-dd HH:mm", so only seconds are appended to
        // match the full datetime form of the other two dates.
        return StringUtils.isEmpty(tvTime.getText().toString().trim()) ? null : tvTime.getText().toString().trim() + ":00";
    }

    @Override
    public String getCycle() {
        return tvCycle.getText().toString().trim();
    }

    @Override
    public String getName() {
        return etName.getText().toString().trim();
    }

    @Override
    public void setHeaderImg(String img) {
        // The image presenter reports the picture value here, path is overwritten with it, and the
        // course presenter's TissueCourse step runs right after.
        path = img;
        addCoursePresenter.TissueCourse();
    }

    @Override
    public String getHeaderPath() {
        return path;
    }

    @Override
    public void showError() {
        ToastUtils.show(this, "请核对您的信息是否填写有误");
    }

    @Override
    public void finsh() {
        finish();
    }

    @Override
    public String getCeArena() {
        return tvArena.getText().toString();
    }

    @Override
    public String getCeAssistant() {
        // Joins the selected ids with commas and cuts the trailing one: ids 7 and 9 give "7,9,"
        // and then "7,9". With no assistants the result is null.
        String info = null;
        if(userArrayList.size()>0){
            StringBuffer buffer = new StringBuffer();
            for(User.info info1: userArrayList){
                buffer.append(info1.customerId + ",");
            }
            info = buffer.toString().substring(0,buffer.length() -1);
        }
        return info;
    }

    @Override
    public String getCeArenaLng() {
        return longitude;
    }

    @Override
    public String getCeArenaLat() {
        return latitude;
    }
}
