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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.da.R;

/**
 * Holds every view with an id in dialog_healthwarningbuy. bind only builds an instance once all
 * of them are found, so no field here is ever null.
 */
public final class DialogHealthwarningbuyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSelectPay;

  @NonNull
  public final ImageView ivSelectPay1;

  @NonNull
  public final RelativeLayout rlGeneral;

  @NonNull
  public final RelativeLayout rlVip;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmount1;

  @NonNull
  public final TextView tvBuyNow;

  @NonNull
  public final TextView tvBuyNow1;

  @NonNull
  public final TextView tvFrequency;

  @NonNull
  public final TextView tvFrequency1;

  @NonNull
  public final TextView tvGeneralUser;

  @NonNull
  public final TextView tvVipUser;

  private DialogHealthwarningbuyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivSelectPay, @NonNull ImageView ivSelectPay1,
      @NonNull RelativeLayout rlGeneral, @NonNull RelativeLayout rlVip, @NonNull TextView tv1,
      @NonNull TextView tvAmount, @NonNull TextView tvAmount1, @NonNull TextView tvBuyNow,
      @NonNull TextView tvBuyNow1, @NonNull TextView tvFrequency, @NonNull TextView tvFrequency1,
      @NonNull TextView tvGeneralUser, @NonNull TextView tvVipUser) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivSelectPay = ivSelectPay;
    this.ivSelectPay1 = ivSelectPay1;
    this.rlGeneral = rlGeneral;
    this.rlVip = rlVip;
    this.tv1 = tv1;
    this.tvAmount = tvAmount;
    this.tvAmount1 = tvAmount1;
    this.tvBuyNow = tvBuyNow;
    this.tvBuyNow1 = tvBuyNow1;
    this.tvFrequency = tvFrequency;
    this.tvFrequency1 = tvFrequency1;
    this.tvGeneralUser = tvGeneralUser;
    this.tvVipUser = tvVipUser;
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
  public static DialogHealthwarningbuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHealthwarningbuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it; attaching happens
    // below, not inside inflate.
    View root = inflater.inflate(R.layout.dialog_healthwarningbuy, parent, false);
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
  public static DialogHealthwarningbuyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Layout id iv_close is kept in field ivClose.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_select_pay;
      ImageView ivSelectPay = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectPay == null) {
        break missingId;
      }

      id = R.id.iv_select_pay1;
      ImageView ivSelectPay1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectPay1 == null) {
        break missingId;
      }

      id = R.id.rl_general;
      RelativeLayout rlGeneral = ViewBindings.findChildViewById(rootView, id);
      if (rlGeneral == null) {
        break missingId;
      }

      id = R.id.rl_vip;
      RelativeLayout rlVip = ViewBindings.findChildViewById(rootView, id);
      if (rlVip == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount1;
      TextView tvAmount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount1 == null) {
        break missingId;
      }

      id = R.id.tv_buy_now;
      TextView tvBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNow == null) {
        break missingId;
      }

      id = R.id.tv_buy_now1;
      TextView tvBuyNow1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNow1 == null) {
        break missingId;
      }

      id = R.id.tv_frequency;
      TextView tvFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequency == null) {
        break missingId;
      }

      id = R.id.tv_frequency1;
      TextView tvFrequency1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequency1 == null) {
        break missingId;
      }

      id = R.id.tv_general_user;
      TextView tvGeneralUser = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneralUser == null) {
        break missingId;
      }

      id = R.id.tv_vip_user;
      TextView tvVipUser = ViewBindings.findChildViewById(rootView, id);
      if (tvVipUser == null) {
        break missingId;
      }

      return new DialogHealthwarningbuyBinding((LinearLayout) rootView, ivClose, ivSelectPay,
          ivSelectPay1, rlGeneral, rlVip, tv1, tvAmount, tvAmount1, tvBuyNow, tvBuyNow1,
          tvFrequency, tvFrequency1, tvGeneralUser, tvVipUser);
    }
    // Only the first missing id in the order above is named. getResourceName gives
    // package:type/entry, so the message ends with id/<name>.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
