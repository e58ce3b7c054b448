package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.R;

/**
 * Holds every view with an id in activity_stepinfo. bind only builds an instance once all
 * of them are found, so no field here is ever null.
 */
public final class ActivityStepinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final TextView tv10;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv12;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tv9;

  @NonNull
  public final TextView tvKcalTime;

  @NonNull
  public final TextView tvKmTime;

  @NonNull
  public final TextView tvMaxKcal;

  @NonNull
  public final TextView tvMaxKm;

  @NonNull
  public final TextView tvMaxStep;

  @NonNull
  public final TextView tvStepTime;

  @NonNull
  public final TextView tvTotalKcal;

  @NonNull
  public final TextView tvTotalKm;

  @NonNull
  public final TextView tvTotalStep;

  private ActivityStepinfoBinding(@NonNull LinearLayout rootView, @NonNull MyTitleBar mTopBar,
      @NonNull TextView tv10, @NonNull TextView tv11, @NonNull TextView tv12, @NonNull TextView tv6,
      @NonNull TextView tv7, @NonNull TextView tv8, @NonNull TextView tv9,
      @NonNull TextView tvKcalTime, @NonNull TextView tvKmTime, @NonNull TextView tvMaxKcal,
      @NonNull TextView tvMaxKm, @NonNull TextView tvMaxStep, @NonNull TextView tvStepTime,
      @NonNull TextView tvTotalKcal, @NonNull TextView tvTotalKm, @NonNull TextView tvTotalStep) {
    this.rootView = rootView;
    this.mTopBar = mTopBar;
    this.tv10 = tv10;
    this.tv11 = tv11;
    this.tv12 = tv12;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tv9 = tv9;
    this.tvKcalTime = tvKcalTime;
    this.tvKmTime = tvKmTime;
    this.tvMaxKcal = tvMaxKcal;
    this.tvMaxKm = tvMaxKm;
    this.tvMaxStep = tvMaxStep;
    this.tvStepTime = tvStepTime;
    this.tvTotalKcal = tvTotalKcal;
    this.tvTotalKm = tvTotalKm;
    this.tvTotalStep = tvTotalStep;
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
  public static ActivityStepinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStepinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it; attaching happens
    // below, not inside inflate.
    View root = inflater.inflate(R.layout.activity_stepinfo, parent, false);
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
  public static ActivityStepinfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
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

      // Layout id tv_kcal_time is kept in field tvKcalTime.
      id = R.id.tv_kcal_time;
      TextView tvKcalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvKcalTime == null) {
        break missingId;
      }

      id = R.id.tv_km_time;
      TextView tvKmTime = ViewBindings.findChildViewById(rootView, id);
      if (tvKmTime == null) {
        break missingId;
      }

      id = R.id.tv_max_kcal;
      TextView tvMaxKcal = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxKcal == null) {
        break missingId;
      }

      id = R.id.tv_max_km;
      TextView tvMaxKm = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxKm == null) {
        break missingId;
      }

      id = R.id.tv_max_step;
      TextView tvMaxStep = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxStep == null) {
        break missingId;
      }

      id = R.id.tv_step_time;
      TextView tvStepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTime == null) {
        break missingId;
      }

      id = R.id.tv_total_kcal;
      TextView tvTotalKcal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalKcal == null) {
        break missingId;
      }

      id = R.id.tv_total_km;
      TextView tvTotalKm = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalKm == null) {
        break missingId;
      }

      id = R.id.tv_total_step;
      TextView tvTotalStep = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalStep == null) {
        break missingId;
      }

      return new ActivityStepinfoBinding((LinearLayout) rootView, mTopBar, tv10, tv11, tv12, tv6,
          tv7, tv8, tv9, tvKcalTime, tvKmTime, tvMaxKcal, tvMaxKm, tvMaxStep, tvStepTime,
          tvTotalKcal, tvTotalKm, tvTotalStep);
    }
    // Only the first missing id in the order above is named. getResourceName gives
    // package:type/entry, so the message ends with id/<name>.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
