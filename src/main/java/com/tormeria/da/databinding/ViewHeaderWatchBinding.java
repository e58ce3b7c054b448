/*
 * Gives typed access to the view_header_watch layout: a ConstraintLayout root holding an install
 * TextView, a watch icon ImageView and a watch title TextView. The inflate overloads create the
 * layout and pass its root to bind. bind looks up each child by id in a fixed order and builds the
 * binding only when all three are found. If one is missing, bind throws with that view's resource
 * name, so a caller gets either a fully filled binding or an exception.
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

public final class ViewHeaderWatchBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView install;

  public final ImageView ivWatchIcon;

  public final TextView tvWatchTitle;

  private ViewHeaderWatchBinding(@NonNull ConstraintLayout rootView, @NonNull TextView install,
      @NonNull ImageView ivWatchIcon, @NonNull TextView tvWatchTitle) {
    this.rootView = rootView;
    this.install = install;
    this.ivWatchIcon = ivWatchIcon;
    this.tvWatchTitle = tvWatchTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderWatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, so bind always gets
    // the inflated root.
    View root = inflater.inflate(R.layout.view_header_watch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderWatchBinding bind(@NonNull View rootView) {
    // The id of the first missing child view is kept for the error message.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the view that was
    // not found, and the constructor is skipped. For example, if install exists but iv_watch_icon
    // does not, the block exits with id equal to R.id.iv_watch_icon.
    missingId: {
      id = R.id.install;
      TextView install = ViewBindings.findChildViewById(rootView, id);
      if (install == null) {
        break missingId;
      }

      id = R.id.iv_watch_icon;
      ImageView ivWatchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWatchIcon == null) {
        break missingId;
      }

      id = R.id.tv_watch_title;
      TextView tvWatchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ViewHeaderWatchBinding((ConstraintLayout) rootView, install, ivWatchIcon,
          tvWatchTitle);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
