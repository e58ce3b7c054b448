/*
 * View binding for activity_setqr, exposing the root LinearLayout plus a next button, an image
 * view, a title bar, a relative layout and three text views. inflate inflates the layout without
 * attaching it, adds it to the parent only when asked, then delegates to bind. bind resolves seven
 * ids under the root one after another and builds the holder only if all exist, so a layout
 * missing any of them fails on bind rather than on later field use.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.R;

public final class ActivitySetqrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  private ActivitySetqrBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull ImageView ivQr, @NonNull MyTitleBar mTopBar, @NonNull RelativeLayout rlImage,
      @NonNull TextView tv1, @NonNull TextView tv3, @NonNull TextView tv4) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivQr = ivQr;
    this.mTopBar = mTopBar;
    this.rlImage = rlImage;
    this.tv1 = tv1;
    this.tv3 = tv3;
    this.tv4 = tv4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetqrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetqrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards means the parent's layout params apply,
    // but the returned root is this layout's own view.
    View root = inflater.inflate(R.layout.activity_setqr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetqrBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup shares id, and a null result breaks out of this labeled block with id naming
    // the view that failed. The order is btn_next, iv_qr, mTopBar, rl_image, tv1, tv3, tv4, so if
    // both iv_qr and tv3 are absent, only iv_qr is reported.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.iv_qr;
      ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.rl_image;
      RelativeLayout rlImage = ViewBindings.findChildViewById(rootView, id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      // This is reached only when all seven lookups succeeded; the root is cast to LinearLayout.
      return new ActivitySetqrBinding((LinearLayout) rootView, btnNext, ivQr, mTopBar, rlImage,
          tv1, tv3, tv4);
    }
    // getResourceName gives the id's package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
