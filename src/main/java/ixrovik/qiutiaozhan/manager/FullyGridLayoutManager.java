package ixrovik.qiutiaozhan.manager;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * A grid that shows all its items at full height, for grids inside a scrolling page (the
 * RecyclerView here lays out every item, so the plain grid already does that).
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    private boolean isScrollEnabled = true;

    /**
     * false keeps the grid from scrolling by itself, so the page around it scrolls instead.
     */
    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        // Needs both the flag and the grid's own orientation; horizontal scrolling is not
        // affected.
        return isScrollEnabled && super.canScrollVertically();
    }
}
