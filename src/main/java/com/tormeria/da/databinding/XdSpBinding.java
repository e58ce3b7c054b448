/*
 * Gives typed access to the xd_sp layout: a RelativeLayout root holding two FrameLayout
 * containers, xdSpAdContainer and xdSpAppLogo, and a TextView xdSpAdNext. The inflate overloads
 * inflate without attaching, add the root to the parent when requested and call bind. bind
 * resolves the three children by id in the order container, next, logo. It returns a binding only
 * when all three exist and otherwise throws NullPointerException naming the first one absent.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.da.R;

public final class XdSpBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final FrameLayout xdSpAdContainer;

  public final TextView xdSpAdNext;

  public final FrameLayout xdSpAppLogo;

  private XdSpBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout xdSpAdContainer,
      @NonNull TextView xdSpAdNext, @NonNull FrameLayout xdSpAppLogo) {
    this.rootView = rootView;
    this.xdSpAdContainer = xdSpAdContainer;
    this.xdSpAdNext = xdSpAdNext;
    this.xdSpAppLogo = xdSpAppLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XdSpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XdSpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attach false gives the root its layout params, while bind still sees
    // the inflated root.
    View root = inflater.inflate(R.layout.xd_sp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XdSpBinding bind(@NonNull View rootView) {
    // The id of the first missing child view is kept for the error message.
    int id;
    // Each lookup overwrites id before searching, so a break leaves id pointing at the child that
    // failed. For example, a layout lacking only xd_sp_app_logo exits with id equal to
    // R.id.xd_sp_app_logo.
    missingId: {
      id = R.id.xd_sp_ad_container;
      FrameLayout xdSpAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (xdSpAdContainer == null) {
        break missingId;
      }

      id = R.id.xd_sp_ad_next;
      TextView xdSpAdNext = ViewBindings.findChildViewById(rootView, id);
      if (xdSpAdNext == null) {
        break missingId;
      }

      id = R.id.xd_sp_app_logo;
      FrameLayout xdSpAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (xdSpAppLogo == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new XdSpBinding((RelativeLayout) rootView, xdSpAdContainer, xdSpAdNext, xdSpAppLogo);
    }
    // Converts the numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
