/*
 * Binds a CardView row from the item_course_list layout to its layout container, its two text
 * views and an AppCompatTextView, for use by list item code. Callers inflate a new row or bind an
 * existing one, and both paths go through bind. bind searches under the card for each id in turn
 * and throws with the first missing id's name, so a binding is never built with any field left
 * null.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.da.R;

public final class ItemCourseListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout numLayout;

  @NonNull
  public final TextView tvCourseInfo;

  @NonNull
  public final TextView tvCourseName;

  /**
   * Typed as AppCompatTextView, so the lookup result is cast to that class and a plain TextView
   * with this id would fail the cast.
   */
  @NonNull
  public final AppCompatTextView tvJoinNum;

  private ItemCourseListBinding(@NonNull CardView rootView, @NonNull LinearLayout numLayout,
      @NonNull TextView tvCourseInfo, @NonNull TextView tvCourseName,
      @NonNull AppCompatTextView tvJoinNum) {
    this.rootView = rootView;
    this.numLayout = numLayout;
    this.tvCourseInfo = tvCourseInfo;
    this.tvCourseName = tvCourseName;
    this.tvJoinNum = tvJoinNum;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the card gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the card itself; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.item_course_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.num_layout;
      // Lookups run in the order num_layout, tv_course_info, tv_course_name, tv_join_num, and the
      // first one that returns null decides the error message.
      LinearLayout numLayout = ViewBindings.findChildViewById(rootView, id);
      if (numLayout == null) {
        break missingId;
      }

      id = R.id.tv_course_info;
      TextView tvCourseInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseInfo == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_join_num;
      AppCompatTextView tvJoinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinNum == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView.
      return new ItemCourseListBinding((CardView) rootView, numLayout, tvCourseInfo, tvCourseName,
          tvJoinNum);
    }
    // Converts the failed id into its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
