/*
 * Gives typed access to five children of layout_none (an ImageView, a LinearLayout, two TextViews
 * and a ConstraintLayout) held under a LinearLayout root. Both inflate overloads funnel into bind.
 * bind resolves the five ids in a fixed order and either hands them to the private constructor,
 * which stores them in final fields, or throws a NullPointerException naming the first id it could
 * not find.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.da.R;

public final class LayoutNoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHolderIcon;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final TextView tvHolderDesc;

  @NonNull
  public final TextView tvHolderTitle;

  @NonNull
  public final ConstraintLayout viewNone;

  private LayoutNoneBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHolderIcon,
      @NonNull LinearLayout llView, @NonNull TextView tvHolderDesc,
      @NonNull TextView tvHolderTitle, @NonNull ConstraintLayout viewNone) {
    this.rootView = rootView;
    this.ivHolderIcon = ivHolderIcon;
    this.llView = llView;
    this.tvHolderDesc = tvHolderDesc;
    this.tvHolderTitle = tvHolderTitle;
    this.viewNone = viewNone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes have no container to be resolved against,
    // and the view stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached afterwards by addView, so a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_none, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoneBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves id pointing at the view that was
      // not found. For example, if tv_holder_desc is absent, iv_holder_icon and ll_view were
      // found, and the message names tv_holder_desc.
      id = R.id.iv_holder_icon;
      ImageView ivHolderIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHolderIcon == null) {
        break missingId;
      }

      id = R.id.ll_view;
      LinearLayout llView = ViewBindings.findChildViewById(rootView, id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.tv_holder_desc;
      TextView tvHolderDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHolderDesc == null) {
        break missingId;
      }

      id = R.id.tv_holder_title;
      TextView tvHolderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHolderTitle == null) {
        break missingId;
      }

      id = R.id.view_none;
      ConstraintLayout viewNone = ViewBindings.findChildViewById(rootView, id);
      if (viewNone == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new LayoutNoneBinding((LinearLayout) rootView, ivHolderIcon, llView, tvHolderDesc,
          tvHolderTitle, viewNone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
