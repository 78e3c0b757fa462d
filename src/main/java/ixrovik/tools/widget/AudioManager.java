package ixrovik.tools.widget;

import android.media.MediaRecorder;

import java.io.File;
import java.util.UUID;

import ixrovik.tools.utils.MyLog;

/**
 * 录音: records the microphone to a new .amr file in one folder. prepareAudio starts a
 * recording, release stops it and keeps the file, cancel stops it and deletes the file.
 */
public class AudioManager {
    private static AudioManager instance;
    private final String dir;
    private MediaRecorder recorder;
    private String currentFilePath;
    private boolean isPrepared;
    private AudioStageListener listener;

    private AudioManager(String dir) {
        this.dir = dir;
    }

    /**
     * One recorder for the app; the folder is the one given first.
     */
    public static synchronized AudioManager getInstance(String dir) {
        // The folder passed on later calls is ignored.
        if (instance == null) {
            instance = new AudioManager(dir);
        }
        return instance;
    }

    public void setOnAudioStageListener(AudioStageListener listener) {
        this.listener = listener;
    }

    public void prepareAudio() {
        try {
            // Cleared first so a failed start leaves it false.
            isPrepared = false;
            File folder = new File(dir);
            if (!folder.exists()) {
                folder.mkdirs();
            }
            // Each recording gets a new random name, so earlier recordings are kept.
            File file = new File(folder, UUID.randomUUID().toString() + ".amr");
            currentFilePath = file.getAbsolutePath();
            recorder = new MediaRecorder();
            // Source, output format, encoder and output file must be set in this order before
            // prepare, or MediaRecorder throws IllegalStateException.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(currentFilePath);
            recorder.prepare();
            recorder.start();
            isPrepared = true;
            if (listener != null) {
                listener.wellPrepared();
            }
        } catch (Exception e) {
            MyLog.e("record: " + e);
            // A failed start frees the recorder. isPrepared stays false and the listener is not
            // told.
            release();
        }
    }

    public boolean isPrepared() {
        return isPrepared;
    }

    /**
     * Stops recording; the file stays at getCurrentFilePath.
     */
    public void release() {
        if (recorder != null) {
            try {
                // stop throws RuntimeException when almost nothing was recorded. It is caught so
                // the recorder is still released.
                recorder.stop();
            } catch (RuntimeException e) {
                MyLog.e("stop record: " + e);
            }
            recorder.release();
            recorder = null;
        }
        isPrepared = false;
    }

    /**
     * Stops recording and deletes what was recorded.
     */
    public void cancel() {
        // Stopped first so the file is no longer being written when it is deleted.
        release();
        if (currentFilePath != null) {
            new File(currentFilePath).delete();
            currentFilePath = null;
        }
    }

    public String getCurrentFilePath() {
        return currentFilePath;
    }

    public interface AudioStageListener {
        void wellPrepared();
    }
}
