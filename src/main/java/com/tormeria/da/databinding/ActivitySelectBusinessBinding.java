/*
 * Binds the views of the select-business layout to typed fields: two constraint containers, an
 * avatar, paired select and background images for headphone and watch, four text views and two
 * plain views. `inflate` builds the tree and hands its root to `bind`. `bind` finds each of the
 * thirteen children by id and builds the binding only when all are present; otherwise it throws
 * with the first missing view's resource name. `getRoot` returns the `LinearLayoutCompat` at the
 * top of the layout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.tormeria.da.R;

/**
 * A view-binding class for the {@code activity_select_business.xml} layout resource.
 */
public final class ActivitySelectBusinessBinding implements ViewBinding {

  /**
   * Top of the inflated tree. `bind` casts the passed view to `LinearLayoutCompat`, so the
   * layout's outermost element must be that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout cl2;

  /**
   * Declared as the Material `ShapeableImageView`. A view with this id of another type would fail
   * with a `ClassCastException` at its lookup rather than with the missing-view message.
   */
  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivSelectHeadphone;

  @NonNull
  public final ImageView ivSelectHeadphoneBg;

  @NonNull
  public final ImageView ivSelectWatch;

  @NonNull
  public final ImageView ivSelectWatchBg;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  /**
   * Typed only as `View`, so any widget with these ids is accepted without a cast failure.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  private ActivitySelectBusinessBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout cl1, @NonNull ConstraintLayout cl2,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivSelectHeadphone,
      @NonNull ImageView ivSelectHeadphoneBg, @NonNull ImageView ivSelectWatch,
      @NonNull ImageView ivSelectWatchBg, @NonNull TextView tv1, @NonNull TextView tv3,
      @NonNull TextView tvTitle, @NonNull TextView tvUserName, @NonNull View view1,
      @NonNull View view2) {
    this.rootView = rootView;
    this.cl1 = cl1;
    this.cl2 = cl2;
    this.ivAvatar = ivAvatar;
    this.ivSelectHeadphone = ivSelectHeadphone;
    this.ivSelectHeadphoneBg = ivSelectHeadphoneBg;
    this.ivSelectWatch = ivSelectWatch;
    this.ivSelectWatchBg = ivSelectWatchBg;
    this.tv1 = tv1;
    this.tv3 = tv3;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates a new view hierarchy from the specified layout resource file.
   */
  @NonNull
  public static ActivitySelectBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new view hierarchy from the specified layout resource file.
   */
  @NonNull
  public static ActivitySelectBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done by hand afterwards, so `parent` must be
    // non-null whenever `attachToParent` is true.
    View root = inflater.inflate(R.layout.activity_select_business, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectBusinessBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each assigns `id` first. If, say, `tv_3` and `view2` were
    // both absent, `id` would hold `tv_3` when the block exits and only that view would be
    // reported.
    missingId: {
      id = R.id.cl1;
      ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.cl2;
      ConstraintLayout cl2 = ViewBindings.findChildViewById(rootView, id);
      if (cl2 == null) {
        break missingId;
      }

      // Ids in this layout mix camel case and underscores, so each `R.id` constant must match its
      // XML id exactly. Renaming one in the layout breaks this lookup at compile time.
      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_select_headphone;
      ImageView ivSelectHeadphone = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectHeadphone == null) {
        break missingId;
      }

      id = R.id.iv_select_headphone_bg;
      ImageView ivSelectHeadphoneBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectHeadphoneBg == null) {
        break missingId;
      }

      id = R.id.iv_select_watch;
      ImageView ivSelectWatch = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectWatch == null) {
        break missingId;
      }

      id = R.id.iv_select_watch_bg;
      ImageView ivSelectWatchBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectWatchBg == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views, which is what lets every field be
      // declared non-null.
      return new ActivitySelectBusinessBinding((LinearLayoutCompat) rootView, cl1, cl2, ivAvatar,
          ivSelectHeadphone, ivSelectHeadphoneBg, ivSelectWatch, ivSelectWatchBg, tv1, tv3, tvTitle,
          tvUserName, view1, view2);
    }
    // Converts the id left by the failing step into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
