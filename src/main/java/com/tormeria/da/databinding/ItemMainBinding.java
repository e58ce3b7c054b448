/*
 * Holds references to the icon and three text views of the item_main layout, so they can be set
 * without repeated lookups. Both inflate overloads end in bind, which looks up each child id in a
 * fixed order. It then either builds the immutable holder or throws, naming the first id it could
 * not find. The other item bindings in this package pass their included view_main subtree to bind,
 * so that subtree must contain these four children.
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

public final class ItemMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final ImageView ivMainIcon;
  @NonNull
  public final TextView tvData;
  @NonNull
  public final TextView tvMainDate;
  @NonNull
  public final TextView tvMainTitle;
  private ItemMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMainIcon,
      @NonNull TextView tvData, @NonNull TextView tvMainDate, @NonNull TextView tvMainTitle) {
    this.rootView = rootView;
    this.ivMainIcon = ivMainIcon;
    this.tvData = tvData;
    this.tvMainDate = tvMainDate;
    this.tvMainTitle = tvMainTitle;
  }
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
  @NonNull
  public static ItemMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  @NonNull
  public static ItemMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for that container, while false keeps
    // the returned view the layout root that bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  @NonNull
  public static ItemMainBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_main_icon;
      ImageView ivMainIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMainIcon == null) {
        break missingId;
      }
      id = R.id.tv_data;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      // If tv_data is absent, id still holds R.id.tv_data here, so the message names tv_data, not
      // the icon found before it.
      if (tvData == null) {
        break missingId;
      }
      id = R.id.tv_main_date;
      TextView tvMainDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMainDate == null) {
        break missingId;
      }
      id = R.id.tv_main_title;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout; any other root throws ClassCastException here even
      // when all four children exist.
      return new ItemMainBinding((ConstraintLayout) rootView, ivMainIcon, tvData, tvMainDate,
          tvMainTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
