/*
 * Binds the views of the scan capture layout to typed fields. `inflate` builds the view tree and
 * passes its root to `bind`, which looks up six child views by id and hands them, with the root,
 * to the private constructor. A binding exists only once every required view has been found, so
 * callers can use each field without null checks.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.da.R;

/**
 * A view-binding class for the {@code activity_scan_capture.xml} layout resource.
 */
public final class ActivityScanCaptureBinding implements ViewBinding {

  /**
   * Top of the inflated tree and the value `getRoot` returns. `bind` casts the passed view to
   * `FrameLayout`, so the layout's outermost element must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ImageView imgBtn;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final FrameLayout rim;

  @NonNull
  public final ImageView scanArea;

  @NonNull
  public final TextView tvTitle;

  private ActivityScanCaptureBinding(@NonNull FrameLayout rootView, @NonNull ImageView backImg,
      @NonNull ImageView imgBtn, @NonNull ImageView ivLine, @NonNull FrameLayout rim,
      @NonNull ImageView scanArea, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.imgBtn = imgBtn;
    this.ivLine = ivLine;
    this.rim = rim;
    this.scanArea = scanArea;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new view hierarchy from the specified layout resource file.
   */
  @NonNull
  public static ActivityScanCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching gives a detached tree that the caller adds, for example
    // through `setContentView(getRoot())`.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new view hierarchy from the specified layout resource file.
   */
  @NonNull
  public static ActivityScanCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, so `parent` here only supplies layout params. When
    // `attachToParent` is true, `parent` must be non-null because `addView` is called on it.
    View root = inflater.inflate(R.layout.activity_scan_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanCaptureBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a `break` leaves `id` holding the first view
    // not found. Views are checked in this fixed order; if both `iv_line` and `tv_title` were
    // absent, only `iv_line` would be reported.
    missingId: {
      id = R.id.back_img;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.img_btn;
      ImageView imgBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgBtn == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.rim;
      FrameLayout rim = ViewBindings.findChildViewById(rootView, id);
      if (rim == null) {
        break missingId;
      }

      id = R.id.scan_area;
      ImageView scanArea = ViewBindings.findChildViewById(rootView, id);
      if (scanArea == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. A root that is not a `FrameLayout` fails here
      // with a `ClassCastException` instead of the message below.
      return new ActivityScanCaptureBinding((FrameLayout) rootView, backImg, imgBtn, ivLine, rim,
          scanArea, tvTitle);
    }
    // Turns the numeric id into its full resource name so the exception text names the view, not a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
