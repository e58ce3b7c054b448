package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.R;

/**
 * Holds every view with an id in activity_integration. bind only builds an instance once all
 * of them are found, so no field here is ever null.
 */
public final class ActivityIntegrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imLottery;

  @NonNull
  public final LinearLayout llIntegrationExchange;

  @NonNull
  public final LinearLayout llIntegrationRecord;

  @NonNull
  public final LinearLayout llNewUserTask;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final RecyclerView mRecyclerView2;

  @NonNull
  public final RecyclerView mRecyclerView3;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final TextView tv10;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv13;

  @NonNull
  public final TextView tv14;

  @NonNull
  public final TextView tv15;

  @NonNull
  public final TextView tv16;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvIntegral1;

  @NonNull
  public final TextView tvIntegral2;

  @NonNull
  public final TextView tvIntegral3;

  @NonNull
  public final TextView tvIntegral4;

  @NonNull
  public final TextView tvIntegral5;

  @NonNull
  public final TextView tvIntegral6;

  @NonNull
  public final TextView tvIntegral7;

  @NonNull
  public final TextView tvIntegralSgin;

  @NonNull
  public final TextView tvSignCount;

  private ActivityIntegrationBinding(@NonNull LinearLayout rootView, @NonNull ImageView imLottery,
      @NonNull LinearLayout llIntegrationExchange, @NonNull LinearLayout llIntegrationRecord,
      @NonNull LinearLayout llNewUserTask, @NonNull RecyclerView mRecyclerView,
      @NonNull RecyclerView mRecyclerView2, @NonNull RecyclerView mRecyclerView3,
      @NonNull MyTitleBar mTopBar, @NonNull TextView tv10, @NonNull TextView tv11,
      @NonNull TextView tv13, @NonNull TextView tv14, @NonNull TextView tv15,
      @NonNull TextView tv16, @NonNull TextView tv8, @NonNull TextView tvIntegral,
      @NonNull TextView tvIntegral1, @NonNull TextView tvIntegral2, @NonNull TextView tvIntegral3,
      @NonNull TextView tvIntegral4, @NonNull TextView tvIntegral5, @NonNull TextView tvIntegral6,
      @NonNull TextView tvIntegral7, @NonNull TextView tvIntegralSgin,
      @NonNull TextView tvSignCount) {
    this.rootView = rootView;
    this.imLottery = imLottery;
    this.llIntegrationExchange = llIntegrationExchange;
    this.llIntegrationRecord = llIntegrationRecord;
    this.llNewUserTask = llNewUserTask;
    this.mRecyclerView = mRecyclerView;
    this.mRecyclerView2 = mRecyclerView2;
    this.mRecyclerView3 = mRecyclerView3;
    this.mTopBar = mTopBar;
    this.tv10 = tv10;
    this.tv11 = tv11;
    this.tv13 = tv13;
    this.tv14 = tv14;
    this.tv15 = tv15;
    this.tv16 = tv16;
    this.tv8 = tv8;
    this.tvIntegral = tvIntegral;
    this.tvIntegral1 = tvIntegral1;
    this.tvIntegral2 = tvIntegral2;
    this.tvIntegral3 = tvIntegral3;
    this.tvIntegral4 = tvIntegral4;
    this.tvIntegral5 = tvIntegral5;
    this.tvIntegral6 = tvIntegral6;
    this.tvIntegral7 = tvIntegral7;
    this.tvIntegralSgin = tvIntegralSgin;
    this.tvSignCount = tvSignCount;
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
  public static ActivityIntegrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntegrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it; attaching happens
    // below, not inside inflate.
    View root = inflater.inflate(R.layout.activity_integration, parent, false);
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
  public static ActivityIntegrationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Layout id im_lottery is kept in field imLottery.
      id = R.id.im_lottery;
      ImageView imLottery = ViewBindings.findChildViewById(rootView, id);
      if (imLottery == null) {
        break missingId;
      }

      id = R.id.ll_integration_exchange;
      LinearLayout llIntegrationExchange = ViewBindings.findChildViewById(rootView, id);
      if (llIntegrationExchange == null) {
        break missingId;
      }

      id = R.id.ll_integration_record;
      LinearLayout llIntegrationRecord = ViewBindings.findChildViewById(rootView, id);
      if (llIntegrationRecord == null) {
        break missingId;
      }

      id = R.id.ll_new_user_task;
      LinearLayout llNewUserTask = ViewBindings.findChildViewById(rootView, id);
      if (llNewUserTask == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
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

      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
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

      id = R.id.tv8;
      TextView tv8 = ViewBindings.findChildViewById(rootView, id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tvIntegral;
      TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tv_integral1;
      TextView tvIntegral1 = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral1 == null) {
        break missingId;
      }

      id = R.id.tv_integral2;
      TextView tvIntegral2 = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral2 == null) {
        break missingId;
      }

      id = R.id.tv_integral3;
      TextView tvIntegral3 = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral3 == null) {
        break missingId;
      }

      id = R.id.tv_integral4;
      TextView tvIntegral4 = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral4 == null) {
        break missingId;
      }

      id = R.id.tv_integral5;
      TextView tvIntegral5 = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral5 == null) {
        break missingId;
      }

      id = R.id.tv_integral6;
      TextView tvIntegral6 = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral6 == null) {
        break missingId;
      }

      id = R.id.tv_integral7;
      TextView tvIntegral7 = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral7 == null) {
        break missingId;
      }

      id = R.id.tv_integral_sgin;
      TextView tvIntegralSgin = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralSgin == null) {
        break missingId;
      }

      id = R.id.tv_sign_count;
      TextView tvSignCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSignCount == null) {
        break missingId;
      }

      return new ActivityIntegrationBinding((LinearLayout) rootView, imLottery,
          llIntegrationExchange, llIntegrationRecord, llNewUserTask, mRecyclerView, mRecyclerView2,
          mRecyclerView3, mTopBar, tv10, tv11, tv13, tv14, tv15, tv16, tv8, tvIntegral, tvIntegral1,
          tvIntegral2, tvIntegral3, tvIntegral4, tvIntegral5, tvIntegral6, tvIntegral7,
          tvIntegralSgin, tvSignCount);
    }
    // Only the first missing id in the order above is named. getResourceName gives
    // package:type/entry, so the message ends with id/<name>.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
