/*
 * Builds a typed holder for the fragment_sleepnormal_over layout. inflate creates the tree from
 * R.layout.fragment_sleepnormal_over, bind walks twenty-five ID lookups in a fixed order, and the
 * private constructor stores the results. The first lookup that returns null aborts construction
 * with an exception naming that ID, so every public field of an instance is set. Alongside plain
 * text and image views it holds a LineChart from the MPAndroidChart library, an ObjectScaleView
 * and a SleepBarNormalChart, all reached through the same generic lookup.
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

import com.github.mikephil.charting.charts.LineChart;
import com.tormeria.da.R;
import com.tormeria.da.widget.chart.SleepBarNormalChart;
import com.tormeria.da.widget.chart.object.ObjectScaleView;

/**
 * Several IDs here, such as iv_last, tv_deep and mSleepBarNormalChart, are the same ones
 * FragmentSleepnormalBinding looks up. Each lookup is scoped to the root passed to bind, so views
 * from the two layouts never get mixed.
 */
public final class FragmentSleepnormalOverBinding implements ViewBinding {
    /**
     * bind casts its argument to LinearLayout before storing it here, so binding a tree whose top
     * is another view class throws ClassCastException.
     */
    private final LinearLayout rootView;

    public final ImageView ivLast;

    public final ImageView ivRight;

    /**
     * The typed lookup casts implicitly. A view with ID mLineChart2 that is not a LineChart raises
     * ClassCastException in bind instead of the missing-view error.
     */
    public final LineChart mLineChart2;

    public final ObjectScaleView mObjectScaleView;

    public final SleepBarNormalChart mSleepBarNormalChart;

    public final TextView tv1;

    public final TextView tv10;

    public final TextView tv11;

    public final TextView tv12;

    public final TextView tv2;

    public final TextView tv3;

    public final TextView tv4;

    public final TextView tv5;

    public final TextView tv6;

    public final TextView tvBeat;

    public final TextView tvDay;

    public final TextView tvDeep;

    public final TextView tvDurationHour;

    public final TextView tvDurationHourTip;

    public final TextView tvDurationMin;

    public final TextView tvSelectHour;

    public final TextView tvSelectMin;

    public final TextView tvShallow;

    public final TextView tvSober;

    public final TextView tvTime;

    /**
     * Only bind calls this, and it copies references without checks. Many parameters share the
     * TextView type, so keep the order aligned with the call in bind: a swap still compiles and
     * binds the wrong widget.
     */
    private FragmentSleepnormalOverBinding(LinearLayout rootView, ImageView ivLast,
            ImageView ivRight, LineChart mLineChart2,
            ObjectScaleView mObjectScaleView,
            SleepBarNormalChart mSleepBarNormalChart, TextView tv1,
            TextView tv10, TextView tv11, TextView tv12,
            TextView tv2, TextView tv3, TextView tv4,
            TextView tv5, TextView tv6, TextView tvBeat,
            TextView tvDay, TextView tvDeep, TextView tvDurationHour,
            TextView tvDurationHourTip, TextView tvDurationMin,
            TextView tvSelectHour, TextView tvSelectMin,
            TextView tvShallow, TextView tvSober, TextView tvTime) {
        this.rootView = rootView;
        this.ivLast = ivLast;
        this.ivRight = ivRight;
        this.mLineChart2 = mLineChart2;
        this.mObjectScaleView = mObjectScaleView;
        this.mSleepBarNormalChart = mSleepBarNormalChart;
        this.tv1 = tv1;
        this.tv10 = tv10;
        this.tv11 = tv11;
        this.tv12 = tv12;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
        this.tv6 = tv6;
        this.tvBeat = tvBeat;
        this.tvDay = tvDay;
        this.tvDeep = tvDeep;
        this.tvDurationHour = tvDurationHour;
        this.tvDurationHourTip = tvDurationHourTip;
        this.tvDurationMin = tvDurationMin;
        this.tvSelectHour = tvSelectHour;
        this.tvSelectMin = tvSelectMin;
        this.tvShallow = tvShallow;
        this.tvSober = tvSober;
        this.tvTime = tvTime;
    }

    /**
     * Hands back the stored root itself, typed as LinearLayout rather than View.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attach, so the root comes back detached and without
     * parent-derived layout parameters.
     */
    public static FragmentSleepnormalOverBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must not be null, because addView is called on it.
     */
    public static FragmentSleepnormalOverBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing false keeps LayoutInflater returning the inflated root instead of parent. The
        // parent is used only to build the root's layout parameters.
        View root = inflater.inflate(R.layout.fragment_sleepnormal_over, parent, false);
        // Adds the root before bind runs, so a failing bind still leaves it in parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches the descendants of rootView for each required ID, so any tree with these IDs under
     * a LinearLayout root can be bound.
     */
    public static FragmentSleepnormalOverBinding bind(View rootView) {
        int id;
        // The labelled block lets any failed lookup jump straight to the error path, skipping
        // construction.
        missingId: {
            // Set before each search so that after a break, id still identifies the view that was
            // not found.
            id = R.id.iv_last;
            ImageView ivLast = ViewBindings.findChildViewById(rootView, id);
            if (ivLast == null) {
                break missingId;
            }

            id = R.id.iv_right;
            ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.mLineChart2;
            LineChart mLineChart2 = ViewBindings.findChildViewById(rootView, id);
            if (mLineChart2 == null) {
                break missingId;
            }

            id = R.id.mObjectScaleView;
            ObjectScaleView mObjectScaleView = ViewBindings.findChildViewById(rootView, id);
            if (mObjectScaleView == null) {
                break missingId;
            }

            id = R.id.mSleepBarNormalChart;
            SleepBarNormalChart mSleepBarNormalChart = ViewBindings.findChildViewById(rootView, id);
            if (mSleepBarNormalChart == null) {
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

            id = R.id.tv12;
            TextView tv12 = ViewBindings.findChildViewById(rootView, id);
            if (tv12 == null) {
                break missingId;
            }

            id = R.id.tv2;
            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv3;
            TextView tv3 = ViewBindings.findChildViewById(rootView, id);
            if (tv3 == null) {
                break missingId;
            }

            id = R.id.tv4;
            TextView tv4 = ViewBindings.findChildViewById(rootView, id);
            if (tv4 == null) {
                break missingId;
            }

            id = R.id.tv5;
            TextView tv5 = ViewBindings.findChildViewById(rootView, id);
            if (tv5 == null) {
                break missingId;
            }

            id = R.id.tv6;
            TextView tv6 = ViewBindings.findChildViewById(rootView, id);
            if (tv6 == null) {
                break missingId;
            }

            // Example: if tv_beat is the first ID with no matching view, id holds R.id.tv_beat at
            // the break, and the later lookups, from tvDay onward, never run.
            id = R.id.tv_beat;
            TextView tvBeat = ViewBindings.findChildViewById(rootView, id);
            if (tvBeat == null) {
                break missingId;
            }

            id = R.id.tvDay;
            TextView tvDay = ViewBindings.findChildViewById(rootView, id);
            if (tvDay == null) {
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

            // Only reached after all twenty-five lookups returned non-null views.
            return new FragmentSleepnormalOverBinding((LinearLayout) rootView, ivLast, ivRight,
                    mLineChart2, mObjectScaleView, mSleepBarNormalChart, tv1, tv10, tv11, tv12,
                    tv2, tv3, tv4, tv5, tv6, tvBeat, tvDay, tvDeep, tvDurationHour,
                    tvDurationHourTip, tvDurationMin, tvSelectHour, tvSelectMin, tvShallow, tvSober,
                    tvTime);
        }
        // getResourceName maps the numeric ID back to its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws NullPointerException rather than returning null, and reports only the first
        // missing ID in lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
