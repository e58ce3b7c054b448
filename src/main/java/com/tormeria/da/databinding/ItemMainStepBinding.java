/*
 * Wraps the item_main_step layout, a RelativeLayout root, exposing three text views and a nested
 * view_main section as final fields. inflate builds the tree and hands it to bind. bind checks
 * each child in turn and throws at the first one it cannot find, so a returned object always has
 * every field set.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.da.R;

/**
 * 主界面Item-数据
 */
public final class ItemMainStepBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvKacl;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final ItemMainBinding viewMain;

  /**
   * Private constructor; bind is the only path that supplies these views, each already checked for
   * null.
   */
  private ItemMainStepBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvDistance,
      @NonNull TextView tvKacl, @NonNull TextView tvMin, @NonNull ItemMainBinding viewMain) {
    this.rootView = rootView;
    this.tvDistance = tvDistance;
    this.tvKacl = tvKacl;
    this.tvMin = tvMin;
    this.viewMain = viewMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. The inflater never attaches the view itself,
    // because attachToRoot is always false.
    View root = inflater.inflate(R.layout.item_main_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainStepBinding bind(@NonNull View rootView) {
    int id;
    // Four lookups run in order: tv_distance, tv_kacl, tv_min, view_main. If both tv_kacl and
    // tv_min are absent, the break fires at tv_kacl while id still holds that id, so only tv_kacl
    // is reported.
    missingId: {
      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_kacl;
      TextView tvKacl = ViewBindings.findChildViewById(rootView, id);
      if (tvKacl == null) {
        break missingId;
      }

      id = R.id.tv_min;
      TextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.view_main;
      View viewMain = ViewBindings.findChildViewById(rootView, id);
      if (viewMain == null) {
        break missingId;
      }
      // The nested section is wrapped by ItemMainBinding.bind, and only that binding is kept.
      ItemMainBinding binding_viewMain = ItemMainBinding.bind(viewMain);

      // Casting the root to RelativeLayout fails with ClassCastException if bind receives a
      // different root type.
      return new ItemMainStepBinding((RelativeLayout) rootView, tvDistance, tvKacl, tvMin,
          binding_viewMain);
    }
    // The resource name of the id that failed is placed in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
