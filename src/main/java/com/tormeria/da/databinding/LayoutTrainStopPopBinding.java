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

import com.tormeria.da.R;

/**
 * Holds every view with an id in layout_train_stop_pop. bind only builds an instance once all
 * of them are found, so no field here is ever null.
 */
public final class LayoutTrainStopPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout stopRoot;

  @NonNull
  public final Button trainContinue;

  @NonNull
  public final TextView trainPauseTip;

  @NonNull
  public final Button trainStop;

  private LayoutTrainStopPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout stopRoot, @NonNull Button trainContinue,
      @NonNull TextView trainPauseTip, @NonNull Button trainStop) {
    this.rootView = rootView;
    this.stopRoot = stopRoot;
    this.trainContinue = trainContinue;
    this.trainPauseTip = trainPauseTip;
    this.trainStop = trainStop;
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
  public static LayoutTrainStopPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTrainStopPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it; attaching happens
    // below, not inside inflate.
    View root = inflater.inflate(R.layout.layout_train_stop_pop, parent, false);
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
  public static LayoutTrainStopPopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // stopRoot is the root view itself, not a child, so it is never looked up.
      ConstraintLayout stopRoot = (ConstraintLayout) rootView;

      // Layout id train_continue is kept in field trainContinue.
      id = R.id.train_continue;
      Button trainContinue = ViewBindings.findChildViewById(rootView, id);
      if (trainContinue == null) {
        break missingId;
      }

      id = R.id.train_pause_tip;
      TextView trainPauseTip = ViewBindings.findChildViewById(rootView, id);
      if (trainPauseTip == null) {
        break missingId;
      }

      id = R.id.train_stop;
      Button trainStop = ViewBindings.findChildViewById(rootView, id);
      if (trainStop == null) {
        break missingId;
      }

      return new LayoutTrainStopPopBinding((ConstraintLayout) rootView, stopRoot, trainContinue,
          trainPauseTip, trainStop);
    }
    // Only the first missing id in the order above is named. getResourceName gives
    // package:type/entry, so the message ends with id/<name>.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
