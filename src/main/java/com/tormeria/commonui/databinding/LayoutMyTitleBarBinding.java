package com.tormeria.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.commonui.R;

/**
 * Holds every view with an id in layout_my_title_bar. bind only builds an instance once all
 * of them are found, so no field here is ever null.
 */
public final class LayoutMyTitleBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final RelativeLayout layoutMenuExpand;

  @NonNull
  public final RelativeLayout layoutMenuImg;

  @NonNull
  public final ImageView menuImg;

  @NonNull
  public final ImageView menuImgExpand;

  @NonNull
  public final TextView menuText;

  @NonNull
  public final TextView title;

  private LayoutMyTitleBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backImg,
      @NonNull RelativeLayout layoutMenuExpand, @NonNull RelativeLayout layoutMenuImg,
      @NonNull ImageView menuImg, @NonNull ImageView menuImgExpand, @NonNull TextView menuText,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.layoutMenuExpand = layoutMenuExpand;
    this.layoutMenuImg = layoutMenuImg;
    this.menuImg = menuImg;
    this.menuImgExpand = menuImgExpand;
    this.menuText = menuText;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params are not resolved against any
   * container.
   */
  @NonNull
  public static LayoutMyTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it; attaching happens
    // below, not inside inflate.
    View root = inflater.inflate(R.layout.layout_my_title_bar, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in the order below and stops at the first one that
   * is absent. rootView must be a RelativeLayout. The cast that enforces this runs only after
   * every id is found, so a missing id is reported before a wrong root type.
   */
  @NonNull
  public static LayoutMyTitleBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.layoutMenuExpand;
      RelativeLayout layoutMenuExpand = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenuExpand == null) {
        break missingId;
      }

      id = R.id.layoutMenuImg;
      RelativeLayout layoutMenuImg = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenuImg == null) {
        break missingId;
      }

      id = R.id.menuImg;
      ImageView menuImg = ViewBindings.findChildViewById(rootView, id);
      if (menuImg == null) {
        break missingId;
      }

      id = R.id.menuImgExpand;
      ImageView menuImgExpand = ViewBindings.findChildViewById(rootView, id);
      if (menuImgExpand == null) {
        break missingId;
      }

      id = R.id.menuText;
      TextView menuText = ViewBindings.findChildViewById(rootView, id);
      if (menuText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutMyTitleBarBinding((RelativeLayout) rootView, backImg, layoutMenuExpand,
          layoutMenuImg, menuImg, menuImgExpand, menuText, title);
    }
    // Only the first missing id in the order above is named. getResourceName gives
    // package:type/entry, so the message ends with id/<name>.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
