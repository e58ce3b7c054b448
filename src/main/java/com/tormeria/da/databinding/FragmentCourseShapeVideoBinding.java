/*
 * Binds the course share-video layout, whose NestedScrollView root contains twenty-one required
 * child views. These are image views, a card, constraint layouts, a linear layout, a RecyclerView,
 * many text labels and a VideoView. inflate builds the view tree and hands it to bind. bind
 * resolves each child by ID in a fixed order and only then calls the private constructor, which
 * copies every reference into a public final field. When any lookup fails, no binding is created
 * and bind throws with the resource name of the first missing ID. getRoot gives callers the scroll
 * view to place on screen.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.tormeria.da.R;

import xyz.doikki.videoplayer.player.VideoView;

public final class FragmentCourseShapeVideoBinding implements ViewBinding {
  /**
   * Root of the tree, typed as NestedScrollView because bind casts the passed view to that type.
   * It is exposed only through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout cl01;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ConstraintLayout clShare;

  /**
   * Declared as the Material ShapeableImageView rather than a plain ImageView. The view found
   * under this ID must be of that type, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ShapeableImageView ivBg;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final LinearLayoutCompat llBg;

  @NonNull
  public final RecyclerView recyclerview;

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

  /**
   * Player view from the doikki video player library. It is held like any other child, and this
   * binding neither starts nor releases it.
   */
  @NonNull
  public final VideoView videoView;

  /**
   * Parameters follow the same order as the arguments in bind's return call. Many are TextViews,
   * so swapping two of them would still compile but would put the wrong view in a field.
   */
  private FragmentCourseShapeVideoBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView btnPlay, @NonNull CardView cardView, @NonNull ConstraintLayout cl01,
      @NonNull ConstraintLayout clInfo, @NonNull ConstraintLayout clShare,
      @NonNull ShapeableImageView ivBg, @NonNull ImageView ivHead, @NonNull ImageView ivLogo,
      @NonNull ImageView ivQr, @NonNull LinearLayoutCompat llBg, @NonNull RecyclerView recyclerview,
      @NonNull TextView tipDuration, @NonNull TextView tvActionName, @NonNull TextView tvDuration,
      @NonNull TextView tvHeart, @NonNull TextView tvKcal, @NonNull TextView tvLogo,
      @NonNull TextView tvSlogan, @NonNull TextView tvTime, @NonNull TextView tvUserName,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.cardView = cardView;
    this.cl01 = cl01;
    this.clInfo = clInfo;
    this.clShare = clShare;
    this.ivBg = ivBg;
    this.ivHead = ivHead;
    this.ivLogo = ivLogo;
    this.ivQr = ivQr;
    this.llBg = llBg;
    this.recyclerview = recyclerview;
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
  public NestedScrollView getRoot() {
    // Returns the scroll view that wraps the whole layout, not any of the bound children.
    return rootView;
  }

  @NonNull
  public static FragmentCourseShapeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing supplies layout params to the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseShapeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so the returned view is the layout root itself.
    // When attachToParent is true the root is added by hand next, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_course_shape_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseShapeVideoBinding bind(@NonNull View rootView) {
    // Updated before each of the twenty-one lookups, so on a break it still holds the ID of the
    // view that was not found.
    int id;
    // Labeled block: any null lookup jumps past the return to the error path. Because lookups stop
    // at the first miss, a layout missing several views reports only the earliest one in this
    // order.
    missingId: {
      id = R.id.btnPlay;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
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

      id = R.id.clShare;
      ConstraintLayout clShare = ViewBindings.findChildViewById(rootView, id);
      if (clShare == null) {
        break missingId;
      }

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

      id = R.id.llBg;
      LinearLayoutCompat llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tipDuration;
      // tipDuration and tvDuration are separate IDs and separate fields. Both must exist in the
      // layout.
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

      // Last lookup in the sequence. Reaching the return means all twenty-one views were found.
      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView here, so a root of another type throws
      // ClassCastException even when every child was found.
      return new FragmentCourseShapeVideoBinding((NestedScrollView) rootView, btnPlay, cardView,
          cl01, clInfo, clShare, ivBg, ivHead, ivLogo, ivQr, llBg, recyclerview, tipDuration,
          tvActionName, tvDuration, tvHeart, tvKcal, tvLogo, tvSlogan, tvTime, tvUserName,
          videoView);
    }
    // Converts the failing numeric ID to its resource name. For example, a layout without
    // videoView fails with that entry named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
