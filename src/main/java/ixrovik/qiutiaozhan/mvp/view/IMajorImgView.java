/*
 * Standalone: exposes a Context, a header View, a Window and a camera permission code, and
 * declares goActivityForResult, which takes an Intent and an int request code.
 */
package ixrovik.qiutiaozhan.mvp.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;

public interface IMajorImgView{


    Context getContext();

    View getHeaderView();

    Window getWindow();

    void goActivityForResult(Intent cameraIntent,int code);

    int getCameraPermissionCode();
}
