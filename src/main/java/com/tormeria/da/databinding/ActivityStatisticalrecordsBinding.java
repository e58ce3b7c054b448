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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.R;

/**
 * Holds every view with an id in activity_statisticalrecords. bind only builds an instance once all
 * of them are found, so no field here is ever null.
 */
public final class ActivityStatisticalrecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTabValue1;

  @NonNull
  public final LinearLayout llMenu1;

  @NonNull
  public final LinearLayout llMenu2;

  @NonNull
  public final LinearLayout llMenu3;

  @NonNull
  public final LinearLayout llMenu4;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTabTitle1;

  @NonNull
  public final TextView tvTabTitle2;

  @NonNull
  public final TextView tvTabTitle3;

  @NonNull
  public final TextView tvTabTitle4;

  @NonNull
  public final TextView tvTabValue1;

  @NonNull
  public final TextView tvTabValue2;

  @NonNull
  public final TextView tvTabValue3;

  @NonNull
  public final TextView tvTabValue4;

  @NonNull
  public final TextView tvTotalKM;

  @NonNull
  public final TextView tvTotalKcal;

  @NonNull
  public final TextView tvTotalTip;

  @NonNull
  public final TextView tvTotalValue;

  @NonNull
  public final TextView tvTotalValueTip;

  private ActivityStatisticalrecordsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTabValue1, @NonNull LinearLayout llMenu1, @NonNull LinearLayout llMenu2,
      @NonNull LinearLayout llMenu3, @NonNull LinearLayout llMenu4,
      @NonNull RecyclerView mRecyclerView, @NonNull MyTitleBar mTopBar,
      @NonNull RelativeLayout rlTop, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvCount, @NonNull TextView tvTabTitle1, @NonNull TextView tvTabTitle2,
      @NonNull TextView tvTabTitle3, @NonNull TextView tvTabTitle4, @NonNull TextView tvTabValue1,
      @NonNull TextView tvTabValue2, @NonNull TextView tvTabValue3, @NonNull TextView tvTabValue4,
      @NonNull TextView tvTotalKM, @NonNull TextView tvTotalKcal, @NonNull TextView tvTotalTip,
      @NonNull TextView tvTotalValue, @NonNull TextView tvTotalValueTip) {
    this.rootView = rootView;
    this.ivTabValue1 = ivTabValue1;
    this.llMenu1 = llMenu1;
    this.llMenu2 = llMenu2;
    this.llMenu3 = llMenu3;
    this.llMenu4 = llMenu4;
    this.mRecyclerView = mRecyclerView;
    this.mTopBar = mTopBar;
    this.rlTop = rlTop;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvCount = tvCount;
    this.tvTabTitle1 = tvTabTitle1;
    this.tvTabTitle2 = tvTabTitle2;
    this.tvTabTitle3 = tvTabTitle3;
    this.tvTabTitle4 = tvTabTitle4;
    this.tvTabValue1 = tvTabValue1;
    this.tvTabValue2 = tvTabValue2;
    this.tvTabValue3 = tvTabValue3;
    this.tvTabValue4 = tvTabValue4;
    this.tvTotalKM = tvTotalKM;
    this.tvTotalKcal = tvTotalKcal;
    this.tvTotalTip = tvTotalTip;
    this.tvTotalValue = tvTotalValue;
    this.tvTotalValueTip = tvTotalValueTip;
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
  public static ActivityStatisticalrecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatisticalrecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it; attaching happens
    // below, not inside inflate.
    View root = inflater.inflate(R.layout.activity_statisticalrecords, parent, false);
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
  public static ActivityStatisticalrecordsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Layout id iv_tab_value1 is kept in field ivTabValue1.
      id = R.id.iv_tab_value1;
      ImageView ivTabValue1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTabValue1 == null) {
        break missingId;
      }

      id = R.id.ll_menu1;
      LinearLayout llMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (llMenu1 == null) {
        break missingId;
      }

      id = R.id.ll_menu2;
      LinearLayout llMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (llMenu2 == null) {
        break missingId;
      }

      id = R.id.ll_menu3;
      LinearLayout llMenu3 = ViewBindings.findChildViewById(rootView, id);
      if (llMenu3 == null) {
        break missingId;
      }

      id = R.id.ll_menu4;
      LinearLayout llMenu4 = ViewBindings.findChildViewById(rootView, id);
      if (llMenu4 == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_tab_title1;
      TextView tvTabTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_tab_title2;
      TextView tvTabTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_tab_title3;
      TextView tvTabTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_tab_title4;
      TextView tvTabTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle4 == null) {
        break missingId;
      }

      id = R.id.tv_tab_value1;
      TextView tvTabValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTabValue1 == null) {
        break missingId;
      }

      id = R.id.tv_tab_value2;
      TextView tvTabValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTabValue2 == null) {
        break missingId;
      }

      id = R.id.tv_tab_value3;
      TextView tvTabValue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTabValue3 == null) {
        break missingId;
      }

      id = R.id.tv_tab_value4;
      TextView tvTabValue4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTabValue4 == null) {
        break missingId;
      }

      id = R.id.tv_total_k_m;
      TextView tvTotalKM = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalKM == null) {
        break missingId;
      }

      id = R.id.tv_total_kcal;
      TextView tvTotalKcal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalKcal == null) {
        break missingId;
      }

      id = R.id.tv_total_tip;
      TextView tvTotalTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTip == null) {
        break missingId;
      }

      id = R.id.tv_total_value;
      TextView tvTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValue == null) {
        break missingId;
      }

      id = R.id.tv_total_value_tip;
      TextView tvTotalValueTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValueTip == null) {
        break missingId;
      }

      return new ActivityStatisticalrecordsBinding((LinearLayout) rootView, ivTabValue1, llMenu1,
          llMenu2, llMenu3, llMenu4, mRecyclerView, mTopBar, rlTop, tv1, tv2, tvCount, tvTabTitle1,
          tvTabTitle2, tvTabTitle3, tvTabTitle4, tvTabValue1, tvTabValue2, tvTabValue3, tvTabValue4,
          tvTotalKM, tvTotalKcal, tvTotalTip, tvTotalValue, tvTotalValueTip);
    }
    // Only the first missing id in the order above is named. getResourceName gives
    // package:type/entry, so the message ends with id/<name>.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
