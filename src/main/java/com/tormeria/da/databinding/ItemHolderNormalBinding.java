package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.tormeria.da.R;

/**
 * Data-binding base for item_holder_normal. Instances come only from the static inflate and
 * bind methods, which hand back the generated subclass.
 */
public abstract class ItemHolderNormalBinding extends ViewDataBinding {
  @NonNull
  public final LineChart mLineChart;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue1;

  protected ItemHolderNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LineChart mLineChart, TextView tvTip, TextView tvTip1, TextView tvTitle, TextView tvValue1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mLineChart = mLineChart;
    this.tvTip = tvTip;
    this.tvTip1 = tvTip1;
    this.tvTitle = tvTitle;
    this.tvValue1 = tvValue1;
  }

  @NonNull
  public static ItemHolderNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. The deprecated overloads below pass a
    // caller-supplied one through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHolderNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHolderNormalBinding>inflateInternal(inflater, R.layout.item_holder_normal, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHolderNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHolderNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is not attached and gets no parent layout params.
    return ViewDataBinding.<ItemHolderNormalBinding>inflateInternal(inflater, R.layout.item_holder_normal, null, false, component);
  }

  public static ItemHolderNormalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHolderNormalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_holder_normal.
    return (ItemHolderNormalBinding)bind(component, view, R.layout.item_holder_normal);
  }
}
