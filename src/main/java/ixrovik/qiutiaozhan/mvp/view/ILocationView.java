/*
 * Exposes a Context and a LinearLayoutManager; it declares no callbacks.
 */
package ixrovik.qiutiaozhan.mvp.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

public interface ILocationView {

    Context getContext();

    LinearLayoutManager getManager();
}
