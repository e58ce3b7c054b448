/*
 * Holds typed references to the views of activity_edithelp: a LinearLayout root, an EditText, a
 * ShapeableImageView, four ImageViews, three LinearLayout containers, a MyTitleBar and three
 * TextViews. inflate builds the tree and hands it to bind. bind looks up each child by id in a
 * fixed order and returns a binding only when all thirteen are found; otherwise it throws, naming
 * the first missing id.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.R;

public final class ActivityEdithelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names are camel-cased from ids: et_content becomes etContent and tv_submit becomes
   * tvSubmit, so the id to search for in the layout can differ from the field name.
   */
  @NonNull
  public final EditText etContent;

  /**
   * Bound from id ivImage, which is separate from the ids iv_image1 to iv_image4 that back the
   * four ImageView fields below.
   */
  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final ImageView ivImage1;

  @NonNull
  public final ImageView ivImage2;

  @NonNull
  public final ImageView ivImage3;

  @NonNull
  public final ImageView ivImage4;

  @NonNull
  public final LinearLayout llFaq;

  @NonNull
  public final LinearLayout llImgs;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvType;

  /**
   * The four ImageView parameters share a type, as do the three LinearLayout and the three
   * TextView ones. Argument order must match the lookups in bind exactly, or views are silently
   * swapped.
   */
  private ActivityEdithelpBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull ShapeableImageView ivImage, @NonNull ImageView ivImage1, @NonNull ImageView ivImage2,
      @NonNull ImageView ivImage3, @NonNull ImageView ivImage4, @NonNull LinearLayout llFaq,
      @NonNull LinearLayout llImgs, @NonNull LinearLayout llType, @NonNull MyTitleBar mTopBar,
      @NonNull TextView tv2, @NonNull TextView tvSubmit, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivImage = ivImage;
    this.ivImage1 = ivImage1;
    this.ivImage2 = ivImage2;
    this.ivImage3 = ivImage3;
    this.ivImage4 = ivImage4;
    this.llFaq = llFaq;
    this.llImgs = llImgs;
    this.llType = llType;
    this.mTopBar = mTopBar;
    this.tv2 = tv2;
    this.tvSubmit = tvSubmit;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEdithelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEdithelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout parameters. addView attaches the root
    // when asked, and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_edithelp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEdithelpBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, on a break, it names the view that was not found. The
    // first absent view in this order is the one reported.
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_image1;
      ImageView ivImage1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage1 == null) {
        break missingId;
      }

      id = R.id.iv_image2;
      ImageView ivImage2 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage2 == null) {
        break missingId;
      }

      id = R.id.iv_image3;
      ImageView ivImage3 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage3 == null) {
        break missingId;
      }

      id = R.id.iv_image4;
      ImageView ivImage4 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage4 == null) {
        break missingId;
      }

      // The three containers are checked after the images, so a layout missing both llType and
      // iv_image2 reports iv_image2.
      id = R.id.llFaq;
      LinearLayout llFaq = ViewBindings.findChildViewById(rootView, id);
      if (llFaq == null) {
        break missingId;
      }

      id = R.id.llImgs;
      LinearLayout llImgs = ViewBindings.findChildViewById(rootView, id);
      if (llImgs == null) {
        break missingId;
      }

      id = R.id.llType;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the root of the bound tree is not a
      // LinearLayout.
      return new ActivityEdithelpBinding((LinearLayout) rootView, etContent, ivImage, ivImage1,
          ivImage2, ivImage3, ivImage4, llFaq, llImgs, llType, mTopBar, tv2, tvSubmit, tvType);
    }
    // getResourceName yields the full package:id/name form, for example one ending in id/tv_submit
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
