package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.R;

/**
 * Data-binding base for activity_noise_reduction_mode. Instances come only from the static inflate and
 * bind methods, which hand back the generated subclass.
 */
public abstract class ActivityNoiseReductionModeBinding extends ViewDataBinding {
  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final RadioButton rbCloseNoiseReduction;

  @NonNull
  public final RadioButton rbNormalMode;

  @NonNull
  public final RadioButton rbTransparencyMode;

  @NonNull
  public final RadioGroup rgFunction;

  protected ActivityNoiseReductionModeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MyTitleBar mTopBar, RadioButton rbCloseNoiseReduction,
      RadioButton rbNormalMode, RadioButton rbTransparencyMode, RadioGroup rgFunction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mTopBar = mTopBar;
    this.rbCloseNoiseReduction = rbCloseNoiseReduction;
    this.rbNormalMode = rbNormalMode;
    this.rbTransparencyMode = rbTransparencyMode;
    this.rgFunction = rgFunction;
  }

  @NonNull
  public static ActivityNoiseReductionModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. The deprecated overloads below pass a
    // caller-supplied one through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNoiseReductionModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNoiseReductionModeBinding>inflateInternal(inflater, R.layout.activity_noise_reduction_mode, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNoiseReductionModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNoiseReductionModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is not attached and gets no parent layout params.
    return ViewDataBinding.<ActivityNoiseReductionModeBinding>inflateInternal(inflater, R.layout.activity_noise_reduction_mode, null, false, component);
  }

  public static ActivityNoiseReductionModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNoiseReductionModeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_noise_reduction_mode.
    return (ActivityNoiseReductionModeBinding)bind(component, view, R.layout.activity_noise_reduction_mode);
  }
}
