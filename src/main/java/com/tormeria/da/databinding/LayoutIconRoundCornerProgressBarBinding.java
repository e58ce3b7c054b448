/*
 * Wraps the inflated round-corner progress layout so callers reach its icon and its three
 * LinearLayout layers through typed fields instead of repeated id lookups. Both inflate overloads
 * end in bind. bind looks up each child by id, stops at the first absent one and throws with that
 * id's name; otherwise it builds the holder through the private constructor. The layout's root
 * doubles as the background layer, so layoutBackground and getRoot() return the same object.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.da.R;

public final class LayoutIconRoundCornerProgressBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivProgressIcon;

  @NonNull
  public final LinearLayout layoutBackground;

  @NonNull
  public final LinearLayout layoutProgress;

  @NonNull
  public final LinearLayout layoutSecondaryProgress;

  private LayoutIconRoundCornerProgressBarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivProgressIcon, @NonNull LinearLayout layoutBackground,
      @NonNull LinearLayout layoutProgress, @NonNull LinearLayout layoutSecondaryProgress) {
    this.rootView = rootView;
    this.ivProgressIcon = ivProgressIcon;
    this.layoutBackground = layoutBackground;
    this.layoutProgress = layoutProgress;
    this.layoutSecondaryProgress = layoutSecondaryProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIconRoundCornerProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIconRoundCornerProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply layout parameters for
    // the root. Attaching is then done by the explicit addView, so passing true for attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_icon_round_corner_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIconRoundCornerProgressBarBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are absent the exception names the
      // earliest, here iv_progress_icon ahead of layout_progress and layout_secondary_progress.
      id = R.id.iv_progress_icon;
      ImageView ivProgressIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressIcon == null) {
        break missingId;
      }

      // No id is searched for here. If the root is not a LinearLayout, the cast throws
      // ClassCastException rather than the missing-view exception, before layout_progress is
      // looked up.
      LinearLayout layoutBackground = (LinearLayout) rootView;

      id = R.id.layout_progress;
      LinearLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.layout_secondary_progress;
      LinearLayout layoutSecondaryProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecondaryProgress == null) {
        break missingId;
      }

      return new LayoutIconRoundCornerProgressBarBinding((LinearLayout) rootView, ivProgressIcon,
          layoutBackground, layoutProgress, layoutSecondaryProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
