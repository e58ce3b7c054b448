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

    /** Measures the items with GAP_HANDLING_NONE too, so wrap_content takes all of their height. */
    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
