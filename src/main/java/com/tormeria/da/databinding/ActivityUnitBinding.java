/*
 * Maps the views of the activity_unit layout to typed fields, following the same inflate-then-bind
 * path. inflate builds the tree from the resource, and bind finds fourteen children by ID in a
 * fixed order. The private constructor then stores them together with the root. Unlike the
 * training binding, this one has no optional views, so a binding that is returned never has a null
 * field. A missing view stops binding at the first absent ID and throws an exception carrying that
 * ID's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.R;

/**
 * 单位设置界面
 */
public final class ActivityUnitBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItem1;

  @NonNull
  public final ImageView ivItem2;

  @NonNull
  public final ImageView ivItem3;

  @NonNull
  public final ImageView ivItem4;

  @NonNull
  public final ImageView ivItem5;

  @NonNull
  public final LinearLayout llEnergyUnit;

  @NonNull
  public final LinearLayout llItem1;

  @NonNull
  public final LinearLayout llItem2;

  /**
   * The llItem fields cover IDs 1, 2, 5, 6 and 7 only; bind looks up exactly these, so there is no
   * field for a third or fourth row.
   */
  @NonNull
  public final LinearLayout llItem5;

  @NonNull
  public final LinearLayout llItem6;

  @NonNull
  public final LinearLayout llItem7;

  @NonNull
  public final LinearLayout llMotorUnit;

  @NonNull
  public final MyTitleBar topBar;

  @NonNull
  public final TextView tv6;

  private ActivityUnitBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivItem1,
      @NonNull ImageView ivItem2, @NonNull ImageView ivItem3, @NonNull ImageView ivItem4,
      @NonNull ImageView ivItem5, @NonNull LinearLayout llEnergyUnit,
      @NonNull LinearLayout llItem1, @NonNull LinearLayout llItem2, @NonNull LinearLayout llItem5,
      @NonNull LinearLayout llItem6, @NonNull LinearLayout llItem7,
      @NonNull LinearLayout llMotorUnit, @NonNull MyTitleBar topBar, @NonNull TextView tv6) {
    this.rootView = rootView;
    this.ivItem1 = ivItem1;
    this.ivItem2 = ivItem2;
    this.ivItem3 = ivItem3;
    this.ivItem4 = ivItem4;
    this.ivItem5 = ivItem5;
    this.llEnergyUnit = llEnergyUnit;
    this.llItem1 = llItem1;
    this.llItem2 = llItem2;
    this.llItem5 = llItem5;
    this.llItem6 = llItem6;
    this.llItem7 = llItem7;
    this.llMotorUnit = llMotorUnit;
    this.topBar = topBar;
    this.tv6 = tv6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root that was passed to bind, already cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the caller is left to add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given; the parent is used only for
    // layout parameters here.
    View root = inflater.inflate(R.layout.activity_unit, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnitBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: the first required view that is not found breaks out, and id still holds its
    // ID for the message below.
    missingId: {
      // Lookups run in a fixed order, so when several views are missing, only the first in this
      // order (here ivItem1) is reported.
      id = R.id.ivItem1;
      ImageView ivItem1 = ViewBindings.findChildViewById(rootView, id);
      if (ivItem1 == null) {
        break missingId;
      }

      id = R.id.ivItem2;
      ImageView ivItem2 = ViewBindings.findChildViewById(rootView, id);
      if (ivItem2 == null) {
        break missingId;
      }

      id = R.id.ivItem3;
      ImageView ivItem3 = ViewBindings.findChildViewById(rootView, id);
      if (ivItem3 == null) {
        break missingId;
      }

      id = R.id.ivItem4;
      ImageView ivItem4 = ViewBindings.findChildViewById(rootView, id);
      if (ivItem4 == null) {
        break missingId;
      }

      id = R.id.ivItem5;
      ImageView ivItem5 = ViewBindings.findChildViewById(rootView, id);
      if (ivItem5 == null) {
        break missingId;
      }

      // IDs use both underscore and camel forms, such as ll_energy_unit next to llItem1; the
      // matching fields are camel case either way.
      id = R.id.ll_energy_unit;
      LinearLayout llEnergyUnit = ViewBindings.findChildViewById(rootView, id);
      if (llEnergyUnit == null) {
        break missingId;
      }

      id = R.id.llItem1;
      LinearLayout llItem1 = ViewBindings.findChildViewById(rootView, id);
      if (llItem1 == null) {
        break missingId;
      }

      id = R.id.llItem2;
      LinearLayout llItem2 = ViewBindings.findChildViewById(rootView, id);
      if (llItem2 == null) {
        break missingId;
      }

      id = R.id.llItem5;
      LinearLayout llItem5 = ViewBindings.findChildViewById(rootView, id);
      if (llItem5 == null) {
        break missingId;
      }

      id = R.id.llItem6;
      LinearLayout llItem6 = ViewBindings.findChildViewById(rootView, id);
      if (llItem6 == null) {
        break missingId;
      }

      id = R.id.llItem7;
      LinearLayout llItem7 = ViewBindings.findChildViewById(rootView, id);
      if (llItem7 == null) {
        break missingId;
      }

      id = R.id.ll_motor_unit;
      LinearLayout llMotorUnit = ViewBindings.findChildViewById(rootView, id);
      if (llMotorUnit == null) {
        break missingId;
      }

      id = R.id.topBar;
      MyTitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      // The cast needs a LinearLayout at the layout's root; any other type throws
      // ClassCastException here.
      return new ActivityUnitBinding((LinearLayout) rootView, ivItem1, ivItem2, ivItem3, ivItem4,
          ivItem5, llEnergyUnit, llItem1, llItem2, llItem5, llItem6, llItem7, llMotorUnit, topBar,
          tv6);
    }
    // getResourceName gives the package:type/entry form of the ID, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
