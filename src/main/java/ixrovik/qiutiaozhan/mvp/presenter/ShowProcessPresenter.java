/*
 * Keeps the IProcessView passed in at construction and a PopupWindow field; the public method
 * takes no arguments.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import android.widget.PopupWindow;

import ixrovik.qiutiaozhan.mvp.view.IProcessView;

public class ShowProcessPresenter {
    private IProcessView iProcessView;
    private PopupWindow popupWindow;

    public ShowProcessPresenter(IProcessView iProcessView) {
        this.iProcessView = iProcessView;
    }

    public void showPupo() {
    }
}
