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

import com.tormeria.da.R;
import com.youth.banner.Banner;

/**
 * Holds every view with an id in fragment_dialhot. bind only builds an instance once all
 * of them are found, so no field here is ever null.
 */
public final class FragmentDialhotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNoData1;

  @NonNull
  public final ImageView ivNoData2;

  @NonNull
  public final ImageView ivNoData3;

  @NonNull
  public final ImageView ivNoData4;

  @NonNull
  public final ImageView ivNoData5;

  @NonNull
  public final ImageView ivNoData6;

  @NonNull
  public final ImageView ivNoData7;

  @NonNull
  public final LinearLayout llBusiness;

  @NonNull
  public final LinearLayout llCartoons;

  @NonNull
  public final LinearLayout llColor;

  @NonNull
  public final LinearLayout llCustomize;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llNewest;

  @NonNull
  public final LinearLayout llRank;

  @NonNull
  public final LinearLayout llSimple;

  @NonNull
  public final Banner mBanner;

  @NonNull
  public final RecyclerView mRecyclerView1;

  @NonNull
  public final RecyclerView mRecyclerView2;

  @NonNull
  public final RecyclerView mRecyclerView3;

  @NonNull
  public final RecyclerView mRecyclerView4;

  @NonNull
  public final RecyclerView mRecyclerView5;

  @NonNull
  public final RecyclerView mRecyclerView6;

  @NonNull
  public final RecyclerView mRecyclerView7;

  @NonNull
  public final RelativeLayout rlBusiness;

  @NonNull
  public final RelativeLayout rlCartoons;

  @NonNull
  public final RelativeLayout rlColor;

  @NonNull
  public final RelativeLayout rlData;

  @NonNull
  public final RelativeLayout rlHot;

  @NonNull
  public final RelativeLayout rlNew;

  @NonNull
  public final RelativeLayout rlSimple;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv10;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv12;

  @NonNull
  public final TextView tv13;

  @NonNull
  public final TextView tv14;

  @NonNull
  public final TextView tv15;

  @NonNull
  public final TextView tv16;

  @NonNull
  public final TextView tv17;

  @NonNull
  public final TextView tv18;

  @NonNull
  public final TextView tv19;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv20;

  @NonNull
  public final TextView tv21;

  @NonNull
  public final TextView tv22;

  @NonNull
  public final TextView tv23;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tv9;

  private FragmentDialhotBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNoData1,
      @NonNull ImageView ivNoData2, @NonNull ImageView ivNoData3, @NonNull ImageView ivNoData4,
      @NonNull ImageView ivNoData5, @NonNull ImageView ivNoData6, @NonNull ImageView ivNoData7,
      @NonNull LinearLayout llBusiness, @NonNull LinearLayout llCartoons,
      @NonNull LinearLayout llColor, @NonNull LinearLayout llCustomize,
      @NonNull LinearLayout llData, @NonNull LinearLayout llNewest, @NonNull LinearLayout llRank,
      @NonNull LinearLayout llSimple, @NonNull Banner mBanner, @NonNull RecyclerView mRecyclerView1,
      @NonNull RecyclerView mRecyclerView2, @NonNull RecyclerView mRecyclerView3,
      @NonNull RecyclerView mRecyclerView4, @NonNull RecyclerView mRecyclerView5,
      @NonNull RecyclerView mRecyclerView6, @NonNull RecyclerView mRecyclerView7,
      @NonNull RelativeLayout rlBusiness, @NonNull RelativeLayout rlCartoons,
      @NonNull RelativeLayout rlColor, @NonNull RelativeLayout rlData,
      @NonNull RelativeLayout rlHot, @NonNull RelativeLayout rlNew,
      @NonNull RelativeLayout rlSimple, @NonNull TextView tv1, @NonNull TextView tv10,
      @NonNull TextView tv11, @NonNull TextView tv12, @NonNull TextView tv13,
      @NonNull TextView tv14, @NonNull TextView tv15, @NonNull TextView tv16,
      @NonNull TextView tv17, @NonNull TextView tv18, @NonNull TextView tv19, @NonNull TextView tv2,
      @NonNull TextView tv20, @NonNull TextView tv21, @NonNull TextView tv22,
      @NonNull TextView tv23, @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5,
      @NonNull TextView tv6, @NonNull TextView tv7, @NonNull TextView tv8, @NonNull TextView tv9) {
    this.rootView = rootView;
    this.ivNoData1 = ivNoData1;
    this.ivNoData2 = ivNoData2;
    this.ivNoData3 = ivNoData3;
    this.ivNoData4 = ivNoData4;
    this.ivNoData5 = ivNoData5;
    this.ivNoData6 = ivNoData6;
    this.ivNoData7 = ivNoData7;
    this.llBusiness = llBusiness;
    this.llCartoons = llCartoons;
    this.llColor = llColor;
    this.llCustomize = llCustomize;
    this.llData = llData;
    this.llNewest = llNewest;
    this.llRank = llRank;
    this.llSimple = llSimple;
    this.mBanner = mBanner;
    this.mRecyclerView1 = mRecyclerView1;
    this.mRecyclerView2 = mRecyclerView2;
    this.mRecyclerView3 = mRecyclerView3;
    this.mRecyclerView4 = mRecyclerView4;
    this.mRecyclerView5 = mRecyclerView5;
    this.mRecyclerView6 = mRecyclerView6;
    this.mRecyclerView7 = mRecyclerView7;
    this.rlBusiness = rlBusiness;
    this.rlCartoons = rlCartoons;
    this.rlColor = rlColor;
    this.rlData = rlData;
    this.rlHot = rlHot;
    this.rlNew = rlNew;
    this.rlSimple = rlSimple;
    this.tv1 = tv1;
    this.tv10 = tv10;
    this.tv11 = tv11;
    this.tv12 = tv12;
    this.tv13 = tv13;
    this.tv14 = tv14;
    this.tv15 = tv15;
    this.tv16 = tv16;
    this.tv17 = tv17;
    this.tv18 = tv18;
    this.tv19 = tv19;
    this.tv2 = tv2;
    this.tv20 = tv20;
    this.tv21 = tv21;
    this.tv22 = tv22;
    this.tv23 = tv23;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tv9 = tv9;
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
  public static FragmentDialhotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialhotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it; attaching happens
    // below, not inside inflate.
    View root = inflater.inflate(R.layout.fragment_dialhot, parent, false);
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
  public static FragmentDialhotBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Layout id iv_no_data1 is kept in field ivNoData1.
      id = R.id.iv_no_data1;
      ImageView ivNoData1 = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData1 == null) {
        break missingId;
      }

      id = R.id.iv_no_data2;
      ImageView ivNoData2 = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData2 == null) {
        break missingId;
      }

      id = R.id.iv_no_data3;
      ImageView ivNoData3 = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData3 == null) {
        break missingId;
      }

      id = R.id.iv_no_data4;
      ImageView ivNoData4 = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData4 == null) {
        break missingId;
      }

      id = R.id.iv_no_data5;
      ImageView ivNoData5 = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData5 == null) {
        break missingId;
      }

      id = R.id.iv_no_data6;
      ImageView ivNoData6 = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData6 == null) {
        break missingId;
      }

      id = R.id.iv_no_data7;
      ImageView ivNoData7 = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData7 == null) {
        break missingId;
      }

      id = R.id.ll_business;
      LinearLayout llBusiness = ViewBindings.findChildViewById(rootView, id);
      if (llBusiness == null) {
        break missingId;
      }

      id = R.id.ll_cartoons;
      LinearLayout llCartoons = ViewBindings.findChildViewById(rootView, id);
      if (llCartoons == null) {
        break missingId;
      }

      id = R.id.ll_color;
      LinearLayout llColor = ViewBindings.findChildViewById(rootView, id);
      if (llColor == null) {
        break missingId;
      }

      id = R.id.ll_customize;
      LinearLayout llCustomize = ViewBindings.findChildViewById(rootView, id);
      if (llCustomize == null) {
        break missingId;
      }

      id = R.id.ll_data;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.ll_newest;
      LinearLayout llNewest = ViewBindings.findChildViewById(rootView, id);
      if (llNewest == null) {
        break missingId;
      }

      id = R.id.ll_rank;
      LinearLayout llRank = ViewBindings.findChildViewById(rootView, id);
      if (llRank == null) {
        break missingId;
      }

      id = R.id.ll_simple;
      LinearLayout llSimple = ViewBindings.findChildViewById(rootView, id);
      if (llSimple == null) {
        break missingId;
      }

      id = R.id.mBanner;
      Banner mBanner = ViewBindings.findChildViewById(rootView, id);
      if (mBanner == null) {
        break missingId;
      }

      id = R.id.mRecyclerView1;
      RecyclerView mRecyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView1 == null) {
        break missingId;
      }

      id = R.id.mRecyclerView2;
      RecyclerView mRecyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView2 == null) {
        break missingId;
      }

      id = R.id.mRecyclerView3;
      RecyclerView mRecyclerView3 = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView3 == null) {
        break missingId;
      }

      id = R.id.mRecyclerView4;
      RecyclerView mRecyclerView4 = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView4 == null) {
        break missingId;
      }

      id = R.id.mRecyclerView5;
      RecyclerView mRecyclerView5 = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView5 == null) {
        break missingId;
      }

      id = R.id.mRecyclerView6;
      RecyclerView mRecyclerView6 = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView6 == null) {
        break missingId;
      }

      id = R.id.mRecyclerView7;
      RecyclerView mRecyclerView7 = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView7 == null) {
        break missingId;
      }

      id = R.id.rl_business;
      RelativeLayout rlBusiness = ViewBindings.findChildViewById(rootView, id);
      if (rlBusiness == null) {
        break missingId;
      }

      id = R.id.rl_cartoons;
      RelativeLayout rlCartoons = ViewBindings.findChildViewById(rootView, id);
      if (rlCartoons == null) {
        break missingId;
      }

      id = R.id.rl_color;
      RelativeLayout rlColor = ViewBindings.findChildViewById(rootView, id);
      if (rlColor == null) {
        break missingId;
      }

      id = R.id.rl_data;
      RelativeLayout rlData = ViewBindings.findChildViewById(rootView, id);
      if (rlData == null) {
        break missingId;
      }

      id = R.id.rl_hot;
      RelativeLayout rlHot = ViewBindings.findChildViewById(rootView, id);
      if (rlHot == null) {
        break missingId;
      }

      id = R.id.rl_new;
      RelativeLayout rlNew = ViewBindings.findChildViewById(rootView, id);
      if (rlNew == null) {
        break missingId;
      }

      id = R.id.rl_simple;
      RelativeLayout rlSimple = ViewBindings.findChildViewById(rootView, id);
      if (rlSimple == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv10;
      TextView tv10 = ViewBindings.findChildViewById(rootView, id);
      if (tv10 == null) {
        break missingId;
      }

      id = R.id.tv11;
      TextView tv11 = ViewBindings.findChildViewById(rootView, id);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tv12;
      TextView tv12 = ViewBindings.findChildViewById(rootView, id);
      if (tv12 == null) {
        break missingId;
      }

      id = R.id.tv13;
      TextView tv13 = ViewBindings.findChildViewById(rootView, id);
      if (tv13 == null) {
        break missingId;
      }

      id = R.id.tv14;
      TextView tv14 = ViewBindings.findChildViewById(rootView, id);
      if (tv14 == null) {
        break missingId;
      }

      id = R.id.tv15;
      TextView tv15 = ViewBindings.findChildViewById(rootView, id);
      if (tv15 == null) {
        break missingId;
      }

      id = R.id.tv16;
      TextView tv16 = ViewBindings.findChildViewById(rootView, id);
      if (tv16 == null) {
        break missingId;
      }

      id = R.id.tv17;
      TextView tv17 = ViewBindings.findChildViewById(rootView, id);
      if (tv17 == null) {
        break missingId;
      }

      id = R.id.tv18;
      TextView tv18 = ViewBindings.findChildViewById(rootView, id);
      if (tv18 == null) {
        break missingId;
      }

      id = R.id.tv19;
      TextView tv19 = ViewBindings.findChildViewById(rootView, id);
      if (tv19 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv20;
      TextView tv20 = ViewBindings.findChildViewById(rootView, id);
      if (tv20 == null) {
        break missingId;
      }

      id = R.id.tv21;
      TextView tv21 = ViewBindings.findChildViewById(rootView, id);
      if (tv21 == null) {
        break missingId;
      }

      id = R.id.tv22;
      TextView tv22 = ViewBindings.findChildViewById(rootView, id);
      if (tv22 == null) {
        break missingId;
      }

      id = R.id.tv23;
      TextView tv23 = ViewBindings.findChildViewById(rootView, id);
      if (tv23 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv7;
      TextView tv7 = ViewBindings.findChildViewById(rootView, id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv8;
      TextView tv8 = ViewBindings.findChildViewById(rootView, id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tv9;
      TextView tv9 = ViewBindings.findChildViewById(rootView, id);
      if (tv9 == null) {
        break missingId;
      }

      return new FragmentDialhotBinding((LinearLayout) rootView, ivNoData1, ivNoData2, ivNoData3,
          ivNoData4, ivNoData5, ivNoData6, ivNoData7, llBusiness, llCartoons, llColor, llCustomize,
          llData, llNewest, llRank, llSimple, mBanner, mRecyclerView1, mRecyclerView2,
          mRecyclerView3, mRecyclerView4, mRecyclerView5, mRecyclerView6, mRecyclerView7,
          rlBusiness, rlCartoons, rlColor, rlData, rlHot, rlNew, rlSimple, tv1, tv10, tv11, tv12,
          tv13, tv14, tv15, tv16, tv17, tv18, tv19, tv2, tv20, tv21, tv22, tv23, tv3, tv4, tv5, tv6,
          tv7, tv8, tv9);
    }
    // Only the first missing id in the order above is named. getResourceName gives
    // package:type/entry, so the message ends with id/<name>.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
