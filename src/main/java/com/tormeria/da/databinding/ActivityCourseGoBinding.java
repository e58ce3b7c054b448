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

/**
 * Holds every view with an id in activity_course_go. bind only builds an instance once all
 * of them are found, so no field here is ever null.
 */
public final class ActivityCourseGoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bgImageView;

  @NonNull
  public final ConstraintLayout countdownRoot;

  @NonNull
  public final TextView tvRolling1;

  private ActivityCourseGoBinding(@NonNull LinearLayout rootView, @NonNull ImageView bgImageView,
      @NonNull ConstraintLayout countdownRoot, @NonNull TextView tvRolling1) {
    this.rootView = rootView;
    this.bgImageView = bgImageView;
    this.countdownRoot = countdownRoot;
    this.tvRolling1 = tvRolling1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params are not resolved against any
   * container.
   */
  @NonNull
  public static ActivityCourseGoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseGoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it; attaching happens
    // below, not inside inflate.
    View root = inflater.inflate(R.layout.activity_course_go, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in the order below and stops at the first one that
   * is absent. rootView must be a LinearLayout. The cast that enforces this runs only after
   * every id is found, so a missing id is reported before a wrong root type.
   */
  @NonNull
  public static ActivityCourseGoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Layout id bg_image_view is kept in field bgImageView.
      id = R.id.bg_image_view;
      ImageView bgImageView = ViewBindings.findChildViewById(rootView, id);
      if (bgImageView == null) {
        break missingId;
      }

      id = R.id.countdown_root;
      ConstraintLayout countdownRoot = ViewBindings.findChildViewById(rootView, id);
      if (countdownRoot == null) {
        break missingId;
      }

      id = R.id.tv_rolling1;
      TextView tvRolling1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRolling1 == null) {
        break missingId;
      }

      return new ActivityCourseGoBinding((LinearLayout) rootView, bgImageView, countdownRoot,
          tvRolling1);
    }
    // Only the first missing id in the order above is named. getResourceName gives
    // package:type/entry, so the message ends with id/<name>.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
