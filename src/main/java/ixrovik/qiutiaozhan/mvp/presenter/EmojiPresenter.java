/*
 * Hides and shows the soft keyboard for a screen with an emoji panel, using the input method
 * service from the view's context.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import ixrovik.qiutiaozhan.mvp.view.IEmojiView;

public class EmojiPresenter {

    private IEmojiView iEmojiView;

    public EmojiPresenter(IEmojiView iEmojiView) {
        this.iEmojiView=iEmojiView;
    }

    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) iEmojiView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The decor view's token identifies the whole window, so the keyboard closes whichever
        // view in it has focus.
        imm.hideSoftInputFromWindow(iEmojiView.getWindow().getDecorView().getWindowToken(), 0); //隐藏键盘
    }

    /**
     * SHOW_FORCED keeps the keyboard open until it is hidden explicitly, for example by
     * hideSoftInput.
     */
    public void showSoftInput() {
        InputMethodManager imm = (InputMethodManager) iEmojiView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        //  显示软键盘
        imm.showSoftInput(iEmojiView.getEditText(), InputMethodManager.SHOW_FORCED);
    }
}
