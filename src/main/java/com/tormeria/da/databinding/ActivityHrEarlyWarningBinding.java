/*
 * Binds the activity_hr_early_warning layout, whose root is a LinearLayout, to typed references
 * for its row containers, three switches, title bar and many text views. Both inflate overloads
 * inflate the layout without attaching it, optionally add it to the parent, then hand the root to
 * bind. bind looks up each child by id in a fixed order and either returns a fully populated
 * instance or throws naming the first missing id. Instances come only from bind, so every public
 * field is non-null once a caller holds one.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.R;

public final class ActivityHrEarlyWarningBinding implements ViewBinding {
  /**
   * Private and returned through getRoot; bind fills it by casting the view passed in, so it is
   * the same object callers supplied or inflated.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llIntervalHrtv7;

  @NonNull
  public final LinearLayout llIntervalHrtv8;

  @NonNull
  public final LinearLayout llTv2;

  @NonNull
  public final LinearLayout llTv4;

  @NonNull
  public final LinearLayout llTv5;

  /**
   * Typed as the platform android.widget.Switch; a view of another type at this id fails the
   * assignment in bind.
   */
  @NonNull
  public final Switch mSwitch1;

  @NonNull
  public final Switch mSwitch3;

  @NonNull
  public final Switch mSwitchtv6;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv2IntervalHr;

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
  public final TextView tvIntervalHrtv4;

  @NonNull
  public final TextView tvIntervalHrtv5;

  @NonNull
  public final TextView tvIntervalHrtv7;

  @NonNull
  public final TextView tvIntervalHrtv8;

  /**
   * Private, so bind is the only way to get an instance; the argument order here must match the
   * order bind passes its local views.
   */
  private ActivityHrEarlyWarningBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llIntervalHrtv7, @NonNull LinearLayout llIntervalHrtv8,
      @NonNull LinearLayout llTv2, @NonNull LinearLayout llTv4, @NonNull LinearLayout llTv5,
      @NonNull Switch mSwitch1, @NonNull Switch mSwitch3, @NonNull Switch mSwitchtv6,
      @NonNull MyTitleBar mTopBar, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv2IntervalHr, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull TextView tv5, @NonNull TextView tv6, @NonNull TextView tv7, @NonNull TextView tv8,
      @NonNull TextView tvIntervalHrtv4, @NonNull TextView tvIntervalHrtv5,
      @NonNull TextView tvIntervalHrtv7, @NonNull TextView tvIntervalHrtv8) {
    this.rootView = rootView;
    this.llIntervalHrtv7 = llIntervalHrtv7;
    this.llIntervalHrtv8 = llIntervalHrtv8;
    this.llTv2 = llTv2;
    this.llTv4 = llTv4;
    this.llTv5 = llTv5;
    this.mSwitch1 = mSwitch1;
    this.mSwitch3 = mSwitch3;
    this.mSwitchtv6 = mSwitchtv6;
    this.mTopBar = mTopBar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv2IntervalHr = tv2IntervalHr;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tvIntervalHrtv4 = tvIntervalHrtv4;
    this.tvIntervalHrtv5 = tvIntervalHrtv5;
    this.tvIntervalHrtv7 = tvIntervalHrtv7;
    this.tvIntervalHrtv8 = tvIntervalHrtv8;
  }

  /**
   * Narrows the return type to LinearLayout, saving callers a cast when they pass the root to
   * setContentView or a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHrEarlyWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes have nothing to resolve against and
    // the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHrEarlyWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the layout's own root, not the parent; the parent,
    // when given, still supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.activity_hr_early_warning, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHrEarlyWarningBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups go in the order the fields are declared; the first null ends the block, so later
      // views are never looked up.
      id = R.id.ll_intervalHrtv7;
      LinearLayout llIntervalHrtv7 = ViewBindings.findChildViewById(rootView, id);
      if (llIntervalHrtv7 == null) {
        break missingId;
      }

      id = R.id.ll_intervalHrtv8;
      LinearLayout llIntervalHrtv8 = ViewBindings.findChildViewById(rootView, id);
      if (llIntervalHrtv8 == null) {
        break missingId;
      }

      id = R.id.ll_tv2;
      LinearLayout llTv2 = ViewBindings.findChildViewById(rootView, id);
      if (llTv2 == null) {
        break missingId;
      }

      id = R.id.ll_tv4;
      LinearLayout llTv4 = ViewBindings.findChildViewById(rootView, id);
      if (llTv4 == null) {
        break missingId;
      }

      id = R.id.ll_tv5;
      LinearLayout llTv5 = ViewBindings.findChildViewById(rootView, id);
      if (llTv5 == null) {
        break missingId;
      }

      // findChildViewById returns whatever type the assignment asks for, so a view at this id that
      // is not a Switch causes a ClassCastException here rather than the missing-view exception
      // below.
      id = R.id.mSwitch1;
      Switch mSwitch1 = ViewBindings.findChildViewById(rootView, id);
      if (mSwitch1 == null) {
        break missingId;
      }

      id = R.id.mSwitch3;
      Switch mSwitch3 = ViewBindings.findChildViewById(rootView, id);
      if (mSwitch3 == null) {
        break missingId;
      }

      id = R.id.mSwitchtv6;
      Switch mSwitchtv6 = ViewBindings.findChildViewById(rootView, id);
      if (mSwitchtv6 == null) {
        break missingId;
      }

      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      // Ids that contain underscores become camelCase fields, as tv2_intervalHr becomes
      // tv2IntervalHr and ll_tv2 becomes llTv2.
      id = R.id.tv2_intervalHr;
      TextView tv2IntervalHr = ViewBindings.findChildViewById(rootView, id);
      if (tv2IntervalHr == null) {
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

      id = R.id.tv_intervalHrtv4;
      TextView tvIntervalHrtv4 = ViewBindings.findChildViewById(rootView, id);
      if (tvIntervalHrtv4 == null) {
        break missingId;
      }

      id = R.id.tv_intervalHrtv5;
      TextView tvIntervalHrtv5 = ViewBindings.findChildViewById(rootView, id);
      if (tvIntervalHrtv5 == null) {
        break missingId;
      }

      id = R.id.tv_intervalHrtv7;
      TextView tvIntervalHrtv7 = ViewBindings.findChildViewById(rootView, id);
      if (tvIntervalHrtv7 == null) {
        break missingId;
      }

      id = R.id.tv_intervalHrtv8;
      TextView tvIntervalHrtv8 = ViewBindings.findChildViewById(rootView, id);
      if (tvIntervalHrtv8 == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null; the cast also needs the root itself to be
      // a LinearLayout, otherwise a ClassCastException is thrown.
      return new ActivityHrEarlyWarningBinding((LinearLayout) rootView, llIntervalHrtv7,
          llIntervalHrtv8, llTv2, llTv4, llTv5, mSwitch1, mSwitch3, mSwitchtv6, mTopBar, tv1, tv2,
          tv2IntervalHr, tv3, tv4, tv5, tv6, tv7, tv8, tvIntervalHrtv4, tvIntervalHrtv5,
          tvIntervalHrtv7, tvIntervalHrtv8);
    }
    // id still holds the lookup that failed: if everything up to tv7 is found but tv8 is missing,
    // id is R.id.tv8 and the message ends with its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
