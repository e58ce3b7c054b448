/*
 * Holds the views of the activity_headset_user_setting layout for data binding: five LinearLayout
 * rows, each with a TextView, a title bar, and a bindable reference to HeadSetUserSettingActivity.
 * The static inflate and bind methods pass the work to ViewDataBinding and DataBindingUtil, which
 * return the concrete binding registered for this layout. That subclass is where setActivity is
 * implemented and where the rows' click listeners are wired. Callers inflate or bind first and
 * then call setActivity; getActivity returns null until that happens.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.R;
import com.tormeria.da.newframe.module.main.activity.HeadSetUserSettingActivity;

public abstract class ActivityHeadsetUserSettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llClean;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final LinearLayout llProtocol;

  @NonNull
  public final LinearLayout llSafe;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final TextView tvClean;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvSafe;

  /**
   * Written only by the subclass's setActivity and read there on every row click, so clicks go to
   * whatever activity is stored at that moment.
   */
  @Bindable
  protected HeadSetUserSettingActivity mActivity;

  /**
   * Receives views the subclass has already located in the inflated layout; _localFieldCount is
   * handed unchanged to ViewDataBinding, which uses it to size its tracking of observable fields.
   */
  protected ActivityHeadsetUserSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llClean, LinearLayout llEmail, LinearLayout llPrivacy,
      LinearLayout llProtocol, LinearLayout llSafe, MyTitleBar mTopBar, TextView tvClean,
      TextView tvEmail, TextView tvPrivacy, TextView tvProtocol, TextView tvSafe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llClean = llClean;
    this.llEmail = llEmail;
    this.llPrivacy = llPrivacy;
    this.llProtocol = llProtocol;
    this.llSafe = llSafe;
    this.mTopBar = mTopBar;
    this.tvClean = tvClean;
    this.tvEmail = tvEmail;
    this.tvPrivacy = tvPrivacy;
    this.tvProtocol = tvProtocol;
    this.tvSafe = tvSafe;
  }

  /**
   * The implementation stores the activity, marks it dirty and schedules a rebind; passing null
   * leaves row clicks with no target.
   */
  public abstract void setActivity(@Nullable HeadSetUserSettingActivity activity);

  @Nullable
  public HeadSetUserSettingActivity getActivity() {
    return mActivity;
  }

  /**
   * Uses the default DataBindingComponent; root and attachToRoot keep the meaning they have in
   * LayoutInflater.inflate.
   */
  @NonNull
  public static ActivityHeadsetUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHeadsetUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_headset_user_setting and returns the binding
    // DataBindingUtil maps to that layout; component may be null.
    return ViewDataBinding.<ActivityHeadsetUserSettingBinding>inflateInternal(inflater, R.layout.activity_headset_user_setting, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static ActivityHeadsetUserSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHeadsetUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHeadsetUserSettingBinding>inflateInternal(inflater, R.layout.activity_headset_user_setting, null, false, component);
  }

  /**
   * For a view already inflated from activity_headset_user_setting, using the default component.
   */
  @NonNull
  public static ActivityHeadsetUserSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHeadsetUserSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the inherited bind returns the base ViewDataBinding type.
    return (ActivityHeadsetUserSettingBinding)bind(component, view, R.layout.activity_headset_user_setting);
  }
}
