/*
 * Binds the fragment_training_plan layout, whose root is a LinearLayoutCompat, exposing a
 * button-like text view, two constraint-layout containers, an image, two recycler views and two
 * tip texts as typed fields. Either inflate overload inflates the layout and passes the root to
 * bind, which looks up all eight children in a fixed order and builds the instance only when every
 * one is present. A missing child ends binding with a NullPointerException that names its
 * resource.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.da.R;

/**
 * All eight fields are non-null and final once an instance exists.
 */
public final class FragmentTrainingPlanBinding implements ViewBinding {
    @NonNull
    public final TextView btnLookPlan;

    @NonNull
    public final ConstraintLayout clNoPlan;

    @NonNull
    public final ImageView imageView;

    /**
     * Typed ConstraintLayout, so the view under ID llPlan must be a ConstraintLayout or a
     * subclass, or the lookup in bind fails with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout llPlan;

    /**
     * Only the RecyclerView itself is bound; adapters and layout managers are set by callers.
     */
    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final RecyclerView recyclerview2;

    @NonNull
    public final TextView tip;

    @NonNull
    public final TextView tvTip1;

    /**
     * Reached only from bind after all lookups succeed.
     */
    private FragmentTrainingPlanBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView btnLookPlan,
                                        @NonNull ConstraintLayout clNoPlan, @NonNull ImageView imageView,
                                        @NonNull ConstraintLayout llPlan, @NonNull RecyclerView recyclerview,
                                        @NonNull RecyclerView recyclerview2, @NonNull TextView tip,
                                        @NonNull TextView tvTip1) {
        this.rootView = rootView;
        this.btnLookPlan = btnLookPlan;
        this.clNoPlan = clNoPlan;
        this.imageView = imageView;
        this.llPlan = llPlan;
        this.recyclerview = recyclerview;
        this.recyclerview2 = recyclerview2;
        this.tip = tip;
        this.tvTip1 = tvTip1;
    }

    @NonNull
    private final LinearLayoutCompat rootView;

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and leaves the root detached.
     */
    @NonNull
    public static FragmentTrainingPlanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTrainingPlanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never forwarded, so the returned view is always the layout root that
        // bind casts to LinearLayoutCompat.
        View root = inflater.inflate(R.layout.fragment_training_plan, parent, false);
        // A true flag with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTrainingPlanBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup jumps past the return to the exception; id still holds the ID that
        // failed.
        missingId:
        {
            id = R.id.btnLookPlan;
            // Checks run in field order, so when several views are missing, the message names the
            // first of them in this order, for example btnLookPlan before tvTip1.
            TextView btnLookPlan = ViewBindings.findChildViewById(rootView, id);
            if (btnLookPlan == null) {
                break missingId;
            }

            id = R.id.clNoPlan;
            ConstraintLayout clNoPlan = ViewBindings.findChildViewById(rootView, id);
            if (clNoPlan == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.llPlan;
            ConstraintLayout llPlan = ViewBindings.findChildViewById(rootView, id);
            if (llPlan == null) {
                break missingId;
            }

            id = R.id.recyclerview;
            RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.recyclerview2;
            RecyclerView recyclerview2 = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview2 == null) {
                break missingId;
            }

            id = R.id.tip;
            TextView tip = ViewBindings.findChildViewById(rootView, id);
            if (tip == null) {
                break missingId;
            }

            id = R.id.tvTip1;
            TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTip1 == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a LinearLayoutCompat, for instance when
            // bind is given the root of another layout.
            return new FragmentTrainingPlanBinding((LinearLayoutCompat) rootView, btnLookPlan, clNoPlan, imageView,
                llPlan, recyclerview, recyclerview2, tip, tvTip1);
        }
        // getResourceName gives the full resource name of the missing ID, so the message
        // identifies the view without a numeric lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
