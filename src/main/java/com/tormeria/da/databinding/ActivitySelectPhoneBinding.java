/*
 * Binds the views of the select-phone layout to typed fields: three image views, three linear
 * containers and a title bar. `inflate` creates the tree and passes its root to `bind`, which
 * looks up the seven children by id in a fixed order. `bind` constructs the binding only if every
 * one is found; otherwise it throws a `NullPointerException` naming the first missing id.
 * `getRoot` returns the `LinearLayout` that wraps the layout.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.R;

/**
 * A view-binding class for the {@code activity_select_phone.xml} layout resource.
 */
public final class ActivitySelectPhoneBinding implements ViewBinding {

  /**
   * Top of the inflated tree. `bind` casts the given view to `LinearLayout`, so the layout must
   * use that type at its root.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Image views paired by name with the `llBell`, `llBellVibrate` and `llShock` containers below.
   * Both members of each pair must exist for `bind` to succeed.
   */
  @NonNull
  public final ImageView ivBell;

  @NonNull
  public final ImageView ivBellVibrate;

  @NonNull
  public final ImageView ivShock;

  @NonNull
  public final LinearLayout llBell;

  @NonNull
  public final LinearLayout llBellVibrate;

  @NonNull
  public final LinearLayout llShock;

  /**
   * Title bar type from the shared UI module. Its lookup is typed to it, so another widget type
   * with this id fails with a cast error.
   */
  @NonNull
  public final MyTitleBar mTopBar;

  private ActivitySelectPhoneBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBell,
      @NonNull ImageView ivBellVibrate, @NonNull ImageView ivShock, @NonNull LinearLayout llBell,
      @NonNull LinearLayout llBellVibrate, @NonNull LinearLayout llShock,
      @NonNull MyTitleBar mTopBar) {
    this.rootView = rootView;
    this.ivBell = ivBell;
    this.ivBellVibrate = ivBellVibrate;
    this.ivShock = ivShock;
    this.llBell = llBell;
    this.llBellVibrate = llBellVibrate;
    this.llShock = llShock;
    this.mTopBar = mTopBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new view hierarchy from the specified layout resource file.
   */
  @NonNull
  public static ActivitySelectPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new view hierarchy from the specified layout resource file.
   */
  @NonNull
  public static ActivitySelectPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, with attaching done afterwards by hand. This means `parent` must
    // be non-null whenever `attachToParent` is true, since `addView` is called on it.
    View root = inflater.inflate(R.layout.activity_select_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets `id` before its lookup, so breaking out keeps the id of the first absent
    // view. With both `iv_shock` and `mTopBar` missing, the message names only `iv_shock`, because
    // it is checked first.
    missingId: {
      id = R.id.iv_bell;
      ImageView ivBell = ViewBindings.findChildViewById(rootView, id);
      if (ivBell == null) {
        break missingId;
      }

      id = R.id.iv_bell_vibrate;
      ImageView ivBellVibrate = ViewBindings.findChildViewById(rootView, id);
      if (ivBellVibrate == null) {
        break missingId;
      }

      id = R.id.iv_shock;
      ImageView ivShock = ViewBindings.findChildViewById(rootView, id);
      if (ivShock == null) {
        break missingId;
      }

      id = R.id.ll_bell;
      LinearLayout llBell = ViewBindings.findChildViewById(rootView, id);
      if (llBell == null) {
        break missingId;
      }

      id = R.id.ll_bell_vibrate;
      LinearLayout llBellVibrate = ViewBindings.findChildViewById(rootView, id);
      if (llBellVibrate == null) {
        break missingId;
      }

      id = R.id.ll_shock;
      LinearLayout llShock = ViewBindings.findChildViewById(rootView, id);
      if (llShock == null) {
        break missingId;
      }

      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      // All seven children were found by this point, so every field of the binding is non-null.
      return new ActivitySelectPhoneBinding((LinearLayout) rootView, ivBell, ivBellVibrate,
          ivShock, llBell, llBellVibrate, llShock, mTopBar);
    }
    // Resolves the id left by the failing step into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
