/*
 * Wraps the item_main_pressure layout, whose root must be a RelativeLayout, in one object with
 * typed, final fields: two text views and a nested view_main section. Callers either inflate the
 * layout through inflate, which then calls bind, or pass an existing root straight to bind. bind
 * finds each required child by id and then builds the instance.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.da.R;

/**
 * 主界面Item-血压
 */
public final class ItemMainPressureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAvgRange;

  @NonNull
  public final TextView tvRange;

  @NonNull
  public final ItemMainBinding viewMain;

  /**
   * Private, so instances come only from bind, which has already checked every child for null.
   */
  private ItemMainPressureBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvAvgRange,
      @NonNull TextView tvRange, @NonNull ItemMainBinding viewMain) {
    this.rootView = rootView;
    this.tvAvgRange = tvAvgRange;
    this.tvRange = tvRange;
    this.viewMain = viewMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainPressureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachToRoot is fixed at false, so the parent only supplies layout
    // parameters for the root. Adding the root to the parent, when asked, happens in the next
    // step.
    View root = inflater.inflate(R.layout.item_main_pressure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainPressureBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id first. A break out of this labelled block therefore leaves
    // id naming the first view not found, in the order tv_avg_range, tv_range, view_main.
    missingId: {
      id = R.id.tv_avg_range;
      TextView tvAvgRange = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgRange == null) {
        break missingId;
      }

      id = R.id.tv_range;
      TextView tvRange = ViewBindings.findChildViewById(rootView, id);
      if (tvRange == null) {
        break missingId;
      }

      id = R.id.view_main;
      View viewMain = ViewBindings.findChildViewById(rootView, id);
      if (viewMain == null) {
        break missingId;
      }
      // view_main is not kept as a raw View. It is handed to ItemMainBinding.bind, and that nested
      // binding is what the field stores.
      ItemMainBinding binding_viewMain = ItemMainBinding.bind(viewMain);

      return new ItemMainPressureBinding((RelativeLayout) rootView, tvAvgRange, tvRange,
          binding_viewMain);
    }
    // Reached only by a break. If the root lacks tv_range, the exception message ends with the
    // full resource name of tv_range.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
