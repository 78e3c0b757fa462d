/*
 * Spaces and paints separators for a RecyclerView grid run by a GridLayoutManager. getItemOffsets
 * reserves the gaps: in vertical mode every cell gets a left and a bottom inset, the first
 * positions also a top one, and cells ending at the last span a right one, and horizontal mode
 * mirrors this. onDraw then paints mDivider into those gaps: one stripe across the grid for each
 * row after the first, drawn from that row's span-0 cell, plus a strip beside each cell that does
 * not end at the last span.
 */
package ixrovik.qiutiaozhan.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridEntrust extends SpacesItemDecorationEntrust {
    public GridEntrust(int leftRight, int topBottom, int mColor) {
        super(leftRight, topBottom, mColor);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The cast throws ClassCastException unless the list uses a GridLayoutManager or a
        // subclass, so this decoration must only be added to such lists.
        GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.SpanSizeLookup lookup = manager.getSpanSizeLookup();
        // Nothing is painted without a divider object or while the manager has no attached
        // children.
        if (mDivider == null || manager.getChildCount() == 0) {
            return;
        }

        int spanCount = manager.getSpanCount();
        int childCount = parent.getChildCount();
        if (manager.getOrientation() == GridLayoutManager.VERTICAL) {  //列表方向
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                int position = parent.getChildAdapterPosition(child); //获取item位置
                int spanSize = lookup.getSpanSize(position);  //获取该item占的格子数
                int spanIndex = lookup.getSpanIndex(position, manager.getSpanCount());  //获取item在改页中一列的位置
                // Offset of the strip from the cell edge: with a left decoration width of 21 and
                // leftRight 10, dividerLeft is (21 + 1 - 10) / 2 = 6.
                float dividerLeft = (manager.getLeftDecorationWidth(child) + 1 - leftRight) / 2;
                float dividerTop = (manager.getBottomDecorationHeight(child) + 1 - topBottom) / 2;

                // With 3 spans, position 1 of size 2 gives 3 <= 3 and counts as first row;
                // position 3 of size 1 gives 4 and does not.
                boolean isFirstRow = position + spanSize <= manager.getSpanCount();  //是否在第一排

                //绘制上方
                if (!isFirstRow && spanIndex == 0) { //每行只在第一列绘制整行的分割线
                    int left = manager.getLeftDecorationWidth(child);
                    int right = parent.getWidth() - manager.getLeftDecorationWidth(child);
                    // The stripe is topBottom tall and ends dividerTop above the child's top edge.
                    int top = (int) (child.getTop() - dividerTop) - topBottom;
                    int bottom = top + topBottom;
                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(c);
                }

                //是否是最后一列
                boolean isLastColumn = spanIndex + spanSize == spanCount;
                //不是最后一列 绘制右方

                if (!isLastColumn) {
                    int left = (int) (child.getRight() + dividerLeft);
                    int right = left + leftRight;
                    int top = child.getTop();
                    // distance >= spanCount is the negation of isFirstRow, so below the first row
                    // the strip is raised by dividerTop to meet the stripe above.
                    int distance = position + spanSize - 1;
                    if (distance >= spanCount) {
                        top = (int) (top - dividerTop);
                    }
                    int bottom = (int) (child.getBottom() + dividerTop);
                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(c);
                }
            }
        } else { //水平方向
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                int position = parent.getChildAdapterPosition(child); //获取item位置
                int spanSize = lookup.getSpanSize(position);  //获取该item占的格子数
                int spanIndex = lookup.getSpanIndex(position, manager.getSpanCount());  //获取item在改页中一列的位置
                float dividerLeft = (manager.getRightDecorationWidth(child) + 1 - leftRight) / 2;
                float dividerTop = (manager.getTopDecorationHeight(child) + 1 - topBottom) / 2;

                boolean isFirstRow = position + spanSize <= manager.getSpanCount();  //是否在第一排

                //绘制左方
                if (!isFirstRow && spanIndex == 0) {
                    // The column stripe is leftRight wide and ends dividerLeft before the child's
                    // left edge; its top comes from the child's right decoration width and its
                    // bottom from the parent height minus the top decoration height.
                    int left = (int) (child.getLeft() - dividerLeft) - leftRight;
                    int right = left + leftRight;
                    int top = manager.getRightDecorationWidth(child);
                    int bottom = parent.getHeight() - manager.getTopDecorationHeight(child);
                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(c);
                }

                //是否一行的最后一个
                boolean isLastColumn = spanIndex + spanSize == spanCount;
                //不是最后一行，绘制下方
                if (!isLastColumn) {
                    // The strip under the cell is leftRight thick and starts dividerLeft below the
                    // child's bottom; cells past the first positions stretch it dividerLeft
                    // further left.
                    int left = child.getLeft();
                    int distance = position + spanSize - 1;
                    if (distance >= spanCount) {
                        left = (int) (left - dividerLeft);
                    }
                    int right = (int) (child.getRight() + dividerTop);
                    int top = (int) (child.getBottom() + dividerLeft);
                    int bottom = top + leftRight;
                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(c);
                }
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // Both casts throw unless the view belongs to a GridLayoutManager, whose LayoutParams
        // carry the span index and size read below.
        GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int childPosition = parent.getChildAdapterPosition(view); //Item position
        int spanCount = manager.getSpanCount(); //格子列数

        if (manager.getOrientation() == GridLayoutManager.VERTICAL) { //列表方向
            // With spanCount 3, positions 0, 1 and 2 of size 1 give 0, 1 and 2, so they get
            // topBottom on top; position 3 gives 3 and gets none, its gap coming from the bottom
            // inset of the row above.
            if (lp.getSpanSize() + childPosition - 1 < spanCount) { //是否在第一行
                outRect.top = topBottom;//第一行才设置上边距
            }
            // Only a cell whose span ends at the last column, such as spanIndex 1 with size 2 out
            // of 3, gets a right inset, giving the grid a margin on both sides.
            if (lp.getSpanIndex() + lp.getSpanSize() == spanCount) {
                outRect.right = leftRight;
            }
            // Every cell gets bottom and left insets, so two rows are separated by a single
            // topBottom gap.
            outRect.bottom = topBottom;
            outRect.left = leftRight;
        } else {  //水平方向
            // This mirrors the vertical rules: the first positions get a left inset, cells ending
            // at the last span a bottom one, and every cell right and top insets.
            if (lp.getSpanSize() + childPosition - 1 < spanCount) { //是否在第一列
                outRect.left = leftRight;//第一列才设置左边距
            }
            if (lp.getSpanIndex() + lp.getSpanSize() == spanCount) {
                outRect.bottom = topBottom;
            }
            outRect.right = leftRight;
            outRect.top = topBottom;
        }
    }
}
