/*
 * Serves a WheelView from an array. A null array counts as empty, an out-of-range index gives
 * null, and a null element gives empty text. There is no label.
 */
package ixrovik.qiutiaozhan.widget.wheel;

import android.content.Context;

/**
 * Wheel items from an array; an item's text is its toString().
 */
public class ArrayWheelAdapter<T> implements WheelViewAdapter {

    private final T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.length;
    }

    @Override
    public CharSequence getItemText(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        T item = items[index];
        return item == null ? "" : item.toString();
    }

    @Override
    public CharSequence getLabel() {
        return "";
    }
}
