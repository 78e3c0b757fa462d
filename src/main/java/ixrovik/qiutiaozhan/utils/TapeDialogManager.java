/*
 * Shows a hold-to-record voice dialog and runs its record, review and submit flow. Pressing the
 * tape image asks the shared AudioManager to prepare. Its wellPrepared callback then starts the
 * chronometer and, through the handler, a background thread that adds 0.1 to mTime every 100 ms
 * while isRecording is set. Releasing the image, or the chronometer passing 20 seconds, stops
 * recording and shows the play, cancel and OK controls. The over and timeOver flags decide whether
 * touches still count. showDialog must run before any touch or click arrives, because it creates
 * every view these callbacks use.
 */
package ixrovik.qiutiaozhan.utils;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import ixrovik.qiutiaozhan.R;
import ixrovik.tools.utils.MediaManager;
import ixrovik.tools.utils.ToastUtils;
import ixrovik.tools.widget.AudioManager;
import ixrovik.tools.widget.AudioRecordButton;

public class TapeDialogManager implements View.OnClickListener, View.OnTouchListener, AudioManager.AudioStageListener {

    private Dialog dialog;
    private ImageView ivClose, ivTape, ivPlay;
    private Chronometer chronometer;
    private TextView tvDescribe;
    private AudioRecordButton.AudioFinishRecorderListener mListener;
    private Button btCancel, btOk;
    /**
     * Set only when the chronometer passes 20 seconds, so the touch-up handler does not enter
     * review mode a second time; Cancel clears it.
     */
    private boolean timeOver;
    private AudioManager mAudioManager;
    private static final int MSG_AUDIO_PREPARED = 0x110;
    private static final int MSG_VOICE_CHANGE = 0x111;
    private static final int MSG_DIALOG_DIMISS = 0x112;
    /**
     * While true, onTouch returns false and the tape image ignores presses; set on entering review
     * mode and cleared by Cancel.
     */
    private boolean over = false;
    private Context context;
    /**
     * Recorded seconds, counted by the background thread in 0.1 steps and reset to 0 when a
     * recording is prepared.
     */
    private float mTime = 0;

    /**
     * isPlay tracks whether playback is running for the play toggle; flag makes the 15-second
     * toast appear only once.
     */
    private boolean isPlay,flag;

    /**
     * Volatile because the main thread writes it while the counting thread reads it in its loop.
     */
    private volatile boolean isRecording = false;

    public TapeDialogManager(Context context) {
        this.context = context;
        // Recordings go to a folder on external storage when it is mounted, otherwise to the app
        // cache directory.
        String dir;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
            dir = Environment.getExternalStorageDirectory() + "/nickming_recorder_audios";
        else
            dir = context.getCacheDir().getAbsolutePath();
        mAudioManager = AudioManager.getInstance(dir);
        // Registers this object so AudioManager calls wellPrepared after prepareAudio.
        mAudioManager.setOnAudioStageListener(this);
    }

    private Runnable mGetVoiceLevelRunnable = new Runnable() {
        @Override
        public void run() {
            // Each 100 ms sleep adds 0.1, so about ten passes bring mTime to 1.0; the loop ends
            // once isRecording turns false.
            while (isRecording) {
                try {
                    Thread.sleep(100);
                    mTime += 0.1f;
                    mhandler.sendEmptyMessage(MSG_VOICE_CHANGE);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        }
    };

    /**
     * Built without an explicit Looper, so it handles messages on the thread that constructs this
     * object.
     */
    private Handler mhandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case MSG_AUDIO_PREPARED:
                    // The count is reset before the thread starts, so each recording is timed from
                    // zero.
                    mTime = 0;
                    isRecording = true;
                    new Thread(mGetVoiceLevelRunnable).start();
                    break;
            }
        }
    };


    public void showDialog() {
        // Each call builds a new Dialog and new views, replacing the fields that the listeners
        // below refer to.
        dialog = new Dialog(context, R.style.audioDialog);
        View root = LayoutInflater.from(context).inflate(R.layout.tape_dialog, null);
        ivClose = (ImageView) root.findViewById(R.id.iv_close);
        ivTape = (ImageView) root.findViewById(R.id.iv_tape);
        ivPlay = (ImageView) root.findViewById(R.id.iv_play);
        chronometer = (Chronometer) root.findViewById(R.id.co_timer);
        tvDescribe = (TextView) root.findViewById(R.id.tv_describe);
        btCancel = (Button) root.findViewById(R.id.bt_cancel);
        btOk = (Button) root.findViewById(R.id.bt_ok);
        ivClose.setOnClickListener(this);
        btCancel.setOnClickListener(this);
        btOk.setOnClickListener(this);
        ivTape.setOnTouchListener(this);
        ivPlay.setOnClickListener(this);
        chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                // Elapsed time counts from the base set in wellPrepared. Past 15 s the toast shows
                // once; after that flag is true, so later ticks fall through to the 20 s check.
                if (SystemClock.elapsedRealtime() - chronometer.getBase() > 15000 && !flag) {
                    flag = true;
                    ToastUtils.show(context,"5秒倒计时");
                }else if(SystemClock.elapsedRealtime() - chronometer.getBase() > 20000) {
                    // At 20 s recording is forced to end: both flags block further touches, the
                    // counting thread stops, and the review controls appear.
                    timeOver = true;
                    over = true;
                    ToastUtils.show(context,"时间到");
                    chronometer.stop();
                    isRecording = false;
                    ivTape.setVisibility(View.GONE);
                    ivPlay.setVisibility(View.VISIBLE);
                    tvDescribe.setVisibility(View.GONE);
                    btCancel.setVisibility(View.VISIBLE);
                    btOk.setVisibility(View.VISIBLE);
                    mAudioManager.release();
                }
            }
        });
        dialog.setContentView(root);
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dialog.dismiss();
                MediaManager.pause();
                break;
            case R.id.bt_ok:
                dialog.dismiss();
                MediaManager.pause();
                if (mListener != null) {
                    // The float seconds are truncated, so a 3.7 second recording is reported as 3.
                    long during = (long) mTime;
                    mListener.onFinished(during, mAudioManager.getCurrentFilePath());
                }
                break;
            case R.id.bt_cancel:
                // Clearing both flags lets onTouch accept a new press, and the view changes undo
                // those made on entering review mode.
                over = false;
                timeOver = false;
                ivTape.setImageResource(R.mipmap.iv_tape_bg);
                ivTape.setVisibility(View.VISIBLE);
                ivPlay.setVisibility(View.INVISIBLE);
                MediaManager.pause();
                tvDescribe.setVisibility(View.VISIBLE);
                btCancel.setVisibility(View.GONE);
                btOk.setVisibility(View.GONE);
                chronometer.setText("00:00");
                break;
            case R.id.iv_play:
                // The completion callback resets the icon and clears isPlay when playback ends by
                // itself.
                if(!isPlay) {
                    ivPlay.setImageResource(R.mipmap.iv_stop);
                    MediaManager.playSound(context,false,mAudioManager.getCurrentFilePath(), new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            ivPlay.setImageResource(R.mipmap.iv_tape_complete);
                            isPlay = false;
                        }
                    });
                }else {
                    ivPlay.setImageResource(R.mipmap.iv_tape_complete);
                    MediaManager.pause();
                }
                // Flipped after either branch, so it is true right after starting playback and
                // false after pausing.
                isPlay = !isPlay;
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes the gesture so that ACTION_UP is delivered.
        if (!over) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (!over)
                        mAudioManager.prepareAudio();
                    break;
                case MotionEvent.ACTION_UP:
                    chronometer.stop();
                    isRecording = false;
                    // Under 1.0 counted seconds, for example a 0.6 s press, the recording is
                    // cancelled and the dialog stays ready for another press.
                    if (mTime < 1.0f) {
                        over = false;
                        chronometer.setText("00:00");
                        ToastUtils.show(context,"录音时间太短");
                        ivTape.setVisibility(View.VISIBLE);
                        mAudioManager.cancel();
                        break;
                    }
                    // Skipped when the 20 s limit has already switched to review mode, so the view
                    // changes and release are not applied twice.
                    if (!timeOver&&!over) {
                        over = true;
                        ivTape.setVisibility(View.GONE);
                        ivPlay.setVisibility(View.VISIBLE);
                        tvDescribe.setVisibility(View.GONE);
                        btCancel.setVisibility(View.VISIBLE);
                        btOk.setVisibility(View.VISIBLE);

                        mAudioManager.release();
                    }
                    break;
            }
            return true;
        }
        return false;
    }

    /**
     * AudioManager准备完毕
     */
    @Override
    public void wellPrepared() {
        // The message makes the handler reset mTime and start the counting thread; the chronometer
        // base set to now makes the tick checks count from zero.
        ivTape.setImageResource(R.mipmap.iv_tape_check);
        mhandler.sendEmptyMessage(MSG_AUDIO_PREPARED);
        chronometer.setBase(SystemClock.elapsedRealtime());
        chronometer.start();
    }

    public void setAudioFinishRecorderListener(AudioRecordButton.AudioFinishRecorderListener listener) {
        mListener = listener;
    }

    public interface AudioFinishRecorderListener {
        /**
         * Duration is given in seconds as a float, together with the path of the recording.
         */
        void onFinished(float seconds, String filepath);
    }
}
