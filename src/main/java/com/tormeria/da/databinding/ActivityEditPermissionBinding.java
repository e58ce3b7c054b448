/*
 * Holds typed references to every view of activity_edit_permission: a NestedScrollView root, a
 * ShapeableImageView avatar, ten Switch controls, a MyTitleBar and fourteen TextViews. inflate
 * builds the tree from the layout and passes it to bind. bind resolves each child by id in a fixed
 * order and either returns a binding with all fields set or throws, naming the first absent id.
 * The root doubles as mNestedScrollView, so both fields reference one object.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.R;

public final class ActivityEditPermissionBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Looked up first, so a missing avatar is reported before any other view.
   */
  @NonNull
  public final ShapeableImageView ivAvatar;

  /**
   * Not looked up by id: bind takes the root view itself for this field.
   */
  @NonNull
  public final NestedScrollView mNestedScrollView;

  /**
   * The switches are listed and passed in string-sorted name order (1, 10, 2 … 9), not numeric
   * order.
   */
  @NonNull
  public final Switch mSwitch1;

  @NonNull
  public final Switch mSwitch10;

  @NonNull
  public final Switch mSwitch2;

  @NonNull
  public final Switch mSwitch3;

  @NonNull
  public final Switch mSwitch4;

  @NonNull
  public final Switch mSwitch5;

  @NonNull
  public final Switch mSwitch6;

  @NonNull
  public final Switch mSwitch7;

  @NonNull
  public final Switch mSwitch8;

  @NonNull
  public final Switch mSwitch9;

  /**
   * Looked up after all ten switches and before any TextView.
   */
  @NonNull
  public final MyTitleBar mTopBar;

  /**
   * The TextViews likewise follow string order: tv10 to tv14 come before tv2 to tv9, and tvName is
   * last. There is no tv1 field.
   */
  @NonNull
  public final TextView tv10;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv12;

  @NonNull
  public final TextView tv13;

  @NonNull
  public final TextView tv14;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tv9;

  @NonNull
  public final TextView tvName;

  /**
   * All Switch parameters share one type, as do all TextView parameters, so swapping two arguments
   * still compiles and silently binds the wrong view. Keep the call in bind in this exact order.
   */
  private ActivityEditPermissionBinding(@NonNull NestedScrollView rootView,
      @NonNull ShapeableImageView ivAvatar, @NonNull NestedScrollView mNestedScrollView,
      @NonNull Switch mSwitch1, @NonNull Switch mSwitch10, @NonNull Switch mSwitch2,
      @NonNull Switch mSwitch3, @NonNull Switch mSwitch4, @NonNull Switch mSwitch5,
      @NonNull Switch mSwitch6, @NonNull Switch mSwitch7, @NonNull Switch mSwitch8,
      @NonNull Switch mSwitch9, @NonNull MyTitleBar mTopBar, @NonNull TextView tv10,
      @NonNull TextView tv11, @NonNull TextView tv12, @NonNull TextView tv13, @NonNull TextView tv14,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5,
      @NonNull TextView tv6, @NonNull TextView tv7, @NonNull TextView tv8, @NonNull TextView tv9,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.mNestedScrollView = mNestedScrollView;
    this.mSwitch1 = mSwitch1;
    this.mSwitch10 = mSwitch10;
    this.mSwitch2 = mSwitch2;
    this.mSwitch3 = mSwitch3;
    this.mSwitch4 = mSwitch4;
    this.mSwitch5 = mSwitch5;
    this.mSwitch6 = mSwitch6;
    this.mSwitch7 = mSwitch7;
    this.mSwitch8 = mSwitch8;
    this.mSwitch9 = mSwitch9;
    this.mTopBar = mTopBar;
    this.tv10 = tv10;
    this.tv11 = tv11;
    this.tv12 = tv12;
    this.tv13 = tv13;
    this.tv14 = tv14;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tv9 = tv9;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only provides layout parameters, and the explicit
    // addView attaches the root when requested. A null parent with attachToParent true fails at
    // addView with NullPointerException.
    View root = inflater.inflate(R.layout.activity_edit_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPermissionBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before the lookup, so a null result breaks out of the labeled block
    // with id still naming that view.
    missingId: {
      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // A direct cast rather than a lookup: if the root is not a NestedScrollView this throws
      // ClassCastException instead of the missing-view error. Only ivAvatar has been checked by
      // this point.
      NestedScrollView mNestedScrollView = (NestedScrollView) rootView;

      // Lookups run in the same string order as the constructor parameters, so a layout missing
      // both mSwitch2 and mSwitch10 reports mSwitch10, which comes first.
      id = R.id.mSwitch1;
      Switch mSwitch1 = ViewBindings.findChildViewById(rootView, id);
      if (mSwitch1 == null) {
        break missingId;
      }

      id = R.id.mSwitch10;
      Switch mSwitch10 = ViewBindings.findChildViewById(rootView, id);
      if (mSwitch10 == null) {
        break missingId;
      }

      id = R.id.mSwitch2;
      Switch mSwitch2 = ViewBindings.findChildViewById(rootView, id);
      if (mSwitch2 == null) {
        break missingId;
      }

      id = R.id.mSwitch3;
      Switch mSwitch3 = ViewBindings.findChildViewById(rootView, id);
      if (mSwitch3 == null) {
        break missingId;
      }

      id = R.id.mSwitch4;
      Switch mSwitch4 = ViewBindings.findChildViewById(rootView, id);
      if (mSwitch4 == null) {
        break missingId;
      }

      id = R.id.mSwitch5;
      Switch mSwitch5 = ViewBindings.findChildViewById(rootView, id);
      if (mSwitch5 == null) {
        break missingId;
      }

      id = R.id.mSwitch6;
      Switch mSwitch6 = ViewBindings.findChildViewById(rootView, id);
      if (mSwitch6 == null) {
        break missingId;
      }

      id = R.id.mSwitch7;
      Switch mSwitch7 = ViewBindings.findChildViewById(rootView, id);
      if (mSwitch7 == null) {
        break missingId;
      }

      id = R.id.mSwitch8;
      Switch mSwitch8 = ViewBindings.findChildViewById(rootView, id);
      if (mSwitch8 == null) {
        break missingId;
      }

      id = R.id.mSwitch9;
      Switch mSwitch9 = ViewBindings.findChildViewById(rootView, id);
      if (mSwitch9 == null) {
        break missingId;
      }

      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.tv10;
      TextView tv10 = ViewBindings.findChildViewById(rootView, id);
      if (tv10 == null) {
        break missingId;
      }

      id = R.id.tv11;
      TextView tv11 = ViewBindings.findChildViewById(rootView, id);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tv12;
      TextView tv12 = ViewBindings.findChildViewById(rootView, id);
      if (tv12 == null) {
        break missingId;
      }

      id = R.id.tv13;
      TextView tv13 = ViewBindings.findChildViewById(rootView, id);
      if (tv13 == null) {
        break missingId;
      }

      id = R.id.tv14;
      TextView tv14 = ViewBindings.findChildViewById(rootView, id);
      if (tv14 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv7;
      TextView tv7 = ViewBindings.findChildViewById(rootView, id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv8;
      TextView tv8 = ViewBindings.findChildViewById(rootView, id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tv9;
      TextView tv9 = ViewBindings.findChildViewById(rootView, id);
      if (tv9 == null) {
        break missingId;
      }

      // tvName is the last lookup; reaching the constructor means all 26 looked-up views were
      // found.
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object passed as mNestedScrollView.
      return new ActivityEditPermissionBinding((NestedScrollView) rootView, ivAvatar,
          mNestedScrollView, mSwitch1, mSwitch10, mSwitch2, mSwitch3, mSwitch4, mSwitch5, mSwitch6,
          mSwitch7, mSwitch8, mSwitch9, mTopBar, tv10, tv11, tv12, tv13, tv14, tv2, tv3, tv4, tv5,
          tv6, tv7, tv8, tv9, tvName);
    }
    // getResourceName returns the full package:type/entry name, so a missing mSwitch3 gives a
    // message ending in id/mSwitch3. If the id is unknown to the resources, getResourceName throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
