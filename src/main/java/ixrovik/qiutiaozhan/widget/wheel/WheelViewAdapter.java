package ixrovik.qiutiaozhan.widget.wheel;

/**
 * The items a WheelView shows: their count, each one's text, and a label shown after the
 * current item (e.g. "年").
 */
public interface WheelViewAdapter {
    int getItemsCount();

    /**
     * index is a position from 0 up to getItemsCount() minus 1.
     */
    CharSequence getItemText(int index);

    CharSequence getLabel();
}
