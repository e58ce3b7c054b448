/*
 * Wraps the item_medalitem layout, a LinearLayout root with an image and a title. The root is also
 * exposed as llMain. inflate builds the tree and forwards it to bind. bind looks up the two
 * children, throws at the first missing one, and otherwise builds the object.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.commonui.view.SquareImageView;
import com.tormeria.da.R;

public final class ItemMedalitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SquareImageView ivImage;

  /**
   * Refers to the root itself, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvTitle;

  private ItemMedalitemBinding(@NonNull LinearLayout rootView, @NonNull SquareImageView ivImage,
      @NonNull LinearLayout llMain, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.llMain = llMain;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedalitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedalitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the parent only provides layout parameters. addView on
    // the next line performs any attachment.
    View root = inflater.inflate(R.layout.item_medalitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedalitemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_image;
      SquareImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // Taken from the root with no lookup or null check, so it can never be the missing view. The
      // cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llMain = (LinearLayout) rootView;

      // id still held iv_image until here. A failure at this step reports tvTitle.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root appears twice in this call, as rootView and as llMain.
      return new ItemMedalitemBinding((LinearLayout) rootView, ivImage, llMain, tvTitle);
    }
    // The message ends with the resource name of whichever of iv_image or tvTitle was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
