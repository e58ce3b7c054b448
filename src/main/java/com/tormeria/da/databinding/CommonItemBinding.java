/*
 * Holds typed references to the views of the common_item layout: a RelativeLayout root with three
 * ImageViews, two TextViews and a LinearLayout. inflate creates the view tree and optionally
 * attaches it to a parent, then delegates to bind. bind looks up the six children in field order
 * and constructs the binding only when all are found. Otherwise it throws a NullPointerException
 * that names the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.da.R;

public final class CommonItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final TextView leftText;

  /**
   * Typed as LinearLayout, so the view found under this id must be a LinearLayout or bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final ImageView rightImage1;

  @NonNull
  public final TextView rightText;

  private CommonItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView leftImage,
      @NonNull TextView leftText, @NonNull LinearLayout ll, @NonNull ImageView rightImage,
      @NonNull ImageView rightImage1, @NonNull TextView rightText) {
    this.rootView = rootView;
    this.leftImage = leftImage;
    this.leftText = leftText;
    this.ll = ll;
    this.rightImage = rightImage;
    this.rightImage1 = rightImage1;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attachment so it happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.common_item, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // id is updated before each lookup so a break carries the failing view's id. For example,
      // with leftText present and ll missing, the message names ll, and later children are never
      // looked up.
      id = R.id.leftImage;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.leftText;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.rightImage;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.rightImage1;
      // rightImage and rightImage1 have separate ids and both are required; either one missing
      // stops the binding.
      ImageView rightImage1 = ViewBindings.findChildViewById(rootView, id);
      if (rightImage1 == null) {
        break missingId;
      }

      id = R.id.rightText;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new CommonItemBinding((RelativeLayout) rootView, leftImage, leftText, ll, rightImage,
          rightImage1, rightText);
    }
    // Reached only after a break; the numeric id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
