/*
 * Abstract data-binding holder for the activity_setting_item layout. It exposes a title bar, nine
 * radio buttons, a radio group and a text view as final fields assigned once by a subclass through
 * the protected constructor. Every inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with this layout's resource id, and the ones without a component
 * argument pass DataBindingUtil's default component.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.R;

public abstract class ActivitySettingItemBinding extends ViewDataBinding {
  @NonNull
  public final MyTitleBar mTopBar;

  /**
   * Nine RadioButton fields follow, named rb0 to rb6 plus rb11 and rb13; data binding names fields
   * after the layout ids, so the numbering gaps come from the layout.
   */
  @NonNull
  public final RadioButton rb0;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb11;

  @NonNull
  public final RadioButton rb13;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final RadioButton rb4;

  @NonNull
  public final RadioButton rb5;

  @NonNull
  public final RadioButton rb6;

  @NonNull
  public final RadioGroup rgFunction;

  @NonNull
  public final TextView tvEarsType;

  /**
   * _localFieldCount is handed to ViewDataBinding unchanged as the number of observed fields the
   * subclass tracks.
   */
  protected ActivitySettingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyTitleBar mTopBar, RadioButton rb0, RadioButton rb1, RadioButton rb11, RadioButton rb13,
      RadioButton rb2, RadioButton rb3, RadioButton rb4, RadioButton rb5, RadioButton rb6,
      RadioGroup rgFunction, TextView tvEarsType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mTopBar = mTopBar;
    this.rb0 = rb0;
    this.rb1 = rb1;
    this.rb11 = rb11;
    this.rb13 = rb13;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rb4 = rb4;
    this.rb5 = rb5;
    this.rb6 = rb6;
    this.rgFunction = rgFunction;
    this.tvEarsType = tvEarsType;
  }

  /**
   * root may be null only when attachToRoot is false, since attaching needs a parent.
   */
  @NonNull
  public static ActivitySettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingItemBinding>inflateInternal(inflater, R.layout.activity_setting_item, root, attachToRoot, component);
  }

  /**
   * With no parent and no attachment, container layout params are not applied to the inflated
   * root.
   */
  @NonNull
  public static ActivitySettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingItemBinding>inflateInternal(inflater, R.layout.activity_setting_item, null, false, component);
  }

  public static ActivitySettingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_setting_item.
    return (ActivitySettingItemBinding)bind(component, view, R.layout.activity_setting_item);
  }
}
