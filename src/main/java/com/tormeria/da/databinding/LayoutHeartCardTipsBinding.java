package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormeria.da.R;

/**
 * Data-binding base for layout_heart_card_tips. Instances come only from the static inflate and
 * bind methods, which hand back the generated subclass.
 */
public abstract class LayoutHeartCardTipsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvHighNumber;

  @NonNull
  public final TextView tvHighState;

  @NonNull
  public final TextView tvNormalNumber;

  @NonNull
  public final TextView tvSpeedNumber;

  @NonNull
  public final TextView tvSpeedState;

  protected LayoutHeartCardTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvHighNumber, TextView tvHighState, TextView tvNormalNumber, TextView tvSpeedNumber,
      TextView tvSpeedState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvHighNumber = tvHighNumber;
    this.tvHighState = tvHighState;
    this.tvNormalNumber = tvNormalNumber;
    this.tvSpeedNumber = tvSpeedNumber;
    this.tvSpeedState = tvSpeedState;
  }

  @NonNull
  public static LayoutHeartCardTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. The deprecated overloads below pass a
    // caller-supplied one through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHeartCardTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutHeartCardTipsBinding>inflateInternal(inflater, R.layout.layout_heart_card_tips, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHeartCardTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHeartCardTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is not attached and gets no parent layout params.
    return ViewDataBinding.<LayoutHeartCardTipsBinding>inflateInternal(inflater, R.layout.layout_heart_card_tips, null, false, component);
  }

  public static LayoutHeartCardTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHeartCardTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_heart_card_tips.
    return (LayoutHeartCardTipsBinding)bind(component, view, R.layout.layout_heart_card_tips);
  }
}
