/*
 * Connects the activity_rank layout to typed view fields. inflate builds the view tree from
 * R.layout.activity_rank and hands its root to bind. bind looks up each required child by id and
 * either returns a binding holding every one of them or throws, naming the first id it could not
 * find. The layout's root is a SmartRefreshLayout, which is kept privately for getRoot and also
 * exposed as the public smartRefreshLayout field. Every field is final and set once in the private
 * constructor, so instances come only from inflate or bind and never change afterwards.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.commonui.view.ProportionView;
import com.tormeria.da.R;

public final class ActivityRankBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts whatever root it receives to SmartRefreshLayout, so a root
   * of any other type fails with a ClassCastException rather than producing a binding.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ShapeableImageView ivCountry;

  @NonNull
  public final ShapeableImageView ivCoverAvatar;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final ProportionView mProportionView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * Holds the same object as rootView. bind fills it from a cast of the root, not from a child
   * lookup by id.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final MyTitleBar topBar;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvCoverName;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvStepCount;

  private ActivityRankBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivBg,
      @NonNull ShapeableImageView ivCountry, @NonNull ShapeableImageView ivCoverAvatar,
      @NonNull ImageView ivLike, @NonNull ImageView ivVip, @NonNull LinearLayout llLike,
      @NonNull ProportionView mProportionView, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView recyclerview, @NonNull RelativeLayout rlTop,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull MyTitleBar topBar,
      @NonNull TextView tv2, @NonNull TextView tvCoverName, @NonNull TextView tvLike,
      @NonNull TextView tvName, @NonNull TextView tvRank, @NonNull TextView tvStepCount) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.ivCountry = ivCountry;
    this.ivCoverAvatar = ivCoverAvatar;
    this.ivLike = ivLike;
    this.ivVip = ivVip;
    this.llLike = llLike;
    this.mProportionView = mProportionView;
    this.nestedScrollView = nestedScrollView;
    this.recyclerview = recyclerview;
    this.rlTop = rlTop;
    this.smartRefreshLayout = smartRefreshLayout;
    this.topBar = topBar;
    this.tv2 = tv2;
    this.tvCoverName = tvCoverName;
    this.tvLike = tvLike;
    this.tvName = tvName;
    this.tvRank = tvRank;
    this.tvStepCount = tvStepCount;
  }

  /**
   * Returns the root passed to bind, typed as its concrete SmartRefreshLayout class instead of
   * plain View.
   */
  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from any
   * container.
   */
  @NonNull
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root layout params that suit parent's type. attachToRoot
    // stays false so that the inflater returns the layout's own root rather than parent; attaching
    // is then done by hand below.
    View root = inflater.inflate(R.layout.activity_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not the root was attached, bind performs the same child checks.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the ids below. Lookups run in this fixed order, so when
   * several views are absent the exception names the earliest one. For example, with both tv2 and
   * tvName absent, the message names tv2.
   */
  @NonNull
  public static ActivityRankBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_country;
      ShapeableImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.iv_coverAvatar;
      ShapeableImageView ivCoverAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverAvatar == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.mProportionView;
      ProportionView mProportionView = ViewBindings.findChildViewById(rootView, id);
      if (mProportionView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      // The root itself serves as the smartRefreshLayout field, so this step needs no lookup and
      // has no missing-id branch. A root of another type throws ClassCastException here.
      SmartRefreshLayout smartRefreshLayout2 = (SmartRefreshLayout) rootView;

      id = R.id.topBar;
      MyTitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_coverName;
      TextView tvCoverName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoverName == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_stepCount;
      TextView tvStepCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStepCount == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the private rootView
      // field, so rootView and smartRefreshLayout end up as one object.
      return new ActivityRankBinding((SmartRefreshLayout) rootView, ivAvatar, ivBg, ivCountry,
          ivCoverAvatar, ivLike, ivVip, llLike, mProportionView, nestedScrollView, recyclerview,
          rlTop, smartRefreshLayout2, topBar, tv2, tvCoverName, tvLike, tvName, tvRank, tvStepCount);
    }
    // id still holds the value assigned just before the lookup that failed. getResourceName turns
    // it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
