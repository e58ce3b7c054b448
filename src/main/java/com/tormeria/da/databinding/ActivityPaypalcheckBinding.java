/*
 * Wraps the activity_paypalcheck layout and exposes only its LinearLayout root; both inflate
 * overloads end in bind, which checks and casts that root.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tormeria.da.R;

public final class ActivityPaypalcheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityPaypalcheckBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaypalcheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaypalcheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent with attachToRoot false supplies layout params only; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_paypalcheck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaypalcheckBinding bind(@NonNull View rootView) {
    // Explicit guard, because the @NonNull annotation is not enforced at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails this cast with ClassCastException.
    return new ActivityPaypalcheckBinding((LinearLayout) rootView);
  }
}
