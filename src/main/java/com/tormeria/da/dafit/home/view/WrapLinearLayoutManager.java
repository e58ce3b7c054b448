package com.tormeria.da.dafit.home.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tormeria.common.log.LogUtils;

/**
 * LinearLayoutManager for the home cards. The card list is replaced from data loaded off the main
 * thread, and RecyclerView can then lay out against a stale item count and throw
 * IndexOutOfBoundsException ("Inconsistency detected"); that layout pass is logged and skipped.
 */
public class WrapLinearLayoutManager extends LinearLayoutManager {

    private static final String TAG = "WrapLinearLayoutManager";

    public WrapLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            LogUtils.e(TAG, "onLayoutChildren: " + e.getMessage());
        }
    }
}
