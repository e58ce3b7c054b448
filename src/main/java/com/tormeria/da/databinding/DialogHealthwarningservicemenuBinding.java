package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.da.R;

/**
 * Holds every view with an id in dialog_healthwarningservicemenu. bind only builds an instance once all
 * of them are found, so no field here is ever null.
 */
public final class DialogHealthwarningservicemenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAboutService;

  @NonNull
  public final LinearLayout llCloseService;

  @NonNull
  public final LinearLayout llModifyContact;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  private DialogHealthwarningservicemenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAboutService, @NonNull LinearLayout llCloseService,
      @NonNull LinearLayout llModifyContact, @NonNull RelativeLayout rlMain, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3) {
    this.rootView = rootView;
    this.llAboutService = llAboutService;
    this.llCloseService = llCloseService;
    this.llModifyContact = llModifyContact;
    this.rlMain = rlMain;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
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
  public static DialogHealthwarningservicemenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHealthwarningservicemenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it; attaching happens
    // below, not inside inflate.
    View root = inflater.inflate(R.layout.dialog_healthwarningservicemenu, parent, false);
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
  public static DialogHealthwarningservicemenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Layout id ll_about_service is kept in field llAboutService.
      id = R.id.ll_about_service;
      LinearLayout llAboutService = ViewBindings.findChildViewById(rootView, id);
      if (llAboutService == null) {
        break missingId;
      }

      id = R.id.ll_close_service;
      LinearLayout llCloseService = ViewBindings.findChildViewById(rootView, id);
      if (llCloseService == null) {
        break missingId;
      }

      id = R.id.ll_modify_contact;
      LinearLayout llModifyContact = ViewBindings.findChildViewById(rootView, id);
      if (llModifyContact == null) {
        break missingId;
      }

      id = R.id.rl_main;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      return new DialogHealthwarningservicemenuBinding((LinearLayout) rootView, llAboutService,
          llCloseService, llModifyContact, rlMain, tv1, tv2, tv3);
    }
    // Only the first missing id in the order above is named. getResourceName gives
    // package:type/entry, so the message ends with id/<name>.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
