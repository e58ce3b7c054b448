/*
 * Binds the fragment_validnormal layout, rooted at a LinearLayout, exposing two arrow images, a
 * NormalBarChart and eight text views as non-null fields. Either inflate overload inflates the
 * layout and passes its root to bind, which resolves the ten children in order and hands them to
 * the private constructor. If any child is missing, no instance is created and a
 * NullPointerException names the missing ID.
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

import com.tormeria.da.R;
import com.tormeria.da.widget.chart.NormalBarChart;

/**
 * Fields are set once in the constructor; an instance always holds references into the single tree
 * it was bound from.
 */
public final class FragmentValidnormalBinding implements ViewBinding {
    @NonNull
    public final ImageView ivLast;

    @NonNull
    public final ImageView ivRight;

    /**
     * Chart widget from the app's own chart package; this class only locates it under ID
     * mNormalBarChart.
     */
    @NonNull
    public final NormalBarChart mNormalBarChart;

    @NonNull
    public final TextView tvAll;

    @NonNull
    public final TextView tvAvg;

    @NonNull
    public final TextView tvDay;

    @NonNull
    public final TextView tvMetmin;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTip1;

    @NonNull
    public final TextView tvTip2;

    /**
     * Private, so instances come only from bind, where every argument has passed its null check.
     */
    private FragmentValidnormalBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLast,
                                       @NonNull ImageView ivRight, @NonNull NormalBarChart mNormalBarChart,
                                       @NonNull TextView tvAll, @NonNull TextView tvAvg, @NonNull TextView tvDay,
                                       @NonNull TextView tvMetmin, @NonNull TextView tvTime, @NonNull TextView tvTip1,
                                       @NonNull TextView tvTip2) {
        this.rootView = rootView;
        this.ivLast = ivLast;
        this.ivRight = ivRight;
        this.mNormalBarChart = mNormalBarChart;
        this.tvAll = tvAll;
        this.tvAvg = tvAvg;
        this.tvDay = tvDay;
        this.tvMetmin = tvMetmin;
        this.tvTime = tvTime;
        this.tvTip1 = tvTip1;
        this.tvTip2 = tvTip2;
    }

    /**
     * Root of the layout, returned by getRoot as a LinearLayout with no caller-side cast needed.
     */
    @NonNull
    private final LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentValidnormalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentValidnormalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps LayoutInflater returning the layout root, not parent, so bind
        // receives the view it casts; a given parent still shapes the root's layout params.
        View root = inflater.inflate(R.layout.fragment_validnormal, parent, false);
        // Attaching is done by hand after inflation; a true flag with a null parent throws a
        // NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentValidnormalBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the error path knows which ID was last attempted.
        int id;
        // Breaking out of this labeled block is the only route to the exception; falling through
        // to the return means all ten lookups succeeded.
        missingId:
        {
            id = R.id.iv_last;
            // Returns null when no child of rootView has this ID, which triggers the break; a view
            // of a different class throws ClassCastException on assignment instead.
            ImageView ivLast = ViewBindings.findChildViewById(rootView, id);
            if (ivLast == null) {
                break missingId;
            }

            id = R.id.iv_right;
            ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.mNormalBarChart;
            NormalBarChart mNormalBarChart = ViewBindings.findChildViewById(rootView, id);
            if (mNormalBarChart == null) {
                break missingId;
            }

            id = R.id.tv_all;
            TextView tvAll = ViewBindings.findChildViewById(rootView, id);
            if (tvAll == null) {
                break missingId;
            }

            id = R.id.tv_avg;
            TextView tvAvg = ViewBindings.findChildViewById(rootView, id);
            if (tvAvg == null) {
                break missingId;
            }

            id = R.id.tvDay;
            TextView tvDay = ViewBindings.findChildViewById(rootView, id);
            if (tvDay == null) {
                break missingId;
            }

            id = R.id.tv_metmin;
            TextView tvMetmin = ViewBindings.findChildViewById(rootView, id);
            if (tvMetmin == null) {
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

            id = R.id.tv_tip2;
            TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTip2 == null) {
                break missingId;
            }

            // Trace: with tv_metmin absent, the six earlier checks pass, id is set to
            // R.id.tv_metmin, its lookup returns null, and the message ends with that resource's
            // name. The cast fails with ClassCastException if the root is not a LinearLayout.
            return new FragmentValidnormalBinding((LinearLayout) rootView, ivLast, ivRight, mNormalBarChart, tvAll,
                tvAvg, tvDay, tvMetmin, tvTime, tvTip1, tvTip2);
        }
        // Resolves the int ID to its resource name; an ID these resources do not know makes
        // getResourceName throw Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        // Signals the missing view rather than returning null, which keeps the @NonNull contract
        // of bind and of both inflate overloads.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
