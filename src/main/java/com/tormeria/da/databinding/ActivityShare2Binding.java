/*
 * Gives non-null references to the views of the activity_share2 layout, each found once when
 * binding. Both inflate overloads inflate without attaching, optionally add the result to the
 * parent themselves, and pass the root to bind. bind looks up every required id in turn inside a
 * labelled block. The first id not found breaks out, and its resource name is reported in a
 * NullPointerException, so a returned binding always has all eleven views set.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.R;

public final class ActivityShare2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView bgBottom;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivChart;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final LinearLayout llQr;

  @NonNull
  public final ScrollView mScrollView;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvBottomTip;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTip;

  private ActivityShare2Binding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView bgBottom,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivChart, @NonNull ImageView ivQr,
      @NonNull LinearLayout llQr, @NonNull ScrollView mScrollView, @NonNull MyTitleBar mTopBar,
      @NonNull TextView tvAppName, @NonNull TextView tvBottomTip, @NonNull TextView tvName,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.bgBottom = bgBottom;
    this.ivAvatar = ivAvatar;
    this.ivChart = ivChart;
    this.ivQr = ivQr;
    this.llQr = llQr;
    this.mScrollView = mScrollView;
    this.mTopBar = mTopBar;
    this.tvAppName = tvAppName;
    this.tvBottomTip = tvBottomTip;
    this.tvName = tvName;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShare2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShare2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which is
    // the view bind needs; the parent, when given, still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_share2, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShare2Binding bind(@NonNull View rootView) {
    // Always holds the id currently being looked up, so after a break it names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.bgBottom;
      // findChildViewById searches the views under rootView and returns null when the id is not
      // found there.
      ShapeableImageView bgBottom = ViewBindings.findChildViewById(rootView, id);
      if (bgBottom == null) {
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

      id = R.id.llQr;
      LinearLayout llQr = ViewBindings.findChildViewById(rootView, id);
      if (llQr == null) {
        break missingId;
      }

      id = R.id.mScrollView;
      ScrollView mScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mScrollView == null) {
        break missingId;
      }

      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvBottomTip;
      TextView tvBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTip == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast fails if the root view passed in is not
      // a LinearLayout.
      return new ActivityShare2Binding((LinearLayout) rootView, bgBottom, ivAvatar, ivChart, ivQr,
          llQr, mScrollView, mTopBar, tvAppName, tvBottomTip, tvName, tvTip);
    }
    // Example: if ivChart is absent, the block exits with id equal to R.id.ivChart, and
    // getResourceName turns it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
