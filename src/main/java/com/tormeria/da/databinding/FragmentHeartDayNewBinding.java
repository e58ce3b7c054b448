/*
 * Binds the views of the fragment_heart_day_new layout to typed fields so callers reach them
 * without repeated lookups. inflate builds the view tree without attaching it and adds it to the
 * given parent only when asked. It then hands the root to bind. bind looks up each required child
 * by id, wraps the two included sub-layouts in their own binding objects and passes everything to
 * the private constructor. The root must be a LinearLayout because bind casts it. If any lookup
 * fails, bind stops at that id and throws with its resource name, so no half-filled binding is
 * returned.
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

public final class FragmentHeartDayNewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is private, so callers reach it only
   * through that method.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLast;

  @NonNull
  public final ImageView ivRight;

  /**
   * Binding for an included sub-layout, created in bind from the view found under
   * layout_heart_card_tips, so the include's children are reached through this object rather than
   * as direct fields.
   */
  @NonNull
  public final LayoutHeartCardTipsBinding layoutHeartCardTips;

  @NonNull
  public final LayoutHeartRateStatisticsBinding layoutHeartStatistics;

  @NonNull
  public final LinearLayout llHeartCardTips;

  @NonNull
  public final LinearLayout llHeartStatistics;

  @NonNull
  public final BaseScaleView mBaseScaleView;

  @NonNull
  public final LineChart mLineChart;

  @NonNull
  public final RelativeLayout rlChart;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvValue;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private FragmentHeartDayNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLast,
      @NonNull ImageView ivRight, @NonNull LayoutHeartCardTipsBinding layoutHeartCardTips,
      @NonNull LayoutHeartRateStatisticsBinding layoutHeartStatistics,
      @NonNull LinearLayout llHeartCardTips, @NonNull LinearLayout llHeartStatistics,
      @NonNull BaseScaleView mBaseScaleView, @NonNull LineChart mLineChart,
      @NonNull RelativeLayout rlChart, @NonNull TextView tv1, @NonNull TextView tvDay,
      @NonNull TextView tvTime, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivLast = ivLast;
    this.ivRight = ivRight;
    this.layoutHeartCardTips = layoutHeartCardTips;
    this.layoutHeartStatistics = layoutHeartStatistics;
    this.llHeartCardTips = llHeartCardTips;
    this.llHeartStatistics = llHeartStatistics;
    this.mBaseScaleView = mBaseScaleView;
    this.mLineChart = mLineChart;
    this.rlChart = rlChart;
    this.tv1 = tv1;
    this.tvDay = tvDay;
    this.tvTime = tvTime;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeartDayNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no layout parameters are generated for the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeartDayNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout parameters. Attaching is done explicitly below, because LayoutInflater would
    // otherwise return the parent instead of the layout's own root.
    View root = inflater.inflate(R.layout.fragment_heart_day_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeartDayNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out with id still naming the missing view, skipping
    // the return and falling through to the throw below.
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

      id = R.id.layout_heart_card_tips;
      View layoutHeartCardTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeartCardTips == null) {
        break missingId;
      }
      // The include is bound only after its root view has been found, so a missing include is
      // reported under its own id; a missing child inside it is reported by that binding's bind.
      LayoutHeartCardTipsBinding binding_layoutHeartCardTips = LayoutHeartCardTipsBinding.bind(layoutHeartCardTips);

      id = R.id.layout_heart_statistics;
      View layoutHeartStatistics = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeartStatistics == null) {
        break missingId;
      }
      LayoutHeartRateStatisticsBinding binding_layoutHeartStatistics = LayoutHeartRateStatisticsBinding.bind(layoutHeartStatistics);

      id = R.id.ll_heart_card_tips;
      LinearLayout llHeartCardTips = ViewBindings.findChildViewById(rootView, id);
      if (llHeartCardTips == null) {
        break missingId;
      }

      id = R.id.ll_heart_statistics;
      LinearLayout llHeartStatistics = ViewBindings.findChildViewById(rootView, id);
      if (llHeartStatistics == null) {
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

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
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

      // Casting rootView to LinearLayout throws ClassCastException if bind is given a view of
      // another type.
      return new FragmentHeartDayNewBinding((LinearLayout) rootView, ivLast, ivRight,
          binding_layoutHeartCardTips, binding_layoutHeartStatistics, llHeartCardTips,
          llHeartStatistics, mBaseScaleView, mLineChart, rlChart, tv1, tvDay, tvTime, tvValue);
    }
    // Example: if tvDay is absent, id still holds R.id.tvDay here, and the message ends with that
    // view's resource name in package:id/tvDay form.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at bind time instead of later, when a field would first be
    // dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
