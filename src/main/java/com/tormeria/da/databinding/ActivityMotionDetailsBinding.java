package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.commonui.progress.CircleProgressBar;
import com.tormeria.da.R;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Holds every view with an id in activity_motion_details. bind only builds an instance once all
 * of them are found, so no field here is ever null.
 */
public final class ActivityMotionDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDownLoad;

  @NonNull
  public final CircleProgressBar circleProgress;

  @NonNull
  public final ImageButton ibEnd;

  @NonNull
  public final ImageButton ibStart;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlDownLoadRoot;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final VideoView videoView;

  private ActivityMotionDetailsBinding(@NonNull LinearLayout rootView, @NonNull Button btnDownLoad,
      @NonNull CircleProgressBar circleProgress, @NonNull ImageButton ibEnd,
      @NonNull ImageButton ibStart, @NonNull ImageView ivClose,
      @NonNull RelativeLayout rlDownLoadRoot, @NonNull TextView tvCurrent,
      @NonNull AppCompatTextView tvDesc, @NonNull TextView tvName, @NonNull TextView tvProgress,
      @NonNull TextView tvTotal, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.btnDownLoad = btnDownLoad;
    this.circleProgress = circleProgress;
    this.ibEnd = ibEnd;
    this.ibStart = ibStart;
    this.ivClose = ivClose;
    this.rlDownLoadRoot = rlDownLoadRoot;
    this.tvCurrent = tvCurrent;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvProgress = tvProgress;
    this.tvTotal = tvTotal;
    this.videoView = videoView;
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
  public static ActivityMotionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMotionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it; attaching happens
    // below, not inside inflate.
    View root = inflater.inflate(R.layout.activity_motion_details, parent, false);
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
  public static ActivityMotionDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Layout id btn_down_load is kept in field btnDownLoad.
      id = R.id.btn_down_load;
      Button btnDownLoad = ViewBindings.findChildViewById(rootView, id);
      if (btnDownLoad == null) {
        break missingId;
      }

      id = R.id.circle_progress;
      CircleProgressBar circleProgress = ViewBindings.findChildViewById(rootView, id);
      if (circleProgress == null) {
        break missingId;
      }

      id = R.id.ib_end;
      ImageButton ibEnd = ViewBindings.findChildViewById(rootView, id);
      if (ibEnd == null) {
        break missingId;
      }

      id = R.id.ib_start;
      ImageButton ibStart = ViewBindings.findChildViewById(rootView, id);
      if (ibStart == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rl_down_load_root;
      RelativeLayout rlDownLoadRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlDownLoadRoot == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ActivityMotionDetailsBinding((LinearLayout) rootView, btnDownLoad, circleProgress,
          ibEnd, ibStart, ivClose, rlDownLoadRoot, tvCurrent, tvDesc, tvName, tvProgress, tvTotal,
          videoView);
    }
    // Only the first missing id in the order above is named. getResourceName gives
    // package:type/entry, so the message ends with id/<name>.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
