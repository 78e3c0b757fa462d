/*
 * Builds three text cells in code and keeps one count, which both click handlers change through
 * setCount. setCount clamps the value to 1..maxValue, refreshes the middle cell and the enabled
 * state of both ends, and notifies the callback only when the value really moved. setMaxValue can
 * pull the count down through the same path, which also notifies.
 */
package ixrovik.qiutiaozhan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ixrovik.qiutiaozhan.mvp.view.IChangeCoutCallback;

/**
 * A quantity picker: "-", the count, "+". The count starts at 1 and stays between 1 and the
 * maximum (setMaxValue); each change is told to the callback.
 */
public class CounterView extends LinearLayout {

    private int count = 1;
    /**
     * There is no upper bound until setMaxValue is called.
     */
    private int maxValue = Integer.MAX_VALUE;
    private IChangeCoutCallback callback;
    private final TextView tvMinus;
    private final TextView tvCount;
    private final TextView tvPlus;

    public CounterView(Context context) {
        this(context, null);
    }

    public CounterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        tvMinus = cell("-");
        tvCount = cell(String.valueOf(count));
        tvPlus = cell("+");
        tvMinus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setCount(count - 1);
            }
        });
        tvPlus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setCount(count + 1);
            }
        });
    }

    private TextView cell(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        // 8dp converted to pixels; the horizontal padding is twice the vertical.
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        tv.setPadding(pad * 2, pad, pad * 2, pad);
        addView(tv);
        return tv;
    }

    public void setMaxValue(int maxValue) {
        // A maximum below 1 is raised to 1, so a count of 1 always fits, e.g. setMaxValue(0) makes
        // the maximum 1.
        this.maxValue = Math.max(1, maxValue);
        if (count > this.maxValue) {
            setCount(this.maxValue);
        }
        // Set here as well because setCount returns early when the count does not move.
        tvPlus.setEnabled(count < this.maxValue);
    }

    public void setCallback(IChangeCoutCallback callback) {
        this.callback = callback;
    }

    private void setCount(int value) {
        value = Math.max(1, Math.min(maxValue, value));
        // An unchanged value causes no redraw and no callback, e.g. pressing + at the maximum.
        if (value == count) {
            return;
        }
        count = value;
        tvCount.setText(String.valueOf(count));
        tvMinus.setEnabled(count > 1);
        tvPlus.setEnabled(count < maxValue);
        if (callback != null) {
            callback.change(count);
        }
    }
}
