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
 * Data-binding base for activity_more_setting. Instances come only from the static inflate and
 * bind methods, which hand back the generated subclass.
 */
public abstract class ActivityMoreSettingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final ConstraintLayout cl5;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final TextView tvLanguage;

  protected ActivityMoreSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cl2, ConstraintLayout cl5, MyTitleBar mTopBar, TextView tvLanguage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl2 = cl2;
    this.cl5 = cl5;
    this.mTopBar = mTopBar;
    this.tvLanguage = tvLanguage;
  }

  @NonNull
  public static ActivityMoreSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. The deprecated overloads below pass a
    // caller-supplied one through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMoreSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMoreSettingBinding>inflateInternal(inflater, R.layout.activity_more_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMoreSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMoreSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is not attached and gets no parent layout params.
    return ViewDataBinding.<ActivityMoreSettingBinding>inflateInternal(inflater, R.layout.activity_more_setting, null, false, component);
  }

  public static ActivityMoreSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMoreSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_more_setting.
    return (ActivityMoreSettingBinding)bind(component, view, R.layout.activity_more_setting);
  }
}
