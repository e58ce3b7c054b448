/*
 * Wraps the item_main_respiratory_rate layout, a RelativeLayout root, so that its two respiration
 * text views and nested view_main section are reachable as final fields. inflate builds the view
 * tree and passes it to bind. bind can also take a tree that was inflated elsewhere. Either way,
 * the object exists only once every required child has been found.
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
 * 主界面Item-呼吸率
 */
public final class ItemMainRespiratoryRateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvRespirationAvg;

  @NonNull
  public final TextView tvRespirationRange;

  @NonNull
  public final ItemMainBinding viewMain;

  /**
   * Only bind calls this, after confirming that each argument is non-null and that view_main has
   * already been wrapped.
   */
  private ItemMainRespiratoryRateBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvRespirationAvg, @NonNull TextView tvRespirationRange,
      @NonNull ItemMainBinding viewMain) {
    this.rootView = rootView;
    this.tvRespirationAvg = tvRespirationAvg;
    this.tvRespirationRange = tvRespirationRange;
    this.viewMain = viewMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainRespiratoryRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainRespiratoryRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent's layout parameters are applied to the root.
    // Attachment, if requested, is a separate addView on the next line.
    View root = inflater.inflate(R.layout.item_main_respiratory_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainRespiratoryRateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: tv_respiration_avg, then tv_respiration_range, then view_main.
    // id always holds the id of the current attempt, so when a lookup fails, id still names that
    // view for the error below.
    missingId: {
      id = R.id.tv_respiration_avg;
      TextView tvRespirationAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvRespirationAvg == null) {
        break missingId;
      }

      id = R.id.tv_respiration_range;
      TextView tvRespirationRange = ViewBindings.findChildViewById(rootView, id);
      if (tvRespirationRange == null) {
        break missingId;
      }

      id = R.id.view_main;
      View viewMain = ViewBindings.findChildViewById(rootView, id);
      if (viewMain == null) {
        break missingId;
      }
      // Only reached when view_main exists. The nested ItemMainBinding is built here, before the
      // outer object is created.
      ItemMainBinding binding_viewMain = ItemMainBinding.bind(viewMain);

      // Casting the root to RelativeLayout throws ClassCastException if bind is given a root of
      // another type.
      return new ItemMainRespiratoryRateBinding((RelativeLayout) rootView, tvRespirationAvg,
          tvRespirationRange, binding_viewMain);
    }
    // The numeric id left by the failed step is turned into its resource name and included in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
