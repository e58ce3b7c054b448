/*
 * Binds the custom_verify_login layout: a ConstraintLayout root with three image views and two
 * text views. Both inflate overloads inflate the layout, add it to parent only when asked, and
 * call bind. bind resolves ivPhone, ivQQ, ivWechat, tvOtherPhone and tvProblem in that order and
 * builds the binding only if all five are found. Otherwise it throws a NullPointerException naming
 * the first missing id.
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

public final class CustomVerifyLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivQQ;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final TextView tvOtherPhone;

  @NonNull
  public final TextView tvProblem;

  /**
   * Private; every argument comes from a successful, non-null lookup in bind.
   */
  private CustomVerifyLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPhone,
      @NonNull ImageView ivQQ, @NonNull ImageView ivWechat, @NonNull TextView tvOtherPhone,
      @NonNull TextView tvProblem) {
    this.rootView = rootView;
    this.ivPhone = ivPhone;
    this.ivQQ = ivQQ;
    this.ivWechat = ivWechat;
    this.tvOtherPhone = tvOtherPhone;
    this.tvProblem = tvProblem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomVerifyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomVerifyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument leaves attachment to the optional addView call, while parent can still
    // supply layout params.
    View root = inflater.inflate(R.layout.custom_verify_login, parent, false);
    // With attachToParent true, parent must not be null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomVerifyLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Each id is assigned just before its lookup. If ivPhone is present but ivQQ and tvProblem
      // are both absent, the break happens at ivQQ, so only ivQQ is named.
      id = R.id.ivPhone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.ivQQ;
      ImageView ivQQ = ViewBindings.findChildViewById(rootView, id);
      if (ivQQ == null) {
        break missingId;
      }

      // A view with this id that is not an ImageView throws ClassCastException on assignment,
      // because the lookup's type comes from the variable.
      id = R.id.ivWechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.tvOtherPhone;
      TextView tvOtherPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherPhone == null) {
        break missingId;
      }

      id = R.id.tvProblem;
      TextView tvProblem = ViewBindings.findChildViewById(rootView, id);
      if (tvProblem == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all five
      // children were found.
      return new CustomVerifyLoginBinding((ConstraintLayout) rootView, ivPhone, ivQQ, ivWechat,
          tvOtherPhone, tvProblem);
    }
    // Reached only through a break, with id set to the first missing view's resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
