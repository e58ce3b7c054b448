/*
 * Wraps the item_minedevice_add layout, a LinearLayout root holding a ConstraintLayout named
 * llMain and two text views. inflate creates the tree and passes it to bind. bind finds each child
 * in turn and throws at the first one absent, so a returned object always has all three children.
 */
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
 * @Description: 我的设备条目视图Binding
 */
public final class ItemMinedeviceAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Although named like a LinearLayout, this is a ConstraintLayout found by looking up ll_main. It
   * is not the root.
   */
  @NonNull
  public final ConstraintLayout llMain;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAddTip;

  private ItemMinedeviceAddBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout llMain, @NonNull TextView tvAdd, @NonNull TextView tvAddTip) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.tvAdd = tvAdd;
    this.tvAddTip = tvAddTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMinedeviceAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMinedeviceAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only, because attachToRoot is false. The explicit
    // addView handles attachment.
    View root = inflater.inflate(R.layout.item_minedevice_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMinedeviceAddBinding bind(@NonNull View rootView) {
    int id;
    // The order ll_main, tv_add, tv_add_tip decides which view is reported. If both text views are
    // absent, the break fires at tv_add.
    missingId: {
      id = R.id.ll_main;
      ConstraintLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_add_tip;
      TextView tvAddTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTip == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException for any other root type.
      return new ItemMinedeviceAddBinding((LinearLayout) rootView, llMain, tvAdd, tvAddTip);
    }
    // id still holds the failed lookup's id, and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
