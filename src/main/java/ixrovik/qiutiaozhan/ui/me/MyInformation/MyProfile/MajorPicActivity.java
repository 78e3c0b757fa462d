/*
 * Collects certification details (an image, real name, identity-card number and honours text) and
 * submits them. The activity is the view for two presenters. MajorImgPresenter drives choosing the
 * image through the camera/album dialog, permission requests and activity results, and
 * MajorPresenter reads the form through the getters and performs the upload. init reads the values
 * getBundle stores, so those must be in place before init runs. onClick refuses to upload until
 * onActivityResult has recorded a picked image in path and haveHeaderPath.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation.MyProfile;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import ixrovik.qiutiaozhan.ChoicePicActivity;
import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.mvp.presenter.MajorImgPresenter;
import ixrovik.qiutiaozhan.mvp.presenter.MajorPresenter;
import ixrovik.qiutiaozhan.mvp.view.IMajorImgView;
import ixrovik.qiutiaozhan.mvp.view.IMajorView;
import ixrovik.qiutiaozhan.ui.base.BaseActivity;
import ixrovik.qiutiaozhan.ui.login.LoginActivity;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.utils.GlideUtils;
import ixrovik.tools.utils.StringUtils;
import ixrovik.tools.utils.ToastUtils;

public class MajorPicActivity extends BaseActivity implements IMajorImgView, IMajorView {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_shangchuan)
    ImageView ivUpload;
    @Bind(R.id.iv_major)
    ImageView ivMajor;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_carid)
    EditText etCarId;
    @Bind(R.id.et_context)
    EditText etContext;
    @Bind(R.id.progress)
    ProgressBar progressBar;

    /**
     * Matched together with ChoicePicActivity.RESULT_PIC in onActivityResult; only that pair
     * counts as a picked image.
     */
    private static final int CHOOSE_HEAD = 1001;
    /**
     * Becomes true once an image result arrives and never resets; onClick blocks the upload while
     * it is false.
     */
    private boolean haveHeaderPath = false;
    private String path;

    /**
     * Handed to the presenter through getCameraPermissionCode and matched again in
     * onRequestPermissionsResult.
     */
    public static final int GET_CAMERA_PERMISSION = 101;

    /**
     * Taken from InfoUtils when the activity is constructed; getBundle replaces it only if the
     * extras carry a customerId.
     */
    private String customerId = InfoUtils .getID();

    private String type;
    /**
     * A non-empty customerRealName locks the name and ID inputs in init; getRealName and
     * getDentityNum return null whenever their stored value is non-empty.
     */
    private String customerRealName;
    private String customerIdentityNum;
    private String honorMessage;
    private MajorImgPresenter majorImgPresenter;
    private MajorPresenter majorPresenter;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for another request, or one with a different result code, leaves any earlier
        // choice and preview unchanged.
        if (resultCode == ChoicePicActivity.RESULT_PIC && requestCode == CHOOSE_HEAD) {
            haveHeaderPath = true;
            path = data.getStringExtra("pic_path");
            GlideUtils.getInstance().initImage(this, path, ivMajor);
        }
    }

    /**
     * Builds the content for the photo-source chooser that MajorImgPresenter gets through
     * getHeaderView. The layout's header block and title are hidden so only the two choice buttons
     * and cancel show. Each button forwards to majorImgPresenter, so this must not run before init
     * creates it.
     */
    private View showChoosePop() {
        View view = View.inflate(this, R.layout.dialog_photos_camera, null);
        LinearLayout ll = (LinearLayout) view.findViewById(R.id.ll);
        TextView tv = (TextView) view.findViewById(R.id.tv);
        Button bt_1 = (Button) view.findViewById(R.id.bt_1);
        Button bt_2 = (Button) view.findViewById(R.id.bt_2);
        Button bt_cancel = (Button) view.findViewById(R.id.bt_cancel);
        ll.setVisibility(View.GONE);
        tv.setVisibility(View.GONE);
        bt_1.setText("拍照");
        bt_2.setText("从相册中获取");

        bt_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                majorImgPresenter.clickCamera();
            }
        });
        bt_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                majorImgPresenter.clickAlbum();
            }
        });

        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                majorImgPresenter.cancelUpdateHeader();
            }
        });

        return view;
    }

    @Override
    protected void init() {
        tvTitle.setText("填写认证资料");
        etContext.setText(honorMessage);
        // Both presenters are created here, after the views are bound; every click handler and the
        // permission callback depend on them being non-null.
        majorPresenter = new MajorPresenter(this);
        majorImgPresenter = new MajorImgPresenter(this);
        etName.setText(customerRealName);
        etCarId.setText(customerIdentityNum);
        // When a real name came in the extras, the name and ID fields become non-focusable, so
        // they show the stored values and cannot be edited.
        if (!StringUtils.isEmpty(customerRealName)) {
            etName.setFocusable(false);
            etCarId.setFocusable(false);
        }
        /*
        只能输入18个字符
         */
        etCarId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Longer input is cut back to its first 18 characters; pasting 20 characters keeps
                // characters 0 to 17. setText fires this watcher again, but the length is then 18,
                // so the branch is not entered twice.
                if (s.length() > 18) {
                    ToastUtils.show(mContext, "身份证只能为18位");
                    String substring = s.toString().substring(0, 18);
                    etCarId.setText(substring);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R.id.iv_major)
    public void clickMajor() {
        // Asks the presenter to present the photo-source chooser.
        majorImgPresenter.ShowHead();
    }

    @OnClick(R.id.iv_shangchuan)
    public void onClick() {
        // Checks run in order and stop at the first failure with a toast: image picked, name
        // non-empty, ID non-empty, ID accepted by StringUtils.isCard, honours text non-empty.
        // These checks read the untrimmed text, while the getters the presenter reads trim it.
        if (haveHeaderPath) {
            if (StringUtils.isEmpty(etName.getText().toString())) {
                ToastUtils.show(mContext, "请输入你的真实姓名");
                return;
            }
            if (StringUtils.isEmpty(etCarId.getText().toString())) {
                ToastUtils.show(mContext, "请输入身份证号");
                return;
            }
            if (!StringUtils.isCard(etCarId.getText().toString())) {
                ToastUtils.show(mContext, "请检查身份证号码是否正确");
                return;
            }
            if (StringUtils.isEmpty(etContext.getText().toString())) {
                ToastUtils.show(mContext, "请填写你曾获得的荣誉");
                return;
            }
            // The "uploading" toast is shown right after savaImg returns.
            majorPresenter.savaImg();
            ToastUtils.show(mContext, "上传中,请稍后");

        } else {
            ToastUtils.show(mContext, "请选择一张图片");
        }
    }

    @Override
    protected boolean isBindEventBus() {
        return true;
    }

    @Override
    protected void getBundle(Bundle extras) {
        // The second argument keeps the InfoUtils id when the extra is absent; the other keys
        // become null when absent.
        customerId = extras.getString("customerId", customerId);
        type = extras.getString("type");
        customerRealName = extras.getString("customerRealName");
        customerIdentityNum = extras.getString("customerIdentityNum");
        honorMessage = extras.getString("honorMessage");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_majorpic;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the camera request is handled here. An empty grantResults array is treated as a
        // denial.
        if (GET_CAMERA_PERMISSION == requestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Opens the camera using the source flag and request code that the presenter
                // itself supplies.
                majorImgPresenter.openCamra(majorImgPresenter.getFromCamra(), majorImgPresenter.getRequestCode());
            } else {
                ToastUtils.show(mContext, "拒绝请求");
            }
        }
    }

    /**
     * 点击屏幕关闭软键盘
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent only receives touches no child view consumed, so a press on empty
        // screen area hides the keyboard for whichever view has focus. The event is still passed
        // on to the superclass.
        InputMethodManager imm = (InputMethodManager) this .getSystemService (Context.INPUT_METHOD_SERVICE );
        if (event.getAction()== MotionEvent. ACTION_DOWN ) {
            if (this .getCurrentFocus() != null ) {
                if (this .getCurrentFocus().getWindowToken() != null ) {
                    imm.hideSoftInputFromWindow(this .getCurrentFocus().getWindowToken(),
                            InputMethodManager. HIDE_NOT_ALWAYS );
                }
            }
        }
        return super .onTouchEvent(event);
    }

    @Override
    public String getHeaderPath() {
        // Null until onActivityResult records a picked image.
        return path;
    }

    @Override
    public void finsh1() {
        finish();
    }

    @Override
    public String getRealName() {
        // Returns the trimmed typed name only when no real name came in the extras; otherwise
        // null, so the stored name is never passed back.
        if(StringUtils.isEmpty(customerRealName)){
            return etName.getText().toString().trim();
        }else{
            return null;
        }
    }

    @Override
    public String getDentityNum() {
        // Same rule as getRealName, keyed on the identity number from the extras.
        if(StringUtils.isEmpty(customerIdentityNum)){
            return etCarId.getText().toString().trim();
        }else{
            return null;
        }
    }

    @Override
    public String getHonorMessage() {
        return etContext.getText().toString().trim();
    }

    @Override
    public String getAuthType() {
        return type;
    }

    @Override
    public Context getContext() {
        return this;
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
    public View getHeaderView() {
        // Each call inflates a new chooser view with fresh listeners.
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
}
