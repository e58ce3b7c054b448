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
 * Data-binding base for activity_head_set_language_setting. Instances come only from the static inflate and
 * bind methods, which hand back the generated subclass.
 */
public abstract class ActivityHeadSetLanguageSettingBinding extends ViewDataBinding {
  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final RadioButton rbEn;

  @NonNull
  public final RadioButton rbZh;

  @NonNull
  public final RadioGroup rgFunction;

  protected ActivityHeadSetLanguageSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MyTitleBar mTopBar, RadioButton rbEn, RadioButton rbZh,
      RadioGroup rgFunction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mTopBar = mTopBar;
    this.rbEn = rbEn;
    this.rbZh = rbZh;
    this.rgFunction = rgFunction;
  }

  @NonNull
  public static ActivityHeadSetLanguageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. The deprecated overloads below pass a
    // caller-supplied one through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHeadSetLanguageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHeadSetLanguageSettingBinding>inflateInternal(inflater, R.layout.activity_head_set_language_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHeadSetLanguageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHeadSetLanguageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is not attached and gets no parent layout params.
    return ViewDataBinding.<ActivityHeadSetLanguageSettingBinding>inflateInternal(inflater, R.layout.activity_head_set_language_setting, null, false, component);
  }

  public static ActivityHeadSetLanguageSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHeadSetLanguageSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_head_set_language_setting.
    return (ActivityHeadSetLanguageSettingBinding)bind(component, view, R.layout.activity_head_set_language_setting);
  }
}
