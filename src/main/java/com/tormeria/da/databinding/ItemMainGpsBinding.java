/*
 * Binds the item_main_gps layout, a RelativeLayout with six text views and the shared header under
 * view_main. The inflate overloads pass the inflated root to bind, which finds each id in turn and
 * wraps the header via ItemMainBinding.bind. It then returns the immutable holder. The first id
 * not found is reported by its resource name in a NullPointerException.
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

public final class ItemMainGpsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;
  /**
   * Bound from tv_avg_bloodoxygen in this layout. The tv_high_bloodoxygen and tv_low_bloodoxygen
   * fields are bound the same way, alongside the three tv_gps_ views.
   */
  @NonNull
  public final TextView tvAvgBloodoxygen;
  @NonNull
  public final TextView tvGpsCount;
  @NonNull
  public final TextView tvGpsDulation;
  @NonNull
  public final TextView tvGpsKacl;
  @NonNull
  public final TextView tvHighBloodoxygen;
  @NonNull
  public final TextView tvLowBloodoxygen;
  @NonNull
  public final ItemMainBinding viewMain;
  /**
   * Private: instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ItemMainGpsBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvAvgBloodoxygen,
      @NonNull TextView tvGpsCount, @NonNull TextView tvGpsDulation, @NonNull TextView tvGpsKacl,
      @NonNull TextView tvHighBloodoxygen, @NonNull TextView tvLowBloodoxygen,
      @NonNull ItemMainBinding viewMain) {
    this.rootView = rootView;
    this.tvAvgBloodoxygen = tvAvgBloodoxygen;
    this.tvGpsCount = tvGpsCount;
    this.tvGpsDulation = tvGpsDulation;
    this.tvGpsKacl = tvGpsKacl;
    this.tvHighBloodoxygen = tvHighBloodoxygen;
    this.tvLowBloodoxygen = tvLowBloodoxygen;
    this.viewMain = viewMain;
  }
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
  @NonNull
  public static ItemMainGpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  @NonNull
  public static ItemMainGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root, which bind expects, while parent still
    // supplies the layout params for its container.
    View root = inflater.inflate(R.layout.item_main_gps, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
  @NonNull
  public static ItemMainGpsBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_avg_bloodoxygen;
      TextView tvAvgBloodoxygen = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgBloodoxygen == null) {
        break missingId;
      }
      id = R.id.tv_gps_count;
      TextView tvGpsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGpsCount == null) {
        break missingId;
      }
      id = R.id.tv_gps_dulation;
      TextView tvGpsDulation = ViewBindings.findChildViewById(rootView, id);
      if (tvGpsDulation == null) {
        break missingId;
      }
      // Lookups run in the listed order. With both tv_gps_kacl and tv_low_bloodoxygen absent, id
      // equals R.id.tv_gps_kacl at the break and only that id is named.
      id = R.id.tv_gps_kacl;
      TextView tvGpsKacl = ViewBindings.findChildViewById(rootView, id);
      if (tvGpsKacl == null) {
        break missingId;
      }
      id = R.id.tv_high_bloodoxygen;
      TextView tvHighBloodoxygen = ViewBindings.findChildViewById(rootView, id);
      if (tvHighBloodoxygen == null) {
        break missingId;
      }
      id = R.id.tv_low_bloodoxygen;
      TextView tvLowBloodoxygen = ViewBindings.findChildViewById(rootView, id);
      if (tvLowBloodoxygen == null) {
        break missingId;
      }
      id = R.id.view_main;
      View viewMain = ViewBindings.findChildViewById(rootView, id);
      if (viewMain == null) {
        break missingId;
      }
      // Binding the header may itself throw, naming whichever of its four children is missing.
      ItemMainBinding binding_viewMain = ItemMainBinding.bind(viewMain);

      // The RelativeLayout cast throws ClassCastException if the layout root is another type.
      return new ItemMainGpsBinding((RelativeLayout) rootView, tvAvgBloodoxygen, tvGpsCount,
          tvGpsDulation, tvGpsKacl, tvHighBloodoxygen, tvLowBloodoxygen, binding_viewMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
