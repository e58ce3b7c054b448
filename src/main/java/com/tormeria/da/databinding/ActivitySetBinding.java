/*
 * Holds typed references to twelve required views of the activity_set layout under a
 * ConstraintLayout root. Instances come only from bind, which is reached directly or through
 * either inflate overload. bind looks up each view by id in a fixed order and throws before
 * construction if one is missing, so every public field of a returned object is non-null. Field
 * names are camel-cased forms of the ids: R.id.rl_account_safe becomes rlAccountSafe, and
 * R.id.rl_Protocol becomes rlProtocol.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.R;

public final class ActivitySetBinding implements ViewBinding {
  /**
   * This is the same view bind received, cast to ConstraintLayout, and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSetMore;

  @NonNull
  public final ImageView ivTemperatureMore;

  /**
   * The field is typed as RelativeLayout, so the view with id llUnit must be a RelativeLayout, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout llUnit;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final RelativeLayout rlAccountSafe;

  @NonNull
  public final RelativeLayout rlClear;

  @NonNull
  public final RelativeLayout rlPrivacy;

  @NonNull
  public final RelativeLayout rlProtocol;

  @NonNull
  public final RelativeLayout rlTemperature;

  @NonNull
  public final TextView tvDialTitle;

  @NonNull
  public final TextView tvSetTemperature;

  @NonNull
  public final TextView tvSetUnit;

  private ActivitySetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSetMore,
      @NonNull ImageView ivTemperatureMore, @NonNull RelativeLayout llUnit,
      @NonNull MyTitleBar mTopBar, @NonNull RelativeLayout rlAccountSafe,
      @NonNull RelativeLayout rlClear, @NonNull RelativeLayout rlPrivacy,
      @NonNull RelativeLayout rlProtocol, @NonNull RelativeLayout rlTemperature,
      @NonNull TextView tvDialTitle, @NonNull TextView tvSetTemperature,
      @NonNull TextView tvSetUnit) {
    this.rootView = rootView;
    this.ivSetMore = ivSetMore;
    this.ivTemperatureMore = ivTemperatureMore;
    this.llUnit = llUnit;
    this.mTopBar = mTopBar;
    this.rlAccountSafe = rlAccountSafe;
    this.rlClear = rlClear;
    this.rlPrivacy = rlPrivacy;
    this.rlProtocol = rlProtocol;
    this.rlTemperature = rlTemperature;
    this.tvDialTitle = tvDialTitle;
    this.tvSetTemperature = tvSetTemperature;
    this.tvSetUnit = tvSetUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from any container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false even when attachment is wanted, so it returns the layout's own root
    // rather than the parent, and that root is what bind must receive.
    View root = inflater.inflate(R.layout.activity_set, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // id is reassigned before each lookup, so when the block is left it names the view that was
      // being checked.
      id = R.id.iv_set_more;
      ImageView ivSetMore = ViewBindings.findChildViewById(rootView, id);
      if (ivSetMore == null) {
        break missingId;
      }

      id = R.id.iv_temperature_more;
      ImageView ivTemperatureMore = ViewBindings.findChildViewById(rootView, id);
      if (ivTemperatureMore == null) {
        break missingId;
      }

      id = R.id.llUnit;
      RelativeLayout llUnit = ViewBindings.findChildViewById(rootView, id);
      if (llUnit == null) {
        break missingId;
      }

      id = R.id.mTopBar;
      // The generic result is cast on assignment, so a match of the wrong class throws
      // ClassCastException here rather than the missing-view error.
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.rl_account_safe;
      RelativeLayout rlAccountSafe = ViewBindings.findChildViewById(rootView, id);
      if (rlAccountSafe == null) {
        break missingId;
      }

      id = R.id.rl_clear;
      RelativeLayout rlClear = ViewBindings.findChildViewById(rootView, id);
      if (rlClear == null) {
        break missingId;
      }

      id = R.id.rl_privacy;
      RelativeLayout rlPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (rlPrivacy == null) {
        break missingId;
      }

      id = R.id.rl_Protocol;
      RelativeLayout rlProtocol = ViewBindings.findChildViewById(rootView, id);
      if (rlProtocol == null) {
        break missingId;
      }

      id = R.id.rl_temperature;
      RelativeLayout rlTemperature = ViewBindings.findChildViewById(rootView, id);
      if (rlTemperature == null) {
        break missingId;
      }

      id = R.id.tv_dial_title;
      TextView tvDialTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialTitle == null) {
        break missingId;
      }

      id = R.id.tvSetTemperature;
      TextView tvSetTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvSetTemperature == null) {
        break missingId;
      }

      id = R.id.tvSetUnit;
      TextView tvSetUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSetUnit == null) {
        break missingId;
      }

      // This is reached only when all twelve lookups succeed. The cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new ActivitySetBinding((ConstraintLayout) rootView, ivSetMore, ivTemperatureMore,
          llUnit, mTopBar, rlAccountSafe, rlClear, rlPrivacy, rlProtocol, rlTemperature,
          tvDialTitle, tvSetTemperature, tvSetUnit);
    }
    // Example: if rl_clear and tv_dial_title are both missing, the block is left at rl_clear, so
    // only that name, in package:type/entry form, reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
