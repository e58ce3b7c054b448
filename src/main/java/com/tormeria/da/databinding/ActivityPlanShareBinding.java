/*
 * Binds the activity_plan_share layout to typed fields: a MaterialButton, a ShapeableImageView,
 * three ImageViews, a NestedScrollView, a MyTitleBar and two TextViews, under a ConstraintLayout
 * root. inflate creates the tree and calls bind. bind searches for each of the nine IDs in turn
 * and builds the binding only when all are present. Otherwise it throws with the resource name of
 * the first missing one, so a field is never left null.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.R;

public final class ActivityPlanShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as MaterialButton, so the view under this ID must be that class or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final MaterialButton goShare;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivChart;

  @NonNull
  public final ImageView ivQr;

  /**
   * A NestedScrollView like the other fields, found by ID below the root, so it must sit inside
   * the tree that bind receives.
   */
  @NonNull
  public final NestedScrollView mScrollView;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final ImageView shareLogo;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private and only reached through bind, which supplies every view already checked for null.
   */
  private ActivityPlanShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton goShare, @NonNull ShapeableImageView ivAvatar,
      @NonNull ImageView ivChart, @NonNull ImageView ivQr, @NonNull NestedScrollView mScrollView,
      @NonNull MyTitleBar mTopBar, @NonNull ImageView shareLogo, @NonNull TextView time,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.goShare = goShare;
    this.ivAvatar = ivAvatar;
    this.ivChart = ivChart;
    this.ivQr = ivQr;
    this.mScrollView = mScrollView;
    this.mTopBar = mTopBar;
    this.shareLogo = shareLogo;
    this.time = time;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlanShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root itself; when attachToParent
    // is true, the root is added to the parent afterwards, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_plan_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlanShareBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource ID.
    int id;
    // The nine lookups follow the field order from goShare to tvUserName, so with ivQr and time
    // both missing, ivQr is the ID reported.
    missingId: {
      id = R.id.goShare;
      MaterialButton goShare = ViewBindings.findChildViewById(rootView, id);
      if (goShare == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivChart;
      ImageView ivChart = ViewBindings.findChildViewById(rootView, id);
      if (ivChart == null) {
        break missingId;
      }

      id = R.id.ivQr;
      ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.mScrollView;
      NestedScrollView mScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mScrollView == null) {
        break missingId;
      }

      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.share_logo;
      ImageView shareLogo = ViewBindings.findChildViewById(rootView, id);
      if (shareLogo == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // All nine views were found; the cast requires the layout root to be a ConstraintLayout,
      // else ClassCastException.
      return new ActivityPlanShareBinding((ConstraintLayout) rootView, goShare, ivAvatar, ivChart,
          ivQr, mScrollView, mTopBar, shareLogo, time, tvUserName);
    }
    // Maps the ID left by the break to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced; it signals
    // a layout missing a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
