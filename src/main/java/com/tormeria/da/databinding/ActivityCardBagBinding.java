package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.R;

/**
 * Data-binding base for activity_card_bag. Instances come only from the static inflate and
 * bind methods, which hand back the generated subclass.
 */
public abstract class ActivityCardBagBinding extends ViewDataBinding {
  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final RecyclerView rvCardBag;

  @Bindable
  protected String mTitle;

  protected ActivityCardBagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyTitleBar mTopBar, RecyclerView rvCardBag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mTopBar = mTopBar;
    this.rvCardBag = rvCardBag;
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
  public static ActivityCardBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. The deprecated overloads below pass a
    // caller-supplied one through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCardBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCardBagBinding>inflateInternal(inflater, R.layout.activity_card_bag, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCardBagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCardBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is not attached and gets no parent layout params.
    return ViewDataBinding.<ActivityCardBagBinding>inflateInternal(inflater, R.layout.activity_card_bag, null, false, component);
  }

  public static ActivityCardBagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCardBagBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_card_bag.
    return (ActivityCardBagBinding)bind(component, view, R.layout.activity_card_bag);
  }
}
