package ixrovik.tools.utils;

import android.util.Log;

/**
 * 日志：all of the app's log lines go out under one tag.
 */
public class MyLog {
    private static final String TAG = "qiutiaozhan";

    public static void i(String msg) {
        // String.valueOf makes a null message print as "null" instead of being passed on as null.
        Log.i(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void w(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
