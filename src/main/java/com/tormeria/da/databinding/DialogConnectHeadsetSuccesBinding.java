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

import com.tormeria.da.R;

/**
 * Holds every view with an id in dialog_connect_headset_succes. bind only builds an instance once all
 * of them are found, so no field here is ever null.
 */
public final class DialogConnectHeadsetSuccesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clComplete;

  @NonNull
  public final ImageView ivEntiretyHeadset;

  @NonNull
  public final ImageView ivHeadsetBox;

  @NonNull
  public final TextView tvBoxBattery;

  @NonNull
  public final TextView tvLeftBattery;

  @NonNull
  public final TextView tvRightBattery;

  @NonNull
  public final TextView tvTitle;

  private DialogConnectHeadsetSuccesBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clComplete, @NonNull ImageView ivEntiretyHeadset,
      @NonNull ImageView ivHeadsetBox, @NonNull TextView tvBoxBattery,
      @NonNull TextView tvLeftBattery, @NonNull TextView tvRightBattery,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clComplete = clComplete;
    this.ivEntiretyHeadset = ivEntiretyHeadset;
    this.ivHeadsetBox = ivHeadsetBox;
    this.tvBoxBattery = tvBoxBattery;
    this.tvLeftBattery = tvLeftBattery;
    this.tvRightBattery = tvRightBattery;
    this.tvTitle = tvTitle;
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
  public static DialogConnectHeadsetSuccesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConnectHeadsetSuccesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it; attaching happens
    // below, not inside inflate.
    View root = inflater.inflate(R.layout.dialog_connect_headset_succes, parent, false);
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
  public static DialogConnectHeadsetSuccesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Layout id cl_complete is kept in field clComplete.
      id = R.id.cl_complete;
      ConstraintLayout clComplete = ViewBindings.findChildViewById(rootView, id);
      if (clComplete == null) {
        break missingId;
      }

      id = R.id.iv_entirety_headset;
      ImageView ivEntiretyHeadset = ViewBindings.findChildViewById(rootView, id);
      if (ivEntiretyHeadset == null) {
        break missingId;
      }

      id = R.id.iv_headset_box;
      ImageView ivHeadsetBox = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadsetBox == null) {
        break missingId;
      }

      id = R.id.tv_box_battery;
      TextView tvBoxBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxBattery == null) {
        break missingId;
      }

      id = R.id.tv_left_battery;
      TextView tvLeftBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftBattery == null) {
        break missingId;
      }

      id = R.id.tv_right_battery;
      TextView tvRightBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvRightBattery == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogConnectHeadsetSuccesBinding((LinearLayout) rootView, clComplete,
          ivEntiretyHeadset, ivHeadsetBox, tvBoxBattery, tvLeftBattery, tvRightBattery, tvTitle);
    }
    // Only the first missing id in the order above is named. getResourceName gives
    // package:type/entry, so the message ends with id/<name>.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
