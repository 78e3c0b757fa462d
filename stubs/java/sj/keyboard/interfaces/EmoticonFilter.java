// Stand-in for sj.keyboard (XhsEmoticonsKeyboard 0.2.x): not served by any registry here.
// Called by EmoticonsEditText on every text change, e.g. to show emoticon texts as images.
package sj.keyboard.interfaces;

import android.widget.EditText;

public abstract class EmoticonFilter {
    public abstract void filter(EditText editText, CharSequence text, int start, int lengthBefore, int lengthAfter);
}
