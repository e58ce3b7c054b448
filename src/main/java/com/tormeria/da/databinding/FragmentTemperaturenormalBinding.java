/*
 * Wraps an inflated fragment_temperaturenormal layout in an object whose public final fields point
 * directly at its arrow images, chart views and text views, so callers never search the tree
 * themselves. Control runs one way: either inflate overload builds the tree from the layout
 * resource and hands its root to bind, which resolves every required child by ID and feeds them
 * all to the private constructor. bind can also be called on its own for a tree inflated
 * elsewhere. The fields are set once in the constructor and never reassigned, so an instance is a
 * fixed snapshot of one view tree.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.tormeria.da.R;
import com.tormeria.da.widget.chart.NormalBarView;
import com.tormeria.da.widget.chart.object.ObjectScaleView;

/**
 * An instance exists only if every lookup in bind succeeded, so each field is non-null for the
 * instance's whole life; there is no partially bound state.
 */
public final class FragmentTemperaturenormalBinding implements ViewBinding {
    @NonNull
    public final ImageView ivLast;

    @NonNull
    public final ImageView ivRight;

    /**
     * Chart class from the MPAndroidChart library; this binding only locates it, and data and
     * styling are left to whoever holds the binding.
     */
    @NonNull
    public final LineChart mLineChart2;

    @NonNull
    public final NormalBarView mNormalBarView;

    @NonNull
    public final ObjectScaleView mObjectScaleView;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tv3;

    @NonNull
    public final TextView tv4;

    @NonNull
    public final TextView tv5;

    @NonNull
    public final TextView tvAvg;

    @NonNull
    public final TextView tvBeat;

    @NonNull
    public final TextView tvDay;

    @NonNull
    public final TextView tvRange;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvUnit1;

    @NonNull
    public final TextView tvUnit2;

    @NonNull
    public final TextView tvValue;

    /**
     * Private so that bind is the only way to obtain an instance, which guarantees every argument
     * came from a successful lookup in the same tree.
     */
    private FragmentTemperaturenormalBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLast,
                                             @NonNull ImageView ivRight, @NonNull LineChart mLineChart2,
                                             @NonNull NormalBarView mNormalBarView,
                                             @NonNull ObjectScaleView mObjectScaleView, @NonNull TextView tv1,
                                             @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
                                             @NonNull TextView tv5, @NonNull TextView tvAvg,
                                             @NonNull TextView tvBeat, @NonNull TextView tvDay,
                                             @NonNull TextView tvRange, @NonNull TextView tvStatus,
                                             @NonNull TextView tvTime, @NonNull TextView tvUnit1,
                                             @NonNull TextView tvUnit2, @NonNull TextView tvValue) {
        this.rootView = rootView;
        this.ivLast = ivLast;
        this.ivRight = ivRight;
        this.mLineChart2 = mLineChart2;
        this.mNormalBarView = mNormalBarView;
        this.mObjectScaleView = mObjectScaleView;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
        this.tvAvg = tvAvg;
        this.tvBeat = tvBeat;
        this.tvDay = tvDay;
        this.tvRange = tvRange;
        this.tvStatus = tvStatus;
        this.tvTime = tvTime;
        this.tvUnit1 = tvUnit1;
        this.tvUnit2 = tvUnit2;
        this.tvValue = tvValue;
    }

    /**
     * Root of the inflated layout, exposed only through getRoot, whose narrowed return type lets
     * callers use it as a LinearLayout without a cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTemperaturenormalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTemperaturenormalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes LayoutInflater return the layout's own root rather than parent,
        // which bind needs for its LinearLayout cast; a non-null parent still supplies the root's
        // layout params.
        View root = inflater.inflate(R.layout.fragment_temperaturenormal, parent, false);
        // Calling with attachToParent true and a null parent fails here with a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTemperaturenormalBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so that after a break it names exactly the view
        // that was not found.
        int id;
        // Each failed lookup breaks out of this block to the error path below; reaching the return
        // inside means all nineteen child views were found.
        missingId:
        {
            id = R.id.iv_last;
            // findChildViewById searches the children of rootView and returns null if rootView is
            // not a ViewGroup or nothing has this ID; a view that exists but has another class
            // fails with ClassCastException at this assignment instead.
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

            id = R.id.mNormalBarView;
            NormalBarView mNormalBarView = ViewBindings.findChildViewById(rootView, id);
            if (mNormalBarView == null) {
                break missingId;
            }

            id = R.id.mObjectScaleView;
            ObjectScaleView mObjectScaleView = ViewBindings.findChildViewById(rootView, id);
            if (mObjectScaleView == null) {
                break missingId;
            }

            id = R.id.tv1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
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

            id = R.id.tv_avg;
            TextView tvAvg = ViewBindings.findChildViewById(rootView, id);
            if (tvAvg == null) {
                break missingId;
            }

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

            id = R.id.tv_range;
            TextView tvRange = ViewBindings.findChildViewById(rootView, id);
            if (tvRange == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_unit1;
            TextView tvUnit1 = ViewBindings.findChildViewById(rootView, id);
            if (tvUnit1 == null) {
                break missingId;
            }

            id = R.id.tv_unit2;
            TextView tvUnit2 = ViewBindings.findChildViewById(rootView, id);
            if (tvUnit2 == null) {
                break missingId;
            }

            id = R.id.tvValue;
            TextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            // Trace: if tv3 is absent, the checks for ivLast through tv2 pass, id becomes
            // R.id.tv3, the lookup returns null, control skips this return, and the exception
            // below names tv3. The cast throws ClassCastException when bind is given a root that
            // is not a LinearLayout.
            return new FragmentTemperaturenormalBinding((LinearLayout) rootView, ivLast, ivRight, mLineChart2,
                mNormalBarView, mObjectScaleView, tv1, tv2, tv3, tv4, tv5, tvAvg, tvBeat, tvDay, tvRange,
                tvStatus, tvTime, tvUnit1, tvUnit2, tvValue);
        }
        // Converts the numeric ID into its full resource name for a readable message;
        // getResourceName throws Resources.NotFoundException if the ID is unknown to these
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here rather than returning null keeps the @NonNull promise of bind and of both
        // inflate overloads, which return its result.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
