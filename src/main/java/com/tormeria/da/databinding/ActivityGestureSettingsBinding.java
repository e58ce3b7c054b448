package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.R;

/**
 * Data-binding base for activity_gesture_settings. Instances come only from the static inflate and
 * bind methods, which hand back the generated subclass.
 */
public abstract class ActivityGestureSettingsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clDoubleClick;

  @NonNull
  public final ConstraintLayout clFiveStrikes;

  @NonNull
  public final ConstraintLayout clFourStrikes;

  @NonNull
  public final ConstraintLayout clLeftEar;

  @NonNull
  public final ConstraintLayout clLeftLongPress;

  @NonNull
  public final ConstraintLayout clRightDoubleClick;

  @NonNull
  public final ConstraintLayout clRightEar;

  @NonNull
  public final ConstraintLayout clRightFiveStrikes;

  @NonNull
  public final ConstraintLayout clRightFourStrikes;

  @NonNull
  public final ConstraintLayout clRightLongPress;

  @NonNull
  public final ConstraintLayout clRightShortPress;

  @NonNull
  public final ConstraintLayout clRightThreeStrikes;

  @NonNull
  public final ConstraintLayout clShortPress;

  @NonNull
  public final ConstraintLayout clThreeStrikes;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final TextView tvLeftDoubleClick;

  @NonNull
  public final TextView tvLeftFiveClick;

  @NonNull
  public final TextView tvLeftFourClick;

  @NonNull
  public final TextView tvLeftLongPress;

  @NonNull
  public final TextView tvLeftShortPress;

  @NonNull
  public final TextView tvLeftThreeClick;

  @NonNull
  public final TextView tvRightDoubleClick;

  @NonNull
  public final TextView tvRightFiveClick;

  @NonNull
  public final TextView tvRightFourClick;

  @NonNull
  public final TextView tvRightLongPress;

  @NonNull
  public final TextView tvRightShortPress;

  @NonNull
  public final TextView tvRightThreeClick;

  protected ActivityGestureSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clDoubleClick, ConstraintLayout clFiveStrikes,
      ConstraintLayout clFourStrikes, ConstraintLayout clLeftEar, ConstraintLayout clLeftLongPress,
      ConstraintLayout clRightDoubleClick, ConstraintLayout clRightEar,
      ConstraintLayout clRightFiveStrikes, ConstraintLayout clRightFourStrikes,
      ConstraintLayout clRightLongPress, ConstraintLayout clRightShortPress,
      ConstraintLayout clRightThreeStrikes, ConstraintLayout clShortPress,
      ConstraintLayout clThreeStrikes, MyTitleBar mTopBar, TextView tvLeftDoubleClick,
      TextView tvLeftFiveClick, TextView tvLeftFourClick, TextView tvLeftLongPress,
      TextView tvLeftShortPress, TextView tvLeftThreeClick, TextView tvRightDoubleClick,
      TextView tvRightFiveClick, TextView tvRightFourClick, TextView tvRightLongPress,
      TextView tvRightShortPress, TextView tvRightThreeClick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDoubleClick = clDoubleClick;
    this.clFiveStrikes = clFiveStrikes;
    this.clFourStrikes = clFourStrikes;
    this.clLeftEar = clLeftEar;
    this.clLeftLongPress = clLeftLongPress;
    this.clRightDoubleClick = clRightDoubleClick;
    this.clRightEar = clRightEar;
    this.clRightFiveStrikes = clRightFiveStrikes;
    this.clRightFourStrikes = clRightFourStrikes;
    this.clRightLongPress = clRightLongPress;
    this.clRightShortPress = clRightShortPress;
    this.clRightThreeStrikes = clRightThreeStrikes;
    this.clShortPress = clShortPress;
    this.clThreeStrikes = clThreeStrikes;
    this.mTopBar = mTopBar;
    this.tvLeftDoubleClick = tvLeftDoubleClick;
    this.tvLeftFiveClick = tvLeftFiveClick;
    this.tvLeftFourClick = tvLeftFourClick;
    this.tvLeftLongPress = tvLeftLongPress;
    this.tvLeftShortPress = tvLeftShortPress;
    this.tvLeftThreeClick = tvLeftThreeClick;
    this.tvRightDoubleClick = tvRightDoubleClick;
    this.tvRightFiveClick = tvRightFiveClick;
    this.tvRightFourClick = tvRightFourClick;
    this.tvRightLongPress = tvRightLongPress;
    this.tvRightShortPress = tvRightShortPress;
    this.tvRightThreeClick = tvRightThreeClick;
  }

  @NonNull
  public static ActivityGestureSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. The deprecated overloads below pass a
    // caller-supplied one through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGestureSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGestureSettingsBinding>inflateInternal(inflater, R.layout.activity_gesture_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGestureSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGestureSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is not attached and gets no parent layout params.
    return ViewDataBinding.<ActivityGestureSettingsBinding>inflateInternal(inflater, R.layout.activity_gesture_settings, null, false, component);
  }

  public static ActivityGestureSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGestureSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_gesture_settings.
    return (ActivityGestureSettingsBinding)bind(component, view, R.layout.activity_gesture_settings);
  }
}
