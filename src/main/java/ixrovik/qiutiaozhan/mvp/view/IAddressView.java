/*
 * Supplies a Context, the current city and an IndexBar widget. It receives header-item and
 * body-item clicks as their text.
 */
package ixrovik.qiutiaozhan.mvp.view;

import android.content.Context;

import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;

public interface IAddressView {
    Context getContext();
    void clickHeaderItem(String text);
    void clickBodyItem(String text);
    String getCity();

    IndexBar getIndexBar();
}
