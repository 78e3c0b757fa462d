// Stand-in for ca.barrenechea.widget.recyclerview.decoration.DividerDecoration (Eduardo
// Barrenechea's header-decor): not served by any registry here. A line of the given height and
// colour under each item, inset by the padding at both ends.
package ca.barrenechea.widget.recyclerview.decoration;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    private final int mHeight;
    private final int mPadding;

    private DividerDecoration(int height, int padding, int color) {
        mHeight = height;
        mPadding = padding;
        mPaint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, mHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + lp.bottomMargin;
            c.drawRect(child.getLeft() + mPadding, top, child.getRight() - mPadding, top + mHeight, mPaint);
        }
    }

    public static class Builder {
        private final Resources mResources;
        private int mHeight;
        private int mPadding;
        private int mColor = 0xff000000;

        public Builder(Context context) {
            mResources = context.getResources();
            mHeight = Math.max(1, (int) mResources.getDisplayMetrics().density);
        }

        public Builder setHeight(int resource) {
            mHeight = mResources.getDimensionPixelSize(resource);
            return this;
        }

        public Builder setPadding(int resource) {
            mPadding = mResources.getDimensionPixelSize(resource);
            return this;
        }

        public Builder setColorResource(int resource) {
            mColor = mResources.getColor(resource, null);
            return this;
        }

        public DividerDecoration build() {
            return new DividerDecoration(mHeight, mPadding, mColor);
        }
    }
}
