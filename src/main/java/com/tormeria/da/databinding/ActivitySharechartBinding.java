package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.R;

/**
 * Holds every view with an id in activity_sharechart. bind only builds an instance once all
 * of them are found, so no field here is ever null.
 */
public final class ActivitySharechartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView bgBottom;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivChart;

  @NonNull
  public final ImageView ivMen1;

  @NonNull
  public final ImageView ivMen2;

  @NonNull
  public final ImageView ivMen3;

  @NonNull
  public final ImageView ivMen4;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout line2;

  @NonNull
  public final LinearLayout line3;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llMen1;

  @NonNull
  public final LinearLayout llMen2;

  @NonNull
  public final LinearLayout llMen3;

  @NonNull
  public final LinearLayout llMen4;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final TextView tvBottomTip;

  @NonNull
  public final TextView tvChartTime;

  @NonNull
  public final TextView tvMenuTip1;

  @NonNull
  public final TextView tvMenuTip2;

  @NonNull
  public final TextView tvMenuTip3;

  @NonNull
  public final TextView tvMenuTip4;

  @NonNull
  public final TextView tvMenuValue1;

  @NonNull
  public final TextView tvMenuValue2;

  @NonNull
  public final TextView tvMenuValue3;

  @NonNull
  public final TextView tvMenuValue4;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue1;

  @NonNull
  public final TextView tvValue2;

  private ActivitySharechartBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView bgBottom, @NonNull ShapeableImageView ivAvatar,
      @NonNull ImageView ivChart, @NonNull ImageView ivMen1, @NonNull ImageView ivMen2,
      @NonNull ImageView ivMen3, @NonNull ImageView ivMen4, @NonNull ImageView ivQr,
      @NonNull LinearLayout line1, @NonNull LinearLayout line2, @NonNull LinearLayout line3,
      @NonNull LinearLayout llMain, @NonNull LinearLayout llMen1, @NonNull LinearLayout llMen2,
      @NonNull LinearLayout llMen3, @NonNull LinearLayout llMen4, @NonNull MyTitleBar mTopBar,
      @NonNull TextView tvBottomTip, @NonNull TextView tvChartTime, @NonNull TextView tvMenuTip1,
      @NonNull TextView tvMenuTip2, @NonNull TextView tvMenuTip3, @NonNull TextView tvMenuTip4,
      @NonNull TextView tvMenuValue1, @NonNull TextView tvMenuValue2,
      @NonNull TextView tvMenuValue3, @NonNull TextView tvMenuValue4, @NonNull TextView tvName,
      @NonNull TextView tvTime, @NonNull TextView tvTip, @NonNull TextView tvTip1,
      @NonNull TextView tvTip2, @NonNull TextView tvTitle, @NonNull TextView tvValue1,
      @NonNull TextView tvValue2) {
    this.rootView = rootView;
    this.bgBottom = bgBottom;
    this.ivAvatar = ivAvatar;
    this.ivChart = ivChart;
    this.ivMen1 = ivMen1;
    this.ivMen2 = ivMen2;
    this.ivMen3 = ivMen3;
    this.ivMen4 = ivMen4;
    this.ivQr = ivQr;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.llMain = llMain;
    this.llMen1 = llMen1;
    this.llMen2 = llMen2;
    this.llMen3 = llMen3;
    this.llMen4 = llMen4;
    this.mTopBar = mTopBar;
    this.tvBottomTip = tvBottomTip;
    this.tvChartTime = tvChartTime;
    this.tvMenuTip1 = tvMenuTip1;
    this.tvMenuTip2 = tvMenuTip2;
    this.tvMenuTip3 = tvMenuTip3;
    this.tvMenuTip4 = tvMenuTip4;
    this.tvMenuValue1 = tvMenuValue1;
    this.tvMenuValue2 = tvMenuValue2;
    this.tvMenuValue3 = tvMenuValue3;
    this.tvMenuValue4 = tvMenuValue4;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTip = tvTip;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvTitle = tvTitle;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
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
  public static ActivitySharechartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySharechartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it; attaching happens
    // below, not inside inflate.
    View root = inflater.inflate(R.layout.activity_sharechart, parent, false);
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
  public static ActivitySharechartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bgBottom;
      ShapeableImageView bgBottom = ViewBindings.findChildViewById(rootView, id);
      if (bgBottom == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivChart;
      ImageView ivChart = ViewBindings.findChildViewById(rootView, id);
      if (ivChart == null) {
        break missingId;
      }

      // Layout id iv_men1 is kept in field ivMen1.
      id = R.id.iv_men1;
      ImageView ivMen1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMen1 == null) {
        break missingId;
      }

      id = R.id.iv_men2;
      ImageView ivMen2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMen2 == null) {
        break missingId;
      }

      id = R.id.iv_men3;
      ImageView ivMen3 = ViewBindings.findChildViewById(rootView, id);
      if (ivMen3 == null) {
        break missingId;
      }

      id = R.id.iv_men4;
      ImageView ivMen4 = ViewBindings.findChildViewById(rootView, id);
      if (ivMen4 == null) {
        break missingId;
      }

      id = R.id.ivQr;
      ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.line1;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      LinearLayout line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      LinearLayout line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.ll_men1;
      LinearLayout llMen1 = ViewBindings.findChildViewById(rootView, id);
      if (llMen1 == null) {
        break missingId;
      }

      id = R.id.ll_men2;
      LinearLayout llMen2 = ViewBindings.findChildViewById(rootView, id);
      if (llMen2 == null) {
        break missingId;
      }

      id = R.id.ll_men3;
      LinearLayout llMen3 = ViewBindings.findChildViewById(rootView, id);
      if (llMen3 == null) {
        break missingId;
      }

      id = R.id.ll_men4;
      LinearLayout llMen4 = ViewBindings.findChildViewById(rootView, id);
      if (llMen4 == null) {
        break missingId;
      }

      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.tvBottomTip;
      TextView tvBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTip == null) {
        break missingId;
      }

      id = R.id.tv_chart_time;
      TextView tvChartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChartTime == null) {
        break missingId;
      }

      id = R.id.tv_menu_tip1;
      TextView tvMenuTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuTip1 == null) {
        break missingId;
      }

      id = R.id.tv_menu_tip2;
      TextView tvMenuTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuTip2 == null) {
        break missingId;
      }

      id = R.id.tv_menu_tip3;
      TextView tvMenuTip3 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuTip3 == null) {
        break missingId;
      }

      id = R.id.tv_menu_tip4;
      TextView tvMenuTip4 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuTip4 == null) {
        break missingId;
      }

      id = R.id.tv_menu_value1;
      TextView tvMenuValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuValue1 == null) {
        break missingId;
      }

      id = R.id.tv_menu_value2;
      TextView tvMenuValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuValue2 == null) {
        break missingId;
      }

      id = R.id.tv_menu_value3;
      TextView tvMenuValue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuValue3 == null) {
        break missingId;
      }

      id = R.id.tv_menu_value4;
      TextView tvMenuValue4 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuValue4 == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTip1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tvTip2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value1;
      TextView tvValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue1 == null) {
        break missingId;
      }

      id = R.id.tv_value2;
      TextView tvValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue2 == null) {
        break missingId;
      }

      return new ActivitySharechartBinding((LinearLayout) rootView, bgBottom, ivAvatar, ivChart,
          ivMen1, ivMen2, ivMen3, ivMen4, ivQr, line1, line2, line3, llMain, llMen1, llMen2, llMen3,
          llMen4, mTopBar, tvBottomTip, tvChartTime, tvMenuTip1, tvMenuTip2, tvMenuTip3, tvMenuTip4,
          tvMenuValue1, tvMenuValue2, tvMenuValue3, tvMenuValue4, tvName, tvTime, tvTip, tvTip1,
          tvTip2, tvTitle, tvValue1, tvValue2);
    }
    // Only the first missing id in the order above is named. getResourceName gives
    // package:type/entry, so the message ends with id/<name>.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
