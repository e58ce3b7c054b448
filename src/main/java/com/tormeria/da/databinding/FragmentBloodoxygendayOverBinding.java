/*
 * Gives typed access to the views of the fragment_bloodoxygenday_over layout: a LinearLayout root
 * and 19 children, including two LineCharts, a BaseScaleView, an ObjectScaleView, two ImageViews
 * and a set of TextViews. Both inflate methods inflate the layout and pass the root to bind, and
 * bind can also wrap a tree inflated elsewhere. bind looks up each child by id in a fixed order,
 * throws a NullPointerException naming the first absent one, and otherwise passes all of them to
 * the private constructor, so a returned instance has no null field.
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
import com.tormeria.da.widget.chart.object.ObjectScaleView;

public final class FragmentBloodoxygendayOverBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that class before storing it.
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
  public final LineChart mLineChart2;

  @NonNull
  public final ObjectScaleView mObjectScaleView;

  @NonNull
  public final RelativeLayout rlChart;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv8;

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
  public final TextView tvValue;

  /**
   * Parameter order matches the field order and the argument list in bind; swapping two same-typed
   * views would still compile.
   */
  private FragmentBloodoxygendayOverBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLast, @NonNull ImageView ivRight, @NonNull BaseScaleView mBaseScaleView,
      @NonNull LineChart mLineChart, @NonNull LineChart mLineChart2,
      @NonNull ObjectScaleView mObjectScaleView, @NonNull RelativeLayout rlChart,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv6,
      @NonNull TextView tv8, @NonNull TextView tvAvg, @NonNull TextView tvBeat,
      @NonNull TextView tvDay, @NonNull TextView tvRange, @NonNull TextView tvStatus,
      @NonNull TextView tvTime, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivLast = ivLast;
    this.ivRight = ivRight;
    this.mBaseScaleView = mBaseScaleView;
    this.mLineChart = mLineChart;
    this.mLineChart2 = mLineChart2;
    this.mObjectScaleView = mObjectScaleView;
    this.rlChart = rlChart;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv6 = tv6;
    this.tv8 = tv8;
    this.tvAvg = tvAvg;
    this.tvBeat = tvBeat;
    this.tvDay = tvDay;
    this.tvRange = tvRange;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBloodoxygendayOverBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBloodoxygendayOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is added by hand below, and a
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_bloodoxygenday_over, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing child throws with the root already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentBloodoxygendayOverBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // The break leaves id holding the lookup that failed; later lookups are skipped, so only the
    // first absent id in this order is reported.
    missingId: {
      // iv_last, iv_right, mBaseScaleView, mLineChart, rl_chart and several TextView ids are the
      // same R.id constants the day binding uses, so each layout must declare them itself to bind.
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

      // mLineChart and mLineChart2 are checked separately; if only the second is absent, the first
      // lookup passes and mLineChart2 is the id reported.
      id = R.id.mLineChart2;
      LineChart mLineChart2 = ViewBindings.findChildViewById(rootView, id);
      if (mLineChart2 == null) {
        break missingId;
      }

      // The declared type decides the cast inside findChildViewById, so a view under this id that
      // is not an ObjectScaleView throws ClassCastException instead of returning null.
      id = R.id.mObjectScaleView;
      ObjectScaleView mObjectScaleView = ViewBindings.findChildViewById(rootView, id);
      if (mObjectScaleView == null) {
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

      id = R.id.tv6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv8;
      TextView tv8 = ViewBindings.findChildViewById(rootView, id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tv_avg;
      TextView tvAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvAvg == null) {
        break missingId;
      }

      // tv_beat maps to the field tvBeat; underscores in layout ids become camel case in field
      // names.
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

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Reached only when all 19 lookups succeeded; the cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new FragmentBloodoxygendayOverBinding((LinearLayout) rootView, ivLast, ivRight,
          mBaseScaleView, mLineChart, mLineChart2, mObjectScaleView, rlChart, tv1, tv2, tv3, tv6,
          tv8, tvAvg, tvBeat, tvDay, tvRange, tvStatus, tvTime, tvValue);
    }
    // getResourceName turns the failed id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
