/*
 * Binds the item_course_comment layout to typed fields: a ConstraintLayout root, a plain View
 * divider, a ShapeableImageView and four TextViews. inflate creates the views and hands the root
 * to bind, which finds the six children by id in a fixed order. The binding is built only when all
 * six are present. The first absent child stops the search and its resource name goes into a
 * NullPointerException.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.tormeria.da.R;

public final class ItemCourseCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so any view class in the layout satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ShapeableImageView ivHead;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvCommentDate;

  @NonNull
  public final TextView tvCommentPraise;

  @NonNull
  public final TextView tvCommentTitle;

  private ItemCourseCommentBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ShapeableImageView ivHead, @NonNull TextView tvCommentContent,
      @NonNull TextView tvCommentDate, @NonNull TextView tvCommentPraise,
      @NonNull TextView tvCommentTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivHead = ivHead;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentDate = tvCommentDate;
    this.tvCommentPraise = tvCommentPraise;
    this.tvCommentTitle = tvCommentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params while attachToRoot stays false; the view is added
    // manually next, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_course_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseCommentBinding bind(@NonNull View rootView) {
    // A missing child view leaves its id in id and breaks out to the error below.
    int id;
    missingId: {
      // Order is divider, ivHead, tv_comment_content, tv_comment_date, tv_comment_praise,
      // tv_comment_title; with the first three found and tv_comment_date missing, id holds
      // R.id.tv_comment_date at the break and the last two are never checked.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ShapeableImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_comment_content;
      TextView tvCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_comment_date;
      TextView tvCommentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentDate == null) {
        break missingId;
      }

      id = R.id.tv_comment_praise;
      TextView tvCommentPraise = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentPraise == null) {
        break missingId;
      }

      id = R.id.tv_comment_title;
      TextView tvCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTitle == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ItemCourseCommentBinding((ConstraintLayout) rootView, divider, ivHead,
          tvCommentContent, tvCommentDate, tvCommentPraise, tvCommentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
