/*
 * Lets the signed-in user edit their profile. init builds one presenter per concern, asks
 * MyInfoPresenter to load the current info for setInfo, and wires rows that open the name and
 * signature screens, a sex dialog, a header-picture panel and age and region wheels. The activity
 * implements the view interfaces of all these presenters, so they read edited values back through
 * getters such as getNickName, getSex, getCity and getProvince, and report results through
 * callbacks. Saving can take several steps: a chosen header picture goes through saveData, pending
 * photos through updateImage, and the profile edit through appEditInfo; setHeaderImg and
 * setCircleImg move on to the next step when they are called. onActivityResult gathers the results
 * of the photo selector, the camera, the name, signature and system-avatar screens, and the
 * picture chooser.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.zfdang.multiple_images_selector.ImagesSelectorActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import ixrovik.qiutiaozhan.ChoicePicActivity;
import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.constants.Constants;
import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.BaseBean;
import ixrovik.qiutiaozhan.mvp.model.Image;
import ixrovik.qiutiaozhan.mvp.model.MyInfo;
import ixrovik.qiutiaozhan.mvp.model.User;
import ixrovik.qiutiaozhan.mvp.presenter.BinWechatPresenter;
import ixrovik.qiutiaozhan.mvp.presenter.MyInfoPresenter;
import ixrovik.qiutiaozhan.mvp.presenter.MyPhotoPresenter;
import ixrovik.qiutiaozhan.mvp.presenter.MyProRegionPresenter;
import ixrovik.qiutiaozhan.mvp.presenter.MyProfileAgePresenter;
import ixrovik.qiutiaozhan.mvp.presenter.MyProfileImgPresenter;
import ixrovik.qiutiaozhan.mvp.presenter.MyProfilePresenter;
import ixrovik.qiutiaozhan.mvp.view.IBindWechatView;
import ixrovik.qiutiaozhan.mvp.view.IMyInfoView;
import ixrovik.qiutiaozhan.mvp.view.IMyProRegionView;
import ixrovik.qiutiaozhan.mvp.view.IMyphotoView;
import ixrovik.qiutiaozhan.mvp.view.IMyprofileView;
import ixrovik.qiutiaozhan.mvp.view.IProImgView;
import ixrovik.qiutiaozhan.mvp.view.IProfileAgeView;
import ixrovik.qiutiaozhan.ui.base.BaseActivity;
import ixrovik.qiutiaozhan.ui.login.LoginActivity;
import ixrovik.qiutiaozhan.ui.me.MyInformation.MyProfile.ProNameActivity;
import ixrovik.qiutiaozhan.ui.me.MyInformation.MyProfile.ProSignaActivity;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.qiutiaozhan.utils.UIHelper;
import ixrovik.qiutiaozhan.utils.WXUtils;
import ixrovik.qiutiaozhan.widget.wheel.ArrayWheelAdapter;
import ixrovik.qiutiaozhan.widget.wheel.OnWheelChangedListener;
import ixrovik.qiutiaozhan.widget.wheel.WheelView;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.GlideUtils;
import ixrovik.tools.utils.MyLog;
import ixrovik.tools.utils.StringUtils;
import ixrovik.tools.utils.ToastUtils;

public class ProfileActivity extends BaseActivity implements IMyphotoView, IMyInfoView,
        IProfileAgeView, IMyprofileView, IMyProRegionView, IProImgView, IBindWechatView {
    /**
     * These view fields are filled by ProfileActivity$$ViewBinder's bind and set back to null by
     * its unbind.
     */
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_myinfo_photo)
    ImageView ivPhoto;
    @Bind(R.id.tv_myinfo_name)
    TextView tvName;
    @Bind(R.id.tv_myinfo_sex)
    TextView tvSex;
    @Bind(R.id.tv_myinfo_age)
    TextView tvAge;
    @Bind(R.id.tv_myinfo_region)
    TextView tvRegion;
    @Bind(R.id.tv_myinfo_gexing)
    TextView tvGexing;

    @Bind(R.id.rl_profile_sex)
    RelativeLayout rlSex;
    @Bind(R.id.rl_profile_age)
    RelativeLayout rlAge;
    @Bind(R.id.rl_profile_region)
    RelativeLayout rlRegion;
    @Bind(R.id.rl_profile_img)
    RelativeLayout rlImg;
    @Bind(R.id.tv_wechat)
    TextView tvWechat;
    /**
     * Bottom panel shared by the age and region pickers. The click handlers keep exactly one of
     * them as its child at a time.
     */
    @Bind(R.id.ll_bottoms)
    LinearLayout llBottom;
    @Bind(R.id.rl_baocun)
    RelativeLayout rlBaocun;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    private RxPermissions rxPermissions;
    /**
     * Starts from InfoUtils.getID(). getBundle replaces it with the "customerId" extra when one is
     * given, and getCustomerID hands it to the presenters.
     */
    private String customerId = InfoUtils.getID();

    /**
     * Becomes true only when ChoicePicActivity returns a picture for CHOOSE_TOPIC. It makes the
     * save button start with saveData.
     */
    private boolean haveHeaderPath = false;
    /**
     * Starts as the stored head image and is replaced by the path of a picture chosen through
     * CHOOSE_TOPIC. getHeaderPath returns it.
     */
    private String path = InfoUtils.getcustomerHeadimg();

    public HashMap<String, String> map = new HashMap<>();

    //age
    private View ageView;

    private WheelView wheelViewProvince;
    private WheelView wheelViewCity;
    private View addressView;
    /**
     * Index 0 is "女" (female) and 1 is "男" (male). changeSex lists them in this order, and getSex
     * maps only "男" to "1".
     */
    private String[] sexArry = {"女", "男"};

    /**
     * Request codes 1001 (CHOOSE_TOPIC) and 732 (REQUEST_CODE) differ from 1, 2 and 3, which the
     * name, signature and system-avatar screens use. This lets onActivityResult tell the results
     * apart.
     */
    private static final int CHOOSE_TOPIC = 0x3e9;

    private static final int REQUEST_CODE = 0x02dc;


    private MyPhotoPresenter myPhotoPresenter;
    private String customerPic;
    private boolean isDel;
    /**
     * Set when the image selector returns at least one picture. It sends save and setHeaderImg on
     * to updateImage.
     */
    private boolean isUpdateImg;
    /**
     * Current photo selection. It is passed to the selector as the already-selected list, replaced
     * by each selector result, extended by camera shots and shrunk by removeImg.
     */
    private ArrayList<String> mResults = new ArrayList<>();
    /**
     * Most pictures the selector may return, set by setCount as 6 minus the count it receives. For
     * example, setCount(2) allows 4.
     */
    private int count = 0;
    /**
     * Copy of the last selector result. removeImg takes paths out of it along with mResults.
     */
    private ArrayList<String> updateImgListString = new ArrayList<>();
    private MyInfoPresenter myInfoPresenter;
    private MyProfilePresenter myProfilePresenter;
    private MyProfileAgePresenter myProfileAgePresenter;
    private MyProRegionPresenter myProRegionPresenter;
    private MyProfileImgPresenter myProfileImgPresenter;
    private BinWechatPresenter binWechatPresenter;
    /**
     * Null until setInfo runs, and clikcWechat does nothing while it is null.
     */
    private MyInfo myInfo;
    /**
     * Picture ids gathered by delPicid, which getDeletePic joins with commas.
     */
    private ArrayList<String> delPicIdList = new ArrayList<>();
    private SweetAlertDialog sweetAlertDialog;
    /**
     * Both are written on the OkHttp thread in getToken. getOpenId returns openid, and registForWx
     * passes both to getUserDetail.
     */
    private String access_token;
    private String openid;

    @OnClick(R.id.rl_profile_name)
    public void clickProName() {
        // Request code 1 makes onActivityResult copy the "1" extra into tvName.
        readyGoForResult(ProNameActivity.class, 1);
    }

    @OnClick(R.id.rl_profile_gexing)
    public void clickProGexing() {
        // Request code 2 makes onActivityResult copy the "2" extra into tvGexing.
        readyGoForResult(ProSignaActivity.class, 2);
    }

    @OnClick(R.id.rl_wechat)
    public void clikcWechat() {
        // The branch depends on the WeChat openid held in myInfo. If it is non-empty, the user
        // confirms and the account is unbound. If it is empty and WeChat is not installed, a toast
        // appears. Otherwise the WeChat login starts.
        if (myInfo != null) {
            if (!StringUtils.isEmpty(myInfo.info.customerOpenid)) {
                sweetAlertDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.WARNING_TYPE);
                sweetAlertDialog.setTitleText("提示")
                        .setContentText("确定要解除微信绑定吗？")
                        .setCancelText("取消")
                        .setConfirmText("确定")
                        .showCancelButton(true)
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(final SweetAlertDialog sweetAlertDialog) {
                                //取消微信绑定
                                HttpMethods.getInstance().appBindWechat(InfoUtils.getID(),
                                        "", new ProgressSubscriber<BaseBean>(mContext, new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
                                            @Override
                                            public void onNext(BaseBean baseBean) {
                                                // Unbinding sends an empty string through
                                                // appBindWechat. Only response code "1" counts as
                                                // success: it shows a toast, closes the dialog and
                                                // reloads the info so that setInfo relabels the row.
                                                // Any other code leaves the dialog open.
                                                if (baseBean.code.equals("1")) {
                                                    ToastUtils.show(mContext, "你已解绑微信");
                                                    sweetAlertDialog.dismiss();
                                                    myInfoPresenter.getMyInfo();
                                                }
                                            }
                                        }, false));
                            }
                        })
                        .show();
            } else if (!WXUtils.isWeixinAvilible(mContext)) {
                ToastUtils.show(mContext, "您还未安装微信");
            }else {
                // WXUtils.login drives the WeChat sign-in. Its getToken callback supplies the URL
                // that is fetched below to exchange for a token.
                WXUtils.login(new WXUtils.LoginListener() {
                    @Override
                    public void success(String openid) {
                        ToastUtils.show(mContext, openid);
                    }

                    @Override
                    public void getToken(String url) {
                        // The token request runs on an OkHttp background thread, so onResponse
                        // runs off the main thread.
                        OkHttpClient okHttpClient = new OkHttpClient();
                        okhttp3.Request request = new okhttp3.Request.Builder().url(url).build();
                        Call call = okHttpClient.newCall(request);
                        call.enqueue(new okhttp3.Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {

                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                try {
                                    // The body must be JSON with access_token, expires_in,
                                    // refresh_token and openid. getString throws JSONException on
                                    // a missing key, which is caught below before anything is
                                    // saved through WXUtils.
                                    JSONObject json = new JSONObject(response.body().string());
                                    access_token = json.getString("access_token");
                                    String expires_in = json.getString("expires_in");
                                    String refresh_token = json.getString("refresh_token");
                                    openid = json.getString("openid");
                                    if (!StringUtils.isEmpty(access_token)) {
                                        WXUtils.saveLoginSuccess();
                                        // expires_in is in seconds and is stored as an absolute
                                        // time in milliseconds. For example, "7200" is saved as
                                        // the current time plus 7,200,000.
                                        WXUtils.saveExpiresIn(System.currentTimeMillis() + Long.parseLong(expires_in) * 1000);
                                        WXUtils.saveOpenId(openid);
                                        WXUtils.saveRefreshToken(refresh_token);
                                        // Writing the openid into myInfo makes the next click on
                                        // the row take the unbind branch even before the info is
                                        // reloaded.
                                        myInfo.info.customerOpenid = openid;
                                        // The presenter shows a dialog and updates views, so it
                                        // is called on the main thread, not this OkHttp worker
                                        // thread.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                binWechatPresenter.goWechat();
                                            }
                                        });
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                });
            }
        }

    }

    //获取用户信息
    private void getUserDetail(String access_token, final String openId) {
        // Requests the WeChat user detail with the token and openid in the query string. The
        // onResponse callback runs on an OkHttp thread and reads nickname, sex and headimgurl into
        // a local Bundle together with forWx and openId.
        OkHttpClient okHttpClient = new OkHttpClient();
        Request getUser = new Request.Builder().url(Constants.WX_GET_USER_DETAIL_URL + "?access_token=" + access_token + "&openid=" + openId).build();
        Call call = okHttpClient.newCall(getUser);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject json = new JSONObject(response.body().string());

                    Bundle bundle = new Bundle();
                    String nickname = json.getString("nickname");
                    String sex = json.getString("sex");
                    String headImgUrl = json.getString("headimgurl");
                    bundle.putString("nickname", nickname);
                    bundle.putString("sex", sex);
                    bundle.putString("headImgUrl", headImgUrl);
                    bundle.putBoolean("forWx", true);
                    bundle.putString("openid", openId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The three checks below are independent. Every result is tested against the selector and
        // camera codes, then against codes 1–3, then against ChoicePicActivity's result code.
        super.onActivityResult(requestCode, resultCode, data);
        //选照片或拍照
        if (requestCode == this.REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                updateImgListString.clear();
                // The selector returns the whole selection, so mResults is replaced rather than
                // added to. isUpdateImg is set only when the returned list is not empty.
                mResults = data.getStringArrayListExtra("selector_results");
                updateImgListString.addAll(data.getStringArrayListExtra("selector_results"));
                myPhotoPresenter.setImgList(mResults);
                if (updateImgListString.size() > 0) {
                    isUpdateImg = true;
                }
            }
        } else if (requestCode == myPhotoPresenter.getRequestCode()) {
            // -1 is the value of Activity.RESULT_OK. The broadcast asks the media scanner to index
            // the new camera file, so the gallery lists it. Its path is then added both here and
            // to the presenter's grid.
            if (resultCode == -1) {
                sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(myPhotoPresenter.getTempImageFile())));
                mResults.add(myPhotoPresenter.getTempImageFile().getAbsolutePath());
                myPhotoPresenter.addImg(myPhotoPresenter.getTempImageFile().getAbsolutePath());
            }
        }

        //修改昵称 修改个性签名 选择系统头像
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                String stringExtra = data.getStringExtra("1");
                tvName.setText(stringExtra);
            }

        } else if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                String stringExtras = data.getStringExtra("2");
                tvGexing.setText(stringExtras);
            }

        } else if (requestCode == 3) {
            if (resultCode == Activity.RESULT_OK) {
                // System-avatar result. It shows the avatar and calls cancelUpdateHeader, the same
                // call the panel's cancel button uses to hide the header chooser.
                headerImg = data.getStringExtra("3");
                GlideUtils.getInstance().initCircleImage(this, headerImg, ivPhoto);
                myProfileImgPresenter.cancelUpdateHeader();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only the RESULT_PIC result code with request CHOOSE_TOPIC is handled here. The chosen
        // path then becomes the header picture that saveData will use.
        if (resultCode == ChoicePicActivity.RESULT_PIC) {
            switch (requestCode) {
                case CHOOSE_TOPIC:
                    haveHeaderPath = true;
                    path = data.getStringExtra("pic_path");
                    GlideUtils.getInstance().initCircleImage(this, path, ivPhoto);
                    break;
            }
        }

    }


    /**
     * Filled by the system-avatar result or by setHeaderImg, and returned by getHeaderImg.
     */
    private String headerImg;

    @Override
    protected void init() {
        WXUtils.rigist(ProfileActivity.this);
        rxPermissions = new RxPermissions(this);
        myPhotoPresenter = new MyPhotoPresenter(this);
        recyclerView.setLayoutManager(myPhotoPresenter.initManager());
        recyclerView.setAdapter(myPhotoPresenter.initAdapter());
        myPhotoPresenter.ShowPic();
        tvTitle.setText("编辑个人资料");


        myInfoPresenter = new MyInfoPresenter(this);
        // The current profile fills the fields only when setInfo is called back with the loaded
        // MyInfo.
        myInfoPresenter.getMyInfo();

        myProfilePresenter = new MyProfilePresenter(this);

        myProfileAgePresenter = new MyProfileAgePresenter(this);

        myProRegionPresenter = new MyProRegionPresenter(this);

        myProfileImgPresenter = new MyProfileImgPresenter(this);

        binWechatPresenter = new BinWechatPresenter(this);

        rlImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myProfileImgPresenter.ShowHead();
            }
        });

        rlSex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeSex();
            }
        });

        rlAge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // removeAllViews comes first because an Android view can have only one parent.
                // Adding ageView again while it is still attached, or while the region panel is
                // showing, would otherwise fail.
                llBottom.removeAllViews();
                llBottom.addView(ageView);
                llBottom.setVisibility(View.VISIBLE);
            }
        });

        rlRegion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llBottom.removeAllViews();
                llBottom.addView(addressView);
                llBottom.setVisibility(View.VISIBLE);
            }
        });
        rlBaocun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save priority: a chosen header picture first, then pending photo uploads, else a
                // plain profile edit. The last two are also reached from setHeaderImg once the
                // header step finishes.
                if (haveHeaderPath) {
                    myProfilePresenter.saveData();
                } else if (isUpdateImg) {
                    myPhotoPresenter.updateImage();
                } else {
                    myProfilePresenter.appEditInfo();
                }
            }
        });

        initAgeView();
        initRegion();
    }


    /**
     * getCameraPermissionCode returns this code for presenters to request the camera permission
     * with, and onRequestPermissionsResult matches it.
     */
    public static final int GET_CAMERA_PERMISSION = 101;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (GET_CAMERA_PERMISSION == requestCode) {
            // 0 is PackageManager.PERMISSION_GRANTED, and only the first result is checked. On a
            // grant, the camera opens with the presenter's own target and request code.
            if (grantResults.length > 0 && grantResults[0] == 0) {
                myProfileImgPresenter.openCamra(myProfileImgPresenter.getFromCamra(), myProfileImgPresenter.getRequestCode());
            } else {
                ToastUtils.show(mContext, "拒绝请求");
            }
        }
    }

    /**
     * Inflates a new header-picture panel on every call and hides its ll and tv parts. The three
     * buttons take a photo, pick from the album or open SystemPicActivity with request code 3.
     * Cancel hides the panel through cancelUpdateHeader. getHeaderView returns this view.
     */
    private View showChoosePop() {
        View dialog_view = View.inflate(this, R.layout.dialog_photos_system, null);
        LinearLayout ll = (LinearLayout) dialog_view.findViewById(R.id.ll);
        TextView tv = (TextView) dialog_view.findViewById(R.id.tv);
        Button bt_1 = (Button) dialog_view.findViewById(R.id.bt_1);
        Button bt_2 = (Button) dialog_view.findViewById(R.id.bt_2);
        Button bt3 = (Button) dialog_view.findViewById(R.id.bt_3);
        Button bt_cancel = (Button) dialog_view.findViewById(R.id.bt_cancel);
        ll.setVisibility(View.GONE);
        tv.setVisibility(View.GONE);

        bt_1.setText("拍照");
        bt_2.setText("从相册中获取");
        bt3.setText("系统头像");
        bt_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myProfileImgPresenter.clickCamera();
            }
        });
        bt_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myProfileImgPresenter.clickAlbum();
            }
        });

        bt3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                readyGoForResult(SystemPicActivity.class, 3);
            }
        });

        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //隐藏拍照PopWindow
                myProfileImgPresenter.cancelUpdateHeader();
            }
        });
        //将控件传递过去
        return dialog_view;
    }

    /**
     * Each call inflates a new region panel and replaces addressView and both wheel fields, so
     * getAddressView also resets them. OK hides the panel and lets the presenter commit the
     * choice, and wheel moves are forwarded to the presenter by index.
     */
    private View initRegion() {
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
        wheelViewProvince.setViewAdapter(new ArrayWheelAdapter(mContext, myProRegionPresenter.getProvinceData()));
        wheelViewProvince.setCurrentItem(0);
        // The province wheel gets its adapter and item 0 before updateCities fills the city wheel.
        // getProvinceItem reads this wheel's current item.
        myProRegionPresenter.updateCities();
        wheelViewCity.setVisibleItems(5);

        wheelViewProvince.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                myProRegionPresenter.changeProvince(newValue);
            }
        });
        wheelViewCity.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                myProRegionPresenter.changeCity(newValue);
            }
        });

        return addressView;
    }


    /**
     * Builds the age panel once from init. The wheel is kept only as a local, so the selected age
     * is tracked only by the presenter through changeAge.
     */
    private void initAgeView() {
        ageView = View.inflate(this, R.layout.age_view, null);
        TextView tvOk = (TextView) ageView.findViewById(R.id.tv_ok);
        TextView tvCanle = (TextView) ageView.findViewById(R.id.tv_cancel);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // INVISIBLE hides the panel but keeps the space it takes in the layout, unlike
                // GONE.
                llBottom.setVisibility(View.INVISIBLE);
                myProfileAgePresenter.ok();
            }
        });
        tvCanle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llBottom.setVisibility(View.INVISIBLE);
            }
        });
        WheelView wheelAge = (WheelView) ageView.findViewById(R.id.wheelView_age);
        wheelAge.setVisibleItems(5);
        wheelAge.setViewAdapter(new ArrayWheelAdapter(mContext, myProfileAgePresenter.getAgeData()));
        wheelAge.setCurrentItem(0);

        wheelAge.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                myProfileAgePresenter.changeAge(newValue);
            }
        });
    }


    @Override
    protected boolean isBindEventBus() {
        return true;
    }

    @Override
    protected void getBundle(Bundle extras) {
        // If the extra is missing, the default from InfoUtils is kept.
        customerId = extras.getString("customerId", customerId);
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_mypersonal;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //点击了屏幕，并且输入框是获得了焦点的
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                //隐藏软键盘
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public String getHeaderPath() {
        return path;
    }

    @Override
    public String getNickName() {
        return tvName.getText().toString().trim();
    }

    @Override
    public String getCity() {
        return tvRegion.getText().toString().trim();
    }

    /**
     * Set only by setCity, so it stays null until a region has been chosen. setInfo fills tvRegion
     * but not this field.
     */
    private String province;

    @Override
    public String getProvince() {
        return province;
    }

    @Override
    public String getAge() {
        return tvAge.getText().toString().trim();
    }

    @Override
    public String getRemark() {
        return tvGexing.getText().toString().trim();
    }

    @Override
    public boolean haveHeagerImg() {
        return haveHeaderPath;
    }

    @Override
    public Context getContext() {
        return this;
    }


    @Override
    public String getOpenId() {
        return openid;
    }

    @Override
    public void registForWx() {
        getUserDetail(access_token, openid);
        tvWechat.setText("已绑定");
    }

    @Override
    public int getNumColumns() {
        return 3;
    }

    @Override
    public void chooseImg() {
        Intent intent = new Intent(this, ImagesSelectorActivity.class);
        // 最大图片选择数量
        intent.putExtra("selector_max_image_number", this.count);
        //最小照片，如果小于这个size将不会显示
        intent.putExtra("selector_min_image_size", 100000);
        // 是否显示相机
        intent.putExtra("selector_show_camera", true);
        // 选择过的图片
        intent.putStringArrayListExtra("selector_initial_selected_list", mResults);
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void getImageList(ArrayList<String> imgList, int position) {
        UIHelper.showPicInPhotoView(this, imgList, position);
    }

    @Override
    public void openCameraPermissionFail() {
        ToastUtils.show(this, "照相机权限未打开");
    }

    @Override
    public void openWriteExternalStorageFail() {
        ToastUtils.show(this, "读写机权限未打开");
    }

    @Override
    public View getHeaderView() {
        return showChoosePop();
    }

    @Override
    public void goActivityForResult(Intent intent, int responseCode) {
        startActivityForResult(intent, responseCode);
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
    public void removeImg(Image image) {
        updateImgListString.remove(image.path);
        mResults.remove(image.path);
        MyLog.i(updateImgListString.toString());
    }


    @Override
    public void setCircleImg(String circleImg) {
        customerPic = circleImg;
        myProfilePresenter.appEditInfo();
    }

    @Override
    public String getAddPic() {
        return customerPic;
    }

    @Override
    public String getDeletePic() {
        String s = null;
        if (delPicIdList.size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            for (String picId : delPicIdList) {
                stringBuffer.append(picId + ",");
            }
            s = stringBuffer.toString().substring(0, stringBuffer.length() - 1);
        }
        return s;
    }

    @Override
    public void setHeaderImg(String img) {
        headerImg = img;
        if (isUpdateImg) {
            myPhotoPresenter.updateImage();
        } else
            myProfilePresenter.appEditInfo();
    }

    @Override
    public String getHeaderImg() {
        return headerImg;
    }


    @Override
    public void setCount(int count) {
        // Total limit of 6 pictures. For example, with 4 already present the selector may add 2.
        this.count = 6 - count;
    }

    @Override
    public void delPicid(String picId) {
        delPicIdList.add(picId);
        isDel = true;
    }

    @Override
    public int getCameraPermissionCode() {
        return GET_CAMERA_PERMISSION;
    }

    @Override
    public int getProvinceItem() {
        return wheelViewProvince.getCurrentItem();
    }

    @Override
    public void setCityData(String[] citys) {
        wheelViewCity.setViewAdapter(new ArrayWheelAdapter(mContext, citys));
        wheelViewCity.setCurrentItem(0);
    }

    @Override
    public View getAddressView() {
        return initRegion();
    }

    @Override
    public void setCity(String city, String provinceName) {
        tvRegion.setText(city);
        province = provinceName;
    }

    @Override
    public String getCustomerID() {
        return customerId;
    }

    @Override
    public void toActivity(User user) {
        finish();
    }


    @Override
    public void setAge(String age) {
        tvAge.setText(age);
    }

    public void changeSex() {
        // The dialog always preselects index 0 ("女"), whatever tvSex shows. Choosing an item
        // writes it to tvSex and closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setSingleChoiceItems(sexArry, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                tvSex.setText(sexArry[i]);
                dialogInterface.dismiss();

            }
        });
        builder.show();
    }

    @Override
    public String getSex() {
        // Only "男" gives "1"; any other text, including an empty one, gives "0".
        return tvSex.getText().toString().equals("男") ? "1" : "0";
    }

    @Override
    public void setInfo(MyInfo myInfo) {
        this.myInfo = myInfo;
        GlideUtils.getInstance().initCircleImage(getContext(), myInfo.info.customerHeadimg, ivPhoto);
        tvName.setText(myInfo.info.customerName);
        if (myInfo.info.customerSex.equals("0")) {
            tvSex.setText("女");
        } else
            tvSex.setText("男");
        tvAge.setText(myInfo.info.customerAge);
        tvRegion.setText(myInfo.info.customerCity);
        tvGexing.setText(myInfo.info.customerRemark);
        if (myInfo.info.customerOpenid.equals("")) {
            tvWechat.setText("未绑定");
        } else
            tvWechat.setText("已绑定");
    }
}
