/*
 * Lets the user pick a new head image from the camera or the album through a bottom popup menu,
 * then launches ChoicePicActivity for a result. ShowHead opens the popup and dims the window. Each
 * menu action records the chosen source and, on Android M and later, checks CAMERA and
 * WRITE_EXTERNAL_STORAGE. It then either opens the picker or requests those permissions with the
 * view's code. The stored source and CHOOSE_HEAD are exposed through getters, which lets a caller
 * call openCamra with the same arguments after a permission result.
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
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import ixrovik.qiutiaozhan.ChoicePicActivity;
import ixrovik.qiutiaozhan.mvp.view.IMajorImgView;

public class MajorImgPresenter {

    /**
     * 改头像
     */
    public static final int CHOOSE_HEAD = 1001;
    /**
     * Last source chosen through choicePhoto: true for camera, false for album.
     */
    private boolean fromCamra;
    /**
     * Set by ShowHead and cleared by the dismiss listener, so it is non-null only while a popup is
     * showing.
     */
    private PopupWindow menuWindow;
    private IMajorImgView iMajorView;

    public MajorImgPresenter(IMajorImgView iMajorView) {
        this.iMajorView = iMajorView;
    }

    /**
     * Every call builds a new popup over the view's header layout; the window is dimmed before
     * showing and restored by the dismiss listener.
     */
    public void ShowHead() {
        //弹出pop
        menuWindow = new PopupWindow(iMajorView.getHeaderView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 使其聚集
        menuWindow.setFocusable(true);
        // 设置允许在外点击消失
        menuWindow.setBackgroundDrawable(new BitmapDrawable());
        // 背景变暗
        WindowManager.LayoutParams lp = iMajorView.getWindow().getAttributes();
        // Half opacity dims the screen behind the popup; both the dismiss listener and hideView
        // set it back to 1f.
        lp.alpha = 0.5f;
        iMajorView.getWindow().setAttributes(lp);
        //设置显示的位置
        menuWindow.showAtLocation(iMajorView.getHeaderView(), Gravity.BOTTOM, 0, 0);
        //消失时恢复背景
        menuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = iMajorView.getWindow().getAttributes();
                lp.alpha = 1f;
                iMajorView.getWindow().setAttributes(lp);
                menuWindow = null;
            }
        });
    }

    public void clickCamera() {
            // The picker or permission request starts before the popup is dismissed.
            choicePhoto(true,CHOOSE_HEAD);
            hideView();
    }

    public void clickAlbum() {
        choicePhoto(false,CHOOSE_HEAD);
        hideView();
    }

    public void cancelUpdateHeader() {
        hideView();
    }

    private void hideView() {
        WindowManager.LayoutParams layoutParams = iMajorView.getWindow().getAttributes();
        layoutParams.alpha = 1f;
        iMajorView.getWindow().setAttributes(layoutParams);
        // Dismissing also fires the listener set in ShowHead, which restores alpha again and
        // clears menuWindow.
        menuWindow.dismiss();
    }

    /**
     * Passes the source under from_camra and need_zoom as false; the picked result returns to the
     * view under requestCode.
     */
    public void openCamra(boolean fromCamra,int requestCode) {
        Intent choosePic = new Intent(iMajorView.getContext(), ChoicePicActivity.class);
        choosePic.putExtra("from_camra", fromCamra);
        choosePic.putExtra("need_zoom", false);
        iMajorView.goActivityForResult(choosePic,requestCode);
    }

    public int getRequestCode(){
        return CHOOSE_HEAD;
    }

    public boolean getFromCamra() {
        return fromCamra;
    }


    private void choicePhoto(boolean fromCamra,int requestCode) {
        this.fromCamra = fromCamra;
        // Below Android M permissions are granted at install, so the picker opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Both permissions must be granted; if either is missing both are requested together
            // and the picker is not opened in this call.
            if (ContextCompat.checkSelfPermission(iMajorView.getContext(), Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(iMajorView.getContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                openCamra(fromCamra,requestCode);
            } else {
                // The view's context is cast to Activity, so it must be one for the permission
                // request.
                ActivityCompat.requestPermissions((Activity) iMajorView.getContext(), new String[]{
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        iMajorView.getCameraPermissionCode());
            }
        } else {
            openCamra(fromCamra,requestCode);
        }

    }

}
