/*
 * Stores and reads strings, booleans and longs in private SharedPreferences files, opening the
 * named file through the application context on every call. Writes go through apply, so the value
 * is in memory at once and reaches disk in the background. Reads give "", false or 0 for a missing
 * key. setSpString and getSpString always use the default file, and clearAllKey empties the file
 * named by InfoUtils.USER_FILE.
 */
package ixrovik.qiutiaozhan.utils;

import android.content.Context;
import android.content.SharedPreferences;

import ixrovik.qiutiaozhan.app.MyApplication;

/**
 * Key-value storage in the app's SharedPreferences: named files for WeChat and the user, and a
 * default file for the rest.
 */
public class SharedPreferencesUtil {
    private static final String DEFAULT_FILE = "qiutiaozhan";

    private static SharedPreferences sp(String file) {
        return MyApplication.getContext().getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static void commenLogin(String file, String key, String value) {
        sp(file).edit().putString(key, value).apply();
    }

    public static void commenLogin(String file, String key, boolean value) {
        sp(file).edit().putBoolean(key, value).apply();
    }

    public static void commenLogin(String file, String key, long value) {
        sp(file).edit().putLong(key, value).apply();
    }

    public static String getValueFromKey(String file, String key) {
        // A missing key gives an empty string rather than null, so a stored "" and an absent key
        // look the same to callers.
        return sp(file).getString(key, "");
    }

    public static boolean getBooleanValueFromKey(String file, String key) {
        return sp(file).getBoolean(key, false);
    }

    public static Long getLongValueFromKey(String file, String key) {
        return sp(file).getLong(key, 0L);
    }

    public static void setSpString(String key, String value) {
        commenLogin(DEFAULT_FILE, key, value);
    }

    public static String getSpString(String key) {
        return getValueFromKey(DEFAULT_FILE, key);
    }

    /**
     * 退出登录: forgets the signed-in user.
     */
    public static void clearAllKey() {
        sp(InfoUtils.USER_FILE).edit().clear().apply();
    }
}
