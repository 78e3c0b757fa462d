// Stand-in for cn.aigestudio.datepicker (DatePicker 2.x): not served by any registry here.
// A month calendar with previous/next month buttons; tapping a day reports it to the listener as
// "yyyy-MM-dd".
package cn.aigestudio.datepicker.views;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

import cn.aigestudio.datepicker.cons.DPMode;

public class DatePicker extends LinearLayout {

    public interface OnDatePickedListener {
        void onDatePicked(String date);
    }

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final TextView title;
    private final LinearLayout days;
    private int year;
    private int month; // 1-12
    private DPMode mode = DPMode.SINGLE;
    private OnDatePickedListener listener;

    public DatePicker(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        LinearLayout head = new LinearLayout(context);
        Button prev = new Button(context);
        prev.setText("<");
        prev.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setDate(month == 1 ? year - 1 : year, month == 1 ? 12 : month - 1);
            }
        });
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        Button next = new Button(context);
        next.setText(">");
        next.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setDate(month == 12 ? year + 1 : year, month == 12 ? 1 : month + 1);
            }
        });
        head.addView(prev);
        head.addView(title, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        head.addView(next);
        addView(head);
        LinearLayout week = new LinearLayout(context);
        for (String w : WEEK) {
            week.addView(cell(w), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(week);
        days = new LinearLayout(context);
        days.setOrientation(VERTICAL);
        addView(days);
        Calendar now = Calendar.getInstance();
        setDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1);
    }

    /** Shows the given month; month is 1-12. */
    public void setDate(int year, int month) {
        this.year = year;
        this.month = month;
        title.setText(year + "年" + month + "月");
        days.removeAllViews();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int lead = c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int count = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        LinearLayout row = null;
        for (int i = 0; i < lead + count; i++) {
            if (i % 7 == 0) {
                row = new LinearLayout(getContext());
                days.addView(row);
            }
            final int day = i - lead + 1;
            TextView cell = cell(day > 0 ? String.valueOf(day) : "");
            if (day > 0) {
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mode == DPMode.SINGLE && listener != null) {
                            listener.onDatePicked(String.format(Locale.ROOT, "%04d-%02d-%02d",
                                    DatePicker.this.year, DatePicker.this.month, day));
                        }
                    }
                });
            }
            row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        for (int i = (lead + count) % 7; i != 0 && i < 7; i++) {
            row.addView(cell(""), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setMode(DPMode mode) {
        this.mode = mode;
    }

    public void setOnDatePickedListener(OnDatePickedListener listener) {
        this.listener = listener;
    }

    private TextView cell(String text) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        cell.setPadding(0, pad, 0, pad);
        return cell;
    }
}
