// Stand-in for com.andview.refreshview (XRefreshView 3.x): not served by any registry here.
// The load-more footer: one line of text telling the state.
package com.andview.refreshview;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class XRefreshViewFooter extends TextView {

    public XRefreshViewFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        onStateNormal();
    }

    void onStateNormal() {
        setText("上拉加载更多");
    }

    void onStateLoading() {
        setText("正在加载...");
    }
}
