/*
 * Shows a bottom popup for picking a header image and sends the choice, camera or album, to
 * ChoicePicActivity. showHeaderPop dims the host window and creates menuWindow. The click methods
 * start the capture, then hideView restores full opacity and dismisses the popup, and the dismiss
 * listener clears menuWindow. Both choices pass through the same runtime permission check before
 * any intent is sent. fromCamra keeps the last choice so it can be read back after a permission
 * request.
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
import ixrovik.qiutiaozhan.mvp.view.IChooseImageView;

public class ChooseImagePresenter {
    public static final int CHOOSE_HEAD = 1001;
    /**
     * Null except while the popup is showing, because the dismiss listener resets it.
     */
    private PopupWindow menuWindow;
    private IChooseImageView iChooseImageView;
    /**
     * Last choice made by clickCamera or clickAlbum, kept so it is still known after a permission
     * request round trip.
     */
    private boolean fromCamra;

    public ChooseImagePresenter(IChooseImageView iChooseImageView) {
        this.iChooseImageView = iChooseImageView;
    }

    public void showHeaderPop() {
        menuWindow = new PopupWindow(iChooseImageView.getHeaderView()
                , ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        menuWindow.setFocusable(true);
        menuWindow.setBackgroundDrawable(new BitmapDrawable());
        // Dims the whole host window to half opacity while the popup is up; both dismiss paths set
        // alpha back to 1.
        WindowManager.LayoutParams lp = iChooseImageView.getWindow().getAttributes();
        lp.alpha = 0.5f;
        iChooseImageView.getWindow().setAttributes(lp);
        menuWindow.showAtLocation(iChooseImageView.getHeaderView(), Gravity.BOTTOM, 0, 0);
        // Restores opacity and clears the field on any dismissal, including loss of focus, not
        // only through hideView.
        menuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = iChooseImageView.getWindow().getAttributes();
                lp.alpha = 1f;
                iChooseImageView.getWindow().setAttributes(lp);
                menuWindow = null;
            }
        });
    }


    /**
     * Starts capture before dismissing, so hideView relies on the popup from showHeaderPop still
     * being shown.
     */
    public void clickCamera() {
        choicePhoto(true, CHOOSE_HEAD);
        hideView();
    }

    public void clickAlbum() {
        choicePhoto(false, CHOOSE_HEAD);
        hideView();
    }

    public void cancelUpdateHeader() {
        hideView();
    }


    private void hideView() {
        WindowManager.LayoutParams lp = iChooseImageView.getWindow().getAttributes();
        lp.alpha = 1;
        iChooseImageView.getWindow().setAttributes(lp);
        menuWindow.dismiss();
    }

    /**
     * Always asks ChoicePicActivity to zoom; from_camra selects camera or album, and the result
     * returns under requestCode.
     */
    public void openCamra(boolean fromCamra, int requestCode) {
        Intent intent = new Intent(iChooseImageView.getContext(), ChoicePicActivity.class);
        intent.putExtra("from_camra", fromCamra);
        intent.putExtra("need_zoom", true);
        iChooseImageView.goActivityForResult(intent, requestCode);
    }


    public int getRequestCode() {
        return CHOOSE_HEAD;
    }

    /**
     * Together with getRequestCode, exposes the values openCamra needs when it is called again
     * after the user answers the permission request.
     */
    public boolean getFromCamra() {
        return fromCamra;
    }


    /**
     * Camera and album both require CAMERA and WRITE_EXTERNAL_STORAGE.
     */
    private void choicePhoto(boolean fromCamra, int requestCode) {
        this.fromCamra = fromCamra;
        if (Build.VERSION.SDK_INT >= 23) {
            // 检查该权限是否已经获取
            int i = ContextCompat.checkSelfPermission(iChooseImageView.getContext()
                    , Manifest.permission.CAMERA);
            // On API 23 and up, if either permission is missing, both are requested under the
            // view's permission code and nothing is launched. The view context is cast to Activity
            // here, so it must be one.
            int i1 = ContextCompat.checkSelfPermission(iChooseImageView.getContext()
                    , Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // 权限是否已经 授权 GRANTED---授权  DINIED---拒绝
            if (i != PackageManager.PERMISSION_GRANTED
                    || i1 != PackageManager.PERMISSION_GRANTED) {
                // 如果没有授予该权限，就去提示用户请求
                ActivityCompat.requestPermissions((Activity) iChooseImageView.getContext()
                        , new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}
                        , iChooseImageView.getCameraPermissionCode());
                return;
            }
            openCamra(fromCamra, requestCode);
        } else {
            openCamra(fromCamra, requestCode);
        }
    }
}
