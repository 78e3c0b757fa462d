/*
 * Builds a date-time picker dialog from plain Android views for a fixed span between two
 * "yyyy-MM-dd HH:mm" times. The constructor parses the span, lists one midnight Calendar per day
 * it touches, labels the day column from that list and wires the two buttons. show clamps a given
 * time into the span, keeps it in shown and sets the columns. Confirming rebuilds a time from the
 * chosen day plus the hour and minute columns or shown, clamps it again and formats it.
 */
package ixrovik.tools.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 时间选择: a dialog with a day column (from the start day to the end day) and, when
 * showSpecificTime(true), hour and minute columns. 确定 hands the choice to the ResultHandler as
 * "yyyy-MM-dd HH:mm", kept within the start and end times; without the time columns the time of
 * day is the one given to show.
 */
public class CustomDatePicker {
    private static final String FORMAT = "yyyy-MM-dd HH:mm";
    private final ResultHandler handler;
    private final long startMillis;
    private final long endMillis;
    private final List<Calendar> days = new ArrayList<>();
    private final Dialog dialog;
    private final NumberPicker dayPicker;
    private final NumberPicker hourPicker;
    private final NumberPicker minutePicker;
    private final Calendar shown = Calendar.getInstance();

    /**
     * startDate and endDate are "yyyy-MM-dd HH:mm".
     */
    public CustomDatePicker(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        this.handler = resultHandler;
        startMillis = parse(startDate).getTime();
        // An end before the start is raised to the start, so the span is never negative and the
        // day list holds at least the start day.
        endMillis = Math.max(startMillis, parse(endDate).getTime());

        Calendar day = dayOf(startMillis);
        // Counts midnights from the start day up to the end time: a start at 10:00 on day 0 and an
        // end at 08:00 on day 2 give days 0, 1 and 2, since day 2's midnight is still before the
        // end.
        while (day.getTimeInMillis() <= endMillis) {
            // Each entry is a clone because day keeps being advanced in place.
            days.add((Calendar) day.clone());
            day.add(Calendar.DATE, 1);
        }
        String[] labels = new String[days.size()];
        SimpleDateFormat label = new SimpleDateFormat("yyyy-MM-dd EEE", Locale.CHINA);
        for (int i = 0; i < labels.length; i++) {
            labels[i] = label.format(days.get(i).getTime());
        }

        dayPicker = new NumberPicker(context);
        dayPicker.setMinValue(0);
        // The displayed labels must cover every value from 0 to the max, so the max is tied to the
        // label count.
        dayPicker.setMaxValue(labels.length - 1);
        dayPicker.setDisplayedValues(labels);
        hourPicker = picker(context, 23);
        minutePicker = picker(context, 59);

        LinearLayout columns = new LinearLayout(context);
        columns.addView(dayPicker);
        columns.addView(hourPicker);
        columns.addView(minutePicker);
        Button cancel = new Button(context);
        cancel.setText("取消");
        Button ok = new Button(context);
        ok.setText("确定");
        LinearLayout buttons = new LinearLayout(context);
        buttons.addView(cancel);
        buttons.addView(ok);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(columns);
        root.addView(buttons);

        dialog = new Dialog(context);
        dialog.setContentView(root);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                handler.handle(getSelectedTime());
            }
        });
        // The time columns start visible; a caller hides them afterwards with
        // showSpecificTime(false).
        showSpecificTime(true);
    }

    public void showSpecificTime(boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        hourPicker.setVisibility(visibility);
        minutePicker.setVisibility(visibility);
    }

    /**
     * Whether the columns wrap round from the last value to the first.
     */
    public void setIsLoop(boolean isLoop) {
        dayPicker.setWrapSelectorWheel(isLoop);
        hourPicker.setWrapSelectorWheel(isLoop);
        minutePicker.setWrapSelectorWheel(isLoop);
    }

    /**
     * Opens the dialog on time ("yyyy-MM-dd HH:mm"), moved into the start and end times.
     */
    public void show(String time) {
        long millis = Math.min(Math.max(parse(time).getTime(), startMillis), endMillis);
        // shown keeps the clamped time, which getSelectedTime uses for hour and minute while the
        // time columns are hidden; before any show it holds the moment the picker was built.
        shown.setTimeInMillis(millis);
        dayPicker.setValue(dayIndex(millis));
        hourPicker.setValue(shown.get(Calendar.HOUR_OF_DAY));
        minutePicker.setValue(shown.get(Calendar.MINUTE));
        dialog.show();
    }

    String getSelectedTime() {
        // Cloned so setting hour and minute does not alter the shared day list.
        Calendar chosen = (Calendar) days.get(dayPicker.getValue()).clone();
        boolean withTime = hourPicker.getVisibility() == View.VISIBLE;
        chosen.set(Calendar.HOUR_OF_DAY, withTime ? hourPicker.getValue() : shown.get(Calendar.HOUR_OF_DAY));
        chosen.set(Calendar.MINUTE, withTime ? minutePicker.getValue() : shown.get(Calendar.MINUTE));
        // Clamped again because the columns can name a time outside the span: with the start at
        // 10:00 on day 0, choosing day 0 at 08:30 returns 10:00.
        long millis = Math.min(Math.max(chosen.getTimeInMillis(), startMillis), endMillis);
        return new SimpleDateFormat(FORMAT, Locale.CHINA).format(new Date(millis));
    }

    private int dayIndex(long millis) {
        long day = dayOf(millis).getTimeInMillis();
        for (int i = 0; i < days.size(); i++) {
            if (days.get(i).getTimeInMillis() == day) {
                return i;
            }
        }
        // 0 when the day is not in the list, which selects the first day.
        return 0;
    }

    private static NumberPicker picker(Context context, int max) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(0);
        picker.setMaxValue(max);
        picker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                // Pads to two digits, so 5 shows as 05.
                return String.format(Locale.CHINA, "%02d", value);
            }
        });
        return picker;
    }

    private static Calendar dayOf(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    private static Date parse(String time) {
        try {
            return new SimpleDateFormat(FORMAT, Locale.CHINA).parse(time);
        } catch (ParseException e) {
            // A string not in the format becomes an unchecked IllegalArgumentException, thrown
            // from the constructor or from show.
            throw new IllegalArgumentException("not yyyy-MM-dd HH:mm: " + time);
        }
    }

    public interface ResultHandler {
        void handle(String time);
    }
}
