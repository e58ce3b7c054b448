package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.da.R;

/**
 * Holds every view with an id in dialog_whitelisttip. bind only builds an instance once all
 * of them are found, so no field here is ever null.
 */
public final class DialogWhitelisttipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSuccess;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llTip1;

  @NonNull
  public final LinearLayout llTip2;

  @NonNull
  public final LinearLayout llTip3;

  @NonNull
  public final LinearLayout llTip4;

  @NonNull
  public final CheckBox mCheckBox1;

  @NonNull
  public final CheckBox mCheckBox2;

  @NonNull
  public final CheckBox mCheckBox3;

  @NonNull
  public final CheckBox mCheckBox4;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTip3;

  @NonNull
  public final TextView tvTip4;

  @NonNull
  public final TextView tvTitle;

  private DialogWhitelisttipBinding(@NonNull LinearLayout rootView, @NonNull Button btnSuccess,
      @NonNull ImageView ivClose, @NonNull LinearLayout llTip1, @NonNull LinearLayout llTip2,
      @NonNull LinearLayout llTip3, @NonNull LinearLayout llTip4, @NonNull CheckBox mCheckBox1,
      @NonNull CheckBox mCheckBox2, @NonNull CheckBox mCheckBox3, @NonNull CheckBox mCheckBox4,
      @NonNull TextView tvTip, @NonNull TextView tvTip1, @NonNull TextView tvTip2,
      @NonNull TextView tvTip3, @NonNull TextView tvTip4, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSuccess = btnSuccess;
    this.ivClose = ivClose;
    this.llTip1 = llTip1;
    this.llTip2 = llTip2;
    this.llTip3 = llTip3;
    this.llTip4 = llTip4;
    this.mCheckBox1 = mCheckBox1;
    this.mCheckBox2 = mCheckBox2;
    this.mCheckBox3 = mCheckBox3;
    this.mCheckBox4 = mCheckBox4;
    this.tvTip = tvTip;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvTip3 = tvTip3;
    this.tvTip4 = tvTip4;
    this.tvTitle = tvTitle;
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
  public static DialogWhitelisttipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWhitelisttipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it; attaching happens
    // below, not inside inflate.
    View root = inflater.inflate(R.layout.dialog_whitelisttip, parent, false);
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
  public static DialogWhitelisttipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Layout id btn_success is kept in field btnSuccess.
      id = R.id.btn_success;
      Button btnSuccess = ViewBindings.findChildViewById(rootView, id);
      if (btnSuccess == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_tip1;
      LinearLayout llTip1 = ViewBindings.findChildViewById(rootView, id);
      if (llTip1 == null) {
        break missingId;
      }

      id = R.id.ll_tip2;
      LinearLayout llTip2 = ViewBindings.findChildViewById(rootView, id);
      if (llTip2 == null) {
        break missingId;
      }

      id = R.id.ll_tip3;
      LinearLayout llTip3 = ViewBindings.findChildViewById(rootView, id);
      if (llTip3 == null) {
        break missingId;
      }

      id = R.id.ll_tip4;
      LinearLayout llTip4 = ViewBindings.findChildViewById(rootView, id);
      if (llTip4 == null) {
        break missingId;
      }

      id = R.id.mCheckBox1;
      CheckBox mCheckBox1 = ViewBindings.findChildViewById(rootView, id);
      if (mCheckBox1 == null) {
        break missingId;
      }

      id = R.id.mCheckBox2;
      CheckBox mCheckBox2 = ViewBindings.findChildViewById(rootView, id);
      if (mCheckBox2 == null) {
        break missingId;
      }

      id = R.id.mCheckBox3;
      CheckBox mCheckBox3 = ViewBindings.findChildViewById(rootView, id);
      if (mCheckBox3 == null) {
        break missingId;
      }

      id = R.id.mCheckBox4;
      CheckBox mCheckBox4 = ViewBindings.findChildViewById(rootView, id);
      if (mCheckBox4 == null) {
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

      id = R.id.tv_tip3;
      TextView tvTip3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip3 == null) {
        break missingId;
      }

      id = R.id.tv_tip4;
      TextView tvTip4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip4 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogWhitelisttipBinding((LinearLayout) rootView, btnSuccess, ivClose, llTip1,
          llTip2, llTip3, llTip4, mCheckBox1, mCheckBox2, mCheckBox3, mCheckBox4, tvTip, tvTip1,
          tvTip2, tvTip3, tvTip4, tvTitle);
    }
    // Only the first missing id in the order above is named. getResourceName gives
    // package:type/entry, so the message ends with id/<name>.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
