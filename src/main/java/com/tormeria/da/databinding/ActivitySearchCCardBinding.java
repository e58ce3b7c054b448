/*
 * Base data binding for the search card layout. It holds typed references to the search icon, the
 * title bar and three text views, plus a bindable title whose setter the concrete subclass
 * supplies. All static `inflate` and `bind` overloads end in the data-binding library with layout
 * `activity_search_c_card`, using the default binding component unless one is passed. They return
 * the concrete binding that the library creates for that layout.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.R;

public abstract class ActivitySearchCCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvContent3;

  /**
   * Backing field for the bindable title. Only the subclass setter writes it, and `getTitle` reads
   * it without scheduling a rebind.
   */
  @Bindable
  protected String mTitle;

  protected ActivitySearchCCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSearch, MyTitleBar mTopBar, TextView tvContent1, TextView tvContent2,
      TextView tvContent3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSearch = ivSearch;
    this.mTopBar = mTopBar;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvContent3 = tvContent3;
  }

  /**
   * In the shown subclass this stores the value, marks it dirty and requests a rebind, so the
   * title bar shows it on the next binding pass.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ActivitySearchCCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers that never set one get the same result as
    // the deprecated overload with null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchCCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout and picks the binding class for it. `root` and
    // `attachToRoot` carry the usual `LayoutInflater` meaning.
    return ViewDataBinding.<ActivitySearchCCardBinding>inflateInternal(inflater, R.layout.activity_search_c_card, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchCCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchCCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with no parent and no attaching, leaving the caller to place the
    // returned root.
    return ViewDataBinding.<ActivitySearchCCardBinding>inflateInternal(inflater, R.layout.activity_search_c_card, null, false, component);
  }

  public static ActivitySearchCCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchCCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library choose the binding class for an existing view. The view must
    // therefore be the root of an inflated `activity_search_c_card` tree.
    return (ActivitySearchCCardBinding)bind(component, view, R.layout.activity_search_c_card);
  }
}
