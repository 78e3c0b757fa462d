package ixrovik.qiutiaozhan.widget.wheel;

import android.content.Context;

/**
 * Wheel items for the whole numbers from minValue to maxValue, each formatted with the given
 * pattern (e.g. "%02d" gives "05"); the label is shown after the current item, not part of its
 * text.
 */
public class NumericWheelAdapter implements WheelViewAdapter {

    private final int minValue;
    private final int maxValue;
    private final String format;
    private String label = "";

    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        this(context, minValue, maxValue, null);
    }

    public NumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    public void setLabel(String label) {
        // A null label is stored as empty, so getLabel never returns null.
        this.label = label == null ? "" : label;
    }

    @Override
    public int getItemsCount() {
        // Counts from minValue to maxValue inclusive: 1..12 gives 12 items. A maxValue below
        // minValue gives none.
        return Math.max(0, maxValue - minValue + 1);
    }

    @Override
    public CharSequence getItemText(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        int value = minValue + index;
        // Index 4 with minValue 1 and "%02d" gives "05".
        return format == null ? Integer.toString(value) : String.format(format, value);
    }

    @Override
    public CharSequence getLabel() {
        return label;
    }
}
