/*
 * Binds the activity_set_language_v layout, under a ConstraintLayout root, to eight required child
 * views, among them a RecyclerView and a plain View. Callers either inflate through one of the
 * overloads or pass an existing root to bind. bind checks each id in field order and throws naming
 * the first absent one, so every field of a built instance is non-null.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.R;

public final class ActivitySetLanguageVBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llCurrent;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final RecyclerView rvLanguage;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv14;

  @NonNull
  public final TextView tv1t;

  @NonNull
  public final TextView tv2;

  /**
   * The field is typed only as View, so a view of any class with id v_line satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  private ActivitySetLanguageVBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llCurrent, @NonNull MyTitleBar mTopBar,
      @NonNull RecyclerView rvLanguage, @NonNull TextView tv1, @NonNull TextView tv14,
      @NonNull TextView tv1t, @NonNull TextView tv2, @NonNull View vLine) {
    this.rootView = rootView;
    this.llCurrent = llCurrent;
    this.mTopBar = mTopBar;
    this.rvLanguage = rvLanguage;
    this.tv1 = tv1;
    this.tv14 = tv14;
    this.tv1t = tv1t;
    this.tv2 = tv2;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetLanguageVBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetLanguageVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root. When attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_set_language_v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetLanguageVBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.ll_current;
      LinearLayout llCurrent = ViewBindings.findChildViewById(rootView, id);
      if (llCurrent == null) {
        break missingId;
      }

      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.rv_language;
      // A child with id rv_language that is not a RecyclerView throws ClassCastException on this
      // assignment instead of being reported as missing.
      RecyclerView rvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguage == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv14;
      TextView tv14 = ViewBindings.findChildViewById(rootView, id);
      if (tv14 == null) {
        break missingId;
      }

      id = R.id.tv1t;
      TextView tv1t = ViewBindings.findChildViewById(rootView, id);
      if (tv1t == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.v_line;
      // Example: if v_line is the only missing view, all seven earlier lookups succeed and id is
      // R.id.v_line when the block is left.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a ConstraintLayout.
      return new ActivitySetLanguageVBinding((ConstraintLayout) rootView, llCurrent, mTopBar,
          rvLanguage, tv1, tv14, tv1t, tv2, vLine);
    }
    // The name is resolved through the root's resources, giving the package:type/entry form of the
    // first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
