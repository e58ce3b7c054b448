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
}
