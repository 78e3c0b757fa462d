/*
 * Header image picker contract. It exposes the header view and window and the camera permission
 * request code, and starts an activity for a result.
 */
package ixrovik.qiutiaozhan.mvp.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;

public interface IProImgView {
    View getHeaderView();
    Window getWindow();
    int getCameraPermissionCode();
    Context getContext();
    void goActivityForResult(Intent intent,int which);
}
