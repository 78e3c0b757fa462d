/*
 * Supplies a Context, a Window, a header View and the camera permission request code. It starts
 * Intents for a result through goActivityForResult.
 */
package ixrovik.qiutiaozhan.mvp.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;

public interface IChooseImageView {
    Context getContext();
    Window getWindow();
    View getHeaderView();
    int getCameraPermissionCode();
    void goActivityForResult(Intent intent, int requestCode);

}
