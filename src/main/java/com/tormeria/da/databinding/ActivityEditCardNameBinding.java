/*
 * Binds the activity_edit_card_name layout to a text field, a MyTitleBar and a bindable title
 * string. Every inflate and bind overload ends in ViewDataBinding with this layout's resource id
 * and returns a subclass that fills both view fields. Writes to the title go through the abstract
 * setTitle so the subclass can redraw the bar.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.R;

public abstract class ActivityEditCardNameBinding extends ViewDataBinding {
  @NonNull
  public final EditText etName;

  @NonNull
  public final MyTitleBar mTopBar;

  /**
   * Written only by the subclass's setTitle; getTitle reads it back without triggering any binding
   * pass.
   */
  @Bindable
  protected String mTitle;

  protected ActivityEditCardNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etName, MyTitleBar mTopBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.mTopBar = mTopBar;
  }

  /**
   * Implementations must store the value in mTitle and schedule a rebind, or the title bar keeps
   * showing its old text.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ActivityEditCardNameBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditCardNameBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditCardNameBinding>inflateInternal(inflater, R.layout.activity_edit_card_name, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditCardNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated two-argument overload with the default component, which inflates
    // with a null parent and attachToRoot false, so the root is never attached here.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditCardNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEditCardNameBinding>inflateInternal(inflater, R.layout.activity_edit_card_name, null, false, component);
  }

  public static ActivityEditCardNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditCardNameBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id so ViewDataBinding binds the view as activity_edit_card_name, then
    // casts the returned binding to this type.
    return (ActivityEditCardNameBinding)bind(component, view, R.layout.activity_edit_card_name);
  }
}
