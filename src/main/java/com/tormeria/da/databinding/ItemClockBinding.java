/*
 * Binds the item_clock layout to typed fields: a LinearLayout root, an inner LinearLayout, a
 * SwitchCompat and three TextViews. inflate creates the views and hands the root to bind, which
 * looks up the five children in a fixed order. The binding is built only when all five are
 * present. The first child not found ends the search, and its id becomes the resource name in a
 * NullPointerException.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.da.R;

public final class ItemClockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id as a child, so unlike in some sibling bindings it is a separate view from
   * getRoot().
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final SwitchCompat mSwitch;

  @NonNull
  public final TextView tvFrequency;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTip;

  private ItemClockBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMain,
      @NonNull SwitchCompat mSwitch, @NonNull TextView tvFrequency, @NonNull TextView tvTime,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.mSwitch = mSwitch;
    this.tvFrequency = tvFrequency;
    this.tvTime = tvTime;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClockBinding bind(@NonNull View rootView) {
    // A missing child view leaves its id in id and breaks out to the error below.
    int id;
    missingId: {
      // Lookups run ll_main, mSwitch, tv_frequency, tvTime, tv_tip; if both mSwitch and tv_tip are
      // absent, only mSwitch is reported because the block exits at the first miss.
      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.mSwitch;
      SwitchCompat mSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mSwitch == null) {
        break missingId;
      }

      id = R.id.tv_frequency;
      TextView tvFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequency == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root is cast only after all five children were found; a root that is not a
      // LinearLayout throws ClassCastException here.
      return new ItemClockBinding((LinearLayout) rootView, llMain, mSwitch, tvFrequency, tvTime,
          tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
