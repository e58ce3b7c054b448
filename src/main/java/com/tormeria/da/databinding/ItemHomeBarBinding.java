/*
 * Binds the item_home_bar layout, whose LinearLayout root is exposed twice, as rootView and as
 * llBack, alongside nine views looked up by id. inflate builds the layout and hands the root to
 * bind. bind checks each child in declaration order and either constructs the binding with all of
 * them or throws, naming the first id it could not find. Nothing is mutable after construction.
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

import com.tormeria.commonui.view.StepBarView;
import com.tormeria.da.R;
import com.tormeria.da.widget.chart.SleepHomeItemBarChart;

public final class ItemHomeBarBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as llBack.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDefaultImage;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Not looked up by id: bind takes it from the root itself, so it holds the same reference as
   * rootView.
   */
  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final SleepHomeItemBarChart mSleepBarChart;

  @NonNull
  public final StepBarView mStepBarView;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue1;

  /**
   * Reachable only from bind, so every argument has passed a null check or is the root.
   */
  private ItemHomeBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDefaultImage,
      @NonNull ImageView ivIcon, @NonNull LinearLayout llBack, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llMain, @NonNull SleepHomeItemBarChart mSleepBarChart,
      @NonNull StepBarView mStepBarView, @NonNull TextView tvTip, @NonNull TextView tvTip1,
      @NonNull TextView tvTitle, @NonNull TextView tvValue1) {
    this.rootView = rootView;
    this.ivDefaultImage = ivDefaultImage;
    this.ivIcon = ivIcon;
    this.llBack = llBack;
    this.llBottom = llBottom;
    this.llMain = llMain;
    this.mSleepBarChart = mSleepBarChart;
    this.mStepBarView = mStepBarView;
    this.tvTip = tvTip;
    this.tvTip1 = tvTip1;
    this.tvTitle = tvTitle;
    this.tvValue1 = tvValue1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached and its XML layout
    // parameters have no container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The literal false keeps the inflater from attaching; the parent, when given, only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.item_home_bar, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here fails inside addView, before
      // any view is bound.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBarBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Every failing lookup exits this block with id naming the view that was missing.
    missingId: {
      id = R.id.iv_defaultImage;
      // findChildViewById looks among the root's descendants only, and its result is cast to the
      // declared type, so a view with the wrong class throws ClassCastException.
      ImageView ivDefaultImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultImage == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The cast happens between lookups, so a root that is not a LinearLayout throws
      // ClassCastException even when later views such as ll_bottom are also missing.
      LinearLayout llBack = (LinearLayout) rootView;

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.mSleepBarChart;
      // The custom chart view is required like the others; without it the whole binding fails.
      SleepHomeItemBarChart mSleepBarChart = ViewBindings.findChildViewById(rootView, id);
      if (mSleepBarChart == null) {
        break missingId;
      }

      id = R.id.mStepBarView;
      StepBarView mStepBarView = ViewBindings.findChildViewById(rootView, id);
      if (mStepBarView == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_tip1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value1;
      TextView tvValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue1 == null) {
        break missingId;
      }

      // rootView is cast again here, so getRoot and llBack refer to the same LinearLayout.
      return new ItemHomeBarBinding((LinearLayout) rootView, ivDefaultImage, ivIcon, llBack,
          llBottom, llMain, mSleepBarChart, mStepBarView, tvTip, tvTip1, tvTitle, tvValue1);
    }
    // Example: with mStepBarView absent, id holds R.id.mStepBarView and the message ends with a
    // name of the form package:id/mStepBarView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
