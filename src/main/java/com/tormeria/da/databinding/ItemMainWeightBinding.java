/*
 * Wraps the item_main_weight layout, a RelativeLayout root holding a nested view_main section and
 * a WeightColorLineChartView. inflate produces the tree and calls bind. bind resolves both
 * children, wraps view_main in its own binding and returns the finished object.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.commonui.view.WeightColorLineChartView;
import com.tormeria.da.R;

/**
 * 主界面Item-体重
 */
public final class ItemMainWeightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ItemMainBinding viewMain;

  @NonNull
  public final WeightColorLineChartView viewWeight;

  /**
   * Private; only bind constructs this, after both children have been found.
   */
  private ItemMainWeightBinding(@NonNull RelativeLayout rootView, @NonNull ItemMainBinding viewMain,
      @NonNull WeightColorLineChartView viewWeight) {
    this.rootView = rootView;
    this.viewMain = viewMain;
    this.viewWeight = viewWeight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes the root's layout parameters. Attachment
    // happens explicitly afterwards when requested.
    View root = inflater.inflate(R.layout.item_main_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainWeightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // view_main is looked up and wrapped first. ItemMainBinding.bind has therefore already been
      // called when a missing view_weight causes the break.
      id = R.id.view_main;
      View viewMain = ViewBindings.findChildViewById(rootView, id);
      if (viewMain == null) {
        break missingId;
      }
      ItemMainBinding binding_viewMain = ItemMainBinding.bind(viewMain);

      id = R.id.view_weight;
      // The chart is read with its concrete type, so callers can use its own methods through
      // viewWeight without casting.
      WeightColorLineChartView viewWeight = ViewBindings.findChildViewById(rootView, id);
      if (viewWeight == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new ItemMainWeightBinding((RelativeLayout) rootView, binding_viewMain, viewWeight);
    }
    // id still holds the id of the failed lookup, either view_main or view_weight, and its
    // resource name is placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
