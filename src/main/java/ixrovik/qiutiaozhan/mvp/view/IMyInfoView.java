/*
 * Standalone: exposes a Context and receives a MyInfo through setInfo.
 */
package ixrovik.qiutiaozhan.mvp.view;

import android.content.Context;

import ixrovik.qiutiaozhan.mvp.model.MyInfo;

public interface IMyInfoView {
    Context getContext();

    void setInfo(MyInfo info);
}
