/*
 * Binds the item_main_blood_press layout: a RelativeLayout holding the shared header subtree under
 * view_main and a WeightColorLineChartView under view_weight. Inflating leads to bind, which wraps
 * the header through ItemMainBinding.bind and stores the chart view. If either is absent, bind
 * throws with the missing id's resource name.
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

public final class ItemMainBloodPressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;
  /**
   * Nested holder for the header; its icon and text views are reached through it rather than
   * through fields of this class.
   */
  @NonNull
  public final ItemMainBinding viewMain;
  @NonNull
  public final WeightColorLineChartView viewWeight;
  private ItemMainBloodPressBinding(@NonNull RelativeLayout rootView,
      @NonNull ItemMainBinding viewMain, @NonNull WeightColorLineChartView viewWeight) {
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
  public static ItemMainBloodPressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  @NonNull
  public static ItemMainBloodPressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_blood_press, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
  @NonNull
  public static ItemMainBloodPressBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      id = R.id.view_main;
      View viewMain = ViewBindings.findChildViewById(rootView, id);
      if (viewMain == null) {
        break missingId;
      }
      // The header is bound before view_weight is looked up. A missing child inside view_main
      // therefore throws from ItemMainBinding, naming that inner id, even if view_weight is
      // missing too.
      ItemMainBinding binding_viewMain = ItemMainBinding.bind(viewMain);
      id = R.id.view_weight;
      WeightColorLineChartView viewWeight = ViewBindings.findChildViewById(rootView, id);
      if (viewWeight == null) {
        break missingId;
      }

      return new ItemMainBloodPressBinding((RelativeLayout) rootView, binding_viewMain, viewWeight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
