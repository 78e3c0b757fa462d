/*
 * Shows a bottom popup for choosing a profile picture, then launches ChoicePicActivity from the
 * camera or the album with cropping on. ShowHead dims the window and creates menuWindow. The click
 * handlers and cancelUpdateHeader restore the window and dismiss it, so ShowHead must come first.
 * On API 23 and above the picker opens only when CAMERA and WRITE_EXTERNAL_STORAGE are both
 * granted; otherwise both are requested with the view's permission code. The chosen source is
 * stored and exposed through getFromCamra.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.PopupWindow;

import ixrovik.qiutiaozhan.ChoicePicActivity;
import ixrovik.qiutiaozhan.mvp.view.IProImgView;

public class MyProfileImgPresenter {
    /**
     * Request code for launching ChoicePicActivity, also returned by getRequestCode.
     */
    public static final int CHOOSE_HEAD = 1001;
    private PopupWindow menuWindow;
    private boolean fromCamra;
    /**
     * Sent as the "zeen" extra. Only the boolean clickAlbum overload sets it, so it keeps its last
     * value for later camera or plain album picks.
     */
    private boolean flag=false;

    private IProImgView iProImgView;
    public MyProfileImgPresenter(IProImgView iProImgView) {
        this.iProImgView=iProImgView;
    }

    public void ShowHead() {
        menuWindow = new PopupWindow(iProImgView.getHeaderView(), WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        menuWindow.setFocusable(true);
        menuWindow.setBackgroundDrawable(new BitmapDrawable()); // 设置背景
        // 设置屏幕透明度
        WindowManager.LayoutParams lp = iProImgView.getWindow().getAttributes();
        // Halves the window's opacity while the popup is open; the dismiss listener restores it to
        // 1.
        lp.alpha = 0.5f; //0.0-1.0
        iProImgView.getWindow().setAttributes(lp);
        menuWindow.showAtLocation(iProImgView.getHeaderView(), Gravity.BOTTOM, 0, 0); // 设置layout在PopupWindow中显示的位置

        //添加pop窗口关闭事件
        menuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = iProImgView.getWindow().getAttributes();
                lp.alpha = 1f; //0.0-1.0
                iProImgView.getWindow().setAttributes(lp);
                // Cleared on every dismissal, so a later click handler needs a fresh ShowHead, or
                // hideView dereferences null.
                menuWindow = null;
            }
        });
    }

    public void clickCamera  () {
        choicePhoto(true, CHOOSE_HEAD);
        // The picker is launched or permission requested before the popup is hidden.
        hideView();
    }

    public void clickAlbum(){
        choicePhoto(false, CHOOSE_HEAD);
        hideView();
    }


    /**
     * Same as the plain album pick, but it also stores flag for the "zeen" extra.
     */
    public void clickAlbum(boolean flag){
        choicePhoto(false, CHOOSE_HEAD,flag);
        hideView();
    }

    public void cancelUpdateHeader() {
        hideView();
    }

    private void hideView() {
        WindowManager.LayoutParams layoutParams = iProImgView.getWindow().getAttributes();
        layoutParams.alpha = 1f;
        iProImgView.getWindow().setAttributes(layoutParams);
        menuWindow.dismiss();
    }

    /**
     * @param fromCamra  图片来源于相机
     */
    public void openCamra(boolean fromCamra, int requestCode) {
        // Both the camera and album paths go through ChoicePicActivity; from_camra picks the
        // source, and need_zoom is always true.
        Intent intent = new Intent(iProImgView.getContext(), ChoicePicActivity.class);
        intent.putExtra("from_camra", fromCamra);
        intent.putExtra("need_zoom", true);//启动裁剪功能
        intent.putExtra("zeen",flag);//是否选择图
        iProImgView.goActivityForResult(intent, requestCode);
    }

    public int getRequestCode() {
        return CHOOSE_HEAD;
    }

    public boolean getFromCamra() {
        return fromCamra;
    }

    /**
     * Records the source, then checks the camera and storage permissions even for album picks;
     * when they are missing, the view's permission code is used and no picker opens on this call.
     */
    private void choicePhoto(boolean fromCamera, int requestCode) {
        this.fromCamra = fromCamera;
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(iProImgView.getContext(), android.Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(iProImgView.getContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                openCamra(fromCamera, requestCode);
            } else
                ActivityCompat.requestPermissions((Activity) iProImgView.getContext(), new String[]{Manifest
                                .permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, iProImgView.getCameraPermissionCode());
        }else {
            openCamra(fromCamera, requestCode);
        }
    }

    /**
     * Same permission flow as the other overload, but it stores flag first so openCamra sends it.
     */
    private void choicePhoto(boolean fromCamera, int requestCode,boolean flag){
        this.fromCamra = fromCamera;
        this.flag=flag;
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(iProImgView.getContext(), android.Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(iProImgView.getContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                openCamra(fromCamera, requestCode);
            } else
                ActivityCompat.requestPermissions((Activity) iProImgView.getContext(), new String[]{Manifest
                                .permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, iProImgView.getCameraPermissionCode());
        }else {
            openCamra(fromCamera, requestCode);
        }
    }
}
