/*
 * Gives non-null references to the views of the activity_share_screen_recording layout, including
 * a VideoView, all found once when binding. Both inflate overloads inflate without attaching,
 * optionally add the result to the given parent, and hand the root to bind. bind runs twenty id
 * lookups in a fixed order inside a labelled block. The first lookup that returns null breaks out,
 * and the resource name of that id goes into a NullPointerException. The root view itself fills
 * both rootView and clShare, so those two fields refer to the same ConstraintLayout.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.tormeria.da.R;

import xyz.doikki.videoplayer.player.VideoView;

public final class ActivityShareScreenRecordingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout cl01;

  @NonNull
  public final ConstraintLayout clInfo;

  /**
   * Not looked up by id: bind assigns the root view here, so changes made through clShare affect
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout clShare;

  @NonNull
  public final ShapeableImageView ivBg;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final TextView tipDuration;

  @NonNull
  public final TextView tvActionName;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvHeart;

  @NonNull
  public final TextView tvKcal;

  @NonNull
  public final TextView tvLogo;

  @NonNull
  public final TextView tvSlogan;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final VideoView videoView;

  private ActivityShareScreenRecordingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull ImageView btnPlay, @NonNull Button btnSave,
      @NonNull CardView cardView, @NonNull ConstraintLayout cl01, @NonNull ConstraintLayout clInfo,
      @NonNull ConstraintLayout clShare, @NonNull ShapeableImageView ivBg,
      @NonNull ImageView ivHead, @NonNull ImageView ivLogo, @NonNull ImageView ivQr,
      @NonNull TextView tipDuration, @NonNull TextView tvActionName, @NonNull TextView tvDuration,
      @NonNull TextView tvHeart, @NonNull TextView tvKcal, @NonNull TextView tvLogo,
      @NonNull TextView tvSlogan, @NonNull TextView tvTime, @NonNull TextView tvUserName,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnPlay = btnPlay;
    this.btnSave = btnSave;
    this.cardView = cardView;
    this.cl01 = cl01;
    this.clInfo = clInfo;
    this.clShare = clShare;
    this.ivBg = ivBg;
    this.ivHead = ivHead;
    this.ivLogo = ivLogo;
    this.ivQr = ivQr;
    this.tipDuration = tipDuration;
    this.tvActionName = tvActionName;
    this.tvDuration = tvDuration;
    this.tvHeart = tvHeart;
    this.tvKcal = tvKcal;
    this.tvLogo = tvLogo;
    this.tvSlogan = tvSlogan;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareScreenRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller must place getRoot() in a view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareScreenRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself, which bind expects; a
    // non-null parent only provides layout parameters here.
    View root = inflater.inflate(R.layout.activity_share_screen_recording, parent, false);
    // When attachToParent is true, parent must not be null, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareScreenRecordingBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the id of the first view not
    // found.
    int id;
    missingId: {
      id = R.id.btnBack;
      // findChildViewById searches below rootView and yields null for an id not present, which
      // triggers the break.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cl01;
      ConstraintLayout cl01 = ViewBindings.findChildViewById(rootView, id);
      if (cl01 == null) {
        break missingId;
      }

      id = R.id.clInfo;
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      // The root's own id is this view's, so it is taken straight from rootView instead of being
      // searched for among its children; the cast fails if the root is not a ConstraintLayout.
      ConstraintLayout clShare = (ConstraintLayout) rootView;

      // Lookups resume after the root assignment; each remaining view is still required.
      id = R.id.ivBg;
      ShapeableImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivQr;
      ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.tipDuration;
      TextView tipDuration = ViewBindings.findChildViewById(rootView, id);
      if (tipDuration == null) {
        break missingId;
      }

      id = R.id.tvActionName;
      TextView tvActionName = ViewBindings.findChildViewById(rootView, id);
      if (tvActionName == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvHeart;
      TextView tvHeart = ViewBindings.findChildViewById(rootView, id);
      if (tvHeart == null) {
        break missingId;
      }

      id = R.id.tvKcal;
      TextView tvKcal = ViewBindings.findChildViewById(rootView, id);
      if (tvKcal == null) {
        break missingId;
      }

      id = R.id.tvLogo;
      TextView tvLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogo == null) {
        break missingId;
      }

      id = R.id.tvSlogan;
      TextView tvSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvSlogan == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.videoView;
      // The video view is required like the others, so a layout variant without it cannot be
      // bound.
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed; rootView is cast again for the root field,
      // giving the same object as clShare.
      return new ActivityShareScreenRecordingBinding((ConstraintLayout) rootView, btnBack, btnPlay,
          btnSave, cardView, cl01, clInfo, clShare, ivBg, ivHead, ivLogo, ivQr, tipDuration,
          tvActionName, tvDuration, tvHeart, tvKcal, tvLogo, tvSlogan, tvTime, tvUserName,
          videoView);
    }
    // Example: if tvKcal is absent, every lookup before it succeeds, the block exits with id equal
    // to R.id.tvKcal, and the exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding is never returned partly filled; a missing view always ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
