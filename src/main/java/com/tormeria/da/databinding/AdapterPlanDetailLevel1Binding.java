/*
 * Binds the adapter_plan_detail_level_1 layout, exposing its ConstraintLayout root as both
 * rootView and cl01, along with text, image and ShapeableImageView children. inflate builds the
 * view tree, optionally adds it to parent, and passes it to bind. bind takes cl01 straight from
 * the root, then finds five children by id. If any of them is absent, it throws a
 * NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.tormeria.da.R;

public final class AdapterPlanDetailLevel1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView. bind assigns it from the root instead of looking it up, so cl01
   * and getRoot() return one view.
   */
  @NonNull
  public final ConstraintLayout cl01;

  @NonNull
  public final TextView detailDesc;

  @NonNull
  public final ImageView detailFinish;

  @NonNull
  public final ShapeableImageView detailImage;

  @NonNull
  public final TextView detailName;

  @NonNull
  public final ImageView ivLock;

  private AdapterPlanDetailLevel1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl01, @NonNull TextView detailDesc,
      @NonNull ImageView detailFinish, @NonNull ShapeableImageView detailImage,
      @NonNull TextView detailName, @NonNull ImageView ivLock) {
    this.rootView = rootView;
    this.cl01 = cl01;
    this.detailDesc = detailDesc;
    this.detailFinish = detailFinish;
    this.detailImage = detailImage;
    this.detailName = detailName;
    this.ivLock = ivLock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPlanDetailLevel1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPlanDetailLevel1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view; attachToParent alone decides whether
    // addView runs.
    View root = inflater.inflate(R.layout.adapter_plan_detail_level_1, parent, false);
    // A null parent with attachToParent true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPlanDetailLevel1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout fails here with ClassCastException, before any id is
      // checked, so no missing-view message is built.
      ConstraintLayout cl01 = (ConstraintLayout) rootView;

      // The resource ids use underscores while the fields are camel case. Lookups follow the field
      // order detail_desc, detail_finish, detail_image, detail_name, ivLock, and the first null is
      // the one reported.
      id = R.id.detail_desc;
      TextView detailDesc = ViewBindings.findChildViewById(rootView, id);
      if (detailDesc == null) {
        break missingId;
      }

      id = R.id.detail_finish;
      ImageView detailFinish = ViewBindings.findChildViewById(rootView, id);
      if (detailFinish == null) {
        break missingId;
      }

      id = R.id.detail_image;
      // The ShapeableImageView type is checked on assignment, so a plain ImageView with this id
      // throws ClassCastException rather than producing null.
      ShapeableImageView detailImage = ViewBindings.findChildViewById(rootView, id);
      if (detailImage == null) {
        break missingId;
      }

      id = R.id.detail_name;
      TextView detailName = ViewBindings.findChildViewById(rootView, id);
      if (detailName == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same instance already held in cl01.
      return new AdapterPlanDetailLevel1Binding((ConstraintLayout) rootView, cl01, detailDesc,
          detailFinish, detailImage, detailName, ivLock);
    }
    // id still holds the resource id of the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
