/*
 * Supplies the text to release plus a Context; nothing is pushed back to the screen.
 */
package ixrovik.qiutiaozhan.mvp.view;

import android.content.Context;

public interface IPoinionView {
    String getReleaseNews();
    Context getContext();
}
