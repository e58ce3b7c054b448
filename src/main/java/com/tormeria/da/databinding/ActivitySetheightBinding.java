/*
 * Abstract data-binding holder for the activity_setheight layout. It exposes the layout's
 * status-bar sub-binding, two buttons, a divider view, a wheel picker and three text views as
 * final fields, which a subclass fills once through the protected constructor. Every static
 * inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with this layout's
 * resource id. The overloads without a component argument substitute DataBindingUtil's default
 * component. ActivitySetheightBindingImpl, below, is the subclass that maps the views and passes
 * them up.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.contrarywind.view.WheelView;
import com.tormeria.da.R;

public abstract class ActivitySetheightBinding extends ViewDataBinding {
  /**
   * Sub-binding for the included status bar, built by the subclass from the view it maps for that
   * include.
   */
  @NonNull
  public final StatusbarBinding bar;

  @NonNull
  public final Button btnLast;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final View line;

  @NonNull
  public final WheelView mWheelView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvTip;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observed fields, and the
   * Impl passes 0.
   */
  protected ActivitySetheightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StatusbarBinding bar, Button btnLast, Button btnNext, View line, WheelView mWheelView,
      TextView tv1, TextView tv2, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.btnLast = btnLast;
    this.btnNext = btnNext;
    this.line = line;
    this.mWheelView = mWheelView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvTip = tvTip;
  }

  @NonNull
  public static ActivitySetheightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySetheightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySetheightBinding>inflateInternal(inflater, R.layout.activity_setheight, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so no container layout params are applied to the
   * root.
   */
  @NonNull
  public static ActivitySetheightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySetheightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySetheightBinding>inflateInternal(inflater, R.layout.activity_setheight, null, false, component);
  }

  public static ActivitySetheightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetheightBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_setheight.
    return (ActivitySetheightBinding)bind(component, view, R.layout.activity_setheight);
  }
}
