package ixrovik.tools.utils;

import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 主要用于某些界面的倒计时
 *
 */
public class TimerUtils {
    private TimerUtils instance;
    /**
     * Countdown starts at 60 seconds and is reset to 60 when it ends, so the object can be started
     * again.
     */
    private int time = 60;
    private Timer timer;
    private TimeListener listener;

    public void start(TimeListener listener) {
        this.listener = listener;
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // Decremented on the timer thread; the handler reads it on the thread that created
                // this object.
                time--;
                Message message = handler.obtainMessage();
                message.what = 1;
                handler.sendMessage(message);
            }
        };
        // First tick after 100 ms, then one per second; onNext sees 59 down to 1, then onCompleted
        // fires.
        timer.schedule(task, 100, 1000);

    }

    /**
     * Created without a Looper argument, so this object must be built on a thread that has one,
     * normally the main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (time > 0) {
                        if (listener != null) {
                            listener.onNext(time);
                        }
                    } else {
                        timer.cancel();
                        time = 60;
                        if (listener != null) {
                            listener.onCompleted();
                        }
                    }

                    break;
            }
        }
    };

    public void stop() {
        // Does not reset time, so a later start continues from the remaining count.
        timer.cancel();
    }

    public interface TimeListener {
        void onNext(int second);

        void onCompleted();
    }
}
