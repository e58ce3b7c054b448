/*
 * Gives typed access to the views of the activity_heart_over layout, whose root is a FrameLayout.
 * Either inflate overload builds the view tree and hands its root to bind. bind looks up each
 * required child by ID and passes all of them to the private constructor, so every public field is
 * non-null once an instance exists. If any of the seventeen IDs is missing, bind throws instead of
 * returning a partly filled object. The fields are final and set once, so callers read them
 * directly after construction.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ActivityHeartOverBinding implements ViewBinding {
  /**
   * Holds the view that was passed to bind, so getRoot can return it with its FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llValue;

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
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv9;

  @NonNull
  public final TextView tvAvg;

  @NonNull
  public final TextView tvHighest;

  @NonNull
  public final TextView tvLowest;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final ViewPager2 viewPage;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityHeartOverBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llValue,
      @NonNull CircleProgressBar mCircleProgressBar, @NonNull RecyclerView mRecyclerView,
      @NonNull MyTitleBar mTopBar, @NonNull TabLayout tabLayout, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv9,
      @NonNull TextView tvAvg, @NonNull TextView tvHighest, @NonNull TextView tvLowest,
      @NonNull TextView tvTip, @NonNull TextView tvTitle, @NonNull TextView tvValue,
      @NonNull ViewPager2 viewPage) {
    this.rootView = rootView;
    this.llValue = llValue;
    this.mCircleProgressBar = mCircleProgressBar;
    this.mRecyclerView = mRecyclerView;
    this.mTopBar = mTopBar;
    this.tabLayout = tabLayout;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv9 = tv9;
    this.tvAvg = tvAvg;
    this.tvHighest = tvHighest;
    this.tvLowest = tvLowest;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
    this.viewPage = viewPage;
  }

  /**
   * Narrows the View return type of ViewBinding to FrameLayout, so callers can use the root where
   * a FrameLayout is needed without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container and nothing is attached.
   */
  @NonNull
  public static ActivityHeartOverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, because the parent is then
   * dereferenced for addView.
   */
  @NonNull
  public static ActivityHeartOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater so the root's layout params are built for it, but false
    // keeps the inflater from attaching. Attaching is done by hand below, so bind receives the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_heart_over, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeartOverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llValue;
      LinearLayout llValue = ViewBindings.findChildViewById(rootView, id);
      if (llValue == null) {
        break missingId;
      }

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

      id = R.id.tv9;
      TextView tv9 = ViewBindings.findChildViewById(rootView, id);
      if (tv9 == null) {
        break missingId;
      }

      id = R.id.tv_avg;
      TextView tvAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvAvg == null) {
        break missingId;
      }

      id = R.id.tv_highest;
      TextView tvHighest = ViewBindings.findChildViewById(rootView, id);
      if (tvHighest == null) {
        break missingId;
      }

      id = R.id.tv_lowest;
      TextView tvLowest = ViewBindings.findChildViewById(rootView, id);
      if (tvLowest == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.viewPage;
      ViewPager2 viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeeded. The cast requires the root to be a
      // FrameLayout and throws ClassCastException otherwise.
      return new ActivityHeartOverBinding((FrameLayout) rootView, llValue, mCircleProgressBar,
          mRecyclerView, mTopBar, tabLayout, tv1, tv2, tv3, tv4, tv9, tvAvg, tvHighest, tvLowest,
          tvTip, tvTitle, tvValue, viewPage);
    }
    // getResourceName turns the numeric ID into its package:type/entry resource name, so the
    // message shows a readable name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
