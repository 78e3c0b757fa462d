/*
 * Extends IBaseView with a LevelBean result callback and getContext.
 */
package ixrovik.qiutiaozhan.mvp.view;

import android.content.Context;

import ixrovik.qiutiaozhan.mvp.model.LevelBean;

public interface ILevelView extends IBaseView {
    void getLevel(LevelBean bean);

    Context getContext();
}
