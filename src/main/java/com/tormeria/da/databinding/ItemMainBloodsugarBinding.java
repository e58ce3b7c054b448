/*
 * Binds the item_main_bloodsugar layout: a RelativeLayout with six text views in avg, high and low
 * pairs and the shared header under view_main. Either inflate overload ends in bind, which
 * resolves the seven ids in a fixed order and delegates the header to ItemMainBinding.bind. It
 * returns the holder only once every view is found. Otherwise the id being looked up when the
 * search failed is reported by resource name in a NullPointerException.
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

public final class ItemMainBloodsugarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;
  /**
   * Each field is bound from the id of matching spelling, avg_bloogsugar here. The tv-prefixed
   * fields come from separate tv_ ids, so the layout must declare all six.
   */
  @NonNull
  public final TextView avgBloogsugar;
  @NonNull
  public final TextView highBloogsugar;
  @NonNull
  public final TextView lowBloogsugar;
  @NonNull
  public final TextView tvAvgBloogsugar;
  @NonNull
  public final TextView tvHighBloogsugar;
  @NonNull
  public final TextView tvLowBloogsugar;
  /**
   * Header holder; its root and four children come from the view_main subtree.
   */
  @NonNull
  public final ItemMainBinding viewMain;
  private ItemMainBloodsugarBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView avgBloogsugar, @NonNull TextView highBloogsugar,
      @NonNull TextView lowBloogsugar, @NonNull TextView tvAvgBloogsugar,
      @NonNull TextView tvHighBloogsugar, @NonNull TextView tvLowBloogsugar,
      @NonNull ItemMainBinding viewMain) {
    this.rootView = rootView;
    this.avgBloogsugar = avgBloogsugar;
    this.highBloogsugar = highBloogsugar;
    this.lowBloogsugar = lowBloogsugar;
    this.tvAvgBloogsugar = tvAvgBloogsugar;
    this.tvHighBloogsugar = tvHighBloogsugar;
    this.tvLowBloogsugar = tvLowBloogsugar;
    this.viewMain = viewMain;
  }
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
  @NonNull
  public static ItemMainBloodsugarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  @NonNull
  public static ItemMainBloodsugarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself for bind, while passing parent
    // still gives it layout params for that container.
    View root = inflater.inflate(R.layout.item_main_bloodsugar, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }
  @NonNull
  public static ItemMainBloodsugarBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      id = R.id.avg_bloogsugar;
      TextView avgBloogsugar = ViewBindings.findChildViewById(rootView, id);
      if (avgBloogsugar == null) {
        break missingId;
      }
      // Example: with avg_bloogsugar present but high_bloogsugar absent, id is
      // R.id.high_bloogsugar at the break and the message names that entry.
      id = R.id.high_bloogsugar;
      TextView highBloogsugar = ViewBindings.findChildViewById(rootView, id);
      if (highBloogsugar == null) {
        break missingId;
      }
      id = R.id.low_bloogsugar;
      TextView lowBloogsugar = ViewBindings.findChildViewById(rootView, id);
      if (lowBloogsugar == null) {
        break missingId;
      }
      id = R.id.tv_avg_bloogsugar;
      TextView tvAvgBloogsugar = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgBloogsugar == null) {
        break missingId;
      }
      id = R.id.tv_high_bloogsugar;
      TextView tvHighBloogsugar = ViewBindings.findChildViewById(rootView, id);
      if (tvHighBloogsugar == null) {
        break missingId;
      }
      id = R.id.tv_low_bloogsugar;
      TextView tvLowBloogsugar = ViewBindings.findChildViewById(rootView, id);
      if (tvLowBloogsugar == null) {
        break missingId;
      }
      id = R.id.view_main;
      View viewMain = ViewBindings.findChildViewById(rootView, id);
      if (viewMain == null) {
        break missingId;
      }
      // A missing header child throws from ItemMainBinding.bind with that child's id, not
      // view_main's.
      ItemMainBinding binding_viewMain = ItemMainBinding.bind(viewMain);

      return new ItemMainBloodsugarBinding((RelativeLayout) rootView, avgBloogsugar,
          highBloogsugar, lowBloogsugar, tvAvgBloogsugar, tvHighBloogsugar, tvLowBloogsugar,
          binding_viewMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
