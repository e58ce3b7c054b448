package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tormeria.commonui.MyTitleBar;
import com.tormeria.commonui.view.DiffuseView;
import com.tormeria.da.R;

/**
 * Data-binding base for dialog_add_headset_device. Instances come only from the static inflate and
 * bind methods, which hand back the generated subclass.
 */
public abstract class DialogAddHeadsetDeviceBinding extends ViewDataBinding {
  @NonNull
  public final DiffuseView diffuseView;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final RecyclerView rcHeadset;

  protected DialogAddHeadsetDeviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiffuseView diffuseView, MyTitleBar mTopBar, RecyclerView rcHeadset) {
    super(_bindingComponent, _root, _localFieldCount);
    this.diffuseView = diffuseView;
    this.mTopBar = mTopBar;
    this.rcHeadset = rcHeadset;
  }

  @NonNull
  public static DialogAddHeadsetDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. The deprecated overloads below pass a
    // caller-supplied one through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddHeadsetDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAddHeadsetDeviceBinding>inflateInternal(inflater, R.layout.dialog_add_headset_device, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAddHeadsetDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddHeadsetDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is not attached and gets no parent layout params.
    return ViewDataBinding.<DialogAddHeadsetDeviceBinding>inflateInternal(inflater, R.layout.dialog_add_headset_device, null, false, component);
  }

  public static DialogAddHeadsetDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAddHeadsetDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_add_headset_device.
    return (DialogAddHeadsetDeviceBinding)bind(component, view, R.layout.dialog_add_headset_device);
  }
}
