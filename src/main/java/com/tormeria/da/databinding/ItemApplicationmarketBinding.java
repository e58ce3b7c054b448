package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.da.R;

/**
 * Holds every view with an id in item_applicationmarket. bind only builds an instance once all
 * of them are found, so no field here is ever null.
 */
public final class ItemApplicationmarketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivApplicationImage;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvApplicationName;

  @NonNull
  public final TextView tvInstall;

  @NonNull
  public final TextView tvTip;

  private ItemApplicationmarketBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivApplicationImage, @NonNull View line, @NonNull LinearLayout llMain,
      @NonNull TextView tvApplicationName, @NonNull TextView tvInstall, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivApplicationImage = ivApplicationImage;
    this.line = line;
    this.llMain = llMain;
    this.tvApplicationName = tvApplicationName;
    this.tvInstall = tvInstall;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params are not resolved against any
   * container.
   */
  @NonNull
  public static ItemApplicationmarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApplicationmarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it; attaching happens
    // below, not inside inflate.
    View root = inflater.inflate(R.layout.item_applicationmarket, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in the order below and stops at the first one that
   * is absent. rootView must be a LinearLayout. The cast that enforces this runs only after
   * every id is found, so a missing id is reported before a wrong root type.
   */
  @NonNull
  public static ItemApplicationmarketBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Layout id iv_application_image is kept in field ivApplicationImage.
      id = R.id.iv_application_image;
      ImageView ivApplicationImage = ViewBindings.findChildViewById(rootView, id);
      if (ivApplicationImage == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.tv_application_name;
      TextView tvApplicationName = ViewBindings.findChildViewById(rootView, id);
      if (tvApplicationName == null) {
        break missingId;
      }

      id = R.id.tv_install;
      TextView tvInstall = ViewBindings.findChildViewById(rootView, id);
      if (tvInstall == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new ItemApplicationmarketBinding((LinearLayout) rootView, ivApplicationImage, line,
          llMain, tvApplicationName, tvInstall, tvTip);
    }
    // Only the first missing id in the order above is named. getResourceName gives
    // package:type/entry, so the message ends with id/<name>.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
