/*
 * Screen contract that exposes an RxPermissions instance, then receives permission success or an
 * error message.
 */
package ixrovik.qiutiaozhan.mvp.view;

import com.tbruyelle.rxpermissions.RxPermissions;

public interface IVoiceView {
    RxPermissions getRxPermissions();
    void checkPermissionSuccess();
    void showError(String error);
}
