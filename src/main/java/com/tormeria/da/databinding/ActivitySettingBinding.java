/*
 * View binding for activity_setting that holds the root LinearLayout, six LinearLayouts, a title
 * bar and eight text views. The inflate overloads inflate the layout unattached, attach it
 * themselves only when asked, and finish in bind. bind resolves all fifteen ids under the root in
 * a fixed order, sharing one id variable across the lookups. It either returns a fully populated
 * holder or throws a NullPointerException naming the first id it could not find, so no field is
 * left null.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.R;

/**
 * Each field is resolved once in bind and never changes, and the holder keeps no other state, so
 * binding the same root again yields a new holder over the same views.
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The six ll fields and the eight tv fields are assigned from generic lookups, so an id that
   * points at a different view type fails with ClassCastException inside bind.
   */
  @NonNull
  public final LinearLayout llClean;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final LinearLayout llProtocol;

  @NonNull
  public final LinearLayout llSafe;

  @NonNull
  public final LinearLayout llTemperature;

  @NonNull
  public final LinearLayout llUnit;

  @NonNull
  public final MyTitleBar topBar;

  @NonNull
  public final TextView tvClean;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvSafe;

  @NonNull
  public final TextView tvSetTemperature;

  @NonNull
  public final TextView tvSetUnit;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvUnit;

  /**
   * The constructor is private, so bind is the only way to build the holder; arguments arrive in
   * the same order that bind looks the ids up.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llClean,
      @NonNull LinearLayout llPrivacy, @NonNull LinearLayout llProtocol,
      @NonNull LinearLayout llSafe, @NonNull LinearLayout llTemperature,
      @NonNull LinearLayout llUnit, @NonNull MyTitleBar topBar, @NonNull TextView tvClean,
      @NonNull TextView tvEmail, @NonNull TextView tvPrivacy, @NonNull TextView tvSafe,
      @NonNull TextView tvSetTemperature, @NonNull TextView tvSetUnit,
      @NonNull TextView tvTemperature, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.llClean = llClean;
    this.llPrivacy = llPrivacy;
    this.llProtocol = llProtocol;
    this.llSafe = llSafe;
    this.llTemperature = llTemperature;
    this.llUnit = llUnit;
    this.topBar = topBar;
    this.tvClean = tvClean;
    this.tvEmail = tvEmail;
    this.tvPrivacy = tvPrivacy;
    this.tvSafe = tvSafe;
    this.tvSetTemperature = tvSetTemperature;
    this.tvSetUnit = tvSetUnit;
    this.tvTemperature = tvTemperature;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach false and adding the view afterwards keeps the returned root as this
   * layout's own LinearLayout; parent is still used for layout params and must be non-null
   * whenever attachToParent is true.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any null lookup breaks here with id still set to the absent view's id.
    // Lookups go llClean, llPrivacy, llProtocol, llSafe, llTemperature, llUnit, topBar, then the
    // eight text views, so with both llSafe and tvUnit absent the exception names llSafe.
    missingId: {
      id = R.id.llClean;
      LinearLayout llClean = ViewBindings.findChildViewById(rootView, id);
      if (llClean == null) {
        break missingId;
      }

      id = R.id.llPrivacy;
      LinearLayout llPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.llProtocol;
      LinearLayout llProtocol = ViewBindings.findChildViewById(rootView, id);
      if (llProtocol == null) {
        break missingId;
      }

      id = R.id.llSafe;
      LinearLayout llSafe = ViewBindings.findChildViewById(rootView, id);
      if (llSafe == null) {
        break missingId;
      }

      id = R.id.llTemperature;
      LinearLayout llTemperature = ViewBindings.findChildViewById(rootView, id);
      if (llTemperature == null) {
        break missingId;
      }

      id = R.id.llUnit;
      LinearLayout llUnit = ViewBindings.findChildViewById(rootView, id);
      if (llUnit == null) {
        break missingId;
      }

      id = R.id.topBar;
      MyTitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvClean;
      TextView tvClean = ViewBindings.findChildViewById(rootView, id);
      if (tvClean == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvSafe;
      TextView tvSafe = ViewBindings.findChildViewById(rootView, id);
      if (tvSafe == null) {
        break missingId;
      }

      id = R.id.tvSetTemperature;
      TextView tvSetTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvSetTemperature == null) {
        break missingId;
      }

      id = R.id.tvSetUnit;
      TextView tvSetUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSetUnit == null) {
        break missingId;
      }

      id = R.id.tvTemperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // This is reached only after all fifteen lookups returned non-null; the argument order
      // matches the private constructor's parameters.
      return new ActivitySettingBinding((LinearLayout) rootView, llClean, llPrivacy, llProtocol,
          llSafe, llTemperature, llUnit, topBar, tvClean, tvEmail, tvPrivacy, tvSafe,
          tvSetTemperature, tvSetUnit, tvTemperature, tvUnit);
    }
    // getResourceName converts the numeric id into its package:type/entry name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
