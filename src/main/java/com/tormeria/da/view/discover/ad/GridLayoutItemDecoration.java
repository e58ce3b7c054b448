/*
 * Sets the offsets of grid items so that spacing between columns is equal, with optional outer
 * margins. The column comes from the adapter position modulo spanCount, which assumes each item
 * takes one span.
 */
package com.tormeria.da.view.discover.ad;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridLayoutItemDecoration extends RecyclerView.ItemDecoration {

    private final  boolean isIncludeEdge;
    private final int spacing;
    private final int spanCount;

    public GridLayoutItemDecoration(int spanCount, int spacing, boolean isIncludeEdge) {
        super();
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.isIncludeEdge = isIncludeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        if (isIncludeEdge) {
            // Example with spanCount 3 and spacing 30: the left/right offsets are 30/10, 20/20 and
            // 10/30, so every gap between neighbours and both outer edges measure 30. Only the
            // first row gets top spacing; every row gets bottom spacing.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // Same example without edges: left/right offsets are 0/20, 10/10 and 20/0, so inner
            // gaps are 30 and the outer edges get none. Top spacing goes to every row after the
            // first.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
