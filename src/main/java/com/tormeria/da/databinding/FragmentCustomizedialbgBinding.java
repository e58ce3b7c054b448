/*
 * Binds a layout whose root is a single RecyclerView. bind takes the root itself as the list, so
 * the mRecyclerView field and getRoot refer to the same object, and no child lookup can fail.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tormeria.da.R;

public final class FragmentCustomizedialbgBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView mRecyclerView;

  private FragmentCustomizedialbgBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView mRecyclerView) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomizedialbgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomizedialbgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching. When attachToParent is true the root is added
    // manually, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_customizedialbg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomizedialbgBinding bind(@NonNull View rootView) {
    // Explicit null check, because there is no child lookup that would otherwise reject a missing
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the list. If the inflated root is not a RecyclerView, this cast throws
    // ClassCastException.
    RecyclerView mRecyclerView = (RecyclerView) rootView;

    return new FragmentCustomizedialbgBinding((RecyclerView) rootView, mRecyclerView);
  }
}
