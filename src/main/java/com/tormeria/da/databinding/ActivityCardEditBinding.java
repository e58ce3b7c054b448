/*
 * Declares the typed view fields and bindable title of the card edit screen, plus static factories
 * that inflate or bind the activity_card_edit layout. Each factory returns what ViewDataBinding
 * produces for that layout id. A concrete subclass such as ActivityCardEditBindingImpl fills the
 * fields through the protected constructor and implements setTitle.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.R;

public abstract class ActivityCardEditBinding extends ViewDataBinding {
  @NonNull
  public final Button btSynchronization;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final ImageView ivBgSmall;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivJt;

  @NonNull
  public final ImageView ivJt2;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvCardName2;

  /**
   * Holds the title stored by the subclass's setTitle; read by getTitle and by the binding pass.
   */
  @Bindable
  protected String mTitle;

  /**
   * Stores views the subclass has already located; _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected ActivityCardEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btSynchronization, ConstraintLayout cl1, ConstraintLayout cl2, ImageView ivBgSmall,
      ImageView ivCard, ImageView ivJt, ImageView ivJt2, MyTitleBar mTopBar, TextView tvCardName,
      TextView tvCardName2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSynchronization = btSynchronization;
    this.cl1 = cl1;
    this.cl2 = cl2;
    this.ivBgSmall = ivBgSmall;
    this.ivCard = ivCard;
    this.ivJt = ivJt;
    this.ivJt2 = ivJt2;
    this.mTopBar = mTopBar;
    this.tvCardName = tvCardName;
    this.tvCardName2 = tvCardName2;
  }

  /**
   * Abstract so the subclass can store the value, set its dirty bit and request a rebind.
   */
  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ActivityCardEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCardEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by id and returns the matching binding; attachToRoot decides whether the
    // inflated tree is added to root.
    return ViewDataBinding.<ActivityCardEditBinding>inflateInternal(inflater, R.layout.activity_card_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCardEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCardEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree is inflated detached.
    return ViewDataBinding.<ActivityCardEditBinding>inflateInternal(inflater, R.layout.activity_card_edit, null, false, component);
  }

  public static ActivityCardEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCardEditBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view against activity_card_edit and casts the generic result to
    // this type.
    return (ActivityCardEditBinding)bind(component, view, R.layout.activity_card_edit);
  }
}
