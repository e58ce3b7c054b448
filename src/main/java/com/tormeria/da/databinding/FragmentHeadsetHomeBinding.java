package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tormeria.da.R;

/**
 * Data-binding base for fragment_headset_home. Instances come only from the static inflate and
 * bind methods, which hand back the generated subclass.
 */
public abstract class FragmentHeadsetHomeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAddDevice;

  @NonNull
  public final ImageView ivHomeMore;

  @NonNull
  public final LinearLayout llHaveData;

  @NonNull
  public final LinearLayout llNotData;

  @NonNull
  public final RecyclerView rcHeadset;

  @NonNull
  public final TextView tvAddHeadphoneDevice;

  protected FragmentHeadsetHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAddDevice, ImageView ivHomeMore, LinearLayout llHaveData,
      LinearLayout llNotData, RecyclerView rcHeadset, TextView tvAddHeadphoneDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAddDevice = clAddDevice;
    this.ivHomeMore = ivHomeMore;
    this.llHaveData = llHaveData;
    this.llNotData = llNotData;
    this.rcHeadset = rcHeadset;
    this.tvAddHeadphoneDevice = tvAddHeadphoneDevice;
  }

  @NonNull
  public static FragmentHeadsetHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. The deprecated overloads below pass a
    // caller-supplied one through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHeadsetHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHeadsetHomeBinding>inflateInternal(inflater, R.layout.fragment_headset_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHeadsetHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHeadsetHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is not attached and gets no parent layout params.
    return ViewDataBinding.<FragmentHeadsetHomeBinding>inflateInternal(inflater, R.layout.fragment_headset_home, null, false, component);
  }

  public static FragmentHeadsetHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHeadsetHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_headset_home.
    return (FragmentHeadsetHomeBinding)bind(component, view, R.layout.fragment_headset_home);
  }
}
