/*
 * Binds the activity_pathrecord layout, whose CoordinatorLayout root holds two included
 * sub-layouts. bind looks up main_layout and then map_layout, and wraps each in its own binding
 * class. The inflate overloads inflate the layout and then call bind.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.da.R;

public final class ActivityPathrecordBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Wraps the included subtree found at main_layout.
   */
  @NonNull
  public final LayoutSportMapBottomBinding mainLayout;

  @NonNull
  public final LayoutSportMapMainBinding mapLayout;

  private ActivityPathrecordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutSportMapBottomBinding mainLayout, @NonNull LayoutSportMapMainBinding mapLayout) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.mapLayout = mapLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPathrecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPathrecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent with attachToRoot false supplies layout params only; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pathrecord, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPathrecordBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported below.
    int id;
    // A null lookup breaks out of this block and skips the return, leaving id at the failed id for
    // the message below.
    missingId: {
      id = R.id.main_layout;
      View mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }
      // The included view found by id is handed to the nested binding as its root.
      LayoutSportMapBottomBinding binding_mainLayout = LayoutSportMapBottomBinding.bind(mainLayout);

      id = R.id.map_layout;
      View mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }
      LayoutSportMapMainBinding binding_mapLayout = LayoutSportMapMainBinding.bind(mapLayout);

      // rootView must be a CoordinatorLayout; any other root fails this cast.
      return new ActivityPathrecordBinding((CoordinatorLayout) rootView, binding_mainLayout,
          binding_mapLayout);
    }
    // For example, if map_layout is absent, id is R.id.map_layout and the exception text ends in a
    // resource name of the form package:id/map_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
