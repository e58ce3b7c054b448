/*
 * Binds the item_home_line_bp layout: its LinearLayout root as rootView and llBack, and eleven
 * children found by id, including two chart views inside rlChart's hierarchy or elsewhere in the
 * tree. inflate creates the view tree and hands it to bind. bind looks up each child in a fixed
 * order and either builds the binding or throws, naming the first id that was not found. The
 * instance keeps only final references.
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
import com.tormeria.commonui.view.ColorLineChartView;
import com.tormeria.da.R;

public final class ItemHomeLineBpBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same reference in llBack.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDefaultImage;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Obtained by casting the root, not by id, so it always equals rootView.
   */
  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final ColorLineChartView mColorLineChartView;

  @NonNull
  public final LineChart mLineChart;

  /**
   * A RelativeLayout found under the id rlChart, so a missing-view message for it ends in
   * id/rlChart.
   */
  @NonNull
  public final RelativeLayout rlChart;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue1;

  /**
   * Only bind calls this, so every argument is already non-null.
   */
  private ItemHomeLineBpBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDefaultImage,
      @NonNull ImageView ivIcon, @NonNull LinearLayout llBack, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llMain, @NonNull ColorLineChartView mColorLineChartView,
      @NonNull LineChart mLineChart, @NonNull RelativeLayout rlChart, @NonNull TextView tvTip,
      @NonNull TextView tvTip1, @NonNull TextView tvTitle, @NonNull TextView tvValue1) {
    this.rootView = rootView;
    this.ivDefaultImage = ivDefaultImage;
    this.ivIcon = ivIcon;
    this.llBack = llBack;
    this.llBottom = llBottom;
    this.llMain = llMain;
    this.mColorLineChartView = mColorLineChartView;
    this.mLineChart = mLineChart;
    this.rlChart = rlChart;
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
  public static ItemHomeLineBpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root's XML layout parameters have nothing to resolve
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeLineBpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching; a non-null parent only provides layout
    // parameters.
    View root = inflater.inflate(R.layout.item_home_line_bp, parent, false);
    if (attachToParent) {
      // Runs before bind, so on a binding failure the root is already attached; attachToParent
      // true with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeLineBpBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A null from any lookup breaks out to the throw below, with id naming the view that was not
    // found.
    missingId: {
      id = R.id.iv_defaultImage;
      ImageView ivDefaultImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultImage == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Cast placed between lookups: a non-LinearLayout root throws ClassCastException before
      // ll_bottom and the later children are checked.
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

      id = R.id.mColorLineChartView;
      // The lookup covers the root's descendants and casts the result to ColorLineChartView; a
      // different class throws instead of being reported as missing.
      ColorLineChartView mColorLineChartView = ViewBindings.findChildViewById(rootView, id);
      if (mColorLineChartView == null) {
        break missingId;
      }

      id = R.id.mLineChart;
      LineChart mLineChart = ViewBindings.findChildViewById(rootView, id);
      if (mLineChart == null) {
        break missingId;
      }

      id = R.id.rlChart;
      // Checked after both chart views, so when several are missing the earlier one in this order
      // is the one reported.
      RelativeLayout rlChart = ViewBindings.findChildViewById(rootView, id);
      if (rlChart == null) {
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

      // rootView is cast again, so getRoot and llBack refer to the same LinearLayout.
      return new ItemHomeLineBpBinding((LinearLayout) rootView, ivDefaultImage, ivIcon, llBack,
          llBottom, llMain, mColorLineChartView, mLineChart, rlChart, tvTip, tvTip1, tvTitle,
          tvValue1);
    }
    // Example: if only tv_title is missing, id holds R.id.tv_title and the message ends with a
    // name of the form package:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
