package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.commonui.progress.CircleProgressBar;
import com.tormeria.da.R;

/**
 * Holds every view with an id in activity_sleep_over. bind only builds an instance once all
 * of them are found, so no field here is ever null.
 */
public final class ActivitySleepOverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleProgressBar mCircleProgressBar;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv13;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tvAims;

  @NonNull
  public final TextView tvDeep;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvHourTip;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvParams;

  @NonNull
  public final TextView tvShallow;

  @NonNull
  public final TextView tvSober;

  @NonNull
  public final ViewPager2 viewPage;

  private ActivitySleepOverBinding(@NonNull LinearLayout rootView,
      @NonNull CircleProgressBar mCircleProgressBar, @NonNull RecyclerView mRecyclerView,
      @NonNull MyTitleBar mTopBar, @NonNull TabLayout tabLayout, @NonNull TextView tv1,
      @NonNull TextView tv13, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull TextView tv5, @NonNull TextView tvAims, @NonNull TextView tvDeep,
      @NonNull TextView tvHour, @NonNull TextView tvHourTip, @NonNull TextView tvMin,
      @NonNull TextView tvParams, @NonNull TextView tvShallow, @NonNull TextView tvSober,
      @NonNull ViewPager2 viewPage) {
    this.rootView = rootView;
    this.mCircleProgressBar = mCircleProgressBar;
    this.mRecyclerView = mRecyclerView;
    this.mTopBar = mTopBar;
    this.tabLayout = tabLayout;
    this.tv1 = tv1;
    this.tv13 = tv13;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tvAims = tvAims;
    this.tvDeep = tvDeep;
    this.tvHour = tvHour;
    this.tvHourTip = tvHourTip;
    this.tvMin = tvMin;
    this.tvParams = tvParams;
    this.tvShallow = tvShallow;
    this.tvSober = tvSober;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params are not resolved against any
   * container.
   */
  @NonNull
  public static ActivitySleepOverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it; attaching happens
    // below, not inside inflate.
    View root = inflater.inflate(R.layout.activity_sleep_over, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in the order below and stops at the first one that
   * is absent. rootView must be a LinearLayout. The cast that enforces this runs only after
   * every id is found, so a missing id is reported before a wrong root type.
   */
  @NonNull
  public static ActivitySleepOverBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.mCircleProgressBar;
      CircleProgressBar mCircleProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mCircleProgressBar == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv13;
      TextView tv13 = ViewBindings.findChildViewById(rootView, id);
      if (tv13 == null) {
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

      // Layout id tv_aims is kept in field tvAims.
      id = R.id.tv_aims;
      TextView tvAims = ViewBindings.findChildViewById(rootView, id);
      if (tvAims == null) {
        break missingId;
      }

      id = R.id.tv_deep;
      TextView tvDeep = ViewBindings.findChildViewById(rootView, id);
      if (tvDeep == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_hourTip;
      TextView tvHourTip = ViewBindings.findChildViewById(rootView, id);
      if (tvHourTip == null) {
        break missingId;
      }

      id = R.id.tv_min;
      TextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tv_params;
      TextView tvParams = ViewBindings.findChildViewById(rootView, id);
      if (tvParams == null) {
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

      id = R.id.viewPage;
      ViewPager2 viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      return new ActivitySleepOverBinding((LinearLayout) rootView, mCircleProgressBar,
          mRecyclerView, mTopBar, tabLayout, tv1, tv13, tv2, tv3, tv4, tv5, tvAims, tvDeep, tvHour,
          tvHourTip, tvMin, tvParams, tvShallow, tvSober, viewPage);
    }
    // Only the first missing id in the order above is named. getResourceName gives
    // package:type/entry, so the message ends with id/<name>.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
