/*
 * Binds the item_main_heart layout: a RelativeLayout with avg, high and low text views, three
 * tv-prefixed counterparts, and the shared header under view_main. Inflation ends in bind, which
 * looks up the seven ids in order, binds the header through ItemMainBinding.bind, and builds the
 * holder. If any lookup returns null, the current id's resource name goes into a
 * NullPointerException.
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

public final class ItemMainHeartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;
  /**
   * avgHeart and tvAvgHeart are bound from different ids, avg_heart and tv_avg_heart, so both must
   * exist in the layout; the high and low pairs follow the same rule.
   */
  @NonNull
  public final TextView avgHeart;
  @NonNull
  public final TextView highHeart;
  @NonNull
  public final TextView lowHeart;
  @NonNull
  public final TextView tvAvgHeart;
  @NonNull
  public final TextView tvHighHeart;
  @NonNull
  public final TextView tvLowHeart;
  @NonNull
  public final ItemMainBinding viewMain;
  private ItemMainHeartBinding(@NonNull RelativeLayout rootView, @NonNull TextView avgHeart,
      @NonNull TextView highHeart, @NonNull TextView lowHeart, @NonNull TextView tvAvgHeart,
      @NonNull TextView tvHighHeart, @NonNull TextView tvLowHeart,
      @NonNull ItemMainBinding viewMain) {
    this.rootView = rootView;
    this.avgHeart = avgHeart;
    this.highHeart = highHeart;
    this.lowHeart = lowHeart;
    this.tvAvgHeart = tvAvgHeart;
    this.tvHighHeart = tvHighHeart;
    this.tvLowHeart = tvLowHeart;
    this.viewMain = viewMain;
  }
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
  @NonNull
  public static ItemMainHeartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  @NonNull
  public static ItemMainHeartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view the layout root. Parent is passed only so
    // suitable layout params are built, and attaching happens below.
    View root = inflater.inflate(R.layout.item_main_heart, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }
  @NonNull
  public static ItemMainHeartBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      id = R.id.avg_heart;
      TextView avgHeart = ViewBindings.findChildViewById(rootView, id);
      if (avgHeart == null) {
        break missingId;
      }
      id = R.id.high_heart;
      TextView highHeart = ViewBindings.findChildViewById(rootView, id);
      // If high_heart is missing, id equals R.id.high_heart at this break, and the error names it.
      if (highHeart == null) {
        break missingId;
      }
      id = R.id.low_heart;
      TextView lowHeart = ViewBindings.findChildViewById(rootView, id);
      if (lowHeart == null) {
        break missingId;
      }
      id = R.id.tv_avg_heart;
      TextView tvAvgHeart = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgHeart == null) {
        break missingId;
      }
      id = R.id.tv_high_heart;
      TextView tvHighHeart = ViewBindings.findChildViewById(rootView, id);
      if (tvHighHeart == null) {
        break missingId;
      }
      id = R.id.tv_low_heart;
      TextView tvLowHeart = ViewBindings.findChildViewById(rootView, id);
      if (tvLowHeart == null) {
        break missingId;
      }
      id = R.id.view_main;
      View viewMain = ViewBindings.findChildViewById(rootView, id);
      if (viewMain == null) {
        break missingId;
      }
      ItemMainBinding binding_viewMain = ItemMainBinding.bind(viewMain);

      // All seven views were found, so the holder is built; a root that is not a RelativeLayout
      // would throw ClassCastException in the cast.
      return new ItemMainHeartBinding((RelativeLayout) rootView, avgHeart, highHeart, lowHeart,
          tvAvgHeart, tvHighHeart, tvLowHeart, binding_viewMain);
    }
    // getResourceName gives the package:type/entry form; an id not present in the resources would
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
