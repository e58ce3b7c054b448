package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.R;

/**
 * Data-binding base for activity_headset_setting. Instances come only from the static inflate and
 * bind methods, which hand back the generated subclass.
 */
public abstract class ActivityHeadsetSettingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHeadphoneUpgrade;

  @NonNull
  public final ImageView ivHeadphoneBattery;

  @NonNull
  public final ImageView ivHeadphoneBoxBattery;

  @NonNull
  public final LinearLayout llCloseNoiseMode;

  @NonNull
  public final LinearLayout llEqModule;

  @NonNull
  public final LinearLayout llFindHeadphones;

  @NonNull
  public final LinearLayout llInEar;

  @NonNull
  public final LinearLayout llOtherSettings;

  @NonNull
  public final LinearLayout llSleepModel;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final RecyclerView rcHeadsetFun;

  @NonNull
  public final Switch switchInEar;

  @NonNull
  public final TextView tvBoxBattery;

  @NonNull
  public final TextView tvBtnCustom;

  @NonNull
  public final TextView tvGoOta;

  @NonNull
  public final TextView tvLeftBattery;

  @NonNull
  public final TextView tvRightBattery;

  @NonNull
  public final View viewRedPoint;

  protected ActivityHeadsetSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clHeadphoneUpgrade, ImageView ivHeadphoneBattery,
      ImageView ivHeadphoneBoxBattery, LinearLayout llCloseNoiseMode, LinearLayout llEqModule,
      LinearLayout llFindHeadphones, LinearLayout llInEar, LinearLayout llOtherSettings,
      LinearLayout llSleepModel, MyTitleBar mTopBar, RecyclerView rcHeadsetFun, Switch switchInEar,
      TextView tvBoxBattery, TextView tvBtnCustom, TextView tvGoOta, TextView tvLeftBattery,
      TextView tvRightBattery, View viewRedPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeadphoneUpgrade = clHeadphoneUpgrade;
    this.ivHeadphoneBattery = ivHeadphoneBattery;
    this.ivHeadphoneBoxBattery = ivHeadphoneBoxBattery;
    this.llCloseNoiseMode = llCloseNoiseMode;
    this.llEqModule = llEqModule;
    this.llFindHeadphones = llFindHeadphones;
    this.llInEar = llInEar;
    this.llOtherSettings = llOtherSettings;
    this.llSleepModel = llSleepModel;
    this.mTopBar = mTopBar;
    this.rcHeadsetFun = rcHeadsetFun;
    this.switchInEar = switchInEar;
    this.tvBoxBattery = tvBoxBattery;
    this.tvBtnCustom = tvBtnCustom;
    this.tvGoOta = tvGoOta;
    this.tvLeftBattery = tvLeftBattery;
    this.tvRightBattery = tvRightBattery;
    this.viewRedPoint = viewRedPoint;
  }

  @NonNull
  public static ActivityHeadsetSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. The deprecated overloads below pass a
    // caller-supplied one through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHeadsetSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHeadsetSettingBinding>inflateInternal(inflater, R.layout.activity_headset_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHeadsetSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHeadsetSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is not attached and gets no parent layout params.
    return ViewDataBinding.<ActivityHeadsetSettingBinding>inflateInternal(inflater, R.layout.activity_headset_setting, null, false, component);
  }

  public static ActivityHeadsetSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHeadsetSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_headset_setting.
    return (ActivityHeadsetSettingBinding)bind(component, view, R.layout.activity_headset_setting);
  }
}
