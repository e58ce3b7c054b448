/*
 * Binds the item_main_none layout, whose RelativeLayout root carries only the shared header under
 * view_main. bind finds that subtree, wraps it through ItemMainBinding.bind, and returns the
 * holder. If view_main is absent, its resource name is reported in a NullPointerException.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.da.R;

public final class ItemMainNoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;
  @NonNull
  public final ItemMainBinding viewMain;
  private ItemMainNoneBinding(@NonNull RelativeLayout rootView, @NonNull ItemMainBinding viewMain) {
    this.rootView = rootView;
    this.viewMain = viewMain;
  }
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
  @NonNull
  public static ItemMainNoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  @NonNull
  public static ItemMainNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent because attaching is false; parent only shapes
    // the layout params.
    View root = inflater.inflate(R.layout.item_main_none, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }
  @NonNull
  public static ItemMainNoneBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      id = R.id.view_main;
      View viewMain = ViewBindings.findChildViewById(rootView, id);
      if (viewMain == null) {
        break missingId;
      }
      // Errors for the header's own children come from ItemMainBinding, naming the inner id rather
      // than view_main.
      ItemMainBinding binding_viewMain = ItemMainBinding.bind(viewMain);

      return new ItemMainNoneBinding((RelativeLayout) rootView, binding_viewMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
