/*
 * Reserves space after every item in getItemOffsets and paints the divider there in onDraw, both
 * sized by size(). The divider is read once from the context's theme; when the theme has none, the
 * offsets are 0 and nothing is drawn.
 */
package ixrovik.qiutiaozhan.decoration;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The theme's list divider (android:listDivider) between the items of a list, as a line under
 * each item for VERTICAL (1) or to the right of it for HORIZONTAL (0).
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private static final int HORIZONTAL_LIST = 0;
    /**
     * The orientation is compared only with VERTICAL_LIST, so any other value, not just 0, is laid
     * out as horizontal.
     */
    private static final int VERTICAL_LIST = 1;

    private final Drawable mDivider;
    private final int mOrientation;

    public DividerItemDecoration(Context context, int orientation) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        mDivider = a.getDrawable(0);
        a.recycle();
        mOrientation = orientation;
    }

    private int size() {
        if (mDivider == null) {
            return 0;
        }
        int size = mOrientation == VERTICAL_LIST ? mDivider.getIntrinsicHeight() : mDivider.getIntrinsicWidth();
        // A drawable with no intrinsic size (0 or less, as a plain colour reports) still takes 1
        // pixel.
        return size > 0 ? size : 1;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            // Every child, the last one included, gets a divider, which matches the offsets that
            // also reserve space after the last item.
            View child = parent.getChildAt(i);
            if (mOrientation == VERTICAL_LIST) {
                // The vertical line spans the parent's width inside its padding, from the item's
                // bottom down by size() pixels.
                mDivider.setBounds(parent.getPaddingLeft(), child.getBottom(),
                        parent.getWidth() - parent.getPaddingRight(), child.getBottom() + size());
            } else {
                mDivider.setBounds(child.getRight(), parent.getPaddingTop(),
                        child.getRight() + size(), parent.getHeight() - parent.getPaddingBottom());
            }
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == VERTICAL_LIST) {
            outRect.set(0, 0, 0, size());
        } else {
            outRect.set(0, 0, size(), 0);
        }
    }
}
