package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.commonui.progress.CircleProgressBar;
import com.tormeria.da.R;

/**
 * Holds every view with an id in layout_train_rest_pop. bind only builds an instance once all
 * of them are found, so no field here is ever null.
 */
public final class LayoutTrainRestPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout restRoot;

  @NonNull
  public final Button trainResetBtn;

  @NonNull
  public final CircleProgressBar trainResetCircleProgress;

  @NonNull
  public final TextView trainResetText;

  @NonNull
  public final TextView trainResetTip;

  private LayoutTrainRestPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout restRoot, @NonNull Button trainResetBtn,
      @NonNull CircleProgressBar trainResetCircleProgress, @NonNull TextView trainResetText,
      @NonNull TextView trainResetTip) {
    this.rootView = rootView;
    this.restRoot = restRoot;
    this.trainResetBtn = trainResetBtn;
    this.trainResetCircleProgress = trainResetCircleProgress;
    this.trainResetText = trainResetText;
    this.trainResetTip = trainResetTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params are not resolved against any
   * container.
   */
  @NonNull
  public static LayoutTrainRestPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTrainRestPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it; attaching happens
    // below, not inside inflate.
    View root = inflater.inflate(R.layout.layout_train_rest_pop, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in the order below and stops at the first one that
   * is absent. rootView must be a ConstraintLayout. The cast that enforces this runs only after
   * every id is found, so a missing id is reported before a wrong root type.
   */
  @NonNull
  public static LayoutTrainRestPopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // restRoot is the root view itself, not a child, so it is never looked up.
      ConstraintLayout restRoot = (ConstraintLayout) rootView;

      // Layout id train_reset_btn is kept in field trainResetBtn.
      id = R.id.train_reset_btn;
      Button trainResetBtn = ViewBindings.findChildViewById(rootView, id);
      if (trainResetBtn == null) {
        break missingId;
      }

      id = R.id.train_reset_circle_progress;
      CircleProgressBar trainResetCircleProgress = ViewBindings.findChildViewById(rootView, id);
      if (trainResetCircleProgress == null) {
        break missingId;
      }

      id = R.id.train_reset_text;
      TextView trainResetText = ViewBindings.findChildViewById(rootView, id);
      if (trainResetText == null) {
        break missingId;
      }

      id = R.id.train_reset_tip;
      TextView trainResetTip = ViewBindings.findChildViewById(rootView, id);
      if (trainResetTip == null) {
        break missingId;
      }

      return new LayoutTrainRestPopBinding((ConstraintLayout) rootView, restRoot, trainResetBtn,
          trainResetCircleProgress, trainResetText, trainResetTip);
    }
    // Only the first missing id in the order above is named. getResourceName gives
    // package:type/entry, so the message ends with id/<name>.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
