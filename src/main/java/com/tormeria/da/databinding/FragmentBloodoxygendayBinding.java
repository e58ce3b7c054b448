/*
 * Gives typed access to the views of the fragment_bloodoxygenday layout: a NestedScrollView root
 * and 27 children, among them a LineChart, a BaseScaleView, two ImageViews and many TextViews.
 * Either inflate method inflates the layout and hands the root to bind, and bind can also wrap a
 * tree inflated elsewhere. bind resolves each child by id in one fixed order, stops at the first
 * one that is absent and throws a NullPointerException naming it, so a returned instance never
 * holds a null field. All fields are final and assigned once by the private constructor, which
 * only bind calls.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.tormeria.da.R;
import com.tormeria.da.widget.chart.BaseScaleView;

public final class FragmentBloodoxygendayBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView because bind casts the root to that class; getRoot returns it with
   * the same type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivLast;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llExtremumData;

  @NonNull
  public final BaseScaleView mBaseScaleView;

  @NonNull
  public final LineChart mLineChart;

  @NonNull
  public final RelativeLayout rlChart;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv10;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv12;

  @NonNull
  public final TextView tv13;

  @NonNull
  public final TextView tv14;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tv9;

  @NonNull
  public final TextView tvAvg;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvLowest;

  @NonNull
  public final TextView tvRange;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvValue;

  /**
   * Parameters come in the same order as the fields and as the arguments bind passes; with 27
   * views of mostly the same type, a swapped pair would still compile but wire the wrong TextView
   * to a field.
   */
  private FragmentBloodoxygendayBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivLast, @NonNull ImageView ivRight, @NonNull LinearLayout llExtremumData,
      @NonNull BaseScaleView mBaseScaleView, @NonNull LineChart mLineChart,
      @NonNull RelativeLayout rlChart, @NonNull TextView tv1, @NonNull TextView tv10,
      @NonNull TextView tv11, @NonNull TextView tv12, @NonNull TextView tv13, @NonNull TextView tv14,
      @NonNull TextView tv2, @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView tv6,
      @NonNull TextView tv7, @NonNull TextView tv8, @NonNull TextView tv9, @NonNull TextView tvAvg,
      @NonNull TextView tvDay, @NonNull TextView tvLowest, @NonNull TextView tvRange,
      @NonNull TextView tvStatus, @NonNull TextView tvTime, @NonNull TextView tvTip,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivLast = ivLast;
    this.ivRight = ivRight;
    this.llExtremumData = llExtremumData;
    this.mBaseScaleView = mBaseScaleView;
    this.mLineChart = mLineChart;
    this.rlChart = rlChart;
    this.tv1 = tv1;
    this.tv10 = tv10;
    this.tv11 = tv11;
    this.tv12 = tv12;
    this.tv13 = tv13;
    this.tv14 = tv14;
    this.tv2 = tv2;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tv9 = tv9;
    this.tvAvg = tvAvg;
    this.tvDay = tvDay;
    this.tvLowest = tvLowest;
    this.tvRange = tvRange;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTip = tvTip;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same NestedScrollView that bind received, not a new lookup.
    return rootView;
  }

  @NonNull
  public static FragmentBloodoxygendayBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBloodoxygendayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and parent, when given, only shapes the root's layout params. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_bloodoxygenday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing child is reported only once the root is
    // already in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentBloodoxygendayBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // When several children are absent only the first in this order is reported, because the break
    // leaves id holding that lookup's id.
    missingId: {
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

      id = R.id.llExtremumData;
      LinearLayout llExtremumData = ViewBindings.findChildViewById(rootView, id);
      if (llExtremumData == null) {
        break missingId;
      }

      // findChildViewById returns whatever type the variable declares, so a view of another class
      // under this id throws ClassCastException here rather than returning null.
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

      // The TextView lookups run tv1, tv10 to tv14, then tv2 and tv4 to tv9; if tv2 and tv10 were
      // both absent, tv10 is checked first and is the id named in the exception.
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

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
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

      // Field names drop the underscores of the layout ids and camel-case the rest, so R.id.tv_avg
      // maps to tvAvg and R.id.iv_last to ivLast.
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

      id = R.id.tvLowest;
      TextView tvLowest = ViewBindings.findChildViewById(rootView, id);
      if (tvLowest == null) {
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

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // tvValue is the last lookup; getting past it means all 27 children exist.
      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; the cast throws
      // ClassCastException if rootView is not a NestedScrollView.
      return new FragmentBloodoxygendayBinding((NestedScrollView) rootView, ivLast, ivRight,
          llExtremumData, mBaseScaleView, mLineChart, rlChart, tv1, tv10, tv11, tv12, tv13, tv14,
          tv2, tv4, tv5, tv6, tv7, tv8, tv9, tvAvg, tvDay, tvLowest, tvRange, tvStatus, tvTime,
          tvTip, tvValue);
    }
    // id still holds the last attempted lookup, which is the absent one; getResourceName gives its
    // full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
