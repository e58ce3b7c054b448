/*
 * Connects the activity_reg layout to typed fields for its buttons, checkbox, two input fields and
 * text views. inflate builds the tree from R.layout.activity_reg, and bind then finds the eleven
 * required children under the root. If all are present, bind returns a binding whose root is a
 * LinearLayout. If any is absent, it throws a NullPointerException carrying the resource name of
 * the first absent id in lookup order.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.R;

public final class ActivityRegBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, handed back by getRoot. bind casts it to LinearLayout only
   * after every child lookup has passed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, not Button. The declared type must match the view in the layout, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final CheckBox cbOk;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final RelativeLayout rlRegion;

  @NonNull
  public final MyTitleBar topBar;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvTip;

  /**
   * Only bind calls this, with views it has already checked for null.
   */
  private ActivityRegBinding(@NonNull LinearLayout rootView, @NonNull TextView btnLogin,
      @NonNull Button btnNext, @NonNull CheckBox cbOk, @NonNull EditText etCode,
      @NonNull EditText etPhone, @NonNull LinearLayout llAgreement,
      @NonNull RelativeLayout rlRegion, @NonNull MyTitleBar topBar, @NonNull TextView tvCode,
      @NonNull TextView tvCountry, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnNext = btnNext;
    this.cbOk = cbOk;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.llAgreement = llAgreement;
    this.rlRegion = rlRegion;
    this.topBar = topBar;
    this.tvCode = tvCode;
    this.tvCountry = tvCountry;
    this.tvTip = tvTip;
  }

  /**
   * Returns the root LinearLayout that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent set to false, so no addView takes place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can create fitting layout params. Because attachToRoot is
    // false, the returned view is the layout's own root and not parent.
    View root = inflater.inflate(R.layout.activity_reg, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every child must be present. The first null in this sequence ends the block; for example, an
   * absent etPhone is reported before an absent tvTip, even when both are missing.
   */
  @NonNull
  public static ActivityRegBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btnLogin;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cbOk;
      CheckBox cbOk = ViewBindings.findChildViewById(rootView, id);
      if (cbOk == null) {
        break missingId;
      }

      id = R.id.etCode;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.llAgreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.rlRegion;
      RelativeLayout rlRegion = ViewBindings.findChildViewById(rootView, id);
      if (rlRegion == null) {
        break missingId;
      }

      id = R.id.topBar;
      MyTitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view. The root cast happens here, after
      // the lookups.
      return new ActivityRegBinding((LinearLayout) rootView, btnLogin, btnNext, cbOk, etCode,
          etPhone, llAgreement, rlRegion, topBar, tvCode, tvCountry, tvTip);
    }
    // id was assigned just before the failing lookup, so it names the absent view. getResourceName
    // turns it into package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
