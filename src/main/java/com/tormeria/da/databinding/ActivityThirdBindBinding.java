/*
 * Wraps the third-party binding screen's layout, rooted at a LinearLayoutCompat, exposing nine
 * children: an exit button, two arrow images, two ConstraintLayout rows, a title bar and three
 * text views. Callers inflate through either inflate method or pass an existing tree to bind; both
 * routes end in bind, which finds every child by ID and returns a binding only when all nine are
 * present. The first missing ID stops the search and is reported by its resource name in a
 * NullPointerException.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.R;

public final class ActivityThirdBindBinding implements ViewBinding {
  /**
   * Held as LinearLayoutCompat; bind casts to this type, so a root of another type throws
   * ClassCastException rather than producing a binding.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivArrow2;

  @NonNull
  public final ConstraintLayout llQQ;

  @NonNull
  public final ConstraintLayout llWechat;

  @NonNull
  public final MyTitleBar topBar;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvQQ;

  @NonNull
  public final TextView tvWeChat;

  private ActivityThirdBindBinding(@NonNull LinearLayoutCompat rootView, @NonNull Button btnExit,
      @NonNull ImageView ivArrow, @NonNull ImageView ivArrow2, @NonNull ConstraintLayout llQQ,
      @NonNull ConstraintLayout llWechat, @NonNull MyTitleBar topBar, @NonNull TextView tvPhone,
      @NonNull TextView tvQQ, @NonNull TextView tvWeChat) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.ivArrow = ivArrow;
    this.ivArrow2 = ivArrow2;
    this.llQQ = llQQ;
    this.llWechat = llWechat;
    this.topBar = topBar;
    this.tvPhone = tvPhone;
    this.tvQQ = tvQQ;
    this.tvWeChat = tvWeChat;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThirdBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThirdBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; any parent passed in only provides layout params for the
    // root.
    View root = inflater.inflate(R.layout.activity_third_bind, parent, false);
    // When true, the parent must be non-null because addView is called on it directly, and this is
    // the only place the view gets attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThirdBindBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID is written to id before its search, so a break leaves id naming the view that was
    // absent.
    missingId: {
      id = R.id.btnExit;
      // Returns null when no view below rootView has this ID, which breaks out of the block.
      Button btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivArrow2;
      ImageView ivArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow2 == null) {
        break missingId;
      }

      id = R.id.llQQ;
      ConstraintLayout llQQ = ViewBindings.findChildViewById(rootView, id);
      if (llQQ == null) {
        break missingId;
      }

      id = R.id.llWechat;
      ConstraintLayout llWechat = ViewBindings.findChildViewById(rootView, id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.topBar;
      MyTitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvQQ;
      TextView tvQQ = ViewBindings.findChildViewById(rootView, id);
      if (tvQQ == null) {
        break missingId;
      }

      id = R.id.tvWeChat;
      TextView tvWeChat = ViewBindings.findChildViewById(rootView, id);
      if (tvWeChat == null) {
        break missingId;
      }

      // Reached only after all nine lookups have returned views, so no field of the new binding is
      // null.
      return new ActivityThirdBindBinding((LinearLayoutCompat) rootView, btnExit, ivArrow,
          ivArrow2, llQQ, llWechat, topBar, tvPhone, tvQQ, tvWeChat);
    }
    // With llWechat and tvQQ both absent, id is R.id.llWechat, since lookups stop there; the
    // message ends with its package:id/llWechat name, and tvQQ goes unreported until llWechat is
    // restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
