/*
 * Binds the item_bleheadset_device layout to typed fields. inflate turns the layout into views and
 * hands the root to bind. bind looks up each required child by id and builds the binding only when
 * all are found. The root doubles as clBleItem, so getRoot() and clBleItem return the same
 * ConstraintLayout. A missing child ends in a NullPointerException naming its resource.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.da.R;

public final class ItemBleheadsetDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnConnect;

  @NonNull
  public final ConstraintLayout clBleItem;

  @NonNull
  public final ImageView ivHeadset;

  @NonNull
  public final TextView tvHeadsetName;

  private ItemBleheadsetDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnConnect, @NonNull ConstraintLayout clBleItem,
      @NonNull ImageView ivHeadset, @NonNull TextView tvHeadsetName) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.clBleItem = clBleItem;
    this.ivHeadset = ivHeadset;
    this.tvHeadsetName = tvHeadsetName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBleheadsetDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBleheadsetDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without adding the view. Attaching is done by hand below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_bleheadset_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBleheadsetDeviceBinding bind(@NonNull View rootView) {
    // A missing child view leaves its id in id and breaks out to the error below.
    int id;
    missingId: {
      id = R.id.btn_connect;
      TextView btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      // clBleItem is the root itself, cast rather than looked up; a root that is not a
      // ConstraintLayout throws ClassCastException here, after btn_connect was already found.
      ConstraintLayout clBleItem = (ConstraintLayout) rootView;

      id = R.id.iv_headset;
      ImageView ivHeadset = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadset == null) {
        break missingId;
      }

      id = R.id.tv_headset_name;
      TextView tvHeadsetName = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadsetName == null) {
        break missingId;
      }

      return new ItemBleheadsetDeviceBinding((ConstraintLayout) rootView, btnConnect, clBleItem,
          ivHeadset, tvHeadsetName);
    }
    // Ids are checked in order, so only the first missing one is named; with btn_connect present
    // and iv_headset absent, id holds R.id.iv_headset when the block is left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
