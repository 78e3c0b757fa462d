/*
 * Screen for filling in and submitting a new training course. A picture chosen through
 * MyProfileImgPresenter, an arena picked on a map, up to five assistants, details text held in
 * SharedPreferences, a list of price packages and the typed fields are all gathered into this
 * activity. AddTrainPresenter reads them back through the IAddTrainView getters. Other screens
 * send their choices back through onActivityResult, keyed by request code, and onResume refreshes
 * the details state each time the screen shows. The submit button checks the inputs in a fixed
 * order and calls saveData only when all are present and the agreement box is ticked.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation.Train;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.aigestudio.datepicker.cons.DPMode;
import cn.aigestudio.datepicker.views.DatePicker;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import ixrovik.qiutiaozhan.ChoicePicActivity;
import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.mvp.model.MealBean;
import ixrovik.qiutiaozhan.mvp.model.User;
import ixrovik.qiutiaozhan.mvp.presenter.AddTrainPresenter;
import ixrovik.qiutiaozhan.mvp.presenter.MyProfileImgPresenter;
import ixrovik.qiutiaozhan.mvp.view.IAddTrainView;
import ixrovik.qiutiaozhan.mvp.view.IProImgView;
import ixrovik.qiutiaozhan.ui.base.BaseActivity;
import ixrovik.qiutiaozhan.ui.fighting.MapActivity;
import ixrovik.qiutiaozhan.ui.me.AssistantActivity;
import ixrovik.qiutiaozhan.ui.me.CoachRuleActivity;
import ixrovik.qiutiaozhan.ui.me.MyInformation.DescribeActivity;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.utils.GlideUtils;
import ixrovik.tools.utils.GsonUtils;
import ixrovik.tools.utils.StringUtils;
import ixrovik.tools.utils.ToastUtils;

/**
 * Serves as the view for both presenters, so they call back into it to show dialogs, start screens
 * for a result and read the form values.
 */
public class AddTrainActivity extends BaseActivity implements IProImgView, IAddTrainView {
    private AddTrainPresenter addTrainPresenter;

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @OnClick(R.id.tv_rule)
    public void clickRule() {
        readyGo(CoachRuleActivity.class);
    }

    @Override
    protected void getBundle(Bundle extras) {

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_addtrain;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_pic)
    ImageView ivPic;
    @Bind(R.id.et_title)
    EditText etTitle;
    @Bind(R.id.et_time)
    EditText etTime;
    @Bind(R.id.tv_arena)
    TextView tvArena;
    @Bind(R.id.iv_tissue)
    ImageView ivTissue;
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
    @Bind(R.id.tv_details)
    TextView tvDetails;
    @Bind(R.id.tv_endtime)
    TextView tvEndTime;
    @Bind(R.id.tarin_recyclerview)
    RecyclerView recyclerView;
    /**
     * Kept so that onActivityResult can notify it after a package is appended to mData.
     */
    private TrainRecyclerAdapter trainRecyclerAdapter;
    @Bind(R.id.iv_more)
    ImageView ivMore;
    @Bind(R.id.rl_more)
    RelativeLayout rlMore;
    @Bind(R.id.iv_check)
    ImageView ivCheck;
    private MyProfileImgPresenter myProfileImgPresenter;
    /**
     * onActivityResult accepts a picture only when it arrives with this request code together with
     * ChoicePicActivity.RESULT_PIC.
     */
    private static final int CHOOSE_HEAD = 1001;
    /**
     * Handed to the profile picture presenter through getCameraPermissionCode.
     */
    public static final int GET_CAMERA_PERMISSION = 101;
    /**
     * Holds the course picture value. The submit check refuses to go on while it is empty, and
     * both onActivityResult and setHeaderImg overwrite it.
     */
    private String path;
    /**
     * Used as the request code when starting the assistant screen, and matched again in
     * onActivityResult.
     */
    private int ASSISTANT_RESULT_CODE = 5555;
    private boolean haveHeaderPath = false;
    /**
     * True while the package list is expanded and the up arrow is shown.
     */
    private boolean flag = false;
    /**
     * State of the agreement box. It starts ticked, and saveData runs only while it is true.
     */
    private boolean check = true;

    @OnClick(R.id.iv_pic)
    public void clickPic() {
        myProfileImgPresenter.ShowHead();
    }

    @Override
    public Context getContext() {
        return this;
    }


    @Override
    public View getHeaderView() {
        return showChoosePop();
    }

    /**
     * Reuses the photo dialog layout with ll and tv hidden, which leaves only the album button and
     * cancel. Both buttons just forward to myProfileImgPresenter.
     */
    private View showChoosePop() {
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
    public void goActivityForResult(Intent intent, int requesCode) {
        startActivityForResult(intent, requesCode);
    }

    @Override
    public int getCameraPermissionCode() {
        return GET_CAMERA_PERMISSION;
    }

    @Override
    public String getSuImg() {
        // getSuImg and getHeaderPath both return path, so both presenters see the same picture
        // value.
        return path;
    }

    @Override
    public String getHeaderPath() {
        return path;
    }

    @Override
    public void setHeaderImg(String img) {
        // Stores the new image value before calling addTrain, so the getters return the new value
        // during that call.
        this.path = img;
        addTrainPresenter.addTrain();
    }

    @Override
    public String getSuTitle() {
        // The submit check tests the untrimmed text. A title of only spaces therefore passes that
        // check, but it reaches the presenter as an empty string.
        return etTitle.getText().toString().trim();
    }

    @Override
    public String getSuTime() {
        return etTime.getText().toString().trim();
    }

    /**
     * Request code for MapActivity. onActivityResult matches it to read the picked PoiItem.
     */
    private static final int CHOOSE_ARENA = 22;

    @OnClick(R.id.rl_arena)
    public void clickArena() {
        readyGoForResult(MapActivity.class, CHOOSE_ARENA);
    }

    @Override
    public String getSuArena() {
        return tvArena.getText().toString().trim();
    }

    /**
     * These five fields stay null until a map result arrives, so the getters below return null
     * before an arena is picked.
     */
    private String dtAddress;
    private String suCity;//城市
    private String suProvince;//省
    private String suArenaLng;
    private String suArenaLat;

    @Override
    public String getSuLng() {
        return suArenaLng;
    }

    @Override
    public String getSuLat() {
        return suArenaLat;
    }

    @Override
    public String getSuCity() {
        return suCity;
    }

    @Override
    public String getSuProvince() {
        return suProvince;
    }

    @Override
    public String getSuAddress() {
        return dtAddress;
    }

    @OnClick(R.id.rl_endtime)
    public void click() {
        // Shows the dialog first, then puts the picker into its window and centers it. The
        // picker's starting month is fixed in code.
        final AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
        alertDialog.show();
        DatePicker datePicker = new DatePicker(mContext);
        datePicker.setDate(2018, 1);
        datePicker.setMode(DPMode.SINGLE);
        datePicker.setOnDatePickedListener(new DatePicker.OnDatePickedListener() {
            @Override
            public void onDatePicked(String date) {
                // The picked day is parsed as midnight in the device time zone and compared with
                // the current instant. Choosing today is refused as well, because today's midnight
                // has already passed. The dialog closes after one pick, whether or not the date
                // was accepted.
                Long curDate = System.currentTimeMillis();

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Long cursDate = null;
                try {
                    cursDate = sdf.parse(date).getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (cursDate < curDate) {
                    ToastUtils.show(mContext, "请选择当前时间之后的日期");
                } else {
                    tvEndTime.setText(date);
                }
                alertDialog.dismiss();
            }
        });
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        alertDialog.getWindow().setContentView(datePicker, params);
        alertDialog.getWindow().setGravity(Gravity.CENTER);
    }

    @Override
    public String getSuEndTime() {
        // Appends a midnight time, so a picked day in yyyy-MM-dd form becomes "yyyy-MM-dd
        // 00:00:00". If no day has been picked, only the suffix is returned. The submit check
        // rules that out by requiring end-date text.
        return tvEndTime.getText().toString().trim() + " 00:00:00";
    }

    @OnClick(R.id.rl_assistant)
    public void clickAssistant() {
        // Passes the current selection under the key user. The reply comes back under
        // ASSISTANT_RESULT_CODE.
        Intent intent = new Intent(this, AssistantActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("user", userArrayList);
        intent.putExtras(bundle);
        startActivityForResult(intent, ASSISTANT_RESULT_CODE);
    }

    private String assistant;
    private ArrayList<User.info> userArrayList = new ArrayList<>();

    @Override
    public String getAssisTant() {
        // Joins the customer ids with commas and then cuts the trailing comma. For example, ids 12
        // and 34 give "12,34," and then "12,34". With no assistants it returns null, not an empty
        // string.
        String s = null;
        if (userArrayList.size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            for (User.info info : userArrayList) {
                stringBuffer.append(info.customerId + ",");
            }
            s = stringBuffer.toString().substring(0, stringBuffer.length() - 1);
        }
        return s;
    }

    @OnClick(R.id.rl_describe)
    public void clickDescribe() {
        readyGo(DescribeActivity.class);
    }

    private SharedPreferences html;
    private String htmlss;

    @Override
    public String getSuDetails() {
        // Reads the details text stored under the key html. init blanks that entry when the screen
        // starts, so a fresh form begins with no details.
        return html.getString("html", "");
    }

    @OnClick(R.id.add_meal)
    public void clickAddMeal() {
        // Request code 1 is the one onActivityResult checks before adding a package.
        readyGoForResult(AddMealActivity.class, 1);
    }

    private ArrayList<MealBean> mData = new ArrayList<>();

    @OnClick(R.id.rl_more)
    public void clickMore() {
        // Each tap flips between expanded (up arrow, list visible) and collapsed (down arrow, list
        // gone).
        if (!flag) {
            ivMore.setImageResource(R.mipmap.addtrain_up);
            recyclerView.setVisibility(View.VISIBLE);
            flag = true;
        } else {
            ivMore.setImageResource(R.mipmap.addtrain_down);
            recyclerView.setVisibility(View.GONE);
            flag = false;
        }

    }

    @Override
    public String getSuPackage() {
        // Sends the whole package list as one JSON string. An empty list still serializes, but
        // submit requires at least one package.
        return GsonUtils.bean2Json(mData);
    }

    @Override
    public void finsh() {
        finish();
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(this, msg);
    }


    @Override
    protected void init() {
        tvTitle.setText("添加课程");
        // The presenters are created here. The click handlers and setHeaderImg use them, so they
        // depend on init having run first.
        myProfileImgPresenter = new MyProfileImgPresenter(this);
        addTrainPresenter = new AddTrainPresenter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter is given mData itself. onActivityResult appends to this same list and then
        // calls notifyDataSetChanged.
        recyclerView.setAdapter(trainRecyclerAdapter = new TrainRecyclerAdapter(this,mData));
        //提交数据
        ivTissue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in this order and stop at the first gap, each with its own toast:
                // picture, title, training period, arena, end date, details, packages, then the
                // agreement box. Details are tested through htmlss, the value onResume last read,
                // not through the preferences directly.
                if (StringUtils.isEmpty(path)) {
                    ToastUtils.show(mContext, "请选择图片");
                } else if (StringUtils.isEmpty(etTitle.getText().toString())) {
                    ToastUtils.show(mContext, "请选择标题");
                } else if (StringUtils.isEmpty(etTime.getText().toString())) {
                    ToastUtils.show(mContext, "请选择训练周期");
                } else if (StringUtils.isEmpty(tvArena.getText().toString())) {
                    ToastUtils.show(mContext, "请选择训练球馆");
                } else if (StringUtils.isEmpty(tvEndTime.getText().toString())) {
                    ToastUtils.show(mContext, "请选择截止时间");
                } else if (StringUtils.isEmpty(htmlss)) {
                    ToastUtils.show(mContext, "请填写您的课程图文详情");
                } else if (mData == null || mData.isEmpty()) {
                    ToastUtils.show(mContext, "请填写你的套价");
                } else {
                    if (check) {
                        addTrainPresenter.saveData();
                    } else {
                        ToastUtils.show(mContext, "请阅读并勾选《免责协议》");
                    }
                }
            }
        });
        //清空已保存的详情内容
        html = getSharedPreferences("html", Context.MODE_PRIVATE);
        // commit writes synchronously, so the read in onResume sees the blank value.
        SharedPreferences.Editor edit = html.edit();
        edit.putString("html", "");
        edit.commit();
        ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches the image to the state being entered, then flips check to match it.
                if (check) {
                    ivCheck.setImageResource(R.mipmap.check_false);
                } else {
                    ivCheck.setImageResource(R.mipmap.check_true);
                }
                check = !check;
            }
        });
    }

    @Override
    protected void onResume() {
        // Reads the details on every resume, including on return from the details screen, so the
        // label and htmlss track the latest stored text. This read needs html, so init must have
        // assigned it before this runs.
        htmlss = html.getString("html", "");
        if (!StringUtils.isEmpty(htmlss)) {
            tvDetails.setText("已编辑");
        } else {
            tvDetails.setText("点这里编辑详情内容");
        }
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picture branch keys on ChoicePicActivity.RESULT_PIC rather than RESULT_OK. It is
        // separate from the chains below.
        if (resultCode == ChoicePicActivity.RESULT_PIC) {
            if (requestCode == CHOOSE_HEAD) {
                haveHeaderPath = true;
                // Replaces path with the chosen picture's path and shows it in ivPic. A later
                // setHeaderImg can overwrite it again.
                path = data.getStringExtra("pic_path");
                GlideUtils.getInstance().initImage(this,path , ivPic);
            }
        }
        if (requestCode == CHOOSE_ARENA) {
            if (resultCode == RESULT_OK) {
                PoiItem poiItem = data.getExtras().getParcelable("poiItem");
                // A missing PoiItem leaves all arena fields as they were. Otherwise, dtAddress
                // joins the district name and the snippet with no separator, and the title becomes
                // the arena label that submit checks.
                if (poiItem != null) {
                    //获取到poiItem地址
                    dtAddress = poiItem.getAdName() + poiItem.getSnippet(); //区+详细地址
                    tvArena.setText(poiItem.getTitle());//标题
                    suCity = poiItem.getCityName();
                    suProvince = poiItem.getProvinceName();

                    LatLonPoint latLonPoint = poiItem.getLatLonPoint();
                    // Coordinates become strings by concatenation. For example, a longitude of
                    // 116.4 gives "116.4".
                    suArenaLng = latLonPoint.getLongitude() + "";
                    suArenaLat = latLonPoint.getLatitude() + "";

                }
            }

        } else if (requestCode == ASSISTANT_RESULT_CODE) {
            if (resultCode == RESULT_OK) {
                //一次最多返回5个助理
                userArrayList.clear();
                // Each reply replaces the previous selection. The list was just cleared, and it is
                // now refilled from the extras keyed 0 to 4 in that order, skipping absent keys.
                // Each present assistant's head image goes into the slot at the same position.
                User.info user1 = (User.info) data.getSerializableExtra("0");
                User.info user2 = (User.info) data.getSerializableExtra("1");
                User.info user3 = (User.info) data.getSerializableExtra("2");
                User.info user4 = (User.info) data.getSerializableExtra("3");
                User.info user5 = (User.info) data.getSerializableExtra("4");
                if (user1 != null) {
                    GlideUtils.getInstance().initCircleImage(mContext, user1.customerHeadimg, ivAssistant1);
                    assistant = assistant == null ? "" : assistant + ",";
                    assistant = assistant + user1.customerId;
                    userArrayList.add(user1);
                }
                if (user2 != null) {
                    GlideUtils.getInstance().initCircleImage(mContext, user2.customerHeadimg, ivAssistant2);
                    assistant = assistant == null ? "" : assistant + ",";
                    assistant = assistant + user2.customerId;
                    userArrayList.add(user2);
                }
                if (user3 != null) {
                    GlideUtils.getInstance().initCircleImage(mContext, user3.customerHeadimg, ivAssistant3);
                    assistant = assistant == null ? "" : assistant + ",";
                    assistant = assistant + user3.customerId;
                    userArrayList.add(user3);
                }
                if (user4 != null) {
                    GlideUtils.getInstance().initCircleImage(mContext, user4.customerHeadimg, ivAssistant4);
                    assistant = assistant == null ? "" : assistant + ",";
                    assistant = assistant + user4.customerId;
                    userArrayList.add(user4);
                }
                if (user5 != null) {
                    GlideUtils.getInstance().initCircleImage(mContext, user5.customerHeadimg, ivAssistant5);
                    assistant = assistant == null ? "" : assistant + ",";
                    assistant = assistant + user5.customerId;
                    userArrayList.add(user5);
                }

            }
        }
        // This check is separate from the if/else above, so a code-1 result is handled here
        // whatever the earlier branches did. It builds a package from the name, num and price
        // strings and appends it.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                String nameData = data.getStringExtra("name");
                String numData = data.getStringExtra("num");
                String priceData = data.getStringExtra("price");
                MealBean mealBean = new MealBean(nameData,numData,priceData);
                mData.add(mealBean);
                // Right after an add this check always holds. The list is shown expanded with the
                // up arrow, so the next tap on the toggle collapses it.
                if (!mData.isEmpty()){
                    recyclerView.setVisibility(View.VISIBLE);
                    ivMore.setImageResource(R.mipmap.addtrain_up);
                    flag = true;
                }
                // Tells the adapter the whole list changed after the append.
                trainRecyclerAdapter.notifyDataSetChanged();
            }
        }
    }

}
