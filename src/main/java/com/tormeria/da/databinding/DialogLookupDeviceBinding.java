package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.da.R;

/**
 * Holds every view with an id in dialog_lookup_device. bind only builds an instance once all
 * of them are found, so no field here is ever null.
 */
public final class DialogLookupDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancer;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivBlu;

  private DialogLookupDeviceBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancer,
      @NonNull Button btnConfirm, @NonNull ImageView ivBlu) {
    this.rootView = rootView;
    this.btnCancer = btnCancer;
    this.btnConfirm = btnConfirm;
    this.ivBlu = ivBlu;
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
  public static DialogLookupDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLookupDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it; attaching happens
    // below, not inside inflate.
    View root = inflater.inflate(R.layout.dialog_lookup_device, parent, false);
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
  public static DialogLookupDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Layout id btn_cancer is kept in field btnCancer.
      id = R.id.btn_cancer;
      Button btnCancer = ViewBindings.findChildViewById(rootView, id);
      if (btnCancer == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_blu;
      ImageView ivBlu = ViewBindings.findChildViewById(rootView, id);
      if (ivBlu == null) {
        break missingId;
      }

      return new DialogLookupDeviceBinding((LinearLayout) rootView, btnCancer, btnConfirm, ivBlu);
    }
    // Only the first missing id in the order above is named. getResourceName gives
    // package:type/entry, so the message ends with id/<name>.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
