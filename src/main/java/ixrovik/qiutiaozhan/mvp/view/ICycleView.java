/*
 * Receives a type string through setCycle and exposes a Context, without extending IBaseView.
 */
package ixrovik.qiutiaozhan.mvp.view;

import android.content.Context;

public interface ICycleView {
    void setCycle(String type);

    Context getContext();
}
