/*
 * Binds the views of the fragment_sleepday_over layout to typed fields, using the same
 * inflate-then-bind path as FragmentSleepdayBinding but with its own set of 25 required children,
 * including a charting-library LineChart and an ObjectScaleView. Either inflate overload inflates
 * the layout and hands its root to bind. bind resolves each child by ID in a fixed order and
 * passes them to the private constructor. A single missing view aborts construction with an
 * exception that names its ID.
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
import com.tormeria.da.widget.chart.SleepBarDayChart;
import com.tormeria.da.widget.chart.object.ObjectScaleView;

/**
 * Every instance comes from bind, because the constructor is private, so each public view field is
 * non-null and fixed for the life of the binding.
 */
public final class FragmentSleepdayOverBinding implements ViewBinding {
  /**
   * Read only through getRoot; it is the same view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLast;

  @NonNull
  public final ImageView ivRight;

  /**
   * Typed as the charting library's LineChart, so the layout element bound to mLineChart2 must be
   * that class, or bind fails with a cast error.
   */
  @NonNull
  public final LineChart mLineChart2;

  @NonNull
  public final ObjectScaleView mObjectScaleView;

  @NonNull
  public final SleepBarDayChart mSleepBarDayChart;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv10;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv12;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tvBeat;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDeep;

  @NonNull
  public final TextView tvDurationHour;

  @NonNull
  public final TextView tvDurationHourTip;

  @NonNull
  public final TextView tvDurationMin;

  @NonNull
  public final TextView tvSelectHour;

  @NonNull
  public final TextView tvSelectMin;

  @NonNull
  public final TextView tvShallow;

  @NonNull
  public final TextView tvSober;

  @NonNull
  public final TextView tvTime;

  /**
   * Only stores references. Null checks and type checks have already happened in bind, the sole
   * caller.
   */
  private FragmentSleepdayOverBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLast,
      @NonNull ImageView ivRight, @NonNull LineChart mLineChart2,
      @NonNull ObjectScaleView mObjectScaleView, @NonNull SleepBarDayChart mSleepBarDayChart,
      @NonNull TextView tv1, @NonNull TextView tv10, @NonNull TextView tv11, @NonNull TextView tv12,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5,
      @NonNull TextView tv6, @NonNull TextView tvBeat, @NonNull TextView tvDay,
      @NonNull TextView tvDeep, @NonNull TextView tvDurationHour,
      @NonNull TextView tvDurationHourTip, @NonNull TextView tvDurationMin,
      @NonNull TextView tvSelectHour, @NonNull TextView tvSelectMin, @NonNull TextView tvShallow,
      @NonNull TextView tvSober, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivLast = ivLast;
    this.ivRight = ivRight;
    this.mLineChart2 = mLineChart2;
    this.mObjectScaleView = mObjectScaleView;
    this.mSleepBarDayChart = mSleepBarDayChart;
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
   * Returns the stored root with the narrower LinearLayout type instead of View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument overload with a null parent and false, leaving the root detached and
   * without parent-derived layout params.
   */
  @NonNull
  public static FragmentSleepdayOverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so the returned root is the layout itself. The parent only shapes
   * the layout params unless attachToParent is true, in which case addView is called on it and a
   * null parent throws.
   */
  @NonNull
  public static FragmentSleepdayOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sleepday_over, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only descendants of rootView are searched. The final cast requires rootView to be a
   * LinearLayout.
   */
  @NonNull
  public static FragmentSleepdayOverBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be named in the exception.
    int id;
    // A break from this labelled block skips construction and leaves id set to the lookup that
    // returned null, which the code after the block reports.
    missingId: {
      // The order of these lookups decides which ID is named when more than one view is missing,
      // because the first null stops the search.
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
      // ObjectScaleView is a project class. As with every lookup here, a view of a different class
      // under this ID throws ClassCastException instead of producing the missing-view message.
      ObjectScaleView mObjectScaleView = ViewBindings.findChildViewById(rootView, id);
      if (mObjectScaleView == null) {
        break missingId;
      }

      id = R.id.mSleepBarDayChart;
      SleepBarDayChart mSleepBarDayChart = ViewBindings.findChildViewById(rootView, id);
      if (mSleepBarDayChart == null) {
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

      // Only reached after all lookups succeeded, so every argument passed in is non-null.
      return new FragmentSleepdayOverBinding((LinearLayout) rootView, ivLast, ivRight, mLineChart2,
          mObjectScaleView, mSleepBarDayChart, tv1, tv10, tv11, tv12, tv2, tv3, tv4, tv5, tv6,
          tvBeat, tvDay, tvDeep, tvDurationHour, tvDurationHourTip, tvDurationMin, tvSelectHour,
          tvSelectMin, tvShallow, tvSober, tvTime);
    }
    // Looks up the readable resource name for the failing ID, so the message shows a name such as
    // tv_beat rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException ends binding outright, so no partly filled instance ever escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
