/*
 * Binds the activity_person layout. bind looks up one TextView and five ConstraintLayout children
 * by id, in a fixed order. It stores them in an immutable holder whose getRoot returns the outer
 * ConstraintLayout. The inflate overloads inflate the layout and delegate to bind. The first
 * missing view aborts binding with an exception naming its id.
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

import com.tormeria.da.R;

public final class ActivityPersonBinding implements ViewBinding {
  /**
   * Outer ConstraintLayout of the layout, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPersonTitle;

  @NonNull
  public final ConstraintLayout viewAbout;

  @NonNull
  public final ConstraintLayout viewBackgroundRun;

  @NonNull
  public final ConstraintLayout viewFeedback;

  @NonNull
  public final ConstraintLayout viewPersonData;

  @NonNull
  public final ConstraintLayout viewSetting;

  /**
   * Reached only from bind once every lookup succeeded, so all six fields are non-null.
   */
  private ActivityPersonBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvPersonTitle,
      @NonNull ConstraintLayout viewAbout, @NonNull ConstraintLayout viewBackgroundRun,
      @NonNull ConstraintLayout viewFeedback, @NonNull ConstraintLayout viewPersonData,
      @NonNull ConstraintLayout viewSetting) {
    this.rootView = rootView;
    this.tvPersonTitle = tvPersonTitle;
    this.viewAbout = viewAbout;
    this.viewBackgroundRun = viewBackgroundRun;
    this.viewFeedback = viewFeedback;
    this.viewPersonData = viewPersonData;
    this.viewSetting = viewSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent with attachToRoot false supplies layout params only; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported below.
    int id;
    // A break skips the return and leaves id at the lookup that failed, which the throw below
    // reports.
    missingId: {
      id = R.id.tv_person_title;
      TextView tvPersonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonTitle == null) {
        break missingId;
      }

      id = R.id.view_about;
      // Typed as ConstraintLayout; a view with this id but another class fails the assignment with
      // ClassCastException.
      ConstraintLayout viewAbout = ViewBindings.findChildViewById(rootView, id);
      if (viewAbout == null) {
        break missingId;
      }

      id = R.id.view_background_run;
      ConstraintLayout viewBackgroundRun = ViewBindings.findChildViewById(rootView, id);
      if (viewBackgroundRun == null) {
        break missingId;
      }

      id = R.id.view_feedback;
      ConstraintLayout viewFeedback = ViewBindings.findChildViewById(rootView, id);
      if (viewFeedback == null) {
        break missingId;
      }

      id = R.id.view_person_data;
      ConstraintLayout viewPersonData = ViewBindings.findChildViewById(rootView, id);
      if (viewPersonData == null) {
        break missingId;
      }

      id = R.id.view_setting;
      ConstraintLayout viewSetting = ViewBindings.findChildViewById(rootView, id);
      if (viewSetting == null) {
        break missingId;
      }

      // The five ConstraintLayout arguments share a type, so a swapped order would compile and
      // bind the wrong views.
      return new ActivityPersonBinding((ConstraintLayout) rootView, tvPersonTitle, viewAbout,
          viewBackgroundRun, viewFeedback, viewPersonData, viewSetting);
    }
    // For example, if view_feedback is absent, id equals R.id.view_feedback and the message ends
    // with its resource name, of the form package:id/view_feedback.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
