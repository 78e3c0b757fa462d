package ixrovik.qiutiaozhan.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gaps between the items of a list or grid, optionally filled with a colour. The work is done by
 * an entrust chosen from the layout manager: GridEntrust for a grid, a linear one for a list.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int leftRight;
    private final int topBottom;
    private final int mColor;
    private SpacesItemDecorationEntrust mEntrust;

    public SpacesItemDecoration(int leftRight, int topBottom) {
        this(leftRight, topBottom, 0);
    }

    public SpacesItemDecoration(int leftRight, int topBottom, int mColor) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
        this.mColor = mColor;
    }

    /**
     * Chosen once, from the layout manager at first use. A manager set later keeps this first
     * entrust.
     */
    private SpacesItemDecorationEntrust entrust(RecyclerView parent) {
        if (mEntrust == null) {
            if (parent.getLayoutManager() instanceof GridLayoutManager) {
                mEntrust = new GridEntrust(leftRight, topBottom, mColor);
            } else {
                mEntrust = new LinearEntrust(leftRight, topBottom, mColor);
            }
        }
        return mEntrust;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        entrust(parent).onDraw(c, parent, state);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        entrust(parent).getItemOffsets(outRect, view, parent, state);
    }

    /**
     * A list: a vertical list gets topBottom below each item but the last and leftRight on both
     * sides; a horizontal one gets leftRight after each item but the last and topBottom above and
     * below. The divider is drawn in the gap between items.
     */
    static class LinearEntrust extends SpacesItemDecorationEntrust {

        LinearEntrust(int leftRight, int topBottom, int mColor) {
            super(leftRight, topBottom, mColor);
        }

        private boolean vertical(RecyclerView parent) {
            RecyclerView.LayoutManager manager = parent.getLayoutManager();
            // Any manager that is not a LinearLayoutManager counts as vertical.
            return !(manager instanceof LinearLayoutManager)
                    || ((LinearLayoutManager) manager).getOrientation() == LinearLayoutManager.VERTICAL;
        }

        private boolean isLast(View view, RecyclerView parent) {
            RecyclerView.Adapter adapter = parent.getAdapter();
            // Without an adapter every item counts as last, so no gap is kept.
            return adapter == null || parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            boolean last = isLast(view, parent);
            if (vertical(parent)) {
                // With leftRight 10 and topBottom 20, each row gets 10 px on either side and 20 px
                // below it, except the last row.
                outRect.set(leftRight, 0, leftRight, last ? 0 : topBottom);
            } else {
                outRect.set(0, topBottom, last ? 0 : leftRight, topBottom);
            }
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            if (mDivider == null) {
                return;
            }
            boolean vertical = vertical(parent);
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (isLast(child, parent)) {
                    continue;
                }
                if (vertical) {
                    // The divider fills exactly the gap under the item, as wide as the item.
                    mDivider.setBounds(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + topBottom);
                } else {
                    mDivider.setBounds(child.getRight(), child.getTop(), child.getRight() + leftRight, child.getBottom());
                }
                mDivider.draw(c);
            }
        }
    }
}
