/*
 * Binds the item_course_plan_second layout, a ConstraintLayout row, to its shaped image, two image
 * views and two text views. Both inflate overloads end in bind, which looks each id up under the
 * root in a fixed order and throws on the first missing one. A binding is only built when all five
 * children exist and the root is a ConstraintLayout.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.tormeria.da.R;

public final class ItemCoursePlanSecondBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookup result is cast to ShapeableImageView, so a plain ImageView with this id would fail
   * the cast.
   */
  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvKcal;

  @NonNull
  public final TextView tvName;

  private ItemCoursePlanSecondBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imageView, @NonNull ImageView ivLock, @NonNull ImageView ivState,
      @NonNull TextView tvKcal, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivLock = ivLock;
    this.ivState = ivState;
    this.tvKcal = tvKcal;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoursePlanSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the row gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoursePlanSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the row root; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.item_course_plan_second, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoursePlanSecondBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageView;
      // Order is imageView, ivLock, ivState, tvKcal, tvName; for example, if ivState and tvName
      // are both missing, only ivState is reported.
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.ivState;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tvKcal;
      TextView tvKcal = ViewBindings.findChildViewById(rootView, id);
      if (tvKcal == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even after every child
      // was found.
      return new ItemCoursePlanSecondBinding((ConstraintLayout) rootView, imageView, ivLock, ivState,
          tvKcal, tvName);
    }
    // id holds the failed lookup, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
