/*
 * Rows 0 to n-1 of the list are the n headers, and the rest are the inner adapter's rows shifted
 * by n. SparseArray keeps its keys sorted, so the header at row i is the one with the i-th
 * smallest headerPos. A header's view type is its layout id, which onCreateViewHolder checks
 * before passing any other type to the inner adapter.
 */
package ixrovik.qiutiaozhan.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.ViewGroup;

/**
 * Puts header rows above the rows of an inner adapter. A header is set at a position with its
 * layout and its data, and filled by onBindHeaderHolder; the inner adapter's rows follow, bound
 * with their own positions.
 */
public abstract class HeaderRecyclerAndFooterWrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static class Header {
        final int layoutId;
        final Object data;

        Header(int layoutId, Object data) {
            this.layoutId = layoutId;
            this.data = data;
        }
    }

    private final RecyclerView.Adapter mInnerAdapter;
    /**
     * Keys only set the order: keys 0 and 5 fill rows 0 and 1, and onBindHeaderHolder gets the key
     * (5), not the row.
     */
    private final SparseArray<Header> mHeaders = new SparseArray<>();

    public HeaderRecyclerAndFooterWrapperAdapter(RecyclerView.Adapter innerAdapter) {
        mInnerAdapter = innerAdapter;
    }

    protected abstract void onBindHeaderHolder(ViewHolder holder, int headerPos, int layoutId, Object o);

    /**
     * Sets (or replaces) the header at headerPos.
     */
    public void setHeaderView(int headerPos, int layoutId, Object data) {
        // Putting the same key again replaces that header, so the header count does not grow.
        mHeaders.put(headerPos, new Header(layoutId, data));
    }

    public int getHeaderViewCount() {
        return mHeaders.size();
    }

    private boolean isHeader(int position) {
        return position < getHeaderViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            return mHeaders.valueAt(position).layoutId;
        }
        // With two headers, row 4 is the inner adapter's item 2.
        return mInnerAdapter.getItemViewType(position - getHeaderViewCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        for (int i = 0; i < mHeaders.size(); i++) {
            if (mHeaders.valueAt(i).layoutId == viewType) {
                // Header holders are made as this package's ViewHolder from the layout id, which
                // is what onBindViewHolder casts them back to.
                return ViewHolder.createViewHolder(parent.getContext(), parent, viewType);
            }
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isHeader(position)) {
            Header header = mHeaders.valueAt(position);
            onBindHeaderHolder((ViewHolder) holder, mHeaders.keyAt(position), header.layoutId, header.data);
        } else {
            mInnerAdapter.onBindViewHolder(holder, position - getHeaderViewCount());
        }
    }

    @Override
    public int getItemCount() {
        return getHeaderViewCount() + mInnerAdapter.getItemCount();
    }
}
