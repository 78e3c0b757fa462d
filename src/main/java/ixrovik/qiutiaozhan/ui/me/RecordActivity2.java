/*
 * Screen for editing a coach's profile: an explanation text, up to four pictures mixing images
 * already on the server with newly picked or captured ones, a voice note, a rule checkbox and an
 * open or hidden state. RecordPresenter2 fills the screen through setCoachInfo and reads the edits
 * back through the getters, using the boolean change flags and the comma-joined id buffers of
 * deleted items. Saving runs as a chain of steps. Picture steps go through
 * chooseImageListPresenter and continue in setFirstImgPath and setCircleImg. A new voice recording
 * is then uploaded through tapePresenter and continues in setVoicePath. Each path ends in
 * recordPresenter2.submit, and submitSuccess reloads the profile.
 */
package ixrovik.qiutiaozhan.ui.me;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.zfdang.multiple_images_selector.ImagesSelectorActivity;

import java.util.ArrayList;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.decoration.SpacesItemDecoration;
import ixrovik.qiutiaozhan.mvp.model.CoachInfo;
import ixrovik.qiutiaozhan.mvp.model.Image;
import ixrovik.qiutiaozhan.mvp.model.Theme;
import ixrovik.qiutiaozhan.mvp.presenter.ChooseImageListPresenter;
import ixrovik.qiutiaozhan.mvp.presenter.RecordPresenter2;
import ixrovik.qiutiaozhan.mvp.presenter.TapePresenter;
import ixrovik.qiutiaozhan.mvp.view.IChooseImageListView;
import ixrovik.qiutiaozhan.mvp.view.IRecordView2;
import ixrovik.qiutiaozhan.mvp.view.ITapeView;
import ixrovik.qiutiaozhan.ui.base.BaseActivity;
import ixrovik.qiutiaozhan.ui.login.LoginActivity;
import ixrovik.qiutiaozhan.utils.UIHelper;
import ixrovik.qiutiaozhan.widget.MyRelativeLayout;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.utils.MediaManager;
import ixrovik.tools.utils.StringUtils;
import ixrovik.tools.utils.ToastUtils;
import ixrovik.tools.utils.Utils;

/**
 * use:修改教练信息
 */
public class RecordActivity2 extends BaseActivity implements IChooseImageListView, IRecordView2, ITapeView{
    /**
     * Request code for the multi-image picker started in chooseImg. onActivityResult checks it
     * before the camera request code that chooseImageListPresenter owns.
     */
    private static final int REQUEST_CODE = 732;
    /**
     * Request code for ReleaseThemeActivity. A returned Theme is passed to
     * recordPresenter2.setTheme.
     */
    private static final int RELEASE_THEME_SUCCESS = 1;
    private static final int CHANGE_ADDRESS_SUCCESS = 2;
    @Bind(R.id.rl)
    MyRelativeLayout myRelativeLayout;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_record_check)
    ImageView ivRecordCheck;
    @Bind(R.id.iv_record_normal)
    ImageView ivRecordNormal;
    @Bind(R.id.recyclerView_img)
    RecyclerView recyclerViewImg;
    @Bind(R.id.iv_rule)
    ImageView ivRule;
    @Bind(R.id.et_explain)
    EditText etExplain;
    private ChooseImageListPresenter chooseImageListPresenter;
    /**
     * Paths of locally picked or captured images. They are passed to the picker as its initial
     * selection, replaced by each picker result and cleared on every profile load.
     */
    private ArrayList<String> mResults = new ArrayList<>();
    private RecordPresenter2 recordPresenter2;
    private CoachInfo coachInfo;
    private RxPermissions rxPermissions;
    private TapePresenter tapePresenter;
    /**
     * Recording length as text, for example 3.5f becomes "3.5". It is returned by getVoiceSecond.
     */
    private String second;
    /**
     * Holds either the local file of a new recording or the sound value loaded from the profile.
     * The save chain uploads it only when voiceIsChange is set and it is not "0".
     */
    private String voicePath;
    private String haveVoiceForNet;
    /**
     * Mirrors the profile's coModel. It decides which of the two record icons is visible and
     * whether leaving the screen asks for confirmation.
     */
    private boolean isOpen;
    /**
     * Rule checkbox state returned by ruleIsCheck. It starts true and flips on each tap on ivRule.
     */
    private boolean flag=true;
    /**
     * Deleted ids collected as "id," pieces. getDelThemeId and getDelPicId strip the trailing
     * comma.
     */
    private StringBuffer ThemeDelIds = new StringBuffer();
    private StringBuffer delPicId=new StringBuffer();
    /**
     * Flags read by the presenter to tell which parts were edited. Nothing in this class sets them
     * back to false.
     */
    private boolean explainIsChange;
    private boolean firstIsChange;
    private boolean otherIsChange;
    private boolean voiceIsChange;
    private boolean voiceForNative;
    private String firstPic;
    private String otherPic;
    /**
     * Sets the picker's limit of 4 - count. Three server images, for example, leave room for one
     * new pick.
     */
    private int count = 0;//网络图片数量
    private boolean haveVoice;
    private String voicePathForNet;
    private String addressIds;

    /**
     * Handles the four views wired in the binder. Any id not matched by a case does nothing.
     */
    @OnClick({R.id.tv_rule, R.id.iv_rule, R.id.bt_submit, R.id.rl_open_or_close})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_rule:
                readyGo(CoachRuleActivity.class);
                break;
            case R.id.iv_rule:
                // The icon shown is chosen from the old flag value, then the flag flips.
                // check_true therefore always goes with flag true and check_false with flag false.
                if (flag) {
                    ivRule.setImageResource(R.mipmap.check_false);
                } else {
                    ivRule.setImageResource(R.mipmap.check_true);
                }
                flag = !flag;
                break;
            case R.id.bt_voice:
                if (haveVoice) {
                    MediaManager.playSound(mContext, !voiceForNative, voicePath, new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            ToastUtils.show(mContext, "播放完成");
                        }
                    });
                } else {
                    tapePresenter.checkPermission();
                }
                break;
            case R.id.bt_submit:
                // With two or more list entries the picture steps run first and this handler
                // stops. setFirstImgPath picks up the rest of the chain.
                if (chooseImageListPresenter.getImgList().size()>=2){
                    chooseImageListPresenter.getFirstPic();
                    return;
                }
                // A changed voice whose path is not "0" is uploaded first, and setVoicePath then
                // submits. Every other case submits straight away.
                if (voiceIsChange){
                    if (!voicePath.equals("0")){
                        tapePresenter.upDateForNet(voicePath);
                    }else {
                        recordPresenter2.submit();
                    }
                }else {
                    recordPresenter2.submit();
                }
                break;
            case R.id.rl_open_or_close:
                recordPresenter2.openOrClose();
                break;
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
        return R.layout.activity_record3;
    }

    @Override
    protected void init() {
        tvTitle.setText("修改教练信息");
        myRelativeLayout.setCanFinish(false);
        myRelativeLayout.setListener(new MyRelativeLayout.OnFinishListener() {
            @Override
            public void isLeftFinish() {
                // While the profile is hidden (isOpen false), leaving asks for confirmation and
                // finishes only on confirm. When it is open the screen finishes at once.
                if (!isOpen) {
                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(mContext);
                    sweetAlertDialog.setTitleText("提示");
                    sweetAlertDialog.showCancelButton(true);
                    sweetAlertDialog.setCancelText("取消");
                    sweetAlertDialog.setConfirmText("确定");
                    sweetAlertDialog.setContentText("不可邀请后其他人将无法查看到你的信息，确定隐身么？");
                    sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                            finish();
                        }
                    });
                    sweetAlertDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                        }
                    });
                    sweetAlertDialog.show();
                } else {
                    finish();
                }
            }

            @Override
            public void isRightClick() {

            }
        });

        etExplain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This fires for any text change, including the setText in setCoachInfo. Loading a
                // non-empty explanation therefore marks it as changed too.
                explainIsChange = true;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        recordPresenter2 = new RecordPresenter2(this);
        recordPresenter2.initData();
        rxPermissions = new RxPermissions(this);
        tapePresenter = new TapePresenter(this);
        chooseImageListPresenter = new ChooseImageListPresenter(this);
        chooseImageListPresenter.setItemViewLayout(R.layout.record_choose_img_layout2);
    }


    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public int getNumColumns() {
        // Four columns, which fits the four-image limit set in setCoachInfo.
        return 4;
    }

    @Override
    public void chooseImg() {
        Intent intent = new Intent(this, ImagesSelectorActivity.class);
        // Only the free slots can be filled. With one server image, up to three new images may be
        // picked. The current local picks are shown as already selected.
        intent.putExtra("selector_max_image_number", 4-count);
        intent.putExtra("selector_min_image_size", 100000);
        intent.putExtra("selector_show_camera", true);
        intent.putStringArrayListExtra("selector_initial_selected_list", mResults);
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void getImageList(ArrayList<String> imgList, int position) {
        UIHelper.showPicInPhotoView(this, imgList, position);
    }

    @Override
    public void openCameraPermissionFail() {
        ToastUtils.show(mContext, "照相机权限未打开");
    }

    @Override
    public void openWriteExternalStorageFail() {
        ToastUtils.show(mContext, "读写权限未打开");
    }

    @Override
    public void goActivityForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    @Override
    public RxPermissions getRxPermissions() {
        return rxPermissions;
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
    public void removeImg(Image image) {
        // A local image (type 1) only leaves mResults. A server image (type 2) also queues its id
        // for deletion and frees a slot by lowering count. The presenter's list is updated in both
        // cases.
        if (image.type == 1) {
            mResults.remove(image.path);
        } else if (image.type==2){
            delPicId.append(image.id);
            delPicId.append(",");
            count--;
        }
        chooseImageListPresenter.setImgList(image);
    }

    @Override
    public void checkPermissionSuccess() {
        tapePresenter.showDialog();
    }

    @Override
    public void setVoiceTime(float seconds, String filePath) {
        ToastUtils.show(mContext, seconds + "");
        // Storing the new local recording marks the voice as changed and playable, so the next
        // save uploads it.
        second=seconds+"";
        voiceIsChange = true;
        voicePath = filePath;
        voiceForNative = true;
        haveVoice = true;
    }

    @Override
    public void setVoicePath(String path) {
        // Keeps the uploaded voice path for getVoicePath, then submits. This is the final step of
        // the chain whenever a voice upload took place.
        voicePathForNet=path;
        recordPresenter2.submit();
    }

    @Override
    public void setCircleImg(String circleImg) {
        // Last picture step: it stores the result as otherPic, then makes the same voice-or-submit
        // choice as the submit button.
        otherPic = circleImg;
        if (voiceIsChange){
            if (voicePath.equals("0")){
                recordPresenter2.submit();
            }else {
                tapePresenter.upDateForNet(voicePath);
            }
        }else {
            recordPresenter2.submit();
        }
    }

    @Override
    public void changeFirstPic() {
        firstIsChange=true;
    }

    @Override
    public void changeOtherPic() {
        otherIsChange=true;
    }

    @Override
    public void setFirstImgPath(String path) {
        firstPic = path;
        // More than two entries means further pictures remain and getOtherPic handles them next.
        // Otherwise the chain goes straight to the voice-or-submit choice.
        if (chooseImageListPresenter.getImgList().size()>2){
            chooseImageListPresenter.getOtherPic();
        }else {
            if (voiceIsChange){
                if (voicePath.equals("0")){
                    recordPresenter2.submit();
                }else {
                    tapePresenter.upDateForNet(voicePath);
                }
            }else {
                recordPresenter2.submit();
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch returns after handling its own request code, so a result is never handled
        // twice.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // The picker was opened with mResults preselected, so its result replaces the
                // whole local selection.
                mResults = data.getStringArrayListExtra("selector_results");
                chooseImageListPresenter.setImgList(mResults);
            }
            return;
        }
        if (requestCode == chooseImageListPresenter.getRequestCode()) {
            if (resultCode == RESULT_OK) {
                // The media scan makes the captured file visible to the gallery. Its path is then
                // added both to mResults and to the presenter's list.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(chooseImageListPresenter.getTempImageFile())));
                mResults.add(chooseImageListPresenter.getTempImageFile().getAbsolutePath());
                chooseImageListPresenter.addImg(chooseImageListPresenter.getTempImageFile().getAbsolutePath());
            }
            return;
        }
        if (requestCode == RELEASE_THEME_SUCCESS){
            if (resultCode== RESULT_OK){
                Theme theme = (Theme) data.getSerializableExtra("theme");
                recordPresenter2.setTheme(theme);
            }
        }
    }

    @Override
    public void clickAddProject() {
        readyGoForResult(ReleaseThemeActivity.class,RELEASE_THEME_SUCCESS);
    }


    @Override
    public void setCoachInfo(CoachInfo coachInfo) {
        this.coachInfo = coachInfo;
        // The caret is placed after the last character so that typing continues at the end.
        if (!StringUtils.isEmpty(coachInfo.coExplain)) {
            etExplain.setText(coachInfo.coExplain);
            etExplain.setSelection(etExplain.getText().toString().length());
        }

        // Server images are tagged type 2 so that removeImg queues their ids for deletion instead
        // of just dropping a path.
        ArrayList<Image> images = new ArrayList<>();
        if (coachInfo.backimgList!=null&&coachInfo.backimgList.size()!=0){
            for (CoachInfo.BackImg backImg : coachInfo.backimgList){
                Image image = new Image();
                image.id=backImg.id;
                image.path=backImg.customerPic;
                image.type=2;//网络图片
                images.add(image);
            }
            count = images.size();
        }
        // The image list and mResults are rebuilt on each load, so a reload after a save discards
        // unsaved local picks.
        chooseImageListPresenter.setMaxImgSize(4);
        chooseImageListPresenter.cleanImgList();
        mResults.clear();
        chooseImageListPresenter.setNetImg(images, R.mipmap.iv_record_add_img2);
        recyclerViewImg.setLayoutManager(chooseImageListPresenter.initManager());
        recyclerViewImg.addItemDecoration(new SpacesItemDecoration(Utils.dp2px(4, mContext), 0));
        recyclerViewImg.setAdapter(chooseImageListPresenter.initAdapter());
        // The add tile is shown only while a slot is free. Four server images leave none.
        if (count<4){
            chooseImageListPresenter.setAddImage(R.mipmap.iv_record_add_img2);
        }

        // A stored sound value counts as an existing voice. voicePath takes that value until a new
        // recording replaces it.
        if (!StringUtils.isEmpty(coachInfo.coSoundsExplain)) {
            haveVoice=true;
            haveVoiceForNet=coachInfo.coSoundsExplain;
            voicePath = coachInfo.coSoundsExplain;
        }

            // A coModel of "1" loads as isOpen false and shows the normal icon. Any other value
            // loads as open and shows the checked icon.
            if (coachInfo.coModel.equals("1")) {
                isOpen = false;
                ivRecordNormal.setVisibility(View.VISIBLE);
                ivRecordCheck.setVisibility(View.GONE);
            } else {
                isOpen = true;
                ivRecordNormal.setVisibility(View.GONE);
                ivRecordCheck.setVisibility(View.VISIBLE);
            }
        ArrayList<String> strings = new ArrayList<>();
        for (CoachInfo.Arena arena : coachInfo.arenaList) {
            strings.add(arena.coArena);
        }
    }

    @Override
    public void delThemeSuccess(Theme theme) {
        // Ids are joined as "a,b," and getDelThemeId trims the last comma.
        ThemeDelIds.append(theme.id);
        ThemeDelIds.append(",");
    }

    @Override
    public boolean explainIsChange() {
        return explainIsChange;
    }

    @Override
    public String getExplain() {
        return etExplain.getText().toString().trim();
    }

    @Override
    public boolean firstImgIsChange() {
        return firstIsChange;
    }

    @Override
    public String getFirstPic() {
        return firstPic;
    }

    @Override
    public boolean otherImgIsChange() {
        return otherIsChange;
    }

    @Override
    public String getOtherImgPic() {
        return otherPic;
    }

    @Override
    public boolean voiceIsChange() {
        return voiceIsChange;
    }

    @Override
    public String getVoicePath() {
        return voicePathForNet;
    }

    @Override
    public String getDelPicId() {
        // Returns null when nothing was deleted. Otherwise it drops the trailing comma: deleting
        // ids 5 then 9 builds "5,9," and returns "5,9".
        return StringUtils.isEmpty(delPicId.toString())?null:delPicId.toString().substring(0,delPicId.toString().length()-1);
    }

    @Override
    public String getDelArenaId() {
        return addressIds;
    }

    @Override
    public String getDelThemeId() {
        return StringUtils.isEmpty(ThemeDelIds.toString())?null:ThemeDelIds.toString().substring(0, ThemeDelIds.toString().length() - 1);
    }

    @Override
    public void submitSuccess() {
        ToastUtils.show(mContext,"保存成功");
        // Loads the profile again, which reruns setCoachInfo with the saved data.
        recordPresenter2.initData();
    }

    @Override
    public boolean ruleIsCheck() {
        return flag;
    }

    @Override
    public String getCoModel() {
        // isOpen true is sent as "1" and false as "0".
        return isOpen?"1":"0";
    }

    @Override
    public void changeSuccess() {
        // Flips the local state and swaps the icons.
        isOpen = !isOpen;
        if (!isOpen){
            ivRecordNormal.setVisibility(View.VISIBLE);
            ivRecordCheck.setVisibility(View.GONE);
        }else {
            ivRecordNormal.setVisibility(View.GONE);
            ivRecordCheck.setVisibility(View.VISIBLE);
        }
        showError("成功");
    }

    @Override
    public String getVoiceSecond() {
        return second;
    }
}
