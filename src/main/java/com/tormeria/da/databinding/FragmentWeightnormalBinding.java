/*
 * Binds the fragment_weightnormal layout, rooted at a LinearLayout, to typed fields for its arrow
 * images, an MPAndroidChart line chart, two custom chart widgets and fifteen text views. Either
 * inflate overload inflates the layout resource and passes its root to bind, which looks up all
 * twenty children in a fixed order and builds the instance only when every one is found. bind also
 * works on a tree inflated elsewhere. A missing child stops binding with a NullPointerException
 * naming its resource; a child of the wrong class stops it with ClassCastException.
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
import com.tormeria.da.widget.chart.NormalDotView;
import com.tormeria.da.widget.chart.object.ObjectScaleView;

/**
 * Every field is final and non-null, because bind throws before the constructor runs if any view
 * is missing.
 */
public final class FragmentWeightnormalBinding implements ViewBinding {
    @NonNull
    public final ImageView ivLast;

    @NonNull
    public final ImageView ivRight;

    /**
     * Line chart class from the MPAndroidChart library; entries and styling are supplied by
     * callers.
     */
    @NonNull
    public final LineChart mLineChart2;

    /**
     * Custom chart widget from the app's chart package, located under ID mNormalDotView.
     */
    @NonNull
    public final NormalDotView mNormalDotView;

    /**
     * Custom scale widget, located under ID mObjectScaleView.
     */
    @NonNull
    public final ObjectScaleView mObjectScaleView;

    @NonNull
    public final TextView tv3;

    @NonNull
    public final TextView tv4;

    @NonNull
    public final TextView tv5;

    @NonNull
    public final TextView tvBeat;

    @NonNull
    public final TextView tvBmi;

    @NonNull
    public final TextView tvDay;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTip1;

    @NonNull
    public final TextView tvTip3;

    @NonNull
    public final TextView tvValue;

    @NonNull
    public final TextView tvValueUnit;

    @NonNull
    public final TextView tvWeightChange;

    @NonNull
    public final TextView tvWeightChangeUnit;

    /**
     * Private, so bind is the sole creator and every argument has passed its null check.
     */
    private FragmentWeightnormalBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLast,
                                        @NonNull ImageView ivRight, @NonNull LineChart mLineChart2,
                                        @NonNull NormalDotView mNormalDotView,
                                        @NonNull ObjectScaleView mObjectScaleView, @NonNull TextView tv3,
                                        @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView tvBeat,
                                        @NonNull TextView tvBmi, @NonNull TextView tvDay, @NonNull TextView tvStatus,
                                        @NonNull TextView tvTime, @NonNull TextView tvTip1, @NonNull TextView tvTip3,
                                        @NonNull TextView tvValue, @NonNull TextView tvValueUnit,
                                        @NonNull TextView tvWeightChange, @NonNull TextView tvWeightChangeUnit) {
        this.rootView = rootView;
        this.ivLast = ivLast;
        this.ivRight = ivRight;
        this.mLineChart2 = mLineChart2;
        this.mNormalDotView = mNormalDotView;
        this.mObjectScaleView = mObjectScaleView;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
        this.tvBeat = tvBeat;
        this.tvBmi = tvBmi;
        this.tvDay = tvDay;
        this.tvStatus = tvStatus;
        this.tvTime = tvTime;
        this.tvTip1 = tvTip1;
        this.tvTip3 = tvTip3;
        this.tvValue = tvValue;
        this.tvValueUnit = tvValueUnit;
        this.tvWeightChange = tvWeightChange;
        this.tvWeightChangeUnit = tvWeightChangeUnit;
    }

    /**
     * Root of the layout, returned by getRoot as a LinearLayout so callers need not cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWeightnormalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWeightnormalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value the layout root, which bind casts to LinearLayout;
        // passing parent still lets the root's layout params come from it.
        View root = inflater.inflate(R.layout.fragment_weightnormal, parent, false);
        // Attaches by hand only when asked; a true flag with a null parent throws a
        // NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWeightnormalBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break, it identifies the ID that failed.
        int id;
        // Each null result breaks to the error path below; the return inside is reached only after
        // all twenty checks pass.
        missingId:
        {
            id = R.id.iv_last;
            // findChildViewById searches the children of rootView and returns null if rootView is
            // not a ViewGroup or nothing carries this ID.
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

            id = R.id.mNormalDotView;
            NormalDotView mNormalDotView = ViewBindings.findChildViewById(rootView, id);
            if (mNormalDotView == null) {
                break missingId;
            }

            id = R.id.mObjectScaleView;
            ObjectScaleView mObjectScaleView = ViewBindings.findChildViewById(rootView, id);
            if (mObjectScaleView == null) {
                break missingId;
            }

            // IDs tv1 and tv2 are not looked up in this layout; the text views run from tv3 to
            // tv5.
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

            id = R.id.tv_beat;
            TextView tvBeat = ViewBindings.findChildViewById(rootView, id);
            if (tvBeat == null) {
                break missingId;
            }

            id = R.id.tv_bmi;
            TextView tvBmi = ViewBindings.findChildViewById(rootView, id);
            if (tvBmi == null) {
                break missingId;
            }

            id = R.id.tvDay;
            TextView tvDay = ViewBindings.findChildViewById(rootView, id);
            if (tvDay == null) {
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

            id = R.id.tv_tip1;
            TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTip1 == null) {
                break missingId;
            }

            id = R.id.tv_tip3;
            TextView tvTip3 = ViewBindings.findChildViewById(rootView, id);
            if (tvTip3 == null) {
                break missingId;
            }

            id = R.id.tvValue;
            TextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            // The IDs mix underscore and camel-case styles, so each constant must match the
            // layout's ID exactly as written.
            id = R.id.tv_valueUnit;
            TextView tvValueUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvValueUnit == null) {
                break missingId;
            }

            id = R.id.tv_weightChange;
            TextView tvWeightChange = ViewBindings.findChildViewById(rootView, id);
            if (tvWeightChange == null) {
                break missingId;
            }

            id = R.id.tv_weightChangeUnit;
            TextView tvWeightChangeUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvWeightChangeUnit == null) {
                break missingId;
            }

            // Trace: if tv_bmi and tv_tip3 are both missing, the checks stop at tv_bmi, the tenth
            // lookup, so only tv_bmi is reported and tv_tip3 is never reached. The cast throws
            // ClassCastException when rootView is not a LinearLayout.
            return new FragmentWeightnormalBinding((LinearLayout) rootView, ivLast, ivRight, mLineChart2,
                mNormalDotView, mObjectScaleView, tv3, tv4, tv5, tvBeat, tvBmi, tvDay, tvStatus, tvTime,
                tvTip1, tvTip3, tvValue, tvValueUnit, tvWeightChange, tvWeightChangeUnit);
        }
        // getResourceName turns the failing ID into its full resource name for the message and
        // throws Resources.NotFoundException for an ID these resources do not contain.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null upholds the @NonNull result of bind and of both
        // inflate overloads.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
