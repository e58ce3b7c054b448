/*
 * Binds a layout made of one RecyclerView as its root. inflate builds the view and passes it to
 * bind, which reuses that root for the mRecyclerView field. The field and getRoot therefore return
 * the same instance.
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

public final class FragmentCustomizedialpositionBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView mRecyclerView;

  private FragmentCustomizedialpositionBinding(@NonNull RecyclerView rootView,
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
  public static FragmentCustomizedialpositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomizedialpositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned unattached from inflation, then added to parent only when asked. parent
    // must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_customizedialposition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomizedialpositionBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException labelled rootView before any cast is
    // tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup takes place; the root is cast directly. A root of any other type fails with
    // ClassCastException.
    RecyclerView mRecyclerView = (RecyclerView) rootView;

    return new FragmentCustomizedialpositionBinding((RecyclerView) rootView, mRecyclerView);
  }
}
