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

import com.contrarywind.view.WheelView;
import com.tormeria.da.R;

/**
 * Holds every view with an id in dialog_time_select_layout. bind only builds an instance once all
 * of them are found, so no field here is ever null.
 */
public final class DialogTimeSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView mWheelView1;

  @NonNull
  public final WheelView mWheelView2;

  @NonNull
  public final WheelView mWheelView3;

  @NonNull
  public final WheelView mWheelView4;

  @NonNull
  public final TextView tvOk;

  private DialogTimeSelectLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull WheelView mWheelView1, @NonNull WheelView mWheelView2,
      @NonNull WheelView mWheelView3, @NonNull WheelView mWheelView4, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.mWheelView1 = mWheelView1;
    this.mWheelView2 = mWheelView2;
    this.mWheelView3 = mWheelView3;
    this.mWheelView4 = mWheelView4;
    this.tvOk = tvOk;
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
  public static DialogTimeSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimeSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it; attaching happens
    // below, not inside inflate.
    View root = inflater.inflate(R.layout.dialog_time_select_layout, parent, false);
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
  public static DialogTimeSelectLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.mWheelView1;
      WheelView mWheelView1 = ViewBindings.findChildViewById(rootView, id);
      if (mWheelView1 == null) {
        break missingId;
      }

      id = R.id.mWheelView2;
      WheelView mWheelView2 = ViewBindings.findChildViewById(rootView, id);
      if (mWheelView2 == null) {
        break missingId;
      }

      id = R.id.mWheelView3;
      WheelView mWheelView3 = ViewBindings.findChildViewById(rootView, id);
      if (mWheelView3 == null) {
        break missingId;
      }

      id = R.id.mWheelView4;
      WheelView mWheelView4 = ViewBindings.findChildViewById(rootView, id);
      if (mWheelView4 == null) {
        break missingId;
      }

      // Layout id tv_ok is kept in field tvOk.
      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      return new DialogTimeSelectLayoutBinding((LinearLayout) rootView, mWheelView1, mWheelView2,
          mWheelView3, mWheelView4, tvOk);
    }
    // Only the first missing id in the order above is named. getResourceName gives
    // package:type/entry, so the message ends with id/<name>.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
