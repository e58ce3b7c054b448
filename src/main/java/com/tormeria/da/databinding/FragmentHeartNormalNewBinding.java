/*
 * Abstract data-binding type for the fragment_heart_normal_new layout: its public fields hold the
 * views the layout exposes. The static factories all pass that layout id to the library's
 * inflateInternal or bind. The library resolves that id to the concrete implementation, which maps
 * the views and runs rebinding. The overloads that take no component use DataBindingUtil's default
 * component, and those taking one are marked deprecated.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormeria.da.R;
import com.tormeria.da.widget.chart.NormalPolylineView;

/**
 * Instances come only from the static factories or a concrete subclass; the fields are set once in
 * the constructor and never reassigned.
 */
public abstract class FragmentHeartNormalNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLast;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LayoutHeartCardTipsBinding layoutHeartCardTips;

  @NonNull
  public final LayoutHeartRateStatisticsBinding layoutHeartStatistics;

  @NonNull
  public final LinearLayout llHeartCardTips;

  @NonNull
  public final LinearLayout llHeartStatistics;

  @NonNull
  public final NormalPolylineView mNormalBarView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvValue;

  /**
   * _localFieldCount tells the base class how many observable slots to track; the concrete
   * subclass passes 1, for the included card-tips binding.
   */
  protected FragmentHeartNormalNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLast, ImageView ivRight, LayoutHeartCardTipsBinding layoutHeartCardTips,
      LayoutHeartRateStatisticsBinding layoutHeartStatistics, LinearLayout llHeartCardTips,
      LinearLayout llHeartStatistics, NormalPolylineView mNormalBarView, TextView tv1, TextView tv2,
      TextView tvTime, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLast = ivLast;
    this.ivRight = ivRight;
    this.layoutHeartCardTips = layoutHeartCardTips;
    this.layoutHeartStatistics = layoutHeartStatistics;
    this.llHeartCardTips = llHeartCardTips;
    this.llHeartStatistics = llHeartStatistics;
    this.mNormalBarView = mNormalBarView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvTime = tvTime;
    this.tvValue = tvValue;
  }

  @NonNull
  public static FragmentHeartNormalNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which stays null unless one was installed
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHeartNormalNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, adds it to root when attachToRoot is true, and binds
    // the result through the layout-id mapping.
    return ViewDataBinding.<FragmentHeartNormalNewBinding>inflateInternal(inflater, R.layout.fragment_heart_normal_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHeartNormalNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHeartNormalNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so only the component differs from the overload
    // above.
    return ViewDataBinding.<FragmentHeartNormalNewBinding>inflateInternal(inflater, R.layout.fragment_heart_normal_new, null, false, component);
  }

  @NonNull
  public static FragmentHeartNormalNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHeartNormalNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base-class bind looks up the implementation registered for this layout id; the cast
    // relies on that lookup producing a subclass of this type.
    return (FragmentHeartNormalNewBinding)bind(component, view, R.layout.fragment_heart_normal_new);
  }
}
