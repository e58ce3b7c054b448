package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.tormeria.da.R;

/**
 * Holds every view with an id in fragment_base_sport. bind only builds an instance once all
 * of them are found, so no field here is ever null.
 */
public final class FragmentBaseSportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnGO;

  @NonNull
  public final View gps1;

  @NonNull
  public final View gps2;

  @NonNull
  public final View gps3;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView tvIndoor;

  @NonNull
  public final TextView tvOutdoor;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvValueUnit;

  private FragmentBaseSportBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnGO,
      @NonNull View gps1, @NonNull View gps2, @NonNull View gps3, @NonNull ImageView ivIcon,
      @NonNull MapView mapView, @NonNull RadioGroup radioGroup, @NonNull TextView tvIndoor,
      @NonNull TextView tvOutdoor, @NonNull TextView tvTip, @NonNull TextView tvValue,
      @NonNull TextView tvValueUnit) {
    this.rootView = rootView;
    this.btnGO = btnGO;
    this.gps1 = gps1;
    this.gps2 = gps2;
    this.gps3 = gps3;
    this.ivIcon = ivIcon;
    this.mapView = mapView;
    this.radioGroup = radioGroup;
    this.tvIndoor = tvIndoor;
    this.tvOutdoor = tvOutdoor;
    this.tvTip = tvTip;
    this.tvValue = tvValue;
    this.tvValueUnit = tvValueUnit;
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
  public static FragmentBaseSportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it; attaching happens
    // below, not inside inflate.
    View root = inflater.inflate(R.layout.fragment_base_sport, parent, false);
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
  public static FragmentBaseSportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Layout id btn_g_o is kept in field btnGO.
      id = R.id.btn_g_o;
      ImageView btnGO = ViewBindings.findChildViewById(rootView, id);
      if (btnGO == null) {
        break missingId;
      }

      id = R.id.gps1;
      View gps1 = ViewBindings.findChildViewById(rootView, id);
      if (gps1 == null) {
        break missingId;
      }

      id = R.id.gps2;
      View gps2 = ViewBindings.findChildViewById(rootView, id);
      if (gps2 == null) {
        break missingId;
      }

      id = R.id.gps3;
      View gps3 = ViewBindings.findChildViewById(rootView, id);
      if (gps3 == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.tv_indoor;
      TextView tvIndoor = ViewBindings.findChildViewById(rootView, id);
      if (tvIndoor == null) {
        break missingId;
      }

      id = R.id.tv_outdoor;
      TextView tvOutdoor = ViewBindings.findChildViewById(rootView, id);
      if (tvOutdoor == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tv_valueUnit;
      TextView tvValueUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvValueUnit == null) {
        break missingId;
      }

      return new FragmentBaseSportBinding((LinearLayout) rootView, btnGO, gps1, gps2, gps3, ivIcon,
          mapView, radioGroup, tvIndoor, tvOutdoor, tvTip, tvValue, tvValueUnit);
    }
    // Only the first missing id in the order above is named. getResourceName gives
    // package:type/entry, so the message ends with id/<name>.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
