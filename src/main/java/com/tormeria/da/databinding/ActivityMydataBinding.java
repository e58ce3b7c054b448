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
 * Holds every view with an id in activity_mydata. bind only builds an instance once all
 * of them are found, so no field here is ever null.
 */
public final class ActivityMydataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final TextView tvBloodOxygenNum;

  @NonNull
  public final TextView tvBloodPressureNum;

  @NonNull
  public final TextView tvCaloriesNum;

  @NonNull
  public final TextView tvDistanceNum;

  @NonNull
  public final TextView tvFatigue;

  @NonNull
  public final TextView tvHeartRateNum;

  @NonNull
  public final TextView tvSleepNum;

  @NonNull
  public final TextView tvStepNum;

  @NonNull
  public final TextView tvWeightNum;

  private ActivityMydataBinding(@NonNull LinearLayout rootView, @NonNull MyTitleBar mTopBar,
      @NonNull TextView tvBloodOxygenNum, @NonNull TextView tvBloodPressureNum,
      @NonNull TextView tvCaloriesNum, @NonNull TextView tvDistanceNum, @NonNull TextView tvFatigue,
      @NonNull TextView tvHeartRateNum, @NonNull TextView tvSleepNum, @NonNull TextView tvStepNum,
      @NonNull TextView tvWeightNum) {
    this.rootView = rootView;
    this.mTopBar = mTopBar;
    this.tvBloodOxygenNum = tvBloodOxygenNum;
    this.tvBloodPressureNum = tvBloodPressureNum;
    this.tvCaloriesNum = tvCaloriesNum;
    this.tvDistanceNum = tvDistanceNum;
    this.tvFatigue = tvFatigue;
    this.tvHeartRateNum = tvHeartRateNum;
    this.tvSleepNum = tvSleepNum;
    this.tvStepNum = tvStepNum;
    this.tvWeightNum = tvWeightNum;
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
  public static ActivityMydataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMydataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it; attaching happens
    // below, not inside inflate.
    View root = inflater.inflate(R.layout.activity_mydata, parent, false);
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
  public static ActivityMydataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      // Layout id tv_blood_oxygen_num is kept in field tvBloodOxygenNum.
      id = R.id.tv_blood_oxygen_num;
      TextView tvBloodOxygenNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodOxygenNum == null) {
        break missingId;
      }

      id = R.id.tv_blood_pressure_num;
      TextView tvBloodPressureNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodPressureNum == null) {
        break missingId;
      }

      id = R.id.tv_calories_num;
      TextView tvCaloriesNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCaloriesNum == null) {
        break missingId;
      }

      id = R.id.tv_distance_num;
      TextView tvDistanceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceNum == null) {
        break missingId;
      }

      id = R.id.tv_fatigue;
      TextView tvFatigue = ViewBindings.findChildViewById(rootView, id);
      if (tvFatigue == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate_num;
      TextView tvHeartRateNum = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateNum == null) {
        break missingId;
      }

      id = R.id.tv_sleep_num;
      TextView tvSleepNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepNum == null) {
        break missingId;
      }

      id = R.id.tv_step_num;
      TextView tvStepNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStepNum == null) {
        break missingId;
      }

      id = R.id.tv_weight_num;
      TextView tvWeightNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightNum == null) {
        break missingId;
      }

      return new ActivityMydataBinding((LinearLayout) rootView, mTopBar, tvBloodOxygenNum,
          tvBloodPressureNum, tvCaloriesNum, tvDistanceNum, tvFatigue, tvHeartRateNum, tvSleepNum,
          tvStepNum, tvWeightNum);
    }
    // Only the first missing id in the order above is named. getResourceName gives
    // package:type/entry, so the message ends with id/<name>.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
