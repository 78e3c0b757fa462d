/*
 * Photo grid contract. It reports the column count and takes the image count. It handles choosing
 * and removing Image items and setting the circle image URL, and is told when camera or storage
 * permission fails.
 */
package ixrovik.qiutiaozhan.mvp.view;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import ixrovik.qiutiaozhan.mvp.model.Image;

public interface IMyphotoView {
    void setCount(int count);
    Context getContext();
    int getNumColumns();
    void chooseImg();
    void removeImg(Image data);
    void showError(String error);
    /**
     * The int passed with the Intent is named second and is the request value for the result.
     */
    void goActivityForResult(Intent intent, int second);
    void setCircleImg(String url);
    void delPicid(String pictureId);
    /**
     * Hands back image strings as an ArrayList together with an int code.
     */
    void getImageList(ArrayList<String> imageList,int code);
    void openCameraPermissionFail();
    void openWriteExternalStorageFail();
}
