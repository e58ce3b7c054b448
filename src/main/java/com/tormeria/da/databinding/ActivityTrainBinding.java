/*
 * Gives the training screen typed references to the views of the activity_train layout, so callers
 * need no repeated ID lookups. The inflate methods build the view tree from that layout resource
 * and hand its root to bind. bind finds each child by ID, wraps the two included pop-up layouts in
 * their own bindings, and passes everything to the private constructor. The lookup stops at the
 * first required view it cannot find and throws an exception naming that view's ID. Three views
 * are looked up without a check and may be null. Every field is final, so a binding keeps the view
 * references it was built with for its whole life.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.commonui.MyTitleBar;
import com.tormeria.commonui.progress.CircleProgressBar;
import com.tormeria.da.R;
import com.tormeria.da.course.widget.SegmentProgressBar;

/**
 * A binding is tied to the one view tree passed to bind; if that tree is replaced, a new binding
 * must be made, because the fields still point at the old views.
 */
public final class ActivityTrainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Null when the bound tree has no view with this ID; bind never checks it, so callers must test
   * it before use.
   */
  @Nullable
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayoutCompat llTrainHeart;

  /**
   * Binding for an included layout, made by passing the included root view to that layout's own
   * bind method.
   */
  @NonNull
  public final LayoutTrainRestPopBinding popRest;

  @NonNull
  public final LayoutTrainStopPopBinding popStop;

  @NonNull
  public final SegmentProgressBar segmentProgressBar;

  @NonNull
  public final MyTitleBar topBar;

  @NonNull
  public final LinearLayoutCompat trainCalorieLayout;

  @NonNull
  public final AppCompatTextView trainCalorieTv;

  /**
   * May be null, for the same reason as container.
   */
  @Nullable
  public final CircleProgressBar trainCircleProgress;

  @NonNull
  public final AppCompatTextView trainDescSchedule;

  @NonNull
  public final AppCompatTextView trainDuration;

  @NonNull
  public final AppCompatTextView trainHeartTv;

  @NonNull
  public final AppCompatImageView trainNext;

  @NonNull
  public final AppCompatImageView trainPause;

  @NonNull
  public final AppCompatImageView trainPrevious;

  @NonNull
  public final AppCompatImageView trainRotate;

  /**
   * May be null; like the other optional fields, its absence never makes bind throw.
   */
  @Nullable
  public final ConstraintLayout trainSeekLayout;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View trainShare;

  private ActivityTrainBinding(@NonNull ConstraintLayout rootView,
      @Nullable ConstraintLayout container, @NonNull FrameLayout frameLayout,
      @NonNull LinearLayoutCompat llTrainHeart, @NonNull LayoutTrainRestPopBinding popRest,
      @NonNull LayoutTrainStopPopBinding popStop, @NonNull SegmentProgressBar segmentProgressBar,
      @NonNull MyTitleBar topBar, @NonNull LinearLayoutCompat trainCalorieLayout,
      @NonNull AppCompatTextView trainCalorieTv, @Nullable CircleProgressBar trainCircleProgress,
      @NonNull AppCompatTextView trainDescSchedule, @NonNull AppCompatTextView trainDuration,
      @NonNull AppCompatTextView trainHeartTv, @NonNull AppCompatImageView trainNext,
      @NonNull AppCompatImageView trainPause, @NonNull AppCompatImageView trainPrevious,
      @NonNull AppCompatImageView trainRotate, @Nullable ConstraintLayout trainSeekLayout,
      @NonNull View trainShare) {
    this.rootView = rootView;
    this.container = container;
    this.frameLayout = frameLayout;
    this.llTrainHeart = llTrainHeart;
    this.popRest = popRest;
    this.popStop = popStop;
    this.segmentProgressBar = segmentProgressBar;
    this.topBar = topBar;
    this.trainCalorieLayout = trainCalorieLayout;
    this.trainCalorieTv = trainCalorieTv;
    this.trainCircleProgress = trainCircleProgress;
    this.trainDescSchedule = trainDescSchedule;
    this.trainDuration = trainDuration;
    this.trainHeartTv = trainHeartTv;
    this.trainNext = trainNext;
    this.trainPause = trainPause;
    this.trainPrevious = trainPrevious;
    this.trainRotate = trainRotate;
    this.trainSeekLayout = trainSeekLayout;
    this.trainShare = trainShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is inflated without parent layout parameters and is
    // not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The root still takes layout parameters suited to
    // the parent's type, and it is added below only when the caller asks.
    View root = inflater.inflate(R.layout.activity_train, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; with a null parent this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed required lookup breaks out with id still holding the ID that was
    // not found, and the code after the block reports it. Because the lookups run in a fixed
    // order, when both frameLayout and topBar are absent only frameLayout is named.
    missingId: {
      // Optional view, may be absent in some layout variants
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, R.id.container);

      // id is set before each required lookup so that the message names the right view. The
      // optional lookups never set id and never break out of the block.
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.llTrainHeart;
      LinearLayoutCompat llTrainHeart = ViewBindings.findChildViewById(rootView, id);
      if (llTrainHeart == null) {
        break missingId;
      }

      id = R.id.popRest;
      View popRest = ViewBindings.findChildViewById(rootView, id);
      if (popRest == null) {
        break missingId;
      }
      // If the included layout lacks one of its own required views, this nested bind throws, and
      // this method never returns a binding.
      LayoutTrainRestPopBinding binding_popRest = LayoutTrainRestPopBinding.bind(popRest);

      id = R.id.popStop;
      View popStop = ViewBindings.findChildViewById(rootView, id);
      if (popStop == null) {
        break missingId;
      }
      LayoutTrainStopPopBinding binding_popStop = LayoutTrainStopPopBinding.bind(popStop);

      id = R.id.segmentProgressBar;
      SegmentProgressBar segmentProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (segmentProgressBar == null) {
        break missingId;
      }

      id = R.id.topBar;
      MyTitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.train_calorie_layout;
      LinearLayoutCompat trainCalorieLayout = ViewBindings.findChildViewById(rootView, id);
      if (trainCalorieLayout == null) {
        break missingId;
      }

      id = R.id.trainCalorieTv;
      AppCompatTextView trainCalorieTv = ViewBindings.findChildViewById(rootView, id);
      if (trainCalorieTv == null) {
        break missingId;
      }

      // Optional view, may be absent in some layout variants
      CircleProgressBar trainCircleProgress = ViewBindings.findChildViewById(rootView,
          R.id.trainCircleProgress);

      id = R.id.trainDescSchedule;
      AppCompatTextView trainDescSchedule = ViewBindings.findChildViewById(rootView, id);
      if (trainDescSchedule == null) {
        break missingId;
      }

      id = R.id.trainDuration;
      AppCompatTextView trainDuration = ViewBindings.findChildViewById(rootView, id);
      if (trainDuration == null) {
        break missingId;
      }

      id = R.id.trainHeartTv;
      AppCompatTextView trainHeartTv = ViewBindings.findChildViewById(rootView, id);
      if (trainHeartTv == null) {
        break missingId;
      }

      id = R.id.trainNext;
      AppCompatImageView trainNext = ViewBindings.findChildViewById(rootView, id);
      if (trainNext == null) {
        break missingId;
      }

      id = R.id.trainPause;
      AppCompatImageView trainPause = ViewBindings.findChildViewById(rootView, id);
      if (trainPause == null) {
        break missingId;
      }

      id = R.id.trainPrevious;
      AppCompatImageView trainPrevious = ViewBindings.findChildViewById(rootView, id);
      if (trainPrevious == null) {
        break missingId;
      }

      id = R.id.trainRotate;
      AppCompatImageView trainRotate = ViewBindings.findChildViewById(rootView, id);
      if (trainRotate == null) {
        break missingId;
      }

      // Optional view, may be absent in some layout variants
      ConstraintLayout trainSeekLayout = ViewBindings.findChildViewById(rootView,
          R.id.trainSeekLayout);

      id = R.id.trainShare;
      View trainShare = ViewBindings.findChildViewById(rootView, id);
      if (trainShare == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new ActivityTrainBinding((ConstraintLayout) rootView, container, frameLayout,
          llTrainHeart, binding_popRest, binding_popStop, segmentProgressBar, topBar,
          trainCalorieLayout, trainCalorieTv, trainCircleProgress, trainDescSchedule, trainDuration,
          trainHeartTv, trainNext, trainPause, trainPrevious, trainRotate, trainSeekLayout,
          trainShare);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in an exception, not in a binding with a null field, so every @NonNull
    // field holds a view in any binding that is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
