/*
 * Binds the views of the activity_bloodpressure_over layout to eighteen typed, non-null fields.
 * Either inflate overload inflates the layout, attaches it to the parent if asked, and then calls
 * bind, which does all the lookups. bind checks each id below the root in a fixed order and stops
 * at the first miss, throwing a NullPointerException with that id's resource name. No binding is
 * returned unless every view is present. The root must be a NestedScrollView, which bind casts it
 * to.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.commonui.progress.CircleProgressBar;
import com.tormeria.da.R;

public final class ActivityBloodpressureOverBinding implements ViewBinding {
  /**
   * Private root, handed out only by getRoot; the constructor receives it already cast to
   * NestedScrollView by bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final View line;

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
  public final TextView tv5;

  @NonNull
  public final TextView tv9;

  /**
   * Filled from R.id.tv_diastolicValue; like tv_shrinkValue, tv_tip and tv_title, the id keeps its
   * underscore while the field name drops it.
   */
  @NonNull
  public final TextView tvDiastolicValue;

  @NonNull
  public final TextView tvShrinkValue;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final ViewPager2 viewPage;

  /**
   * Only bind calls this, and only after every lookup returned a view, so none of the final fields
   * is ever null.
   */
  private ActivityBloodpressureOverBinding(@NonNull NestedScrollView rootView, @NonNull View line,
      @NonNull LinearLayout llValue, @NonNull CircleProgressBar mCircleProgressBar,
      @NonNull RecyclerView mRecyclerView, @NonNull MyTitleBar mTopBar,
      @NonNull TabLayout tabLayout, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView tv9,
      @NonNull TextView tvDiastolicValue, @NonNull TextView tvShrinkValue, @NonNull TextView tvTip,
      @NonNull TextView tvTitle, @NonNull TextView tvValue, @NonNull ViewPager2 viewPage) {
    this.rootView = rootView;
    this.line = line;
    this.llValue = llValue;
    this.mCircleProgressBar = mCircleProgressBar;
    this.mRecyclerView = mRecyclerView;
    this.mTopBar = mTopBar;
    this.tabLayout = tabLayout;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv9 = tv9;
    this.tvDiastolicValue = tvDiastolicValue;
    this.tvShrinkValue = tvShrinkValue;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the exact view given to bind, the one a caller should set as content or add to a
    // container.
    return rootView;
  }

  @NonNull
  public static ActivityBloodpressureOverBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodpressureOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here: parent, if given, only shapes the layout params,
    // and attaching is done by the addView below.
    View root = inflater.inflate(R.layout.activity_bloodpressure_over, parent, false);
    if (attachToParent) {
      // This throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    // Attaching happens before bind, so a missing view still leaves root added to parent when the
    // exception propagates.
    return bind(root);
  }

  @NonNull
  public static ActivityBloodpressureOverBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id is assigned before each lookup, so a null result breaks out with id naming that
      // view. For example, with tv4 and viewPage both absent, tv4 comes first in the order and is
      // the one reported.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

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

      id = R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv9;
      TextView tv9 = ViewBindings.findChildViewById(rootView, id);
      if (tv9 == null) {
        break missingId;
      }

      id = R.id.tv_diastolicValue;
      TextView tvDiastolicValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDiastolicValue == null) {
        break missingId;
      }

      id = R.id.tv_shrinkValue;
      TextView tvShrinkValue = ViewBindings.findChildViewById(rootView, id);
      if (tvShrinkValue == null) {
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

      // Reached only when all eighteen views were found; the cast throws ClassCastException if the
      // root is not a NestedScrollView.
      return new ActivityBloodpressureOverBinding((NestedScrollView) rootView, line, llValue,
          mCircleProgressBar, mRecyclerView, mTopBar, tabLayout, tv1, tv2, tv3, tv4, tv5, tv9,
          tvDiastolicValue, tvShrinkValue, tvTip, tvTitle, tvValue, viewPage);
    }
    // Converts the numeric id held at the break into its package:type/entry resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
