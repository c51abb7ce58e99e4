// Stand-in for header-decor (ca.barrenechea.widget.recyclerview.decoration), a RecyclerView decoration library that no registry serves here.
package ca.barrenechea.widget.recyclerview.decoration;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** An adapter whose items fall into groups, each drawn under a header; items with one header id share it. */
public interface StickyHeaderAdapter<T extends RecyclerView.ViewHolder> {
    /** The item's header id; StickyHeaderDecoration.NO_HEADER_ID for an item without a header. */
    long getHeaderId(int position);

    T onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(T holder, int position);
}
