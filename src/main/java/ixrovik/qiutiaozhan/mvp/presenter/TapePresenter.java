/*
 * Drives voice recording for the tape screen. checkPermission requests microphone and storage
 * access, showDialog opens the recording dialog and passes the finished clip's length and path to
 * the view, and upDateForNet uploads a clip and hands the server's mp3 value to the view. The two
 * permission flags are shared state that each check resets, so grants from an earlier check cannot
 * count toward a new one.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import android.Manifest;

import com.tbruyelle.rxpermissions.Permission;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.functions.Action1;

import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.BaseBean;
import ixrovik.qiutiaozhan.mvp.view.ITapeView;
import ixrovik.qiutiaozhan.utils.TapeDialogManager;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.widget.AudioRecordButton;

public class TapePresenter {
    private ITapeView iTapeView;
    private boolean recordAudio;
    private boolean writeExternalStorage;
    private String voicePath;

    public TapePresenter(ITapeView iTapeView) {
        this.iTapeView = iTapeView;
    }

    /**
     * requestEach emits one Permission per requested name, so the callback runs once for each.
     * checkPermissionSuccess fires only on the emission that finds both flags true, and each
     * denial shows its own message.
     */
    public void checkPermission() {
        recordAudio = false;
        writeExternalStorage = false;
        iTapeView.getRxPermissions()
                .requestEach(
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Action1<Permission>() {
                    @Override
                    public void call(Permission permission) {
                        if (permission.name.equals(Manifest.permission.RECORD_AUDIO)) {
                            if (permission.granted) {
                                recordAudio = true;
                            } else {
                                iTapeView.showError("录音权限未开启");
                            }
                        }
                        if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            if (permission.granted) {
                                writeExternalStorage = true;
                            } else {
                                iTapeView.showError("读写权限未开启");
                            }
                        }
                        // For example, if audio is granted and then storage is granted, this test
                        // is false on the first call and true on the second, so success is
                        // reported once; if either is denied it is never reported.
                        if (recordAudio && writeExternalStorage) {
                            iTapeView.checkPermissionSuccess();
                        }
                    }
                });
    }

    public void showDialog() {
        TapeDialogManager tapeDialogManager = new TapeDialogManager(iTapeView.getContext());
        tapeDialogManager.showDialog();
        // The listener is set right after the dialog is shown, and it passes the recorded seconds
        // and file path to the view unchanged.
        tapeDialogManager.setAudioFinishRecorderListener(new AudioRecordButton.AudioFinishRecorderListener() {
            @Override
            public void onFinished(float seconds, String filePath) {
                iTapeView.setVoiceTime(seconds, filePath);
            }
        });
    }

    /**
     * Reads the file at the given path, which is the parameter and not the voicePath field. It
     * sends the file as a multipart part named "picture" under the file's own name, plus a fixed
     * text description part.
     */
    public void upDateForNet(String voicePath) {
        File file = new File(voicePath);
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("picture", file.getName(), requestFile);
        String descriptionString = "hello, this is description speaking";
        RequestBody description =
                RequestBody.create(
                        MediaType.parse("multipart/form-data"), descriptionString);
        HttpMethods.getInstance().appUploadMp3(description, body, new ProgressSubscriber<>(iTapeView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                // Code "1" hands the server-returned mp3 value to the view; any other code shows
                // the server's msg.
                if (baseBean.code.equals("1")) {
                    iTapeView.setVoicePath(baseBean.mp3);
                } else {
                    iTapeView.showError(baseBean.msg);
                }
            }
        }, false));
    }
}
