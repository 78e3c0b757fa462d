/*
 * Exposes only a Context and a header View; no data or callbacks are pushed back to it.
 */
package ixrovik.qiutiaozhan.mvp.view;

import android.content.Context;
import android.view.View;

public interface IProcessView {
    Context getContext();
    View getHeaderView();
}
