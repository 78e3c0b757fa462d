/*
 * Supplies a Context and receives a category type as an int or an item as its text.
 */
package ixrovik.qiutiaozhan.mvp.view;

import android.content.Context;

public interface ICategoryView {
    void categoryType(int type);
    void categoryItem(String content);
    Context getContext();
}
