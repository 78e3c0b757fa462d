/*
 * Voice recording contract. It supplies RxPermissions and is told when permission checks pass. It
 * receives the recorded path and the duration, both as float seconds and as display text.
 */
package ixrovik.qiutiaozhan.mvp.view;

import com.tbruyelle.rxpermissions.RxPermissions;

public interface ITapeView extends IBaseView {
    void setVoicePath(String path);
    void setVoiceTime(float second,String textTime);

    void checkPermissionSuccess();

    @Override
    void showError(String s);

    RxPermissions getRxPermissions();
}
