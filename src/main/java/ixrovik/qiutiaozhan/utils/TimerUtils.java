/*
 * Counts down once per second from the gap between two millisecond timestamps and reports the
 * formatted remaining time to a listener. create stores the listener and queues a start message.
 * changeTime then reschedules itself every 1000 ms on the instance's handler, lowering count and
 * moving endTime forward one second each time. When count reaches zero it sends a complete
 * message. Every listener call arrives through the handler, on the thread that created the
 * instance. A static list keeps each instance made by getInstance, so clean can cancel all of
 * their pending work.
 */
package ixrovik.qiutiaozhan.utils;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

/**
 * 截止时间倒计时工具类
 */
public class TimerUtils {

    /**
     * Message codes that the handler maps to the three listener callbacks.
     */
    private final static int TIMER_START = 0;
    private final static int TIMER_UNDER_WAY = 1;
    private final static int TIMER_COMPLETE = 2;

    private static TimerUtils instance;
    private static ArrayList<TimerUtils> list = new ArrayList<TimerUtils>();

    public interface TimeChangeListener {
        void start(String describe);
        void underWay(String describe);
        void complete();
    }

    /**
     * Each call makes and records a new timer rather than reusing one, so several countdowns can
     * run at once and clean stops them all.
     */
    public static TimerUtils getInstance() {
        instance = new TimerUtils();
        list.add(instance);
        return instance;
    }

    /**
     * Removes pending ticks and messages from every registered timer, then forgets them; timers
     * created afterwards are unaffected.
     */
    public void clean () {
        if (list.size() != 0) {
            for(TimerUtils obj : list){
                obj.handler.removeCallbacksAndMessages(null);
            }
        }
        list.clear();
        instance = null;
    }

    private TimeChangeListener listener;
    private long count;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case TIMER_START:
                    String start = (String) msg.obj;
                    if (listener != null) {
                        listener.start(start);
                    }
                    break;
                case TIMER_UNDER_WAY:
                    String underWay = (String) msg.obj;
                    if (listener != null) {
                        listener.underWay(underWay);
                    }
                    break;
                case TIMER_COMPLETE:
                    if (listener != null) {
                        listener.complete();
                    }
                    // Drops anything still queued, so no tick follows completion.
                    handler.removeCallbacksAndMessages(null);
                    break;
            }
        }
    };

    public TimerUtils() {
    }

    public void create (long startTime, long endTime, TimeChangeListener listener) {
        this.listener = listener;
        start(startTime,endTime);
    }

    private void start (long startTime, long endTime) {
        // Whole seconds remaining when startTime is larger than endTime; for example, 90500 minus
        // 0 gives 90. A gap under one second gives 0, so the timer completes at once.
        count = (startTime - endTime)/1000;
        String description = getMillisDescription(startTime, endTime);
        Message message = handler.obtainMessage();
        message.what = TIMER_START;
        message.obj = description;
        handler.sendMessage(message);
        // The start message is queued before the first tick, which is scheduled one second later.
        changeTime(startTime, endTime);
    }

    private void changeTime (final long startTime, final long endTime) {
        // With count 2, the ticks at 1 s and 2 s each send an update; the second leaves count at
        // 0, so the next call sends completion.
        if (count <= 0) {
            Message message = handler.obtainMessage();
            message.what = TIMER_COMPLETE;
            handler.sendMessage(message);
        }else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    count--;
                    Message message = handler.obtainMessage();
                    message.what = TIMER_UNDER_WAY;
                    // Moving endTime forward one second per tick shrinks the described gap by one
                    // second, matching the lowered count.
                    message.obj = getMillisDescription(startTime, endTime + 1000);
                    handler.sendMessage(message);
                    changeTime(startTime, endTime +1000);
                }
            }, 1000);
        }
    }

    private String getMillisDescription (long startTime, long endTime) {
        long millis = startTime - endTime;
        String describe = "";
        String day = "";
        String hour = "";
        String minute = "";
        String second = "";

        // Each unit comes from what is left of the gap after the larger units are subtracted from
        // startTime. For a 90500 ms gap, day and hour are 0 and minute is 1; subtracting 60000 and
        // endTime leaves 30500, so second is 30.
        day = (int)((startTime - endTime)/24/60/60/1000) + "";
        startTime =startTime - Long.parseLong(day)*24*60*60*1000;
        hour = (int)((startTime - endTime)/60/60/1000) + "";
        startTime = startTime - Long.parseLong(hour)*60*60*1000;
        minute = (int)((startTime - endTime)/60/1000) + "";
        startTime = startTime - Long.parseLong(minute)*60*1000 - endTime;
        second = (int)(startTime /1000) + "";

        // Gaps under one second, negative ones included, give an empty string; each higher range
        // adds larger units padded to two digits, so 90500 ms becomes 00小时01分钟30秒.
        if (millis < 1000) {
            describe = "";
        }else if (millis >=1000 && millis < 60*1000) {
            describe = "00小时00分钟";
            if (second.length() == 1) {
                describe += "0"+second+"秒";
            }else {
                describe += second+"秒";
            }
        }else if (millis >= 60*1000 && millis < 60*60*1000) {
            describe = "00小时";
            if (minute.length() == 1) {
                minute = "0" + minute;
            }
            describe += minute+"分钟";
            if (second.length() == 1) {
                describe += "0"+second+"秒";
            }else {
                describe += second+"秒";
            }
        }else if (millis >= 60*60*1000 && millis < 24*60*60*1000) {
            if (hour.length() == 1) {
                hour = "0" + hour;
            }
            describe += hour+"小时";
            if (minute.length() == 1) {
                minute = "0" + minute;
            }
            describe += minute+"分钟";
            if (second.length() == 1) {
                describe += "0"+second+"秒";
            }else {
                describe += second+"秒";
            }
        }else {
            // From one day up the day count is shown too; beyond 99 days it simply has more
            // digits.
            if (day.length() == 1) {
                day = "0" + day;
            }
            describe += day+"天";
            if (hour.length() == 1) {
                hour = "0" + hour;
            }
            describe += hour+"小时";
            if (minute.length() == 1) {
                minute = "0" + minute;
            }
            describe += minute+"分钟";
            if (second.length() == 1) {
                describe += "0" + second + "秒";
            }else {
                describe += second+"秒";
            }
        }

        return describe;
    }
}
