/*
 * Binds the views of the fragment_bloodpressureday_over layout to typed, non-null fields: a line
 * chart, a scale view, two image views, a relative layout, five numbered text views and six more
 * text views. inflate builds the layout and passes its root to bind. bind looks up all 16 required
 * children in a fixed order before the private constructor runs. The first id not found stops the
 * lookups with a NullPointerException that names it. Unlike FragmentBloodpressuredayBinding, this
 * class binds no llExtremumData or ColorGradeBarView and adds tvAvgSystolicEntry.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.tormeria.da.R;
import com.tormeria.da.widget.chart.BaseScaleView;

/**
 * Holds one reference per required view, 16 children plus the root, and instances are created only
 * by bind.
 */
public final class FragmentBloodpressuredayOverBinding implements ViewBinding {
  /**
   * bind casts the passed view to LinearLayout, so a layout with a different root type fails with
   * ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLast;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final BaseScaleView mBaseScaleView;

  @NonNull
  public final LineChart mLineChart;

  @NonNull
  public final RelativeLayout rlChart;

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
  public final TextView tvAvgDiastoliEntry;

  @NonNull
  public final TextView tvAvgSystolicEntry;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvValue;

  /**
   * Parameters are positional and most are TextView, so bind must pass them in exactly this order;
   * a swap would compile and bind the wrong views.
   */
  private FragmentBloodpressuredayOverBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLast, @NonNull ImageView ivRight, @NonNull BaseScaleView mBaseScaleView,
      @NonNull LineChart mLineChart, @NonNull RelativeLayout rlChart, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5,
      @NonNull TextView tvAvgDiastoliEntry, @NonNull TextView tvAvgSystolicEntry,
      @NonNull TextView tvDay, @NonNull TextView tvStatus, @NonNull TextView tvTime,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivLast = ivLast;
    this.ivRight = ivRight;
    this.mBaseScaleView = mBaseScaleView;
    this.mLineChart = mLineChart;
    this.rlChart = rlChart;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tvAvgDiastoliEntry = tvAvgDiastoliEntry;
    this.tvAvgSystolicEntry = tvAvgSystolicEntry;
    this.tvDay = tvDay;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view given to bind; every child field is a descendant of it.
    return rootView;
  }

  @NonNull
  public static FragmentBloodpressuredayOverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBloodpressuredayOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root's layout parameters be generated for
    // that container while attaching stays under the caller's flag.
    View root = inflater.inflate(R.layout.fragment_bloodpressureday_over, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing id is reported only after the root may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentBloodpressuredayOverBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // break missingId skips the return and reaches the throw. If tv_avgSystolicEntry is absent,
    // for example, every earlier lookup has passed and id holds R.id.tv_avgSystolicEntry.
    missingId: {
      id = R.id.iv_last;
      // findChildViewById returns null when no descendant has the id; a view of another class
      // under it throws ClassCastException on assignment instead.
      ImageView ivLast = ViewBindings.findChildViewById(rootView, id);
      if (ivLast == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.mBaseScaleView;
      BaseScaleView mBaseScaleView = ViewBindings.findChildViewById(rootView, id);
      if (mBaseScaleView == null) {
        break missingId;
      }

      id = R.id.mLineChart;
      LineChart mLineChart = ViewBindings.findChildViewById(rootView, id);
      if (mLineChart == null) {
        break missingId;
      }

      id = R.id.rl_chart;
      RelativeLayout rlChart = ViewBindings.findChildViewById(rootView, id);
      if (rlChart == null) {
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

      id = R.id.tv_avgDiastoliEntry;
      TextView tvAvgDiastoliEntry = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgDiastoliEntry == null) {
        break missingId;
      }

      id = R.id.tv_avgSystolicEntry;
      TextView tvAvgSystolicEntry = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgSystolicEntry == null) {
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

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Reached only when all 16 lookups have succeeded; the arguments follow the constructor's
      // parameter order.
      return new FragmentBloodpressuredayOverBinding((LinearLayout) rootView, ivLast, ivRight,
          mBaseScaleView, mLineChart, rlChart, tv1, tv2, tv3, tv4, tv5, tvAvgDiastoliEntry,
          tvAvgSystolicEntry, tvDay, tvStatus, tvTime, tvValue);
    }
    // getResourceName turns the numeric id into its full package, type and entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a null result, so callers never receive a binding with a missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
