/*
 * Wraps the course comment-list layout. inflate builds the view tree and passes its root to bind,
 * which looks up six required child views by ID and keeps them in public final fields alongside
 * the ConstraintLayout root. Callers then reach these views through the fields instead of repeated
 * lookups, and getRoot hands back the root for attaching. A binding object exists only when every
 * lookup succeeds; otherwise bind throws an exception naming the ID that was not found.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tormeria.da.R;

public final class FragmentCourseCommentListBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable only through getRoot. It is typed as ConstraintLayout
   * because bind casts the view it is given to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnPush;

  @NonNull
  public final EditText editText;

  @NonNull
  public final LinearLayoutCompat llComment;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvCommentCount;

  private FragmentCourseCommentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnPush, @NonNull EditText editText,
      @NonNull LinearLayoutCompat llComment, @NonNull RecyclerView recyclerview,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvCommentCount) {
    this.rootView = rootView;
    this.btnPush = btnPush;
    this.editText = editText;
    this.llComment = llComment;
    this.recyclerview = recyclerview;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvCommentCount = tvCommentCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false, so the call returns the layout's own root
    // rather than the parent. parent is still passed so the root receives matching layout params.
    // Attaching, if requested, is done by hand on the next line, which needs parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_course_comment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseCommentListBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up at each step, so after a break it still names the first view
    // that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below. Only a run
    // where all six lookups succeed reaches the return.
    missingId: {
      id = R.id.btnPush;
      TextView btnPush = ViewBindings.findChildViewById(rootView, id);
      if (btnPush == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.llComment;
      LinearLayoutCompat llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvCommentCount;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. A root of any other type throws
      // ClassCastException here even when every child was found.
      return new FragmentCourseCommentListBinding((ConstraintLayout) rootView, btnPush, editText,
          llComment, recyclerview, smartRefreshLayout, tvCommentCount);
    }
    // Turns the numeric ID into its resource name for the message. For example, a layout without
    // tvCommentCount fails with that entry's name appended.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
