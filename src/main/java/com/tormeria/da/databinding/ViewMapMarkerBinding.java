/*
 * Gives typed access to the view_map_marker layout: a FrameLayout root with a ShapeableImageView
 * ivHead and a TextView tvAgo. The inflate overloads inflate the layout and pass the root to bind.
 * bind finds both children by id and otherwise throws, naming the first one absent.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.tormeria.da.R;

public final class ViewMapMarkerBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ShapeableImageView ivHead;

  public final TextView tvAgo;

  private ViewMapMarkerBinding(@NonNull FrameLayout rootView, @NonNull ShapeableImageView ivHead,
      @NonNull TextView tvAgo) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvAgo = tvAgo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMapMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMapMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_map_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMapMarkerBinding bind(@NonNull View rootView) {
    // The id of the first missing child view is kept for the error message.
    int id;
    // If ivHead is missing, the block exits with id equal to R.id.ivHead and tvAgo is never
    // searched. If ivHead is found but tvAgo is not, id is R.id.tvAgo.
    missingId: {
      id = R.id.ivHead;
      ShapeableImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tvAgo;
      TextView tvAgo = ViewBindings.findChildViewById(rootView, id);
      if (tvAgo == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ViewMapMarkerBinding((FrameLayout) rootView, ivHead, tvAgo);
    }
    // Reached only through a break, so id always names the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
