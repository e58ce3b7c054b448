/*
 * Connects the activity_safe layout, whose root is a NestedScrollView, to typed fields for its
 * text-style buttons, an exit Button, a divider, the title bar and a phone text view. inflate
 * builds the tree from R.layout.activity_safe and hands it to bind. bind looks up the eight
 * required children by id. It returns a binding if all are found; otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.R;

public final class ActivitySafeBinding implements ViewBinding {
  /**
   * The layout's top view, handed back by getRoot. bind casts it to NestedScrollView after the
   * child lookups.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView btnBind;

  @NonNull
  public final TextView btnBindPhone;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final TextView btnLogout;

  @NonNull
  public final TextView btnUpdatePwd;

  /**
   * Typed as plain View, so any view type carrying this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final MyTitleBar topBar;

  @NonNull
  public final TextView tvPhone;

  /**
   * Only bind calls this, once every lookup has returned a non-null view.
   */
  private ActivitySafeBinding(@NonNull NestedScrollView rootView, @NonNull TextView btnBind,
      @NonNull TextView btnBindPhone, @NonNull Button btnExit, @NonNull TextView btnLogout,
      @NonNull TextView btnUpdatePwd, @NonNull View divider, @NonNull MyTitleBar topBar,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.btnBindPhone = btnBindPhone;
    this.btnExit = btnExit;
    this.btnLogout = btnLogout;
    this.btnUpdatePwd = btnUpdatePwd;
    this.divider = divider;
    this.topBar = topBar;
    this.tvPhone = tvPhone;
  }

  /**
   * Returns the NestedScrollView that bind received.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySafeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params, but inflation never attaches. When attachToParent is true,
   * the root is added through addView, which requires a non-null parent.
   */
  @NonNull
  public static ActivitySafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_safe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, and the first null ends the block. For example, with btnExit and
   * tvPhone both absent, the message names btnExit.
   */
  @NonNull
  public static ActivitySafeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btnBind;
      TextView btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.btnBindPhone;
      TextView btnBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnBindPhone == null) {
        break missingId;
      }

      id = R.id.btnExit;
      Button btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      TextView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btnUpdatePwd;
      TextView btnUpdatePwd = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdatePwd == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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

      // All eight locals are non-null here. A root that is not a NestedScrollView throws
      // ClassCastException at this cast.
      return new ActivitySafeBinding((NestedScrollView) rootView, btnBind, btnBindPhone, btnExit,
          btnLogout, btnUpdatePwd, divider, topBar, tvPhone);
    }
    // id holds the value of the failed lookup. getResourceName converts it into package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
