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
}
