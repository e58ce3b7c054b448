package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.da.R;
import com.tormeria.da.course.widget.PraiseTextView;

/**
 * Holds every view with an id in activity_course_train. bind only builds an instance once all
 * of them are found, so no field here is ever null.
 */
public final class ActivityCourseTrainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final LinearLayout downloadProgressLayout;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View topBg;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentTopTitle;

  @NonNull
  public final TextView tvFinishCount;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvKacl;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final PraiseTextView tvPraise;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvShare;

  private ActivityCourseTrainBinding(@NonNull LinearLayout rootView, @NonNull Button btnStart,
      @NonNull ProgressBar downloadProgress, @NonNull LinearLayout downloadProgressLayout,
      @NonNull RecyclerView recyclerview, @NonNull Toolbar toolbar, @NonNull View topBg,
      @NonNull TextView tvComment, @NonNull TextView tvCommentTopTitle,
      @NonNull TextView tvFinishCount, @NonNull TextView tvGrade, @NonNull TextView tvKacl,
      @NonNull TextView tvMin, @NonNull PraiseTextView tvPraise, @NonNull TextView tvProgress,
      @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.downloadProgress = downloadProgress;
    this.downloadProgressLayout = downloadProgressLayout;
    this.recyclerview = recyclerview;
    this.toolbar = toolbar;
    this.topBg = topBg;
    this.tvComment = tvComment;
    this.tvCommentTopTitle = tvCommentTopTitle;
    this.tvFinishCount = tvFinishCount;
    this.tvGrade = tvGrade;
    this.tvKacl = tvKacl;
    this.tvMin = tvMin;
    this.tvPraise = tvPraise;
    this.tvProgress = tvProgress;
    this.tvShare = tvShare;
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
  public static ActivityCourseTrainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it; attaching happens
    // below, not inside inflate.
    View root = inflater.inflate(R.layout.activity_course_train, parent, false);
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
  public static ActivityCourseTrainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Layout id btn_start is kept in field btnStart.
      id = R.id.btn_start;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.downloadProgress;
      ProgressBar downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.download_progress_layout;
      LinearLayout downloadProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressLayout == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_bg;
      View topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_top_title;
      TextView tvCommentTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTopTitle == null) {
        break missingId;
      }

      id = R.id.tv_finish_count;
      TextView tvFinishCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishCount == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_kacl;
      TextView tvKacl = ViewBindings.findChildViewById(rootView, id);
      if (tvKacl == null) {
        break missingId;
      }

      id = R.id.tv_min;
      TextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tv_praise;
      PraiseTextView tvPraise = ViewBindings.findChildViewById(rootView, id);
      if (tvPraise == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      return new ActivityCourseTrainBinding((LinearLayout) rootView, btnStart, downloadProgress,
          downloadProgressLayout, recyclerview, toolbar, topBg, tvComment, tvCommentTopTitle,
          tvFinishCount, tvGrade, tvKacl, tvMin, tvPraise, tvProgress, tvShare);
    }
    // Only the first missing id in the order above is named. getResourceName gives
    // package:type/entry, so the message ends with id/<name>.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
