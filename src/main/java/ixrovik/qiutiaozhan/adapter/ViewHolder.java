package ixrovik.qiutiaozhan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holder of one row of CommonAdapter: the baseAdapter library's holder (views found by id once,
 * chained setters) under the app's own name.
 */
public class ViewHolder extends com.zhy.adapter.recyclerview.base.ViewHolder {

    public ViewHolder(Context context, View itemView) {
        super(context, itemView);
    }

    public static ViewHolder createViewHolder(Context context, ViewGroup parent, int layoutId) {
        // Not attached here: the row takes the parent's layout params, and the list attaches it
        // itself.
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new ViewHolder(context, itemView);
    }
}
