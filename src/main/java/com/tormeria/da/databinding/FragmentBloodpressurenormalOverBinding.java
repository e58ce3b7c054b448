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

import com.tormeria.da.R;
import com.tormeria.da.widget.chart.NormalDotView;

/**
 * Holds every view with an id in fragment_bloodpressurenormal_over. bind only builds an instance once all
 * of them are found, so no field here is ever null.
 */
public final class FragmentBloodpressurenormalOverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLast;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final NormalDotView mNormalDotView;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv12;

  @NonNull
  public final TextView tv13;

  @NonNull
  public final TextView tv14;

  @NonNull
  public final TextView tvAvgDiastolicPressure;

  @NonNull
  public final TextView tvAvgSystolicPressure;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvValueTip;

  private FragmentBloodpressurenormalOverBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLast, @NonNull ImageView ivRight, @NonNull NormalDotView mNormalDotView,
      @NonNull TextView tv11, @NonNull TextView tv12, @NonNull TextView tv13,
      @NonNull TextView tv14, @NonNull TextView tvAvgDiastolicPressure,
      @NonNull TextView tvAvgSystolicPressure, @NonNull TextView tvDay, @NonNull TextView tvStatus,
      @NonNull TextView tvTime, @NonNull TextView tvValue, @NonNull TextView tvValueTip) {
    this.rootView = rootView;
    this.ivLast = ivLast;
    this.ivRight = ivRight;
    this.mNormalDotView = mNormalDotView;
    this.tv11 = tv11;
    this.tv12 = tv12;
    this.tv13 = tv13;
    this.tv14 = tv14;
    this.tvAvgDiastolicPressure = tvAvgDiastolicPressure;
    this.tvAvgSystolicPressure = tvAvgSystolicPressure;
    this.tvDay = tvDay;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvValue = tvValue;
    this.tvValueTip = tvValueTip;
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
  public static FragmentBloodpressurenormalOverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBloodpressurenormalOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it; attaching happens
    // below, not inside inflate.
    View root = inflater.inflate(R.layout.fragment_bloodpressurenormal_over, parent, false);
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
  public static FragmentBloodpressurenormalOverBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Layout id iv_last is kept in field ivLast.
      id = R.id.iv_last;
      ImageView ivLast = ViewBindings.findChildViewById(rootView, id);
      if (ivLast == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.mNormalDotView;
      NormalDotView mNormalDotView = ViewBindings.findChildViewById(rootView, id);
      if (mNormalDotView == null) {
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

      id = R.id.tv_avg_diastolic_pressure;
      TextView tvAvgDiastolicPressure = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgDiastolicPressure == null) {
        break missingId;
      }

      id = R.id.tv_avg_systolic_pressure;
      TextView tvAvgSystolicPressure = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgSystolicPressure == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tv_value_tip;
      TextView tvValueTip = ViewBindings.findChildViewById(rootView, id);
      if (tvValueTip == null) {
        break missingId;
      }

      return new FragmentBloodpressurenormalOverBinding((LinearLayout) rootView, ivLast, ivRight,
          mNormalDotView, tv11, tv12, tv13, tv14, tvAvgDiastolicPressure, tvAvgSystolicPressure,
          tvDay, tvStatus, tvTime, tvValue, tvValueTip);
    }
    // Only the first missing id in the order above is named. getResourceName gives
    // package:type/entry, so the message ends with id/<name>.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
