/*
 * Binds the item_main_made layout, a RelativeLayout with tvTarget and tvWeekTotal text views plus
 * the shared header under view_main. bind resolves the three ids in order, wraps the header
 * through ItemMainBinding.bind, and builds the holder. If an id is missing, it throws a
 * NullPointerException naming the first missing one.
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

public final class ItemMainMadeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;
  @NonNull
  public final TextView tvTarget;
  @NonNull
  public final TextView tvWeekTotal;
  @NonNull
  public final ItemMainBinding viewMain;
  /**
   * Private: only bind constructs instances, after every view is found.
   */
  private ItemMainMadeBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvTarget,
      @NonNull TextView tvWeekTotal, @NonNull ItemMainBinding viewMain) {
    this.rootView = rootView;
    this.tvTarget = tvTarget;
    this.tvWeekTotal = tvWeekTotal;
    this.viewMain = viewMain;
  }
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
  @NonNull
  public static ItemMainMadeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  @NonNull
  public static ItemMainMadeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; without attaching, it returns the layout
    // root, which bind requires.
    View root = inflater.inflate(R.layout.item_main_made, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
  @NonNull
  public static ItemMainMadeBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_target;
      TextView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }
      id = R.id.tv_week_total;
      // If tv_target exists but tv_week_total does not, id is R.id.tv_week_total when the block is
      // left, so that name is reported.
      TextView tvWeekTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekTotal == null) {
        break missingId;
      }
      id = R.id.view_main;
      View viewMain = ViewBindings.findChildViewById(rootView, id);
      if (viewMain == null) {
        break missingId;
      }
      // Throws from ItemMainBinding with the inner id if the header lacks one of its four
      // children.
      ItemMainBinding binding_viewMain = ItemMainBinding.bind(viewMain);

      return new ItemMainMadeBinding((RelativeLayout) rootView, tvTarget, tvWeekTotal,
          binding_viewMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
