// Stand-in for com.zhy.adapter.recyclerview.base.ItemViewDelegate (hongyangAndroid's baseAdapter):
// not served by any registry here. One kind of item: its layout, which items it takes, and how it
// fills the holder.
package com.zhy.adapter.recyclerview.base;

public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
