package com.tormeria.commonui.expand;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Staggered grid for a RecyclerView nested in a scroll view: the list lays out all of its items
 * and leaves vertical scrolling to the outer view.
 */
public class FullyStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    public FullyStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

    /**
     * The grid turns its own measuring off under GAP_HANDLING_NONE, which left a wrap_content list
     * 0 high; it stays on so the list is as tall as its items.
     */
    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }
}
