/*
 * Callback contract for item clicks and long clicks, carrying the parent, clicked view, bound item
 * and position.
 */
package ixrovik.qiutiaozhan.adapter;

import android.view.View;
import android.view.ViewGroup;

public interface OnItemClickListener<T> {
    void onItemClick(ViewGroup parent, View view, T t, int position);

    boolean onItemLongClick(ViewGroup parent, View view, T t, int position);
}
