package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.da.R;

/**
 * Holds every view with an id in item_headset_fun. bind only builds an instance once all
 * of them are found, so no field here is ever null.
 */
public final class ItemHeadsetFunBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clFunItem;

  @NonNull
  public final TextView tvFindHeadphone;

  @NonNull
  public final TextView tvFunTitle;

  @NonNull
  public final TextView tvFunVal;

  private ItemHeadsetFunBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clFunItem,
      @NonNull TextView tvFindHeadphone, @NonNull TextView tvFunTitle, @NonNull TextView tvFunVal) {
    this.rootView = rootView;
    this.clFunItem = clFunItem;
    this.tvFindHeadphone = tvFindHeadphone;
    this.tvFunTitle = tvFunTitle;
    this.tvFunVal = tvFunVal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params are not resolved against any
   * container.
   */
  @NonNull
  public static ItemHeadsetFunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeadsetFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it; attaching happens
    // below, not inside inflate.
    View root = inflater.inflate(R.layout.item_headset_fun, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in the order below and stops at the first one that
   * is absent. rootView must be a LinearLayout. The cast that enforces this runs only after
   * every id is found, so a missing id is reported before a wrong root type.
   */
  @NonNull
  public static ItemHeadsetFunBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Layout id cl_fun_item is kept in field clFunItem.
      id = R.id.cl_fun_item;
      ConstraintLayout clFunItem = ViewBindings.findChildViewById(rootView, id);
      if (clFunItem == null) {
        break missingId;
      }

      id = R.id.tv_find_headphone;
      TextView tvFindHeadphone = ViewBindings.findChildViewById(rootView, id);
      if (tvFindHeadphone == null) {
        break missingId;
      }

      id = R.id.tv_fun_title;
      TextView tvFunTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFunTitle == null) {
        break missingId;
      }

      id = R.id.tv_fun_val;
      TextView tvFunVal = ViewBindings.findChildViewById(rootView, id);
      if (tvFunVal == null) {
        break missingId;
      }

      return new ItemHeadsetFunBinding((LinearLayout) rootView, clFunItem, tvFindHeadphone,
          tvFunTitle, tvFunVal);
    }
    // Only the first missing id in the order above is named. getResourceName gives
    // package:type/entry, so the message ends with id/<name>.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
