/*
 * Holds typed references to the views of the adapter_item_guide_3 layout: a ConstraintLayout root,
 * two text views and one image view. A binding can be made by inflating the layout, optionally
 * adding it to a parent, or by wrapping an existing view through bind. bind builds the object only
 * when all three children are found and otherwise throws a NullPointerException naming the first
 * missing id.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.da.R;

public final class AdapterItemGuide3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnNext;

  @NonNull
  public final AppCompatImageView ivGuide;

  @NonNull
  public final AppCompatTextView tvDesc;

  /**
   * Private; bind passes in views it has already checked for null.
   */
  private AdapterItemGuide3Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnNext, @NonNull AppCompatImageView ivGuide,
      @NonNull AppCompatTextView tvDesc) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivGuide = ivGuide;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemGuide3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemGuide3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps attachment out of the inflater so only the addView below attaches the root.
    View root = inflater.inflate(R.layout.adapter_item_guide_3, parent, false);
    // With attachToParent true, parent has to be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemGuide3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btnNext;
      AppCompatTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // Lookups run in field order btnNext, ivGuide, tvDesc. If ivGuide and tvDesc are both
      // absent, only ivGuide is reported, because the block is left at the first failure.
      id = R.id.ivGuide;
      // findChildViewById is generic, so a view with this id that is not an AppCompatImageView
      // throws ClassCastException on assignment instead of yielding null.
      AppCompatImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, even though all
      // children were found.
      return new AdapterItemGuide3Binding((ConstraintLayout) rootView, btnNext, ivGuide, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
