/*
 * Supplies the circle picture value and a Context, and receives error or uploading notifications.
 */
package ixrovik.qiutiaozhan.mvp.view;

import android.content.Context;

public interface IPhotoView {
    String getCirclePic();
    void showError(String error);
    void uploading();
    Context getContext();
}
