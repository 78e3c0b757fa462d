/*
 * Pins the plain-Java helpers to fixed inputs and known outputs. These cover form checks, MD5,
 * parsing and formatting of server date strings, relative time labels, pinyin initials used to
 * sort contacts, and RxBus delivery. The relative-time cases build their expectations from
 * DateUtils.getCurrentTimeMillis and the helper's own formatting instead of fixed strings. RxBus
 * is used through its shared default instance, with each subscription keyed by a tag object.
 */
package ixrovik.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import ixrovik.tools.bean.ContactsBean;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.eventbus.RxBus;
import ixrovik.tools.utils.DateUtils;
import ixrovik.tools.utils.Md5;
import ixrovik.tools.utils.PinYinUtils;
import ixrovik.tools.utils.StringUtils;
import rx.functions.Action1;

/**
 * The string, date, pinyin and event-bus rules the screens rest on; no Android needed.
 */
public class ToolsRulesTest {

    @Test
    public void formChecks() {
        assertTrue(StringUtils.isEmpty(null));
        assertTrue(StringUtils.isEmpty(""));
        // A single space counts as not empty, so there is no trimming.
        assertFalse(StringUtils.isEmpty(" "));
        // 11 digits starting with 1 pass; a leading 2, only 10 digits, or an empty string fail.
        assertTrue(StringUtils.isPhone("13800138000"));
        assertFalse(StringUtils.isPhone("23800138000"));
        assertFalse(StringUtils.isPhone("1380013800"));
        assertFalse(StringUtils.isPhone(""));
        // An 18-character ID ending in X and a 15-digit ID both pass; 16 characters or a final Y
        // fail.
        assertTrue(StringUtils.isCard("11010519491231002X"));
        assertTrue(StringUtils.isCard("110105491231002"));
        assertFalse(StringUtils.isCard("1101051949123100"));
        assertFalse(StringUtils.isCard("11010519491231002Y"));
        assertTrue(StringUtils.getRandomString(32).matches("[a-zA-Z0-9]{32}"));
        // Lowercase hex of the standard MD5 of abc.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5.MD5("abc"));
    }

    @Test
    public void serverTimesAreReadAndWritten() {
        String t = "2017-05-02 18:30:00";
        assertEquals("18:30", DateUtils.getStringByFormat(t, "HH:mm"));
        assertEquals("2017-05-02", DateUtils.getStringByFormat(t, "yyyy-MM-dd"));
        long millis = DateUtils.convertDateStr2Millis(t);
        // Converting to millis and back returns the same yyyy-MM-dd HH:mm:ss string.
        assertEquals(t, DateUtils.convertMillis2DateStr(millis));
        // 18:30 to 20:00 is 90 minutes, so the millis differ by exactly 90 * 60 * 1000.
        assertEquals(millis + 90 * 60 * 1000, DateUtils.convertDateStr2Millis("2017-05-02 20:00:00"));
        // An unparsable string gives 0 instead of an exception.
        assertEquals(0, DateUtils.convertDateStr2Millis("later"));
        // the day of a picked time, with or without its hours
        assertEquals(DateUtils.convertDateStr2Millis("2017-05-02 00:00:00"), DateUtils.convertStr2Millis("2017-05-02 18:30"));
        assertEquals(DateUtils.convertStr2Millis("2017-05-02"), DateUtils.convertStr2Millis("2017-05-02 18:30"));
        // substring(0, 19) drops the trailing .0, and formatTime then cuts the seconds. A date
        // with no time passes through as it is.
        assertEquals("2017-05-02 18:30", DateUtils.formatTime("2017-05-02 18:30:00.0".substring(0, 19)));
        assertEquals("2017-05-02", DateUtils.formatTime("2017-05-02"));
        assertEquals("周二", DateUtils.getWeekOfDateStr("2017-05-02 18:30", "yyyy-MM-dd HH:mm"));
        assertEquals(DateUtils.getCurrentDataYMD(), DateUtils.getCurrentDateByOffset("yyyy-MM-dd", Calendar.DATE, 0));
        // The start of today lies within the last 24 hours.
        assertTrue(DateUtils.getFirstTimeOfDay() > DateUtils.getCurrentTimeMillis() - 24 * 3600 * 1000L);
    }

    @Test
    public void friendlyTimeCountsBack() {
        long now = DateUtils.getCurrentTimeMillis();
        long minute = 60 * 1000L, hour = 60 * minute, day = 24 * hour;
        // friendlyTime accepts a date string as well as millis, and the current time gives 刚刚.
        assertEquals("刚刚", DateUtils.friendlyTime(DateUtils.convertMillis2DateStr(now)));
        // Each case goes 10 ms further back so it falls just past the whole minutes, hours or
        // days.
        assertEquals("5分钟前", DateUtils.friendlyTime(now - 5 * minute - 10));
        assertEquals("3小时前", DateUtils.friendlyTime(now - 3 * hour - 10));
        assertEquals("昨天", DateUtils.friendlyTime(now - 30 * hour));
        assertEquals("前天", DateUtils.friendlyTime(now - 50 * hour));
        assertEquals("5天前", DateUtils.friendlyTime(now - 5 * day - 10));
        // At 40 days the label falls back to the plain yyyy-MM-dd date.
        assertEquals(DateUtils.convertMillis2DateStr(now - 40 * day, "yyyy-MM-dd"), DateUtils.friendlyTime(now - 40 * day));
        assertEquals(DateUtils.convertMillis2DateStr(now, "HH:mm"), DateUtils.getMsgTime(now));
        // An hour before the start of today is labelled 昨天 followed by its HH:mm.
        assertEquals("昨天 " + DateUtils.convertMillis2DateStr(DateUtils.getFirstTimeOfDay() - hour, "HH:mm"),
                DateUtils.getMsgTime(DateUtils.getFirstTimeOfDay() - hour));
    }

    @Test
    public void namesSortByTheirPinyinLetters() {
        assertEquals("BJ", PinYinUtils.getPinYin("北京"));
        assertEquals("SH", PinYinUtils.getPinYin("上海"));
        // Latin letters come back upper-cased, and a digit becomes #.
        assertEquals("A#", PinYinUtils.getPinYin("a1"));
        // The first characters here have more than one reading; the assertions require 长 as C and
        // 厦 as X.
        assertEquals("CS XM", PinYinUtils.getPinYin("长沙") + " " + PinYinUtils.getPinYin("厦门"));
        StringBuilder rare = new StringBuilder();
        // Less common characters must still give the right initial; only the first letter of each
        // result is checked.
        for (String name : Arrays.asList("漯河", "濮阳", "衢州", "亳州", "儋州", "泸州")) {
            rare.append(PinYinUtils.getPinYin(name).charAt(0));
        }
        assertEquals("LPQBDL", rare.toString());
        List<ContactsBean> list = new ArrayList<>();
        for (String name : Arrays.asList("上海", "北京", "广州", "安庆")) {
            list.add(new ContactsBean(name));
        }
        // The sorted order follows the pinyin initials A, B, G, S.
        Collections.sort(list);
        assertEquals(Arrays.asList("安庆", "北京", "广州", "上海"), names(list));
    }

    @Test
    public void rxBusDeliversToRegisteredSubscribersOnly() {
        final List<Integer> a = new ArrayList<>();
        final List<Integer> b = new ArrayList<>();
        // Subscriptions are keyed by these tag objects, so unregistering one tag leaves the other
        // subscribed.
        Object tagA = new Object(), tagB = new Object();
        RxBus.getDefault().register(tagA).subscribe(new Action1<EventCenter>() {
            @Override
            public void call(EventCenter e) {
                a.add(e.getEventCode());
            }
        });
        RxBus.getDefault().register(tagB).subscribe(new Action1<EventCenter>() {
            @Override
            public void call(EventCenter e) {
                b.add(e.getEventCode());
            }
        });
        // 1024 reaches both lists. After tagB is removed, 2048 reaches only a. After tagA is
        // removed too, 4096 reaches neither.
        RxBus.getDefault().post(new EventCenter<>(1024));
        RxBus.getDefault().unregister(tagB);
        RxBus.getDefault().post(new EventCenter<>(2048, "x"));
        RxBus.getDefault().unregister(tagA);
        RxBus.getDefault().post(new EventCenter<>(4096));
        assertEquals(Arrays.asList(1024, 2048), a);
        assertEquals(Arrays.asList(1024), b);
    }

    /**
     * Maps the sorted beans back to their name fields for comparison.
     */
    private static List<String> names(List<ContactsBean> list) {
        List<String> names = new ArrayList<>();
        for (ContactsBean bean : list) {
            names.add(bean.name);
        }
        return names;
    }
}
