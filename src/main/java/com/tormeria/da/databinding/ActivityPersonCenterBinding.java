/*
 * Holds typed references to the views of the activity_person_center layout, so callers reach each
 * widget through a field instead of repeated ID lookups. Both inflate overloads end in bind, which
 * is the only caller of the private constructor. bind resolves every required ID against the root
 * it is given and either builds the object with all of them or throws. Once built, every field is
 * final and non-null and points into the tree that getRoot returns.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.R;

/**
 * The class is final and its constructor private, so instances come only from bind or from the
 * inflate methods that call it.
 */
public final class ActivityPersonCenterBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the view it receives to that type; it is exposed
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDataBirthdayMore;

  @NonNull
  public final ImageView ivDataHeightMore;

  @NonNull
  public final ImageView ivDataNameMore;

  @NonNull
  public final ImageView ivDataSexMore;

  @NonNull
  public final ImageView ivDataStepMore;

  @NonNull
  public final ImageView ivDataWeightMore;

  /**
   * Unlike the other image fields this one is a ShapeableImageView. bind's generic lookup is
   * assigned to that type, so a view of another class under the same ID fails with a
   * ClassCastException at the assignment.
   */
  @NonNull
  public final ShapeableImageView ivHeadImg;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final TextView tvBirthdayStr;

  @NonNull
  public final TextView tvDataActivity;

  @NonNull
  public final TextView tvDataExciseTime;

  @NonNull
  public final TextView tvDialTitle;

  @NonNull
  public final TextView tvGoalNum;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final ConstraintLayout viewAims;

  @NonNull
  public final ConstraintLayout viewBirthday;

  @NonNull
  public final ConstraintLayout viewHeadImg;

  @NonNull
  public final ConstraintLayout viewHeight;

  @NonNull
  public final ConstraintLayout viewNickname;

  @NonNull
  public final ConstraintLayout viewSex;

  @NonNull
  public final ConstraintLayout viewWeight;

  private ActivityPersonCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDataBirthdayMore, @NonNull ImageView ivDataHeightMore,
      @NonNull ImageView ivDataNameMore, @NonNull ImageView ivDataSexMore,
      @NonNull ImageView ivDataStepMore, @NonNull ImageView ivDataWeightMore,
      @NonNull ShapeableImageView ivHeadImg, @NonNull ImageView ivMore,
      @NonNull MyTitleBar mTopBar, @NonNull TextView tvBirthdayStr,
      @NonNull TextView tvDataActivity, @NonNull TextView tvDataExciseTime,
      @NonNull TextView tvDialTitle, @NonNull TextView tvGoalNum, @NonNull TextView tvHeight,
      @NonNull TextView tvNickName, @NonNull TextView tvSex, @NonNull TextView tvWeight,
      @NonNull ConstraintLayout viewAims, @NonNull ConstraintLayout viewBirthday,
      @NonNull ConstraintLayout viewHeadImg, @NonNull ConstraintLayout viewHeight,
      @NonNull ConstraintLayout viewNickname, @NonNull ConstraintLayout viewSex,
      @NonNull ConstraintLayout viewWeight) {
    this.rootView = rootView;
    this.ivDataBirthdayMore = ivDataBirthdayMore;
    this.ivDataHeightMore = ivDataHeightMore;
    this.ivDataNameMore = ivDataNameMore;
    this.ivDataSexMore = ivDataSexMore;
    this.ivDataStepMore = ivDataStepMore;
    this.ivDataWeightMore = ivDataWeightMore;
    this.ivHeadImg = ivHeadImg;
    this.ivMore = ivMore;
    this.mTopBar = mTopBar;
    this.tvBirthdayStr = tvBirthdayStr;
    this.tvDataActivity = tvDataActivity;
    this.tvDataExciseTime = tvDataExciseTime;
    this.tvDialTitle = tvDialTitle;
    this.tvGoalNum = tvGoalNum;
    this.tvHeight = tvHeight;
    this.tvNickName = tvNickName;
    this.tvSex = tvSex;
    this.tvWeight = tvWeight;
    this.viewAims = viewAims;
    this.viewBirthday = viewBirthday;
    this.viewHeadImg = viewHeadImg;
    this.viewHeight = viewHeight;
    this.viewNickname = viewNickname;
    this.viewSex = viewSex;
    this.viewWeight = viewWeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the ViewBinding return type to ConstraintLayout, so callers get the concrete layout
    // class without casting.
    return rootView;
  }

  @NonNull
  public static ActivityPersonCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach request. The root is inflated standalone, so its layout_
    // attributes have no parent to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The parent serves only to create
    // matching LayoutParams, and the root is then added by hand. This way bind always receives the
    // layout's own root; with attachToRoot true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.activity_person_center, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonCenterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource ID.
    int id;
    // Each check sets id before searching, so a break leaves the exact ID that was not found. The
    // order of checks decides which view is reported when several are absent; with both iv_more
    // and view_sex missing, iv_more is checked first and is the one named.
    missingId: {
      id = R.id.iv_data_birthday_more;
      ImageView ivDataBirthdayMore = ViewBindings.findChildViewById(rootView, id);
      if (ivDataBirthdayMore == null) {
        break missingId;
      }

      id = R.id.iv_data_height_more;
      ImageView ivDataHeightMore = ViewBindings.findChildViewById(rootView, id);
      if (ivDataHeightMore == null) {
        break missingId;
      }

      id = R.id.iv_data_name_more;
      ImageView ivDataNameMore = ViewBindings.findChildViewById(rootView, id);
      if (ivDataNameMore == null) {
        break missingId;
      }

      id = R.id.iv_data_sex_more;
      ImageView ivDataSexMore = ViewBindings.findChildViewById(rootView, id);
      if (ivDataSexMore == null) {
        break missingId;
      }

      id = R.id.iv_data_step_more;
      ImageView ivDataStepMore = ViewBindings.findChildViewById(rootView, id);
      if (ivDataStepMore == null) {
        break missingId;
      }

      id = R.id.iv_data_weight_more;
      ImageView ivDataWeightMore = ViewBindings.findChildViewById(rootView, id);
      if (ivDataWeightMore == null) {
        break missingId;
      }

      id = R.id.iv_head_img;
      ShapeableImageView ivHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadImg == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.tv_BirthdayStr;
      TextView tvBirthdayStr = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayStr == null) {
        break missingId;
      }

      id = R.id.tv_data_activity;
      TextView tvDataActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvDataActivity == null) {
        break missingId;
      }

      id = R.id.tv_data_excise_time;
      TextView tvDataExciseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDataExciseTime == null) {
        break missingId;
      }

      id = R.id.tv_dial_title;
      TextView tvDialTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialTitle == null) {
        break missingId;
      }

      id = R.id.tv_GoalNum;
      TextView tvGoalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalNum == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_Weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.view_aims;
      ConstraintLayout viewAims = ViewBindings.findChildViewById(rootView, id);
      if (viewAims == null) {
        break missingId;
      }

      id = R.id.view_birthday;
      ConstraintLayout viewBirthday = ViewBindings.findChildViewById(rootView, id);
      if (viewBirthday == null) {
        break missingId;
      }

      id = R.id.view_head_img;
      ConstraintLayout viewHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (viewHeadImg == null) {
        break missingId;
      }

      id = R.id.view_height;
      ConstraintLayout viewHeight = ViewBindings.findChildViewById(rootView, id);
      if (viewHeight == null) {
        break missingId;
      }

      id = R.id.view_nickname;
      ConstraintLayout viewNickname = ViewBindings.findChildViewById(rootView, id);
      if (viewNickname == null) {
        break missingId;
      }

      id = R.id.view_sex;
      ConstraintLayout viewSex = ViewBindings.findChildViewById(rootView, id);
      if (viewSex == null) {
        break missingId;
      }

      id = R.id.view_weight;
      ConstraintLayout viewWeight = ViewBindings.findChildViewById(rootView, id);
      if (viewWeight == null) {
        break missingId;
      }

      // Reached only when all 25 lookups returned a view. The cast assumes the root of
      // activity_person_center is a ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityPersonCenterBinding((ConstraintLayout) rootView, ivDataBirthdayMore,
          ivDataHeightMore, ivDataNameMore, ivDataSexMore, ivDataStepMore, ivDataWeightMore,
          ivHeadImg, ivMore, mTopBar, tvBirthdayStr, tvDataActivity, tvDataExciseTime, tvDialTitle,
          tvGoalNum, tvHeight, tvNickName, tvSex, tvWeight, viewAims, viewBirthday, viewHeadImg,
          viewHeight, viewNickname, viewSex, viewWeight);
    }
    // Turns the numeric ID left by the break into its "package:type/entry" resource name, so the
    // error names the view. getResourceName itself throws Resources.NotFoundException if the ID is
    // unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view fails here at bind time, not later at the first use of
    // the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
