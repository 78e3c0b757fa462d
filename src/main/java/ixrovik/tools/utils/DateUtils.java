package ixrovik.tools.utils;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具. The server sends times as "yyyy-MM-dd HH:mm:ss.0"; the callers cut the ".0" off before
 * passing them here, so the parsers take "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm" or "yyyy-MM-dd".
 */
public class DateUtils {
    public static final String YMDHMS = "yyyy-MM-dd HH:mm:ss";
    private static final String[] PATTERNS = {YMDHMS, "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    /**
     * The L keeps the products in long. DAY is 86,400,000.
     */
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * Today as "yyyy-MM-dd".
     */
    public static String getCurrentDataYMD() {
        return format(new Date(getCurrentTimeMillis()), "yyyy-MM-dd");
    }

    /**
     * Now moved by offset units of the Calendar field (e.g. Calendar.DATE, 1 is tomorrow), in the
     * given format.
     */
    public static String getCurrentDateByOffset(String format, int calendarField, int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getCurrentTimeMillis());
        // add rolls over into larger fields, e.g. Jan 31 plus one DATE is Feb 1.
        calendar.add(calendarField, offset);
        return format(calendar.getTime(), format);
    }

    /**
     * Re-formats a server time, e.g. ("2017-05-02 18:30:00", "HH:mm") gives "18:30". A string that
     * can't be read is returned as it is.
     */
    public static String getStringByFormat(String strDate, String format) {
        Date date = parse(strDate);
        return date == null ? strDate : format(date, format);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" to milliseconds; 0 when it can't be read.
     */
    public static long convertDateStr2Millis(String strDate) {
        Date date = parse(strDate);
        return date == null ? 0 : date.getTime();
    }

    /**
     * Milliseconds of the start of the day of a date or time string (the time of day is
     * dropped); 0 when it can't be read.
     */
    public static long convertStr2Millis(String strDate) {
        Date date = parse(strDate);
        // Formatting and then parsing drops the time of day, e.g. "2017-05-02 18:30:00" becomes
        // local midnight of 2017-05-02.
        return date == null ? 0 : convertDateStr2Millis(format(date, "yyyy-MM-dd"));
    }

    /**
     * Milliseconds to "yyyy-MM-dd HH:mm:ss", the form the server takes.
     */
    public static String convertMillis2DateStr(long millis) {
        return convertMillis2DateStr(millis, YMDHMS);
    }

    public static String convertMillis2DateStr(long millis, String format) {
        return format(new Date(millis), format);
    }

    /**
     * Midnight at the start of today.
     */
    public static long getFirstTimeOfDay() {
        return convertStr2Millis(getCurrentDataYMD());
    }

    /**
     * The weekday of a date string read with the given format, "周一" ... "周日"; "" if unreadable.
     */
    public static String getWeekOfDateStr(String strDate, String format) {
        try {
            Date date = new SimpleDateFormat(format, Locale.CHINA).parse(strDate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // Calendar counts Sunday as 1, so WEEK starts with 周日.
            return WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        } catch (ParseException | NullPointerException e) {
            return "";
        }
    }

    /**
     * How long ago a server time was: 刚刚 (under a minute, or in the future), N分钟前, N小时前,
     * 昨天 (24 to 48 hours), 前天 (48 to 72 hours), N天前 up to 30 days, else the date "yyyy-MM-dd".
     */
    public static String friendlyTime(String strDate) {
        Date date = parse(strDate);
        return date == null ? strDate : friendlyTime(date.getTime());
    }

    public static String friendlyTime(long millis) {
        // A future time gives a negative diff and so 刚刚. Each step divides down, e.g. 90 minutes
        // is 1小时前 and 3.5 days is 3天前. Exactly 30 days still counts in days.
        long diff = getCurrentTimeMillis() - millis;
        if (diff < MINUTE) {
            return "刚刚";
        } else if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        } else if (diff < DAY) {
            return diff / HOUR + "小时前";
        } else if (diff < 2 * DAY) {
            return "昨天";
        } else if (diff < 3 * DAY) {
            return "前天";
        } else if (diff <= 30 * DAY) {
            return diff / DAY + "天前";
        }
        return format(new Date(millis), "yyyy-MM-dd");
    }

    /**
     * A match time for display: a full time loses its seconds ("yyyy-MM-dd HH:mm"), a date stays
     * a date. Unreadable strings are returned as they are.
     */
    public static String formatTime(String strDate) {
        Date date = parse(strDate);
        if (date == null) {
            return strDate;
        }
        // The space, checked after trimming, tells whether the string had a time, e.g. "2017-05-02
        // 18:30:00" gives "2017-05-02 18:30".
        return format(date, strDate.trim().contains(" ") ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd");
    }

    /**
     * Time label of a chat message: "HH:mm" today, "昨天 HH:mm" yesterday, "MM-dd HH:mm" earlier
     * this year, else "yyyy-MM-dd HH:mm".
     */
    public static String getMsgTime(Long millis) {
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(getCurrentTimeMillis());
        Calendar then = Calendar.getInstance();
        // millis must not be null, because it is unboxed here.
        then.setTimeInMillis(millis);
        Date date = then.getTime();
        long today = convertStr2Millis(getCurrentDataYMD());
        // Today and yesterday are bounded by local midnight, not by 24 hours back, e.g. 23:50 the
        // day before is 昨天 even at 00:10.
        if (millis >= today && millis < today + DAY) {
            return format(date, "HH:mm");
        } else if (millis >= today - DAY && millis < today) {
            return "昨天 " + format(date, "HH:mm");
        } else if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            return format(date, "MM-dd HH:mm");
        }
        return format(date, "yyyy-MM-dd HH:mm");
    }

    private static String format(Date date, String format) {
        // A new SimpleDateFormat is made on each call because the class is not safe to share
        // between threads.
        return new SimpleDateFormat(format, Locale.CHINA).format(date);
    }

    /**
     * Reads the first of the known patterns that takes the whole string; null if none does.
     */
    private static Date parse(String strDate) {
        if (strDate == null) {
            return null;
        }
        String s = strDate.trim();
        for (String pattern : PATTERNS) {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
            // Strict parsing, so "2017-02-30" is refused instead of rolling into March.
            sdf.setLenient(false);
            ParsePosition pos = new ParsePosition(0);
            Date date = sdf.parse(s, pos);
            // A pattern that reads only a prefix is refused, e.g. "yyyy-MM-dd" stops at index 10
            // of "2017-05-02 18:30".
            if (date != null && pos.getIndex() == s.length()) {
                return date;
            }
        }
        return null;
    }
}
