/*
 * Binds the five views of the item_course_detail_share layout: a divider kept as a plain View, an
 * icon and three text views. It looks up the same iv_icon, tv_course_train_content,
 * tv_course_train_title and tvVideoNum ids as ItemCourseTrainBinding, with divider checked first.
 * Callers inflate a new row or bind an existing view, and both routes run through bind, which
 * fails fast on the first missing child.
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

public final class ItemCourseDetailShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so any widget carrying the divider id passes the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvCourseTrainContent;

  @NonNull
  public final TextView tvCourseTrainTitle;

  @NonNull
  public final TextView tvVideoNum;

  private ItemCourseDetailShareBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView ivIcon, @NonNull TextView tvCourseTrainContent,
      @NonNull TextView tvCourseTrainTitle, @NonNull TextView tvVideoNum) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivIcon = ivIcon;
    this.tvCourseTrainContent = tvCourseTrainContent;
    this.tvCourseTrainTitle = tvCourseTrainTitle;
    this.tvVideoNum = tvVideoNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseDetailShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseDetailShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so bind receives the row's own root; attaching, if wanted,
    // happens in the next step.
    View root = inflater.inflate(R.layout.item_course_detail_share, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseDetailShareBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.divider;
      // Checks run in this order: divider, iv_icon, content, title, tvVideoNum. For example, a
      // layout missing both the title and tvVideoNum reports only tv_course_train_title.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_course_train_content;
      TextView tvCourseTrainContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTrainContent == null) {
        break missingId;
      }

      id = R.id.tv_course_train_title;
      TextView tvCourseTrainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTrainTitle == null) {
        break missingId;
      }

      id = R.id.tvVideoNum;
      TextView tvVideoNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoNum == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemCourseDetailShareBinding((ConstraintLayout) rootView, divider, ivIcon,
          tvCourseTrainContent, tvCourseTrainTitle, tvVideoNum);
    }
    // Resolves the failed id to its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
