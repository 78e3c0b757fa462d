// Stand-in for ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter (Eduardo
// Barrenechea's header-decor): not served by any registry here. What StickyHeaderDecoration asks of
// the list's adapter: each item's header id, and the header's holder.
package ca.barrenechea.widget.recyclerview.decoration;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public interface StickyHeaderAdapter<T extends RecyclerView.ViewHolder> {

    long getHeaderId(int position);

    T onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(T holder, int position);
}
