/*
 * Binds the item_main_bloodoxygen layout, a RelativeLayout with six text views in avg, high and
 * low pairs plus the shared header under view_main. The inflate overloads hand the root to bind,
 * which looks the seven ids up in order and wraps the header through ItemMainBinding.bind. It
 * builds the holder only when all seven are present. Otherwise the first id that cannot be found
 * is turned into its resource name and thrown as a NullPointerException.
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

public final class ItemMainBloodoxygenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;
  /**
   * avgBloodoxygen and tvAvgBloodoxygen are separate views, bound from the ids avg_bloodoxygen and
   * tv_avg_bloodoxygen; the same holds for the high and low pairs.
   */
  @NonNull
  public final TextView avgBloodoxygen;
  @NonNull
  public final TextView highBloodoxygen;
  @NonNull
  public final TextView lowBloodoxygen;
  @NonNull
  public final TextView tvAvgBloodoxygen;
  @NonNull
  public final TextView tvHighBloodoxygen;
  @NonNull
  public final TextView tvLowBloodoxygen;
  /**
   * Holder for the header subtree, built by ItemMainBinding.bind during bind.
   */
  @NonNull
  public final ItemMainBinding viewMain;
  private ItemMainBloodoxygenBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView avgBloodoxygen, @NonNull TextView highBloodoxygen,
      @NonNull TextView lowBloodoxygen, @NonNull TextView tvAvgBloodoxygen,
      @NonNull TextView tvHighBloodoxygen, @NonNull TextView tvLowBloodoxygen,
      @NonNull ItemMainBinding viewMain) {
    this.rootView = rootView;
    this.avgBloodoxygen = avgBloodoxygen;
    this.highBloodoxygen = highBloodoxygen;
    this.lowBloodoxygen = lowBloodoxygen;
    this.tvAvgBloodoxygen = tvAvgBloodoxygen;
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
  public static ItemMainBloodoxygenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  @NonNull
  public static ItemMainBloodoxygenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout root rather than parent, so bind receives the
    // RelativeLayout; parent is still passed so the inflater can create matching layout params.
    View root = inflater.inflate(R.layout.item_main_bloodoxygen, parent, false);
    if (attachToParent) {
      // If this is reached with a null parent because attachToParent is true, it throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
  @NonNull
  public static ItemMainBloodoxygenBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      id = R.id.avg_bloodoxygen;
      TextView avgBloodoxygen = ViewBindings.findChildViewById(rootView, id);
      if (avgBloodoxygen == null) {
        break missingId;
      }
      id = R.id.high_bloodoxygen;
      TextView highBloodoxygen = ViewBindings.findChildViewById(rootView, id);
      if (highBloodoxygen == null) {
        break missingId;
      }
      id = R.id.low_bloodoxygen;
      TextView lowBloodoxygen = ViewBindings.findChildViewById(rootView, id);
      if (lowBloodoxygen == null) {
        break missingId;
      }
      id = R.id.tv_avg_bloodoxygen;
      TextView tvAvgBloodoxygen = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgBloodoxygen == null) {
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
      // view_main is checked last, so a missing view among the six text views is reported before
      // any of the header's own children are examined.
      id = R.id.view_main;
      View viewMain = ViewBindings.findChildViewById(rootView, id);
      if (viewMain == null) {
        break missingId;
      }
      ItemMainBinding binding_viewMain = ItemMainBinding.bind(viewMain);

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemMainBloodoxygenBinding((RelativeLayout) rootView, avgBloodoxygen,
          highBloodoxygen, lowBloodoxygen, tvAvgBloodoxygen, tvHighBloodoxygen, tvLowBloodoxygen,
          binding_viewMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
