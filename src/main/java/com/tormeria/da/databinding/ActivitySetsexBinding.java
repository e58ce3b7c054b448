/*
 * View binding for activity_setsex with the root LinearLayout, a next button and a wheel picker.
 * inflate creates the layout unattached, adds it to the parent when attachToParent is true, and
 * hands it to bind. bind looks up btn_next and then mWheelView under the root and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.tormeria.da.R;

public final class ActivitySetsexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final WheelView mWheelView;

  private ActivitySetsexBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull WheelView mWheelView) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.mWheelView = mWheelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetsexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetsexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, because addView is called on it
    // otherwise.
    View root = inflater.inflate(R.layout.activity_setsex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetsexBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so with both views absent the message names btn_next.
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.mWheelView;
      WheelView mWheelView = ViewBindings.findChildViewById(rootView, id);
      if (mWheelView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivitySetsexBinding((LinearLayout) rootView, btnNext, mWheelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
