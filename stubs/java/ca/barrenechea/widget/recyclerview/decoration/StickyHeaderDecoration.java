// Stand-in for ca.barrenechea.widget.recyclerview.decoration.StickyHeaderDecoration (Eduardo
// Barrenechea's header-decor): not served by any registry here. Leaves room above the first item of
// each header id and draws that header there; the header of the topmost visible item stays at the
// top of the list until the next header pushes it up.
package ca.barrenechea.widget.recyclerview.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings({"unchecked", "rawtypes"})
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    public static final long NO_HEADER_ID = -1L;

    private final Map<Long, RecyclerView.ViewHolder> mHeaderCache = new HashMap<>();
    private final StickyHeaderAdapter mAdapter;
    private final boolean mRenderInline;

    public StickyHeaderDecoration(StickyHeaderAdapter adapter) {
        this(adapter, false);
    }

    public StickyHeaderDecoration(StickyHeaderAdapter adapter, boolean renderInline) {
        mAdapter = adapter;
        mRenderInline = renderInline;
    }

    public void clearHeaderCache() {
        mHeaderCache.clear();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int headerHeight = 0;
        if (!mRenderInline && position != RecyclerView.NO_POSITION && hasHeader(position) && showHeaderAboveItem(position)) {
            headerHeight = getHeader(parent, position).itemView.getMeasuredHeight();
        }
        outRect.set(0, headerHeight, 0, 0);
    }

    private boolean hasHeader(int position) {
        return mAdapter.getHeaderId(position) != NO_HEADER_ID;
    }

    private boolean showHeaderAboveItem(int position) {
        return position == 0 || mAdapter.getHeaderId(position - 1) != mAdapter.getHeaderId(position);
    }

    private RecyclerView.ViewHolder getHeader(RecyclerView parent, int position) {
        long key = mAdapter.getHeaderId(position);
        RecyclerView.ViewHolder holder = mHeaderCache.get(key);
        if (holder == null) {
            holder = mAdapter.onCreateHeaderViewHolder(parent);
            mAdapter.onBindHeaderViewHolder(holder, position);
            mHeaderCache.put(key, holder);
        }
        View header = holder.itemView;
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        int width = lp == null ? ViewGroup.LayoutParams.MATCH_PARENT : lp.width;
        int height = lp == null ? ViewGroup.LayoutParams.WRAP_CONTENT : lp.height;
        int parentSpec = parent.getWidth() > 0
                ? View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        header.measure(ViewGroup.getChildMeasureSpec(parentSpec, parent.getPaddingLeft() + parent.getPaddingRight(), width),
                ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), 0, height));
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        return holder;
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // the canvas is in the list's content coordinates: the visible part starts at its scroll
        int visibleTop = parent.getScrollY();
        boolean stickyDrawn = false;
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || !hasHeader(position) || child.getBottom() <= visibleTop) {
                continue;
            }
            if (stickyDrawn && !showHeaderAboveItem(position)) continue;
            View header = getHeader(parent, position).itemView;
            int top = child.getTop() - (mRenderInline ? 0 : header.getHeight());
            if (!stickyDrawn) {
                top = Math.max(visibleTop, top);
                long id = mAdapter.getHeaderId(position);
                for (int j = i + 1; j < count; j++) {
                    View next = parent.getChildAt(j);
                    int nextPosition = parent.getChildAdapterPosition(next);
                    if (nextPosition != RecyclerView.NO_POSITION && hasHeader(nextPosition)
                            && mAdapter.getHeaderId(nextPosition) != id) {
                        int nextTop = next.getTop()
                                - (mRenderInline ? 0 : getHeader(parent, nextPosition).itemView.getHeight());
                        top = Math.min(top, nextTop - header.getHeight());
                        break;
                    }
                }
                stickyDrawn = true;
            }
            canvas.save();
            canvas.translate(child.getLeft(), top);
            header.draw(canvas);
            canvas.restore();
        }
    }
}
