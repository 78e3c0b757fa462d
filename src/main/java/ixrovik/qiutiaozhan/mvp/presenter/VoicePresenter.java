/*
 * Asks for audio recording and external storage write permissions through the view's RxPermissions
 * and tells the view once both are granted. Each call resets both flags, and the subscriber
 * receives one result per permission, setting that permission's flag or showing its own error.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import android.Manifest;

import com.tbruyelle.rxpermissions.Permission;

import rx.functions.Action1;

import ixrovik.qiutiaozhan.mvp.view.IVoiceView;

public class VoicePresenter {
    private IVoiceView iVoiceView;
    private boolean recordAudio;
    private boolean writeExternalStorage;

    public VoicePresenter(IVoiceView iVoiceView) {
        this.iVoiceView = iVoiceView;
    }

    public void checkPermission() {
        // Resetting first keeps a grant from an earlier call from counting toward this one.
        recordAudio = false;
        writeExternalStorage = false;
        iVoiceView.getRxPermissions().requestEach(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Action1<Permission>() {
            @Override
            public void call(Permission permission) {
                if (permission.name.equals(Manifest.permission.RECORD_AUDIO)) {
                    if (permission.granted) {
                        recordAudio = true;
                    } else {
                        iVoiceView.showError("录音权限未开启");
                    }
                }
                if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    if (permission.granted) {
                        writeExternalStorage = true;
                    } else {
                        iVoiceView.showError("读写权限未开启");
                    }
                }
                // Checked after every result, so success fires only when the later of the two
                // grants arrives; a single denial means it does not fire for this call.
                if (recordAudio && writeExternalStorage) {
                    iVoiceView.checkPermissionSuccess();
                }
            }
        });
    }
}
