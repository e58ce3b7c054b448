package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.R;

/**
 * Data-binding base for activity_lookup_headset. Instances come only from the static inflate and
 * bind methods, which hand back the generated subclass.
 */
public abstract class ActivityLookupHeadsetBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCallDevice;

  @NonNull
  public final ImageView ivHoming;

  @NonNull
  public final ImageView ivNavigation;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final MapView map;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDeviceXh;

  @NonNull
  public final TextView tvTime;

  protected ActivityLookupHeadsetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCallDevice, ImageView ivHoming, ImageView ivNavigation, MyTitleBar mTopBar,
      MapView map, TextView tvAddress, TextView tvDeviceXh, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCallDevice = clCallDevice;
    this.ivHoming = ivHoming;
    this.ivNavigation = ivNavigation;
    this.mTopBar = mTopBar;
    this.map = map;
    this.tvAddress = tvAddress;
    this.tvDeviceXh = tvDeviceXh;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ActivityLookupHeadsetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. The deprecated overloads below pass a
    // caller-supplied one through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLookupHeadsetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLookupHeadsetBinding>inflateInternal(inflater, R.layout.activity_lookup_headset, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLookupHeadsetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLookupHeadsetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is not attached and gets no parent layout params.
    return ViewDataBinding.<ActivityLookupHeadsetBinding>inflateInternal(inflater, R.layout.activity_lookup_headset, null, false, component);
  }

  public static ActivityLookupHeadsetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLookupHeadsetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_lookup_headset.
    return (ActivityLookupHeadsetBinding)bind(component, view, R.layout.activity_lookup_headset);
  }
}
