/*
 * Binds the views of the fragment_sleepday layout to typed fields so callers can reach them
 * without doing their own lookups. A caller either inflates the layout through one of the inflate
 * overloads, both of which end in bind, or passes an already inflated root to bind directly. bind
 * looks up each required child by ID in a fixed order. The private constructor then stores the
 * results in public final fields, next to the LinearLayout root that getRoot returns. If any
 * lookup fails, no binding is built and an exception naming the first missing ID is thrown, so no
 * field on a returned instance is null.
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

import com.tormeria.commonui.view.SleepCircleView;
import com.tormeria.da.R;
import com.tormeria.da.widget.chart.SleepBarDayChart;

/**
 * Every instance comes from bind, because the constructor is private, so all 33 view fields and
 * the root are set exactly once and never change afterwards.
 */
public final class FragmentSleepdayBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind fills it by casting the view it was given, so the layout's
   * root element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name is a camel-case form of the resource ID iv_last. Which view lands here is
   * decided by the R.id constant used in bind, not by this name.
   */
  @NonNull
  public final ImageView ivLast;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llNightOx;

  @NonNull
  public final LinearLayout llSleepChart;

  /**
   * Holds the project's own SleepBarDayChart class, so the layout element with this ID must be
   * that class or a subclass, or the lookup in bind fails with a cast error.
   */
  @NonNull
  public final SleepBarDayChart mSleepBarDayChart;

  @NonNull
  public final SleepCircleView mSleepCircleView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv10;

  @NonNull
  public final TextView tv11;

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
  public final TextView tv7;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tv9;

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
  public final TextView tvDurationMinTip;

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

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only assigns views that bind has already resolved and checked for null. It does no checking of
   * its own, which is why it stays private and bind alone calls it.
   */
  private FragmentSleepdayBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLast,
      @NonNull ImageView ivRight, @NonNull LinearLayout llNightOx, @NonNull LinearLayout llSleepChart,
      @NonNull SleepBarDayChart mSleepBarDayChart, @NonNull SleepCircleView mSleepCircleView,
      @NonNull TextView tv1, @NonNull TextView tv10, @NonNull TextView tv11, @NonNull TextView tv13,
      @NonNull TextView tv14, @NonNull TextView tv15, @NonNull TextView tv16, @NonNull TextView tv17,
      @NonNull TextView tv18, @NonNull TextView tv19, @NonNull TextView tv2, @NonNull TextView tv7,
      @NonNull TextView tv8, @NonNull TextView tv9, @NonNull TextView tvDay,
      @NonNull TextView tvDeep, @NonNull TextView tvDurationHour,
      @NonNull TextView tvDurationHourTip, @NonNull TextView tvDurationMin,
      @NonNull TextView tvDurationMinTip, @NonNull TextView tvSelectHour,
      @NonNull TextView tvSelectMin, @NonNull TextView tvShallow, @NonNull TextView tvSober,
      @NonNull TextView tvTime, @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLast = ivLast;
    this.ivRight = ivRight;
    this.llNightOx = llNightOx;
    this.llSleepChart = llSleepChart;
    this.mSleepBarDayChart = mSleepBarDayChart;
    this.mSleepCircleView = mSleepCircleView;
    this.tv1 = tv1;
    this.tv10 = tv10;
    this.tv11 = tv11;
    this.tv13 = tv13;
    this.tv14 = tv14;
    this.tv15 = tv15;
    this.tv16 = tv16;
    this.tv17 = tv17;
    this.tv18 = tv18;
    this.tv19 = tv19;
    this.tv2 = tv2;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tv9 = tv9;
    this.tvDay = tvDay;
    this.tvDeep = tvDeep;
    this.tvDurationHour = tvDurationHour;
    this.tvDurationHourTip = tvDurationHourTip;
    this.tvDurationMin = tvDurationMin;
    this.tvDurationMinTip = tvDurationMinTip;
    this.tvSelectHour = tvSelectHour;
    this.tvSelectMin = tvSelectMin;
    this.tvShallow = tvShallow;
    this.tvSober = tvSober;
    this.tvTime = tvTime;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, the type bind cast the root to, so
   * callers get layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment, so the inflated root gets no layout params from a
   * parent until the caller adds it to one.
   */
  @NonNull
  public static FragmentSleepdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and attaches by hand afterwards, so the binding's root
   * is the layout's own root rather than the parent. The parent is still passed so the root's
   * layout params are built for that parent type. Passing true with a null parent fails at
   * addView.
   */
  @NonNull
  public static FragmentSleepdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sleepday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only beneath rootView, not rootView itself, because ViewBindings.findChildViewById
   * walks its children. The root must also be a LinearLayout, or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentSleepdayBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labelled block. That skips the constructor and falls
    // through to the throw below, with id still holding the ID that failed.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so if several views are
      // missing, only the earliest one in this sequence is reported.
      id = R.id.iv_last;
      // findChildViewById is generic and casts to the declared local type. A view found under this
      // ID but of another class therefore fails with ClassCastException rather than the
      // missing-view error.
      ImageView ivLast = ViewBindings.findChildViewById(rootView, id);
      if (ivLast == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.llNightOx;
      LinearLayout llNightOx = ViewBindings.findChildViewById(rootView, id);
      if (llNightOx == null) {
        break missingId;
      }

      id = R.id.llSleepChart;
      LinearLayout llSleepChart = ViewBindings.findChildViewById(rootView, id);
      if (llSleepChart == null) {
        break missingId;
      }

      id = R.id.mSleepBarDayChart;
      SleepBarDayChart mSleepBarDayChart = ViewBindings.findChildViewById(rootView, id);
      if (mSleepBarDayChart == null) {
        break missingId;
      }

      id = R.id.mSleepCircleView;
      SleepCircleView mSleepCircleView = ViewBindings.findChildViewById(rootView, id);
      if (mSleepCircleView == null) {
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

      id = R.id.tv_durationMinTip;
      TextView tvDurationMinTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationMinTip == null) {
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

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, so the constructor never receives
      // a null view.
      return new FragmentSleepdayBinding((LinearLayout) rootView, ivLast, ivRight, llNightOx,
          llSleepChart, mSleepBarDayChart, mSleepCircleView, tv1, tv10, tv11, tv13, tv14, tv15, tv16,
          tv17, tv18, tv19, tv2, tv7, tv8, tv9, tvDay, tvDeep, tvDurationHour, tvDurationHourTip,
          tvDurationMin, tvDurationMinTip, tvSelectHour, tvSelectMin, tvShallow, tvSober, tvTime,
          tvTip, tvTitle);
    }
    // Converts the numeric ID into its full resource name. For example, a missing tv_deep is
    // reported by name rather than as an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means callers never receive a partly bound
    // instance and need no null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
