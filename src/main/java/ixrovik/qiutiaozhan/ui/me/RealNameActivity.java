/*
 * Real-name verification screen. The user picks a photo, enters a name and an ID-card number, and
 * taps the upload image to submit. MajorImgPresenter handles photo choosing, using the chooser
 * view, the camera permission code and goActivityForResult supplied here. MajorPresenter handles
 * the upload, and the getters below give both presenters access to the form. The chosen path comes
 * back in onActivityResult and sets haveHeaderPath, which gates submission.
 */
package ixrovik.qiutiaozhan.ui.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.utils.GlideUtils;
import ixrovik.tools.utils.StringUtils;
import ixrovik.tools.utils.ToastUtils;

public class RealNameActivity extends BaseActivity implements IMajorView, IMajorImgView {
    @Bind(R.id.tv_title)
    TextView tvTitle;   //标题
    @Bind(R.id.et_name)
    EditText etName;    //真实姓名
    @Bind(R.id.et_carid)
    EditText etCarId;   //身份证号
    @Bind(R.id.iv_major)
    ImageView ivMajor;  //认证照片
    @Bind(R.id.iv_shangchuan)
    ImageView ivUpload; //提交按钮

    private MajorPresenter majorPresenter;  //提交P层
    private MajorImgPresenter majorImgPresenter;    //照片选择P层

    private static final int GET_CAMERA_PERMISSION = 101;   //相机权限请求码
    /**
     * Stays false until a photo result arrives, then becomes true; nothing in this class resets
     * it.
     */
    private boolean haveHeaderPath = false; //是否选择了照片
    private String path;
    /**
     * onActivityResult accepts a photo only when the request code equals this value and the result
     * code is ChoicePicActivity.RESULT_PIC.
     */
    private static final int CHOOSE_HEAD = 1001;    //选择照片请求码

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void getBundle(Bundle extras) {

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_realname;
    }

    @Override
    protected void init() {
        tvTitle.setText("实名认证");
        majorPresenter = new MajorPresenter(this);
        majorImgPresenter = new MajorImgPresenter(this);

        //提交实名认证
        ivUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: photo, then name, then ID format. The first one that fails
                // shows its message, and nothing is uploaded.
                if (haveHeaderPath) {
                    // The name is checked untrimmed, so a name made only of spaces passes here,
                    // while getRealName returns it trimmed.
                    if (StringUtils.isEmpty(etName.getText().toString())) {
                        ToastUtils.show(mContext, "请输入你的真实姓名");
                    } else if (!StringUtils.isCard(etCarId.getText().toString().trim())) {//校验身份证号格式
                        ToastUtils.show(mContext, "身份证号格式不正确");
                    } else {
                        majorPresenter.savaImg();
                        ToastUtils.show(mContext, "上传中,请稍后");
                        // The upload button is disabled to block duplicate submits, and showError
                        // enables it again.
                        ivUpload.setClickable(false);
                    }
                } else {
                    ToastUtils.show(mContext, "请选择一张照片");
                }
            }
        });
    }

    @OnClick(R.id.iv_major)
    public void clickMajor() {
        majorImgPresenter.ShowHead();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match, so a cancelled or unrelated result leaves the previous photo,
        // path and flag unchanged.
        if (resultCode == ChoicePicActivity.RESULT_PIC && requestCode == CHOOSE_HEAD) {
            haveHeaderPath = true;
            // The stored path is what getHeaderPath returns to the presenters; Glide then shows
            // that same file in ivMajor.
            path = data.getStringExtra("pic_path");
            //显示选中的照片
            GlideUtils.getInstance().initImage(this, path, ivMajor);
        }
    }

    /**
     * Builds the photo chooser but does not show it. It inflates dialog_photos_camera, hides ll
     * and tv, and labels bt_1 and bt_2 as camera and album. All three buttons are routed to
     * majorImgPresenter, which gets this view through getHeaderView.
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
        return dialog_view;
    }


    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public View getHeaderView() {
        // Each call inflates a new chooser view with new listeners.
        return showChoosePop();
    }

    @Override
    public void goActivityForResult(Intent intent, int code) {
        startActivityForResult(intent, code);
    }

    @Override
    public int getCameraPermissionCode() {
        // Returned so the presenter can request camera permission under this code.
        return GET_CAMERA_PERMISSION;
    }

    @Override
    public String getHeaderPath() {
        return path;
    }

    @Override
    public void finsh1() {
        finish();
    }

    @Override
    public String getRealName() {
        return etName.getText().toString().trim();
    }

    @Override
    public String getDentityNum() {
        return etCarId.getText().toString().trim();
    }

    @Override
    public String getHonorMessage() {
        // The honor message is always empty for this kind of verification.
        return "";
    }

    @Override
    public String getAuthType() {
        // This fixed auth type string is returned for every submit from this screen.
        return "101";
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(mContext, msg);
        // Re-enabling the upload image here is what makes a new submit possible after any reported
        // error.
        ivUpload.setClickable(true);
    }

    @Override
    public void goLogin() {

    }
}
