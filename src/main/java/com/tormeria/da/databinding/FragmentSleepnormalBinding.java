/*
 * Turns the fragment_sleepnormal layout into a typed holder of its views. inflate builds the view
 * tree from R.layout.fragment_sleepnormal and hands its root to bind. bind looks up thirty-two
 * descendants by ID, one after another, and passes them to the private constructor. Any lookup
 * that returns null stops the chain and throws, so a holder is only built with every reference
 * filled. The instance keeps no state beyond the views it points at: callers read the public final
 * fields, and getRoot exposes the top-level LinearLayout.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.commonui.view.SleepCircleView;
import com.tormeria.da.R;
import com.tormeria.da.widget.chart.SleepBarNormalChart;

/**
 * Implements ViewBinding so code that handles bindings generically can reach the root through
 * getRoot without knowing this concrete type.
 */
public final class FragmentSleepnormalBinding implements ViewBinding {
    /**
     * Top of the inflated tree. bind casts the view it is given to LinearLayout, so a root of any
     * other class fails there with ClassCastException instead of being stored as the wrong type.
     */
    private final LinearLayout rootView;

    /**
     * Each public field below points at a descendant of rootView found by its layout ID. Because
     * bind refuses to construct an instance when any lookup is null, none of these fields is null
     * once an instance exists.
     */
    public final ImageView ivLast;

    public final ImageView ivRight;

    public final LinearLayout llNightOx;

    public final LinearLayout llSleepChart;

    /**
     * Found with the same typed lookup as the plain widgets. If the layout's view with this ID is
     * not a SleepBarNormalChart, the implicit cast in bind throws ClassCastException rather than
     * reaching the missing-ID error.
     */
    public final SleepBarNormalChart mSleepBarNormalChart;

    public final SleepCircleView mSleepCircleView;

    public final TextView tv1;

    public final TextView tv10;

    public final TextView tv11;

    public final TextView tv13;

    public final TextView tv14;

    public final TextView tv15;

    public final TextView tv16;

    public final TextView tv17;

    public final TextView tv18;

    public final TextView tv19;

    public final TextView tv2;

    public final TextView tv7;

    public final TextView tv8;

    public final TextView tv9;

    public final TextView tvDeep;

    public final TextView tvDurationHour;

    public final TextView tvDurationHourTip;

    public final TextView tvDurationMin;

    public final TextView tvDurationMinTip;

    public final TextView tvSelectHour;

    public final TextView tvSelectMin;

    public final TextView tvShallow;

    public final TextView tvSober;

    public final TextView tvTime;

    public final TextView tvTip;

    public final TextView tvTitle;

    /**
     * Private so that bind is the only way in. It only stores references and checks nothing,
     * relying on bind having rejected nulls. The parameter order must match the argument order at
     * the single call in bind: many neighbours share the TextView type, so a swap would still
     * compile and bind the wrong widget.
     */
    private FragmentSleepnormalBinding(LinearLayout rootView, ImageView ivLast,
            ImageView ivRight, LinearLayout llNightOx,
            LinearLayout llSleepChart, SleepBarNormalChart mSleepBarNormalChart,
            SleepCircleView mSleepCircleView, TextView tv1,
            TextView tv10, TextView tv11, TextView tv13,
            TextView tv14, TextView tv15, TextView tv16,
            TextView tv17, TextView tv18, TextView tv19,
            TextView tv2, TextView tv7, TextView tv8,
            TextView tv9, TextView tvDeep, TextView tvDurationHour,
            TextView tvDurationHourTip, TextView tvDurationMin,
            TextView tvDurationMinTip, TextView tvSelectHour,
            TextView tvSelectMin, TextView tvShallow, TextView tvSober,
            TextView tvTime, TextView tvTip, TextView tvTitle) {
        this.rootView = rootView;
        this.ivLast = ivLast;
        this.ivRight = ivRight;
        this.llNightOx = llNightOx;
        this.llSleepChart = llSleepChart;
        this.mSleepBarNormalChart = mSleepBarNormalChart;
        this.mSleepCircleView = mSleepCircleView;
        this.tv1 = tv1;
        this.tv10 = tv10;
        this.tv11 = tv11;
        this.tv13 = tv13;
        this.tv14 = tv14;
        this.tv15 = tv15;
        this.tv16 = tv16;
        this.tv17 = tv17;
        this.tv18 = tv18;
        this.tv19 = tv19;
        this.tv2 = tv2;
        this.tv7 = tv7;
        this.tv8 = tv8;
        this.tv9 = tv9;
        this.tvDeep = tvDeep;
        this.tvDurationHour = tvDurationHour;
        this.tvDurationHourTip = tvDurationHourTip;
        this.tvDurationMin = tvDurationMin;
        this.tvDurationMinTip = tvDurationMinTip;
        this.tvSelectHour = tvSelectHour;
        this.tvSelectMin = tvSelectMin;
        this.tvShallow = tvShallow;
        this.tvSober = tvSober;
        this.tvTime = tvTime;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the same LinearLayout that was handed to bind, not a copy. Narrowing the return type
     * from View lets callers use LinearLayout methods without a cast.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent. Root layout attributes that depend on a parent are not
     * resolved, and the result is left detached.
     */
    public static FragmentSleepnormalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, because parent.addView
     * is called on it directly.
     */
    public static FragmentSleepnormalBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater, even when attaching. With true, LayoutInflater
        // would return the parent rather than the new root, and bind needs the new root. Passing
        // parent still lets the root's layout parameters be generated from it.
        View root = inflater.inflate(R.layout.fragment_sleepnormal, parent, false);
        // Attaching happens before bind, so if a required view is missing, the root stays added to
        // parent when bind throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose subtree contains the layout's IDs, since findChildViewById searches
     * rootView's descendants. A tree inflated elsewhere can also be bound, as long as its top is a
     * LinearLayout.
     */
    public static FragmentSleepnormalBinding bind(View rootView) {
        // Declared outside the labelled block so the failure path after it can still read which ID
        // was last tried.
        int id;
        missingId: {
            // Every lookup writes its ID into id before searching. When a search returns null, the
            // break leaves id naming that very view, and the remaining lookups are skipped.
            id = R.id.iv_last;
            ImageView ivLast = ViewBindings.findChildViewById(rootView, id);
            if (ivLast == null) {
                break missingId;
            }

            // Example: with iv_last present but iv_right absent, id holds R.id.iv_right when the
            // block is left, and the exception names iv_right.
            id = R.id.iv_right;
            ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.llNightOx;
            LinearLayout llNightOx = ViewBindings.findChildViewById(rootView, id);
            if (llNightOx == null) {
                break missingId;
            }

            id = R.id.llSleepChart;
            LinearLayout llSleepChart = ViewBindings.findChildViewById(rootView, id);
            if (llSleepChart == null) {
                break missingId;
            }

            id = R.id.mSleepBarNormalChart;
            SleepBarNormalChart mSleepBarNormalChart = ViewBindings.findChildViewById(rootView, id);
            if (mSleepBarNormalChart == null) {
                break missingId;
            }

            id = R.id.mSleepCircleView;
            SleepCircleView mSleepCircleView = ViewBindings.findChildViewById(rootView, id);
            if (mSleepCircleView == null) {
                break missingId;
            }

            id = R.id.tv1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv10;
            TextView tv10 = ViewBindings.findChildViewById(rootView, id);
            if (tv10 == null) {
                break missingId;
            }

            id = R.id.tv11;
            TextView tv11 = ViewBindings.findChildViewById(rootView, id);
            if (tv11 == null) {
                break missingId;
            }

            id = R.id.tv13;
            TextView tv13 = ViewBindings.findChildViewById(rootView, id);
            if (tv13 == null) {
                break missingId;
            }

            id = R.id.tv14;
            TextView tv14 = ViewBindings.findChildViewById(rootView, id);
            if (tv14 == null) {
                break missingId;
            }

            id = R.id.tv15;
            TextView tv15 = ViewBindings.findChildViewById(rootView, id);
            if (tv15 == null) {
                break missingId;
            }

            id = R.id.tv16;
            TextView tv16 = ViewBindings.findChildViewById(rootView, id);
            if (tv16 == null) {
                break missingId;
            }

            id = R.id.tv17;
            TextView tv17 = ViewBindings.findChildViewById(rootView, id);
            if (tv17 == null) {
                break missingId;
            }

            id = R.id.tv18;
            TextView tv18 = ViewBindings.findChildViewById(rootView, id);
            if (tv18 == null) {
                break missingId;
            }

            id = R.id.tv19;
            TextView tv19 = ViewBindings.findChildViewById(rootView, id);
            if (tv19 == null) {
                break missingId;
            }

            id = R.id.tv2;
            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv7;
            TextView tv7 = ViewBindings.findChildViewById(rootView, id);
            if (tv7 == null) {
                break missingId;
            }

            id = R.id.tv8;
            TextView tv8 = ViewBindings.findChildViewById(rootView, id);
            if (tv8 == null) {
                break missingId;
            }

            id = R.id.tv9;
            TextView tv9 = ViewBindings.findChildViewById(rootView, id);
            if (tv9 == null) {
                break missingId;
            }

            id = R.id.tv_deep;
            TextView tvDeep = ViewBindings.findChildViewById(rootView, id);
            if (tvDeep == null) {
                break missingId;
            }

            id = R.id.tv_durationHour;
            TextView tvDurationHour = ViewBindings.findChildViewById(rootView, id);
            if (tvDurationHour == null) {
                break missingId;
            }

            id = R.id.tv_durationHourTip;
            TextView tvDurationHourTip = ViewBindings.findChildViewById(rootView, id);
            if (tvDurationHourTip == null) {
                break missingId;
            }

            id = R.id.tv_durationMin;
            TextView tvDurationMin = ViewBindings.findChildViewById(rootView, id);
            if (tvDurationMin == null) {
                break missingId;
            }

            id = R.id.tv_durationMinTip;
            TextView tvDurationMinTip = ViewBindings.findChildViewById(rootView, id);
            if (tvDurationMinTip == null) {
                break missingId;
            }

            id = R.id.tv_selectHour;
            TextView tvSelectHour = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectHour == null) {
                break missingId;
            }

            id = R.id.tv_selectMin;
            TextView tvSelectMin = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectMin == null) {
                break missingId;
            }

            id = R.id.tv_shallow;
            TextView tvShallow = ViewBindings.findChildViewById(rootView, id);
            if (tvShallow == null) {
                break missingId;
            }

            id = R.id.tv_sober;
            TextView tvSober = ViewBindings.findChildViewById(rootView, id);
            if (tvSober == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tvTip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all thirty-two lookups succeeded, so every argument passed here is
            // non-null.
            return new FragmentSleepnormalBinding((LinearLayout) rootView, ivLast, ivRight,
                    llNightOx, llSleepChart, mSleepBarNormalChart, mSleepCircleView, tv1, tv10,
                    tv11, tv13, tv14, tv15, tv16, tv17, tv18, tv19, tv2, tv7, tv8, tv9, tvDeep,
                    tvDurationHour, tvDurationHourTip, tvDurationMin, tvDurationMinTip, tvSelectHour,
                    tvSelectMin, tvShallow, tvSober, tvTime, tvTip, tvTitle);
        }
        // Only reached through a break. getResourceName turns the numeric ID into its readable
        // resource name in the package:type/entry form, so the message says which view was absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as an exception rather than returned as null, so callers never receive a binding
        // with a missing view. Only the first missing ID in lookup order is reported, even if
        // several are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
