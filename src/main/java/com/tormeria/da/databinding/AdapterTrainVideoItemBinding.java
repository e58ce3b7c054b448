/*
 * Binds the adapter_train_video_item layout: a FrameLayout root, exposed a second time as
 * container, and one TrainVideoPreloadView child. The inflate overloads inflate the layout, add it
 * to parent when asked, and call bind. bind requires only videoView, so it throws a
 * NullPointerException naming that id when the view is absent, and otherwise returns the binding.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.da.R;
import com.tormeria.da.course.widget.TrainVideoPreloadView;

public final class AdapterTrainVideoItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The root itself rather than a separate child, so container and getRoot() refer to one
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TrainVideoPreloadView videoView;

  private AdapterTrainVideoItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull TrainVideoPreloadView videoView) {
    this.rootView = rootView;
    this.container = container;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTrainVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTrainVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.adapter_train_video_item, parent, false);
    // Requires a non-null parent when attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTrainVideoItemBinding bind(@NonNull View rootView) {
    // A root of another type throws ClassCastException here, before videoView is looked up.
    FrameLayout container = (FrameLayout) rootView;

    // With a single required child there is no labelled block; a missing videoView is reported
    // directly below.
    int id = R.id.videoView;
    TrainVideoPreloadView videoView = ViewBindings.findChildViewById(rootView, id);
    if (videoView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView is the same FrameLayout as container; the constructor stores it twice.
    return new AdapterTrainVideoItemBinding((FrameLayout) rootView, container, videoView);
  }
}
