/*
 * Standalone: exposes a Context and receives a Personal through setInfo.
 */
package ixrovik.qiutiaozhan.mvp.view;

import android.content.Context;

import ixrovik.qiutiaozhan.mvp.model.Personal;

public interface IMeView {

    Context getContext();

    void setInfo(Personal personal);
}
