/*
 * Gives typed access to the single ImageView child of layout_physiological_cycle under a
 * LinearLayoutCompat root. Both inflate overloads end in bind. bind looks up iv_close_more and
 * either builds the binding or throws a NullPointerException naming that id.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.da.R;

public final class LayoutPhysiologicalCycleBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivCloseMore;

  private LayoutPhysiologicalCycleBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivCloseMore) {
    this.rootView = rootView;
    this.ivCloseMore = ivCloseMore;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhysiologicalCycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhysiologicalCycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached afterwards by addView, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_physiological_cycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhysiologicalCycleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // This is the only lookup, so whenever the exception is thrown it names iv_close_more.
      id = R.id.iv_close_more;
      ImageView ivCloseMore = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseMore == null) {
        break missingId;
      }

      // The root is cast after the lookup, so a root that is not a LinearLayoutCompat fails with
      // ClassCastException even when iv_close_more exists.
      return new LayoutPhysiologicalCycleBinding((LinearLayoutCompat) rootView, ivCloseMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
