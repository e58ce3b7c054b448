/*
 * Wraps the adapter_plan_detail_level_0 layout, exposing its ConstraintLayout root, three text
 * views and one image view as typed fields. inflate creates the view tree and optionally adds it
 * to a parent, then delegates to bind. bind finds each child by id, and the binding is built only
 * when date, name, status and weekNumber are all present. Otherwise a NullPointerException names
 * the first id that failed.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.da.R;

public final class AdapterPlanDetailLevel0Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView name;

  /**
   * The only ImageView among the four children; the others are TextViews.
   */
  @NonNull
  public final ImageView status;

  @NonNull
  public final TextView weekNumber;

  private AdapterPlanDetailLevel0Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView date, @NonNull TextView name, @NonNull ImageView status,
      @NonNull TextView weekNumber) {
    this.rootView = rootView;
    this.date = date;
    this.name = name;
    this.status = status;
    this.weekNumber = weekNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPlanDetailLevel0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPlanDetailLevel0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; attachment happens only through addView below.
    View root = inflater.inflate(R.layout.adapter_plan_detail_level_0, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPlanDetailLevel0Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The order date, name, status, weekNumber decides which id is reported: with name and
      // weekNumber both missing, the message names name.
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.status;
      // A view with this id that is not an ImageView throws ClassCastException when assigned,
      // since the lookup's return type is inferred from the variable.
      ImageView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.weekNumber;
      TextView weekNumber = ViewBindings.findChildViewById(rootView, id);
      if (weekNumber == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException when the root is not a ConstraintLayout.
      return new AdapterPlanDetailLevel0Binding((ConstraintLayout) rootView, date, name, status,
          weekNumber);
    }
    // Runs only after a break, with id holding the failed lookup's resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
