/*
 * Declares the typed view references for the activity_setweight layout, together with static
 * factories that inflate or bind that layout through ViewDataBinding helpers, which return the
 * concrete subclass. The non-deprecated overloads fill in DataBindingUtil.getDefaultComponent()
 * and delegate to the deprecated ones taking a component as Object. The fields are assigned once
 * in the constructor and never change afterwards.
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

public abstract class ActivitySetweightBinding extends ViewDataBinding {
  /**
   * Holds the nested binding of an included status bar layout rather than a plain view; the
   * subclass passes null here when that view is absent.
   */
  public final StatusbarBinding bar;

  public final Button btnLast;

  public final Button btnNext;

  public final View line;

  public final WheelView mWheelView1;

  public final WheelView mWheelView2;

  public final TextView tv1;

  public final TextView tvTip;

  protected ActivitySetweightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StatusbarBinding bar, Button btnLast, Button btnNext, View line, WheelView mWheelView1,
      WheelView mWheelView2, TextView tv1, TextView tvTip) {
    // The local field count goes straight to the base class, which sizes its observer tracking
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.btnLast = btnLast;
    this.btnNext = btnNext;
    this.line = line;
    this.mWheelView1 = mWheelView1;
    this.mWheelView2 = mWheelView2;
    this.tv1 = tv1;
    this.tvTip = tvTip;
  }

  @NonNull
  public static ActivitySetweightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which may be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivitySetweightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_setweight into root according to attachToRoot and
    // returns the binding created for it.
    return ViewDataBinding.<ActivitySetweightBinding>inflateInternal(inflater, R.layout.activity_setweight, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetweightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivitySetweightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the inflated root gets no layout parameters from a parent
    // and must be added by the caller.
    return ViewDataBinding.<ActivitySetweightBinding>inflateInternal(inflater, R.layout.activity_setweight, null, false, component);
  }

  public static ActivitySetweightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivitySetweightBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so the result is cast to this layout's type.
    return (ActivitySetweightBinding)bind(component, view, R.layout.activity_setweight);
  }
}
