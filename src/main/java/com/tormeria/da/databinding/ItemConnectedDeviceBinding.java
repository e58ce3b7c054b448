/*
 * Binds the item_connected_device layout to typed fields: a ConstraintLayout root and nine
 * children, among them a MaterialButton, two ImageViews, two LinearLayouts and four TextViews.
 * inflate builds the view tree and passes its root to bind, which finds each child by id in the
 * order of the fields. The binding is constructed only when all nine exist. At the first child not
 * found, bind stops and throws a NullPointerException carrying that child's resource name, so
 * views later in the order are never checked.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.tormeria.da.R;

public final class ItemConnectedDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDeviceStatus;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final ImageView ivDeviceImg;

  @NonNull
  public final LinearLayout llDevice;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvDeviceMac;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceStatus;

  /**
   * Private, so instances come only from bind, which has confirmed every argument non-null before
   * calling it.
   */
  private ItemConnectedDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDeviceStatus, @NonNull ImageView ivBattery,
      @NonNull ImageView ivDeviceImg, @NonNull LinearLayout llDevice, @NonNull LinearLayout llView,
      @NonNull TextView tvBattery, @NonNull TextView tvDeviceMac, @NonNull TextView tvDeviceName,
      @NonNull TextView tvDeviceStatus) {
    this.rootView = rootView;
    this.btnDeviceStatus = btnDeviceStatus;
    this.ivBattery = ivBattery;
    this.ivDeviceImg = ivDeviceImg;
    this.llDevice = llDevice;
    this.llView = llView;
    this.tvBattery = tvBattery;
    this.tvDeviceMac = tvDeviceMac;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceStatus = tvDeviceStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConnectedDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConnectedDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can take its layout params; the view is attached in
    // the next step instead, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_connected_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConnectedDeviceBinding bind(@NonNull View rootView) {
    // A missing child view leaves its id in id and breaks out to the error below.
    int id;
    missingId: {
      // With btn_device_status and ivBattery present but iv_device_img absent, id is
      // R.id.iv_device_img at the break and the six later lookups are skipped.
      id = R.id.btn_device_status;
      MaterialButton btnDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceStatus == null) {
        break missingId;
      }

      id = R.id.ivBattery;
      ImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.iv_device_img;
      ImageView ivDeviceImg = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceImg == null) {
        break missingId;
      }

      id = R.id.ll_device;
      LinearLayout llDevice = ViewBindings.findChildViewById(rootView, id);
      if (llDevice == null) {
        break missingId;
      }

      id = R.id.ll_view;
      LinearLayout llView = ViewBindings.findChildViewById(rootView, id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.tvBattery;
      TextView tvBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tv_device_mac;
      TextView tvDeviceMac = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceMac == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_status;
      TextView tvDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceStatus == null) {
        break missingId;
      }

      // The root is cast only here, after all nine lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view error.
      return new ItemConnectedDeviceBinding((ConstraintLayout) rootView, btnDeviceStatus, ivBattery,
          ivDeviceImg, llDevice, llView, tvBattery, tvDeviceMac, tvDeviceName, tvDeviceStatus);
    }
    // getResourceName maps the saved id to a name of the form package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
