/*
 * Binds the activity_watch_details layout to typed fields for its progress bar, icon, title bar
 * and five text views under a LinearLayout root. Creation runs from inflate to bind. bind looks up
 * the eight children in a fixed order and throws on the first missing id; otherwise it builds the
 * binding through the private constructor, which stores the references as given.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.R;

public final class ActivityWatchDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final ImageView ivWatchDetailIcon;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final TextView tvDialName;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel2;

  @NonNull
  public final TextView tvLabel3;

  @NonNull
  public final TextView tvProgress;

  /**
   * The call in bind matches these parameters by position, and the five TextView parameters in a
   * row would accept a swapped order without a compile error.
   */
  private ActivityWatchDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar downloadProgress, @NonNull ImageView ivWatchDetailIcon,
      @NonNull MyTitleBar mTopBar, @NonNull TextView tvDialName, @NonNull TextView tvLabel1,
      @NonNull TextView tvLabel2, @NonNull TextView tvLabel3, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.downloadProgress = downloadProgress;
    this.ivWatchDetailIcon = ivWatchDetailIcon;
    this.mTopBar = mTopBar;
    this.tvDialName = tvDialName;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvLabel3 = tvLabel3;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root that was passed to bind, for use as the activity's content
    // view.
    return rootView;
  }

  @NonNull
  public static ActivityWatchDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the root has no parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWatchDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attachToParent is true, because inflating with
    // attachment would return parent instead of the layout root. addView below then attaches the
    // root, and it throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_watch_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWatchDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // downloadProgress is checked first, so a layout lacking every child reports
      // downloadProgress.
      id = R.id.downloadProgress;
      ProgressBar downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.iv_watch_detail_icon;
      ImageView ivWatchDetailIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWatchDetailIcon == null) {
        break missingId;
      }

      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.tvDialName;
      TextView tvDialName = ViewBindings.findChildViewById(rootView, id);
      if (tvDialName == null) {
        break missingId;
      }

      id = R.id.tvLabel1;
      TextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel1 == null) {
        break missingId;
      }

      id = R.id.tvLabel2;
      TextView tvLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel2 == null) {
        break missingId;
      }

      id = R.id.tvLabel3;
      TextView tvLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel3 == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new ActivityWatchDetailsBinding((LinearLayout) rootView, downloadProgress,
          ivWatchDetailIcon, mTopBar, tvDialName, tvLabel1, tvLabel2, tvLabel3, tvProgress);
    }
    // getResourceName gives the full resource name, for example "<package>:id/tvLabel2", which the
    // message appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
