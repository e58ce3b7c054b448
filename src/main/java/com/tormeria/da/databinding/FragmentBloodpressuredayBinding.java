/*
 * Binds the views of the fragment_bloodpressureday layout to typed, non-null fields so callers can
 * reach the line chart, the scale view, the color grade bar, two image views and 31 numbered text
 * views without repeated lookups. inflate builds the layout and passes its root to bind. bind
 * looks up every required child by id in a fixed order and only then calls the private
 * constructor. getRoot returns the LinearLayout root for the caller to place on screen. If any id
 * is not found, bind stops at that first gap and throws a NullPointerException naming it, so no
 * binding object ever holds a missing view.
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
import com.tormeria.da.widget.chart.ColorGradeBarView;

/**
 * Holds one reference per required view, 47 children plus the root, and instances are created only
 * by bind through the private constructor.
 */
public final class FragmentBloodpressuredayBinding implements ViewBinding {
  /**
   * bind casts the passed view to LinearLayout before storing it here, so a layout whose root has
   * any other type fails with ClassCastException at that point.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLast;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llExtremumData;

  @NonNull
  public final BaseScaleView mBaseScaleView;

  @NonNull
  public final ColorGradeBarView mColorGradeBarView;

  @NonNull
  public final LineChart mLineChart;

  @NonNull
  public final RelativeLayout rlChart;

  /**
   * The numbered text views are declared in string order (tv1, tv10 to tv19, tv2, tv20 to tv29,
   * tv3, tv30, tv31, tv4 to tv9), and the constructor parameters and bind's arguments follow the
   * same order.
   */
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
  public final TextView tv15;

  @NonNull
  public final TextView tv16;

  @NonNull
  public final TextView tv17;

  @NonNull
  public final TextView tv18;

  @NonNull
  public final TextView tv19;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv20;

  @NonNull
  public final TextView tv21;

  @NonNull
  public final TextView tv22;

  @NonNull
  public final TextView tv23;

  @NonNull
  public final TextView tv24;

  @NonNull
  public final TextView tv25;

  @NonNull
  public final TextView tv26;

  @NonNull
  public final TextView tv27;

  @NonNull
  public final TextView tv28;

  @NonNull
  public final TextView tv29;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv30;

  @NonNull
  public final TextView tv31;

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
  public final TextView tvAvgDiastoliEntry;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvHighest;

  @NonNull
  public final TextView tvLowest;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvValue;

  /**
   * Takes every view by position. All 31 numbered parameters are TextView, so swapping two of them
   * in the call, such as tv2 and tv10, still compiles and silently binds the wrong labels; bind's
   * argument list must match this parameter order exactly.
   */
  private FragmentBloodpressuredayBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLast,
      @NonNull ImageView ivRight, @NonNull LinearLayout llExtremumData,
      @NonNull BaseScaleView mBaseScaleView, @NonNull ColorGradeBarView mColorGradeBarView,
      @NonNull LineChart mLineChart, @NonNull RelativeLayout rlChart, @NonNull TextView tv1,
      @NonNull TextView tv10, @NonNull TextView tv11, @NonNull TextView tv12, @NonNull TextView tv13,
      @NonNull TextView tv14, @NonNull TextView tv15, @NonNull TextView tv16, @NonNull TextView tv17,
      @NonNull TextView tv18, @NonNull TextView tv19, @NonNull TextView tv2, @NonNull TextView tv20,
      @NonNull TextView tv21, @NonNull TextView tv22, @NonNull TextView tv23, @NonNull TextView tv24,
      @NonNull TextView tv25, @NonNull TextView tv26, @NonNull TextView tv27, @NonNull TextView tv28,
      @NonNull TextView tv29, @NonNull TextView tv3, @NonNull TextView tv30, @NonNull TextView tv31,
      @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView tv6, @NonNull TextView tv7,
      @NonNull TextView tv8, @NonNull TextView tv9, @NonNull TextView tvAvgDiastoliEntry,
      @NonNull TextView tvDay, @NonNull TextView tvHighest, @NonNull TextView tvLowest,
      @NonNull TextView tvStatus, @NonNull TextView tvTime, @NonNull TextView tvTip1,
      @NonNull TextView tvTip2, @NonNull TextView tvValue) {
    // No null checks are made here; the @NonNull fields hold because bind returns before reaching
    // this constructor whenever a lookup fails.
    this.rootView = rootView;
    this.ivLast = ivLast;
    this.ivRight = ivRight;
    this.llExtremumData = llExtremumData;
    this.mBaseScaleView = mBaseScaleView;
    this.mColorGradeBarView = mColorGradeBarView;
    this.mLineChart = mLineChart;
    this.rlChart = rlChart;
    this.tv1 = tv1;
    this.tv10 = tv10;
    this.tv11 = tv11;
    this.tv12 = tv12;
    this.tv13 = tv13;
    this.tv14 = tv14;
    this.tv15 = tv15;
    this.tv16 = tv16;
    this.tv17 = tv17;
    this.tv18 = tv18;
    this.tv19 = tv19;
    this.tv2 = tv2;
    this.tv20 = tv20;
    this.tv21 = tv21;
    this.tv22 = tv22;
    this.tv23 = tv23;
    this.tv24 = tv24;
    this.tv25 = tv25;
    this.tv26 = tv26;
    this.tv27 = tv27;
    this.tv28 = tv28;
    this.tv29 = tv29;
    this.tv3 = tv3;
    this.tv30 = tv30;
    this.tv31 = tv31;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tv9 = tv9;
    this.tvAvgDiastoliEntry = tvAvgDiastoliEntry;
    this.tvDay = tvDay;
    this.tvHighest = tvHighest;
    this.tvLowest = tvLowest;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, and every child field is a descendant of it.
    return rootView;
  }

  @NonNull
  public static FragmentBloodpressuredayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so layout parameters in the root XML are not
    // resolved against any container, and the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBloodpressuredayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but parent is still passed so the root's layout
    // parameters are built for that container's type; attaching, if asked for, happens in the next
    // step.
    View root = inflater.inflate(R.layout.fragment_bloodpressureday, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if an id is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Resolves each required child under rootView in a fixed order and stops at the first one that
   * is not found.
   */
  @NonNull
  public static FragmentBloodpressuredayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.iv_last;
      // findChildViewById returns null when no descendant of rootView has this id; the result is
      // assigned to the declared type, so a view of another class under this id throws
      // ClassCastException rather than giving null.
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

      id = R.id.mBaseScaleView;
      BaseScaleView mBaseScaleView = ViewBindings.findChildViewById(rootView, id);
      if (mBaseScaleView == null) {
        break missingId;
      }

      id = R.id.mColorGradeBarView;
      ColorGradeBarView mColorGradeBarView = ViewBindings.findChildViewById(rootView, id);
      if (mColorGradeBarView == null) {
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

      // The numbered lookups run in the same string order as the fields, so tv10 is checked before
      // tv2, and a layout missing both reports tv10.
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

      id = R.id.tv15;
      TextView tv15 = ViewBindings.findChildViewById(rootView, id);
      if (tv15 == null) {
        break missingId;
      }

      id = R.id.tv16;
      TextView tv16 = ViewBindings.findChildViewById(rootView, id);
      if (tv16 == null) {
        break missingId;
      }

      id = R.id.tv17;
      TextView tv17 = ViewBindings.findChildViewById(rootView, id);
      if (tv17 == null) {
        break missingId;
      }

      id = R.id.tv18;
      TextView tv18 = ViewBindings.findChildViewById(rootView, id);
      if (tv18 == null) {
        break missingId;
      }

      id = R.id.tv19;
      TextView tv19 = ViewBindings.findChildViewById(rootView, id);
      if (tv19 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv20;
      TextView tv20 = ViewBindings.findChildViewById(rootView, id);
      if (tv20 == null) {
        break missingId;
      }

      id = R.id.tv21;
      TextView tv21 = ViewBindings.findChildViewById(rootView, id);
      if (tv21 == null) {
        break missingId;
      }

      id = R.id.tv22;
      TextView tv22 = ViewBindings.findChildViewById(rootView, id);
      if (tv22 == null) {
        break missingId;
      }

      id = R.id.tv23;
      TextView tv23 = ViewBindings.findChildViewById(rootView, id);
      if (tv23 == null) {
        break missingId;
      }

      id = R.id.tv24;
      TextView tv24 = ViewBindings.findChildViewById(rootView, id);
      if (tv24 == null) {
        break missingId;
      }

      id = R.id.tv25;
      TextView tv25 = ViewBindings.findChildViewById(rootView, id);
      if (tv25 == null) {
        break missingId;
      }

      id = R.id.tv26;
      TextView tv26 = ViewBindings.findChildViewById(rootView, id);
      if (tv26 == null) {
        break missingId;
      }

      id = R.id.tv27;
      TextView tv27 = ViewBindings.findChildViewById(rootView, id);
      if (tv27 == null) {
        break missingId;
      }

      id = R.id.tv28;
      TextView tv28 = ViewBindings.findChildViewById(rootView, id);
      if (tv28 == null) {
        break missingId;
      }

      id = R.id.tv29;
      TextView tv29 = ViewBindings.findChildViewById(rootView, id);
      if (tv29 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv30;
      TextView tv30 = ViewBindings.findChildViewById(rootView, id);
      if (tv30 == null) {
        break missingId;
      }

      id = R.id.tv31;
      TextView tv31 = ViewBindings.findChildViewById(rootView, id);
      if (tv31 == null) {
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

      // The remaining lookups cover the labeled text views. If only tv_status is absent, for
      // example, every earlier check passes and id equals R.id.tv_status when the break leaves the
      // block.
      id = R.id.tv_avgDiastoliEntry;
      TextView tvAvgDiastoliEntry = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgDiastoliEntry == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvHighest;
      TextView tvHighest = ViewBindings.findChildViewById(rootView, id);
      if (tvHighest == null) {
        break missingId;
      }

      id = R.id.tvLowest;
      TextView tvLowest = ViewBindings.findChildViewById(rootView, id);
      if (tvLowest == null) {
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

      id = R.id.tvTip1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tvTip2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Reached only when all 47 lookups have succeeded; the arguments mirror the constructor's
      // parameter order, including the string-sorted numbered views.
      return new FragmentBloodpressuredayBinding((LinearLayout) rootView, ivLast, ivRight,
          llExtremumData, mBaseScaleView, mColorGradeBarView, mLineChart, rlChart, tv1, tv10, tv11,
          tv12, tv13, tv14, tv15, tv16, tv17, tv18, tv19, tv2, tv20, tv21, tv22, tv23, tv24, tv25,
          tv26, tv27, tv28, tv29, tv3, tv30, tv31, tv4, tv5, tv6, tv7, tv8, tv9, tvAvgDiastoliEntry,
          tvDay, tvHighest, tvLowest, tvStatus, tvTime, tvTip1, tvTip2, tvValue);
    }
    // getResourceName turns the numeric id into its full resource name (package, type and entry),
    // so the message names the missing view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull return contract, so callers never
    // receive a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
