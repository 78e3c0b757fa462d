// Stand-in for com.mcxtzhang.indexlib.suspension.SuspensionDecoration (mcxtzhang's IndexBar): not
// served by any registry here. Above the first item of each suspension tag it leaves room for a
// title bar showing the tag, and keeps the title of the topmost visible item at the top of the list
// until the next title pushes it up. The list's first headerViewCount items have no data entry.
package com.mcxtzhang.indexlib.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexBean;

import java.util.List;

public class SuspensionDecoration extends RecyclerView.ItemDecoration {

    private List<? extends BaseIndexBean> mDatas;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mBounds = new Rect();
    private final int mTextLeft;
    private int mTitleHeight;
    private int mColorTitleBg = 0xffcccccc;
    private int mColorTitleFont = 0xff000000;
    private int mHeaderViewCount;

    public SuspensionDecoration(Context context, List<? extends BaseIndexBean> datas) {
        mDatas = datas;
        float density = context.getResources().getDisplayMetrics().density;
        mTitleHeight = (int) (30 * density);
        mTextLeft = (int) (10 * density);
        mPaint.setTextSize(16 * density);
    }

    public SuspensionDecoration setmTitleHeight(int titleHeight) {
        mTitleHeight = titleHeight;
        return this;
    }

    public SuspensionDecoration setColorTitleBg(int colorTitleBg) {
        mColorTitleBg = colorTitleBg;
        return this;
    }

    public SuspensionDecoration setTitleFontSize(int titleFontSize) {
        mPaint.setTextSize(titleFontSize);
        return this;
    }

    public SuspensionDecoration setColorTitleFont(int colorTitleFont) {
        mColorTitleFont = colorTitleFont;
        return this;
    }

    public SuspensionDecoration setHeaderViewCount(int headerViewCount) {
        mHeaderViewCount = headerViewCount;
        return this;
    }

    public SuspensionDecoration setmDatas(List<? extends BaseIndexBean> datas) {
        mDatas = datas;
        return this;
    }

    /** Index into the data of the item at this adapter position, -1 if it has none. */
    private int dataIndex(int adapterPosition) {
        int index = adapterPosition - mHeaderViewCount;
        return mDatas == null || adapterPosition == RecyclerView.NO_POSITION || index < 0 || index >= mDatas.size() ? -1 : index;
    }

    private boolean startsSection(int index) {
        if (!mDatas.get(index).isShowSuspension()) return false;
        String tag = mDatas.get(index).getSuspensionTag();
        return index == 0 || tag == null || !tag.equals(mDatas.get(index - 1).getSuspensionTag());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int index = dataIndex(parent.getChildAdapterPosition(view));
        outRect.set(0, index >= 0 && startsSection(index) ? mTitleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int index = dataIndex(parent.getChildAdapterPosition(child));
            if (index >= 0 && startsSection(index)) {
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
                drawTitle(c, parent, child.getTop() - lp.topMargin - mTitleHeight, mDatas.get(index).getSuspensionTag());
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // the canvas is in the list's content coordinates: the visible part starts at its scroll
        int visibleTop = parent.getScrollY();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child.getBottom() <= visibleTop) continue;
            int index = dataIndex(parent.getChildAdapterPosition(child));
            if (index < 0 || !mDatas.get(index).isShowSuspension()) return;
            String tag = mDatas.get(index).getSuspensionTag();
            int top = visibleTop;
            if (index + 1 < mDatas.size() && tag != null && !tag.equals(mDatas.get(index + 1).getSuspensionTag())
                    && child.getBottom() - visibleTop < mTitleHeight) {
                top = child.getBottom() - mTitleHeight;
            }
            drawTitle(c, parent, top, tag);
            return;
        }
    }

    private void drawTitle(Canvas c, RecyclerView parent, int top, String tag) {
        mPaint.setColor(mColorTitleBg);
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mTitleHeight, mPaint);
        if (tag == null) return;
        mPaint.setColor(mColorTitleFont);
        mPaint.getTextBounds(tag, 0, tag.length(), mBounds);
        c.drawText(tag, parent.getPaddingLeft() + mTextLeft, top + (mTitleHeight + mBounds.height()) / 2f, mPaint);
    }
}
