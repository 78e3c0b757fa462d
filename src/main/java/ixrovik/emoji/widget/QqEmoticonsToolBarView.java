package ixrovik.emoji.widget;

import android.content.Context;
import android.util.AttributeSet;

import sj.keyboard.widget.EmoticonsToolBarView;

/**
 * The toolbar under the QQ emoticon pages: one icon per emoticon set, as the keyboard's own
 * toolbar; it is named in the layout view_func_emoticon_userdef.
 */
public class QqEmoticonsToolBarView extends EmoticonsToolBarView {

    /**
     * The two-argument constructor is the one used when the view is inflated from a layout.
     */
    public QqEmoticonsToolBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
