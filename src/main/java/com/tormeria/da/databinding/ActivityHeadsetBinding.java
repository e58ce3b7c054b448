package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.tormeria.da.R;
import com.tormeria.da.newframe.module.main.activity.HeadsetActivity;

/**
 * Data-binding base for activity_headset. Instances come only from the static inflate and
 * bind methods, which hand back the generated subclass.
 */
public abstract class ActivityHeadsetBinding extends ViewDataBinding {
  @Nullable
  public final StatusbarBinding statusBarLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPage;

  @Bindable
  protected HeadsetActivity mActivity;

  protected ActivityHeadsetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StatusbarBinding statusBarLayout, TabLayout tabLayout, ViewPager2 viewPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBarLayout = statusBarLayout;
    this.tabLayout = tabLayout;
    this.viewPage = viewPage;
  }

  /**
   * Stores the activity, marks it dirty and asks for a rebind. Passing null is allowed.
   */
  public abstract void setActivity(@Nullable HeadsetActivity activity);

  @Nullable
  public HeadsetActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityHeadsetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. The deprecated overloads below pass a
    // caller-supplied one through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHeadsetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHeadsetBinding>inflateInternal(inflater, R.layout.activity_headset, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHeadsetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHeadsetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is not attached and gets no parent layout params.
    return ViewDataBinding.<ActivityHeadsetBinding>inflateInternal(inflater, R.layout.activity_headset, null, false, component);
  }

  public static ActivityHeadsetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHeadsetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_headset.
    return (ActivityHeadsetBinding)bind(component, view, R.layout.activity_headset);
  }
}
