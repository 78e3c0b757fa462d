/*
 * Collects a new account's profile (nickname, gender, age, city and an optional head picture) and
 * serves it to four presenters through their view interfaces. init creates the presenters first,
 * then builds the address and age pickers from presenter data. The pickers take turns inside
 * llBottom, and each one locks the other's opener until it is confirmed or cancelled. The
 * presenters read the entered values back through the getters and push chosen values in through
 * setAge, setCity and setCityData. They also ask the activity to start other screens or request
 * the camera permission. On commit, the flag set when a picture comes back decides whether
 * updateHeader or registerData runs.
 */
package ixrovik.qiutiaozhan.ui.login;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputFilter;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import ixrovik.qiutiaozhan.ChoicePicActivity;
import ixrovik.qiutiaozhan.MainActivity;
import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.mvp.model.User;
import ixrovik.qiutiaozhan.mvp.presenter.ChooseAddressPresenter;
import ixrovik.qiutiaozhan.mvp.presenter.ChooseAgePresenter;
import ixrovik.qiutiaozhan.mvp.presenter.ChooseImagePresenter;
import ixrovik.qiutiaozhan.mvp.presenter.RegisterDataPresenter;
import ixrovik.qiutiaozhan.mvp.view.IChooseAddressView;
import ixrovik.qiutiaozhan.mvp.view.IChooseAgeView;
import ixrovik.qiutiaozhan.mvp.view.IChooseImageView;
import ixrovik.qiutiaozhan.mvp.view.IRegisterDataView;
import ixrovik.qiutiaozhan.ui.base.BaseActivity;
import ixrovik.qiutiaozhan.widget.wheel.ArrayWheelAdapter;
import ixrovik.qiutiaozhan.widget.wheel.OnWheelChangedListener;
import ixrovik.qiutiaozhan.widget.wheel.WheelView;
import ixrovik.tools.application.AppManager;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.utils.GlideUtils;
import ixrovik.tools.utils.StringUtils;
import ixrovik.tools.utils.ToastUtils;

public class RegisterDataActivity extends BaseActivity implements IRegisterDataView, IChooseImageView,
        IChooseAddressView, IChooseAgeView {

    @Bind(R.id.et_nickname)
    EditText etNickname;
    @Bind(R.id.rl_nickname)
    RelativeLayout rlNickname;
    @Bind(R.id.iv_man)
    ImageView ivMan;
    @Bind(R.id.iv_woman)
    ImageView ivWoman;
    @Bind(R.id.tv_age)
    TextView tvAge;
    @Bind(R.id.rl_age)
    RelativeLayout rlAge;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.rl_address)
    RelativeLayout rlAddress;
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;
    @Bind(R.id.iv_cancel)
    ImageView ivCancel;
    @Bind(R.id.bt_commit)
    Button btCommit;

    private ChooseImagePresenter chooseImagePresenter;
    private RegisterDataPresenter registerDataPresenter;
    private ChooseAddressPresenter chooseAddressPresenter;
    private ChooseAgePresenter chooseAgePresenter;
    /**
     * Local file path of the chosen head picture, set in onActivityResult and returned by
     * getHeaderPath; it is null until a picture is picked.
     */
    private String path;
    private WheelView wheelViewProvince;
    private WheelView wheelViewCity;
    private View addressView;
    private View ageView;
    /**
     * Gender code returned by getGender: "1" when the man row is chosen and "0" for the woman row.
     * It defaults to "1" until a row is tapped or the forWx branch in init sets it.
     */
    private String customerSex = "1";
    /**
     * Only a result with this request code and ChoicePicActivity.RESULT_PIC sets the head picture
     * in onActivityResult.
     */
    private static final int CHOOSE_HEAD = 0X3E9;
    /**
     * getCameraPermissionCode returns this code, and onRequestPermissionsResult reacts only to
     * permission results carrying it.
     */
    public final static int GET_CAMERA_PERMISSION = 0x65;
    private String customerId;
    private String nickname;
    private String sex;
    private boolean forWx;
    private String headImgUrl;
    /**
     * Set once a head picture comes back from the picker; clickRegister then uploads it first.
     */
    private boolean haveHeaderPath = false;
    private String phone;
    /**
     * Stored together with the city text by setCity and read back through getProvince; it stays
     * null until setCity runs.
     */
    private String province;

    @OnClick(R.id.rl_man)
    public void clickMan() {
        // Stores the code and swaps both icons, so exactly one gender row shows as checked.
        customerSex = "1";
        ivMan.setImageResource(R.mipmap.iv_regist_data_gender_check);
        ivWoman.setImageResource(R.mipmap.iv_regist_data_gender_normal);
    }

    @OnClick(R.id.rl_woman)
    public void clickWoMan() {
        customerSex = "0";
        ivMan.setImageResource(R.mipmap.iv_regist_data_gender_normal);
        ivWoman.setImageResource(R.mipmap.iv_regist_data_gender_check);
    }

    @OnClick(R.id.rl_address)
    public void clickAddress() {
        // The commit button stays disabled while the address picker is open; the OK and Cancel
        // handlers in initCityView re-enable it.
        btCommit.setEnabled(false);
        llBottom.removeAllViews();
        llBottom.addView(addressView);
        llBottom.setVisibility(View.VISIBLE);
        // rlAge is disabled so the age picker cannot replace this one in llBottom before it is
        // closed.
        rlAge.setEnabled(false);
    }


    @OnClick(R.id.rl_age)
    public void clickAge() {
        // Clearing first keeps only one picker in llBottom. It also detaches ageView from an
        // earlier showing, because adding a view that still has a parent throws.
        llBottom.removeAllViews();
        llBottom.addView(ageView);
        llBottom.setVisibility(View.VISIBLE);
        // rlAddress stays locked until the age picker's OK or Cancel in initAgeView unlocks it.
        rlAddress.setEnabled(false);
    }

    @OnClick(R.id.bt_commit)
    public void clickRegister() {

        // haveHeaderPath is only ever set to true, so once a picture has been picked every later
        // commit on this screen takes the updateHeader branch.
        if(haveHeaderPath) {
            registerDataPresenter.updateHeader();
        } else {
            registerDataPresenter.registerData();
        }
    }

    /**
     * Builds the content view for the head-picture chooser and returns it without showing it;
     * getHeaderView hands it to the caller. The ll and tv parts of the layout are hidden, leaving
     * two option buttons and a cancel button, each forwarding to chooseImagePresenter.
     */
    private View showChoosePop() {
        View dialog_view = View.inflate(this, R.layout.dialog_photos_camera, null);
        LinearLayout ll = (LinearLayout) dialog_view.findViewById(R.id.ll);
        TextView tv = (TextView) dialog_view.findViewById(R.id.tv);
        Button bt_1 = (Button) dialog_view.findViewById(R.id.bt_1);
        Button bt_2 = (Button) dialog_view.findViewById(R.id.bt_2);
        Button bt_cancel = (Button) dialog_view.findViewById(R.id.bt_cancel);
        ll.setVisibility(View.GONE);
        tv.setVisibility(View.GONE);
        // bt_1 is labelled and wired as the camera option, and bt_2 as the album option.
        bt_1.setText("拍照");
        bt_2.setText("从相册中获取");
        bt_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseImagePresenter.clickCamera();
            }
        });
        bt_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                chooseImagePresenter.clickAlbum();

            }

        });
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseImagePresenter.cancelUpdateHeader();
            }
        });

        return dialog_view;
    }




    /**
     * Inflates a new address picker on each call and stores it in addressView. The wheel fields
     * are replaced too, so getProvinceItem and setCityData act on the latest copy.
     */
    private View initCityView() {
        addressView = View.inflate(mContext, R.layout.high_level_screen_address, null);
        TextView tvOk = (TextView) addressView.findViewById(R.id.tv_ok);
        TextView tvCancel = (TextView) addressView.findViewById(R.id.tv_cancel);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btCommit.setEnabled(true);
                // INVISIBLE rather than GONE keeps llBottom's space reserved in the layout.
                llBottom.setVisibility(View.INVISIBLE);
                chooseAddressPresenter.ok();
                rlAge.setEnabled(true);
            }
        });
        // Cancel does not call the presenter. It only closes the panel and unlocks the two
        // controls, so tvAddress keeps its previous text.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btCommit.setEnabled(true);
                llBottom.setVisibility(View.INVISIBLE);
                rlAge.setEnabled(true);
            }
        });

        wheelViewProvince = (WheelView) addressView.findViewById(R.id.wheelView_province);
        wheelViewCity = (WheelView) addressView.findViewById(R.id.wheelView_city);

        wheelViewProvince.setVisibleItems(5);
        wheelViewProvince.setViewAdapter(new ArrayWheelAdapter(mContext, chooseAddressPresenter.getProvinceDatas()));
        wheelViewProvince.setCurrentItem(0);

        // Runs after the province wheel is set to item 0, because the presenter can read that
        // position back through getProvinceItem.
        chooseAddressPresenter.updateCities();

        wheelViewCity.setVisibleItems(5);

        // Each province change passes the new index to the presenter; for example, scrolling from
        // item 0 to item 3 calls changeProvince(3).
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

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Other request codes are left to the superclass call above.
        if(GET_CAMERA_PERMISSION == requestCode) {
            // an interrupted request delivers empty results
            if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Re-runs openCamra with values read back from the presenter, so the camera launch
                // that needed the permission continues once it is granted.
                chooseImagePresenter.openCamra(chooseImagePresenter.getFromCamra(), chooseImagePresenter.getRequestCode());
            } else {
                ToastUtils.show(mContext, "拒绝请求");
            }
        }
    }

    /**
     * Presenters must exist before initCityView and initAgeView, because both read data from them.
     */
    @Override
    protected void init() {
        // Closes this screen without registering.
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        registerDataPresenter = new RegisterDataPresenter(this);
        chooseAddressPresenter = new ChooseAddressPresenter(this);
        chooseAgePresenter = new ChooseAgePresenter(this);
        chooseImagePresenter = new ChooseImagePresenter(this);
        findViewById(R.id.rl_header).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseImagePresenter.showHeaderPop();
            }
        });

        // Both picker views are built once here and reused each time clickAddress or clickAge
        // shows them.
        initCityView();
        initAgeView();

        if(!StringUtils.isEmpty(nickname)) {
            // A preset nickname is cut to five characters. For example, a seven-character name
            // keeps its first five, the same limit the LengthFilter below enforces for typing.
            if(nickname.length() > 5) {
                etNickname.setText(nickname.substring(0, 5));
            } else {
                etNickname.setText(nickname);
            }
        }

        // Places the cursor after the prefilled text; with no preset name this is position 0.
        etNickname.setSelection(etNickname.getText().length());

        etNickname.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});

        // When forWx is set, the supplied sex decides the starting gender: "1" selects the man row
        // and any other value selects the woman row.
        if(forWx) {
            if(sex.equals("1")) {
                customerSex = "1";
                ivMan.setImageResource(R.mipmap.iv_regist_data_gender_check);
                ivWoman.setImageResource(R.mipmap.iv_regist_data_gender_normal);
            } else {
                customerSex = "0";
                ivMan.setImageResource(R.mipmap.iv_regist_data_gender_normal);
                ivWoman.setImageResource(R.mipmap.iv_regist_data_gender_check);
            }
        }


    }

    /**
     * Builds the age picker once. The wheel is kept in a local variable, and each scroll passes
     * the new index to chooseAgePresenter.changeAge. OK calls chooseAgePresenter.ok, while Cancel
     * only closes the panel and unlocks rlAddress.
     */
    private void initAgeView() {
        ageView = View.inflate(this, R.layout.age_view, null);
        TextView ivOk = (TextView) ageView.findViewById(R.id.tv_ok);
        TextView ivCancel = (TextView) ageView.findViewById(R.id.tv_cancel);
        ivOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llBottom.setVisibility(View.INVISIBLE);
                chooseAgePresenter.ok();
                rlAddress.setEnabled(true);
            }
        });
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llBottom.setVisibility(View.INVISIBLE);
                rlAddress.setEnabled(true);
            }
        });

        WheelView wheelAge = (WheelView) ageView.findViewById(R.id.wheelView_age);

        wheelAge.setVisibleItems(5);
        // Age entries come from the presenter, and the wheel starts at item 0.
        wheelAge.setViewAdapter(new ArrayWheelAdapter(mContext, chooseAgePresenter.getAgeData()));
        wheelAge.setCurrentItem(0);

        wheelAge.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                chooseAgePresenter.changeAge(newValue);
            }
        });

    }


    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void getBundle(Bundle extras) {
        // Absent string keys leave these fields null, and a missing forWx reads as false.
        customerId = extras.getString("customerId");
        nickname = extras.getString("nickname");
        sex = extras.getString("sex");
        headImgUrl = extras.getString("headImgUrl");
        forWx = extras.getBoolean("forWx");
        phone = extras.getString("phone");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_register_data_2;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    /**
     * Only touches that no child view consumed reach this method. On ACTION_DOWN it hides the
     * keyboard, then normal handling continues.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager imm =  (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(mContext, msg);
    }

    @Override
    public String getNickName() {
        // Values are trimmed, so a nickname made only of spaces reads back as an empty string.
        return etNickname.getText().toString().trim();
    }

    @Override
    public String getCity() {
        // The city is read back from the label that setCity fills.
        return tvAddress.getText().toString().trim();
    }

    @Override
    public String getAge() {
        return tvAge.getText().toString().trim();
    }

    @Override
    public String getHeaderPath() {
        return path;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public boolean haveHeagerImg() {
        return haveHeaderPath;
    }

    @Override
    public String getGender() {
        return customerSex;
    }

    @Override
    public String getCustomerID() {
        return customerId;
    }

    /**
     * Finishes every tracked activity before opening MainActivity, so back does not return to
     * registration.
     */
    @Override
    public void toMainActivity(User user) {
        AppManager.getAppManager().finishAllActivity();
        readyGo(MainActivity.class);
    }

    @Override
    public String getWxHeaderImg() {
        return headImgUrl;
    }

    @Override
    public boolean isForWx() {
        return forWx;
    }

    @Override
    public String getPhone() {
        return phone;
    }

    @Override
    public String getProvince() {
        return province;
    }


    @Override
    public void setAge(String age) {
        tvAge.setText(age);
    }

    /**
     * Current index of the province wheel in the most recent addressView.
     */
    @Override
    public int getProvinceItem() {
        return wheelViewProvince.getCurrentItem();
    }

    /**
     * Replaces the city wheel's adapter and resets it to item 0, so an old index cannot point past
     * a shorter list.
     */
    @Override
    public void setCityData(String[] cities) {
        wheelViewCity.setViewAdapter(new ArrayWheelAdapter(mContext, cities));
        wheelViewCity.setCurrentItem(0);
    }

    /**
     * Builds a new address picker through initCityView rather than returning the stored
     * addressView; addressView and both wheel fields are replaced as well.
     */
    @Override
    public View getAddressView() {
        return initCityView();
    }

    @Override
    public void setCity(String city, String province) {
        tvAddress.setText(city);
        this.province = province;
    }

    @Override
    public View getHeaderView() {
        return showChoosePop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result from the picker with RESULT_PIC is accepted; any other result code leaves
        // the head picture and the flag unchanged.
        if (requestCode == CHOOSE_HEAD && resultCode == ChoicePicActivity.RESULT_PIC) {
            path = data.getStringExtra("pic_path");
            haveHeaderPath = true;
            // Shows the picked file straight away as a circle-cropped image in iv_header.
            GlideUtils.getInstance().initCircleImage(this, path, (ImageView) findViewById(R.id.iv_header));
        }
    }

    @Override
    public void goActivityForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    @Override
    public int getCameraPermissionCode() {
        return GET_CAMERA_PERMISSION;
    }


}
