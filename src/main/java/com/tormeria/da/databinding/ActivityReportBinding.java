/*
 * Connects the activity_report layout to a tab strip, a ViewPager, a title bar and an image view.
 * inflate builds the tree from R.layout.activity_report and passes its root to bind. bind finds
 * the four required children by id. It returns a binding whose root is a LinearLayout, or throws
 * naming the first absent id.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.R;

public final class ActivityReportBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot. bind casts it to LinearLayout at the end.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCare;

  @NonNull
  public final SlidingTabLayout mSlidingTabLayout;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final ViewPager mViewPager;

  /**
   * Private, so instances come only from bind after all four lookups have succeeded.
   */
  private ActivityReportBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCare,
      @NonNull SlidingTabLayout mSlidingTabLayout, @NonNull MyTitleBar mTopBar,
      @NonNull ViewPager mViewPager) {
    this.rootView = rootView;
    this.ivCare = ivCare;
    this.mSlidingTabLayout = mSlidingTabLayout;
    this.mTopBar = mTopBar;
    this.mViewPager = mViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot set to false so that the layout root comes back, then calls addView
   * when attachToParent is set; a null parent in that case throws.
   */
  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks iv_care, mSlidingTabLayout, mTopBar and mViewPager in that order. If several are
   * absent, the earliest in the list is the one named.
   */
  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_care;
      ImageView ivCare = ViewBindings.findChildViewById(rootView, id);
      if (ivCare == null) {
        break missingId;
      }

      id = R.id.mSlidingTabLayout;
      SlidingTabLayout mSlidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSlidingTabLayout == null) {
        break missingId;
      }

      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      ViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      // The LinearLayout cast of the root comes after all four lookups, so an absent child is
      // reported before a wrong root type.
      return new ActivityReportBinding((LinearLayout) rootView, ivCare, mSlidingTabLayout, mTopBar,
          mViewPager);
    }
    // Turns the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
