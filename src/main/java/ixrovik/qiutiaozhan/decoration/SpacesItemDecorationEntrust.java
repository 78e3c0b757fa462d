package ixrovik.qiutiaozhan.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The spacing work SpacesItemDecoration hands to one entrust per kind of layout manager: the gaps
 * between items (leftRight across, topBottom along) and, when a colour is given, the divider
 * drawn in them (mDivider stays null for colour 0, and then nothing is drawn).
 */
public abstract class SpacesItemDecorationEntrust {

    protected int leftRight;
    protected int topBottom;
    protected Drawable mDivider;

    public SpacesItemDecorationEntrust(int leftRight, int topBottom, int mColor) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
        // Colour 0 means no divider, and onDraw then draws nothing.
        if (mColor != 0) {
            mDivider = new ColorDrawable(mColor);
        }
    }

    public abstract void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state);

    public abstract void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state);
}
