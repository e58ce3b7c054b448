package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.R;

/**
 * Data-binding base for activity_control_card2. Instances come only from the static inflate and
 * bind methods, which hand back the generated subclass.
 */
public abstract class ActivityControlCard2Binding extends ViewDataBinding {
  @NonNull
  public final Button btnGenerate;

  @NonNull
  public final CheckBox cbOk;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final TextView tvTip;

  @Bindable
  protected String mTitle;

  protected ActivityControlCard2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnGenerate, CheckBox cbOk, MyTitleBar mTopBar, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGenerate = btnGenerate;
    this.cbOk = cbOk;
    this.mTopBar = mTopBar;
    this.tvTip = tvTip;
  }

  /**
   * The implementation stores the value, marks it dirty and schedules a rebind. getTitle returns
   * the last value set, or null before any set.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ActivityControlCard2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. The deprecated overloads below pass a
    // caller-supplied one through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityControlCard2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityControlCard2Binding>inflateInternal(inflater, R.layout.activity_control_card2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityControlCard2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityControlCard2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is not attached and gets no parent layout params.
    return ViewDataBinding.<ActivityControlCard2Binding>inflateInternal(inflater, R.layout.activity_control_card2, null, false, component);
  }

  public static ActivityControlCard2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityControlCard2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_control_card2.
    return (ActivityControlCard2Binding)bind(component, view, R.layout.activity_control_card2);
  }
}
