/*
 * Image-picking contract with its own getContext and showError, since it does not extend
 * IBaseView. Its callbacks cover the first and other pictures, image paths, camera and storage
 * permission failures, removal of an Image, and grid column count.
 */
package ixrovik.qiutiaozhan.mvp.view;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import ixrovik.qiutiaozhan.mvp.model.Image;

public interface IChooseImageListView {
    Context getContext();
    void changeFirstPic();
    void changeOtherPic();
    void setCircleImg(String imgPath);
    void setFirstImgPath(String imgPath);
    void openCameraPermissionFail();
    void openWriteExternalStorageFail();
    int getNumColumns();
    void removeImg(Image image);
    void chooseImg();
    /**
     * Void callback despite its name; it receives the chosen paths together with a selectType int.
     */
    void getImageList(ArrayList<String> imgPath, int selectType);
    /**
     * Takes an Intent and request code so the implementer can start it for a result.
     */
    void goActivityForResult(Intent intent, int requestCode);
    void showError(String msg);
}
