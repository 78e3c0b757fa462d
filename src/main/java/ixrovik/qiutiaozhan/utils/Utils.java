package ixrovik.qiutiaozhan.utils;

import ixrovik.tools.utils.DateUtils;

/**
 * The app's own small helpers; sizes and versions are in ixrovik.tools.utils.Utils.
 */
public class Utils {

    /**
     * A time in milliseconds as text in the given pattern, e.g. "yyyy-MM-dd HH:mm:ss".
     */
    public static String formatUTC(long millis, String pattern) {
        // Formatting is left wholly to DateUtils. Both the millis and the pattern are passed on as
        // given.
        return DateUtils.convertMillis2DateStr(millis, pattern);
    }
}
