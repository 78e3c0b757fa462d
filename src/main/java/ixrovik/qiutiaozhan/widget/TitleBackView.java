package ixrovik.qiutiaozhan.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The back area at the left of a title bar: a tap on it does what the back key does on the screen it
 * sits in, so a screen that hands back a result on back hands it back here too.
 */
public class TitleBackView extends FrameLayout {

    public TitleBackView(Context context) {
        this(context, null);
    }

    public TitleBackView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        setMinimumWidth(size);
        setMinimumHeight(size);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through onBackPressed rather than finish, so whatever the screen does on
                // back happens here too. A context that is not an Activity makes the tap do
                // nothing.
                if (context instanceof Activity) {
                    ((Activity) context).onBackPressed();
                }
            }
        });
    }
}
