/*
 * Binds the activity_setbirthday layout, with a LinearLayout root, to six required child views,
 * including a WheelDatePicker, two Buttons and a plain View. Both inflate overloads delegate to
 * bind. bind looks up each id in field order and throws on the first one not found, so every field
 * of a returned instance is non-null.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aigestudio.wheelpicker.widgets.WheelDatePicker;
import com.tormeria.da.R;

public final class ActivitySetbirthdayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLast;

  @NonNull
  public final Button btnNext;

  /**
   * The field is typed only as View, so a view of any class carrying id line passes the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llNext;

  @NonNull
  public final WheelDatePicker mWheelDatePicker;

  @NonNull
  public final TextView tv2;

  private ActivitySetbirthdayBinding(@NonNull LinearLayout rootView, @NonNull Button btnLast,
      @NonNull Button btnNext, @NonNull View line, @NonNull LinearLayout llNext,
      @NonNull WheelDatePicker mWheelDatePicker, @NonNull TextView tv2) {
    this.rootView = rootView;
    this.btnLast = btnLast;
    this.btnNext = btnNext;
    this.line = line;
    this.llNext = llNext;
    this.mWheelDatePicker = mWheelDatePicker;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetbirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root is returned without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetbirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand keeps the inflater's result as the layout root for bind. If attachToParent
    // is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_setbirthday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetbirthdayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btn_last;
      Button btnLast = ViewBindings.findChildViewById(rootView, id);
      if (btnLast == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llNext;
      LinearLayout llNext = ViewBindings.findChildViewById(rootView, id);
      if (llNext == null) {
        break missingId;
      }

      id = R.id.mWheelDatePicker;
      // A view with id mWheelDatePicker of another class throws ClassCastException here instead of
      // being reported as missing.
      WheelDatePicker mWheelDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (mWheelDatePicker == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the root given to bind is of another
      // type.
      return new ActivitySetbirthdayBinding((LinearLayout) rootView, btnLast, btnNext, line, llNext,
          mWheelDatePicker, tv2);
    }
    // Example: if only tv2 is absent, the five earlier lookups succeed and the message carries the
    // resource name of R.id.tv2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
