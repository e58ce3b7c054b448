/*
 * Gives typed, non-null references to the views of the item_holder_weight layout. Both inflate
 * overloads create the layout and pass its root to bind. bind looks up each required child by id
 * in a fixed order and builds the binding only when all eight are found; otherwise it throws,
 * naming the first missing id. An instance holds only final view references and shares no state.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.tormeria.commonui.view.WeightColorLineChartView;
import com.tormeria.da.R;

public final class ItemHolderWeightBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; bind casts it, so the root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LineChart mLineChart;

  @NonNull
  public final RelativeLayout rlWeight;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue1;

  @NonNull
  public final WeightColorLineChartView viewWeight;

  /**
   * Private, so bind is the only caller, which means every field passed here was already found and
   * is non-null.
   */
  private ItemHolderWeightBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBottom,
      @NonNull LineChart mLineChart, @NonNull RelativeLayout rlWeight, @NonNull TextView tvTip,
      @NonNull TextView tvTip1, @NonNull TextView tvTitle, @NonNull TextView tvValue1,
      @NonNull WeightColorLineChartView viewWeight) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.mLineChart = mLineChart;
    this.rlWeight = rlWeight;
    this.tvTip = tvTip;
    this.tvTip1 = tvTip1;
    this.tvTitle = tvTitle;
    this.tvValue1 = tvValue1;
    this.viewWeight = viewWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolderWeightBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's XML layout parameters
    // against; use the three-argument form when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false, so the parent only supplies layout parameters and attaching is
    // left to addView below; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_holder_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a lookup fails the root is already in parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ItemHolderWeightBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A failed lookup breaks past the constructor call to the throw below, and id still holds the
    // failing resource.
    missingId: {
      id = R.id.ll_bottom;
      // findChildViewById searches the root's descendants; a view found with the wrong class fails
      // here with ClassCastException instead of being reported as missing.
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.mLineChart;
      LineChart mLineChart = ViewBindings.findChildViewById(rootView, id);
      if (mLineChart == null) {
        break missingId;
      }

      id = R.id.rl_weight;
      RelativeLayout rlWeight = ViewBindings.findChildViewById(rootView, id);
      if (rlWeight == null) {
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

      id = R.id.view_weight;
      WeightColorLineChartView viewWeight = ViewBindings.findChildViewById(rootView, id);
      if (viewWeight == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds.
      return new ItemHolderWeightBinding((LinearLayout) rootView, llBottom, mLineChart, rlWeight,
          tvTip, tvTip1, tvTitle, tvValue1, viewWeight);
    }
    // Example: if tv_tip is absent, id still equals R.id.tv_tip and the message ends with a name
    // of the form package:id/tv_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
