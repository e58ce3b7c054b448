/*
 * Gives typed access to the xd_sp_logo_bottom layout, which exposes only its LinearLayout root and
 * no child views. inflate creates the layout, optionally adds it to the parent and calls bind,
 * which only checks for null and casts.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tormeria.da.R;

public final class XdSpLogoBottomBinding implements ViewBinding {
  private final LinearLayout rootView;

  private XdSpLogoBottomBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XdSpLogoBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XdSpLogoBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is a separate step below.
    View root = inflater.inflate(R.layout.xd_sp_logo_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XdSpLogoBottomBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens, so the only requirements are a non-null root that is a
    // LinearLayout, or the cast throws.
    return new XdSpLogoBottomBinding((LinearLayout) rootView);
  }
}
