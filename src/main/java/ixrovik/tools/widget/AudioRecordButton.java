/*
 * Turns a press-and-hold gesture into a voice recording run by AudioManager. A press registers
 * this button as the manager's stage listener and asks it to prepare. The manager's wellPrepared
 * callback then marks the recording as running and stamps its start. Releasing or cancelling the
 * gesture ends it, and the label text follows each stage. The finish listener hears the length and
 * file path only for a kept recording.
 */
package ixrovik.tools.widget;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

import ixrovik.tools.utils.ToastUtils;

/**
 * 按住说话: pressing starts a recording, releasing ends it and reports its length in seconds and
 * its file; sliding up out of the button and releasing cancels it, as does a press shorter than
 * MIN_SECONDS. Without the microphone permission a press only asks the PermissionListener to
 * check for it.
 */
public class AudioRecordButton extends Button implements AudioManager.AudioStageListener {
    /**
     * Shortest recording kept, in seconds: a 500 ms press gives 0.5, below it, so it is cancelled
     * with a toast, while 1600 ms gives 1.6 and is kept.
     */
    static final float MIN_SECONDS = 0.6f;
    private static final int CANCEL_DISTANCE = 50;
    private final AudioManager audioManager;
    private AudioFinishRecorderListener finishListener;
    private PermissionListener permissionListener;
    /**
     * Read once in the constructor; afterwards only changePermissionState changes it, so a grant
     * made later goes unseen until that call.
     */
    private boolean hasPermission;
    /**
     * Set only by wellPrepared and cleared by finishRecording; move events are ignored and release
     * only resets the label while it is false.
     */
    private boolean isRecording;
    private boolean wantToCancel;
    private long startTime;

    public AudioRecordButton(Context context) {
        this(context, null);
    }

    public AudioRecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        hasPermission = context.checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED;
        String dir;
        // Recordings go to a folder on external storage when it is mounted, otherwise to the app's
        // cache directory.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = Environment.getExternalStorageDirectory() + "/nickming_recorder_audios";
        } else {
            dir = context.getCacheDir().getAbsolutePath();
        }
        audioManager = AudioManager.getInstance(dir);
        setText("按住 说话");
    }

    public void setAudioFinishRecorderListener(AudioFinishRecorderListener listener) {
        this.finishListener = listener;
    }

    public void setPermissionListener(PermissionListener listener) {
        this.permissionListener = listener;
    }

    /**
     * Called once the microphone permission is granted (or taken away).
     */
    public void changePermissionState(boolean hasPermission) {
        this.hasPermission = hasPermission;
    }

    @Override
    public void wellPrepared() {
        isRecording = true;
        startTime = SystemClock.elapsedRealtime();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!hasPermission) {
                    if (permissionListener != null) {
                        permissionListener.check();
                    }
                    return true;
                }
                wantToCancel = false;
                // The listener is set before prepareAudio so the wellPrepared callback reaches
                // this button and starts the clock.
                audioManager.setOnAudioStageListener(this);
                audioManager.prepareAudio();
                setText("松开 结束");
                break;
            case MotionEvent.ACTION_MOVE:
                if (isRecording) {
                    // The touch y is negative above the view: -60 is more than 50 pixels above the
                    // top, so release will cancel, while -40 or any point on the button keeps the
                    // take. Sliding back down clears the flag.
                    wantToCancel = event.getY() < -CANCEL_DISTANCE;
                    setText(wantToCancel ? "松开手指，取消发送" : "松开 结束");
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                finishRecording(event.getAction() == MotionEvent.ACTION_CANCEL);
                break;
        }
        // Returning true without calling super keeps the whole gesture here and leaves Button's
        // own click handling unused.
        return true;
    }

    private void finishRecording(boolean cancelled) {
        if (!isRecording) {
            setText("按住 说话");
            return;
        }
        isRecording = false;
        setText("按住 说话");
        // Measured from the stamp taken in wellPrepared, so preparation time is not counted; 1600
        // ms becomes 1.6f.
        float seconds = (SystemClock.elapsedRealtime() - startTime) / 1000f;
        if (cancelled || wantToCancel) {
            audioManager.cancel();
        } else if (seconds < MIN_SECONDS) {
            audioManager.cancel();
            ToastUtils.show(getContext(), "录音时间太短");
        } else {
            audioManager.release();
            if (finishListener != null) {
                finishListener.onFinished(seconds, audioManager.getCurrentFilePath());
            }
        }
    }

    public interface AudioFinishRecorderListener {
        void onFinished(float seconds, String filePath);
    }

    public interface PermissionListener {
        void check();
    }
}
