/*
 * Declares the data-binding form of the activity_home_top_ad layout: an abstract ViewDataBinding
 * that exposes the container LinearLayout and the title bar. Its static inflate and bind methods
 * pass the layout ID to ViewDataBinding's inflateInternal or bind, which produce the concrete
 * binding object. The overloads without a component argument pass DataBindingUtil's default
 * component.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.R;

public abstract class ActivityHomeTopAdBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final MyTitleBar mTopBar;

  /**
   * Subclasses pass the views they have already found. _localFieldCount goes to ViewDataBinding
   * for observed local fields, and ActivityHomeTopAdBindingImpl passes 0.
   */
  protected ActivityHomeTopAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, MyTitleBar mTopBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.mTopBar = mTopBar;
  }

  @NonNull
  public static ActivityHomeTopAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component, which is whatever DataBindingUtil.setDefaultComponent
    // last installed, or null if nothing was installed.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityHomeTopAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeTopAdBinding>inflateInternal(inflater, R.layout.activity_home_top_ad, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityHomeTopAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityHomeTopAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching.
    return ViewDataBinding.<ActivityHomeTopAdBinding>inflateInternal(inflater, R.layout.activity_home_top_ad, null, false, component);
  }

  public static ActivityHomeTopAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityHomeTopAdBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the cast recovers this class.
    return (ActivityHomeTopAdBinding)bind(component, view, R.layout.activity_home_top_ad);
  }
}
