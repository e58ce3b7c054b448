/*
 * Binds a layout consisting only of a RecyclerView root. bind casts that root and stores it both
 * as rootView and as mRecyclerView, so the two references always point to one view. Any failure
 * comes from a null or wrongly typed root.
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

public final class FragmentCustomizedialstyleBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView mRecyclerView;

  private FragmentCustomizedialstyleBinding(@NonNull RecyclerView rootView,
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
  public static FragmentCustomizedialstyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomizedialstyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so its own root is returned. Manual attachment
    // follows and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_customizedialstyle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomizedialstyleBinding bind(@NonNull View rootView) {
    // Null is rejected here with a message naming rootView, before the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root. A different root type makes this cast throw ClassCastException.
    RecyclerView mRecyclerView = (RecyclerView) rootView;

    return new FragmentCustomizedialstyleBinding((RecyclerView) rootView, mRecyclerView);
  }
}
