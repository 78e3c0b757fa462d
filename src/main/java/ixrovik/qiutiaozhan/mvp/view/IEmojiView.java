/*
 * Exposes the Window, EditText and Context of an implementer, with no callbacks.
 */
package ixrovik.qiutiaozhan.mvp.view;

import android.content.Context;
import android.view.Window;
import android.widget.EditText;

public interface IEmojiView {

    Window getWindow();

    EditText getEditText();

    Context getContext();
}
