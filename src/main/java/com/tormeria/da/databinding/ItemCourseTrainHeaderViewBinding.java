/*
 * Wraps the item_course_train_header_view layout and exposes only its root as a plain View, with
 * no named children. bind accepts any non-null view, and both inflate overloads end there.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tormeria.da.R;

public final class ItemCourseTrainHeaderViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemCourseTrainHeaderViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseTrainHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the view detached without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseTrainHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_course_train_header_view, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseTrainHeaderViewBinding bind(@NonNull View rootView) {
    // A null root is the only case that fails, and it throws with the message "rootView"; no type
    // cast or child lookup follows.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemCourseTrainHeaderViewBinding(rootView);
  }
}
