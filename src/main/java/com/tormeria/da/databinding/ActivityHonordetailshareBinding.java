/*
 * Gives typed access to the views of the activity_honordetailshare layout, whose root is a
 * LinearLayout. The layout holds an avatar, two images, a top section, a scroll view, the title
 * bar, a bottom section and five text views. The inflate overloads create the tree and pass its
 * root to bind, which looks up all twelve views by ID in a fixed order. The private constructor is
 * called only when every view is found. A missing ID makes bind throw with that ID's resource
 * name, so callers never see a binding with a null field.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.R;

public final class ActivityHonordetailshareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view found for ivAvatar must be a ShapeableImageView, or the assignment in bind throws
   * ClassCastException; the other two images need only be ImageView.
   */
  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final NestedScrollView mNestedScrollView;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTip;

  /**
   * Private and reached only through bind, after each view has been found.
   */
  private ActivityHonordetailshareBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivContent, @NonNull ImageView ivQr,
      @NonNull LinearLayout llTop, @NonNull NestedScrollView mNestedScrollView,
      @NonNull MyTitleBar mTopBar, @NonNull RelativeLayout rlBottom, @NonNull TextView tv1,
      @NonNull TextView tvName, @NonNull TextView tvNo, @NonNull TextView tvTime,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivContent = ivContent;
    this.ivQr = ivQr;
    this.llTop = llTop;
    this.mNestedScrollView = mNestedScrollView;
    this.mTopBar = mTopBar;
    this.rlBottom = rlBottom;
    this.tv1 = tv1;
    this.tvName = tvName;
    this.tvNo = tvNo;
    this.tvTime = tvTime;
    this.tvTip = tvTip;
  }

  /**
   * Returns the root with its LinearLayout type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHonordetailshareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, so the return value is the root itself. When
   * attachToParent is true, the root is added afterward, which requires parent to be non-null.
   */
  @NonNull
  public static ActivityHonordetailshareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_honordetailshare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHonordetailshareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_qr;
      ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.mNestedScrollView;
      NestedScrollView mNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mNestedScrollView == null) {
        break missingId;
      }

      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Runs only after all twelve lookups succeed. The root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new ActivityHonordetailshareBinding((LinearLayout) rootView, ivAvatar, ivContent, ivQr,
          llTop, mNestedScrollView, mTopBar, rlBottom, tv1, tvName, tvNo, tvTime, tvTip);
    }
    // Turns the first missing ID into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
