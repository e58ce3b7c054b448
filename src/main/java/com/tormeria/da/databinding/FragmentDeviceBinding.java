/*
 * Wraps the inflated fragment_device layout in an object whose final fields hold its eleven child
 * views and the root scroll view, so callers reach them without repeated lookups. Both inflate
 * overloads build the view tree and pass its root to bind. bind finds each child by id, stops at
 * the first one that is absent, and otherwise calls the private constructor. bind can also be
 * called directly on a tree that is already inflated. Every field is assigned once, and after a
 * successful bind none of them is null.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.commonui.expand.NestedStatusScrollView;
import com.tormeria.da.R;

public final class FragmentDeviceBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot, which returns it with its concrete
   * NestedStatusScrollView type rather than plain View.
   */
  @NonNull
  private final NestedStatusScrollView rootView;

  @NonNull
  public final ImageView ivMenuMore;

  @NonNull
  public final LinearLayout llNoneDevice;

  @NonNull
  public final ConstraintLayout rlAlarmClock;

  @NonNull
  public final ConstraintLayout rlMarket;

  @NonNull
  public final ConstraintLayout rlNotify;

  @NonNull
  public final ConstraintLayout rlUpdate;

  @NonNull
  public final ConstraintLayout rlWatchSelect;

  @NonNull
  public final RecyclerView rvDevice;

  @NonNull
  public final TextView tvUnBondDevice;

  @NonNull
  public final ConstraintLayout viewOtherSetting;

  @NonNull
  public final ConstraintLayout viewPhoto;

  /**
   * Only stores references and checks nothing; bind is the path that makes sure each argument was
   * actually found.
   */
  private FragmentDeviceBinding(@NonNull NestedStatusScrollView rootView,
      @NonNull ImageView ivMenuMore, @NonNull LinearLayout llNoneDevice,
      @NonNull ConstraintLayout rlAlarmClock, @NonNull ConstraintLayout rlMarket,
      @NonNull ConstraintLayout rlNotify, @NonNull ConstraintLayout rlUpdate,
      @NonNull ConstraintLayout rlWatchSelect, @NonNull RecyclerView rvDevice,
      @NonNull TextView tvUnBondDevice, @NonNull ConstraintLayout viewOtherSetting,
      @NonNull ConstraintLayout viewPhoto) {
    this.rootView = rootView;
    this.ivMenuMore = ivMenuMore;
    this.llNoneDevice = llNoneDevice;
    this.rlAlarmClock = rlAlarmClock;
    this.rlMarket = rlMarket;
    this.rlNotify = rlNotify;
    this.rlUpdate = rlUpdate;
    this.rlWatchSelect = rlWatchSelect;
    this.rvDevice = rvDevice;
    this.tvUnBondDevice = tvUnBondDevice;
    this.viewOtherSetting = viewOtherSetting;
    this.viewPhoto = viewPhoto;
  }

  @Override
  @NonNull
  public NestedStatusScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the layout is inflated with no parent to supply layout
    // params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is requested, because inflating
    // with true returns the parent instead of the layout root, and bind would then search the
    // wrong view. The parent is still passed so it can supply layout params.
    View root = inflater.inflate(R.layout.fragment_device, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so the first null lookup breaks out of this block with
    // id still naming the missing view. The return inside the block is skipped, and control falls
    // to the throw below.
    missingId: {
      id = R.id.ivMenuMore;
      ImageView ivMenuMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuMore == null) {
        break missingId;
      }

      id = R.id.ll_none_device;
      LinearLayout llNoneDevice = ViewBindings.findChildViewById(rootView, id);
      if (llNoneDevice == null) {
        break missingId;
      }

      id = R.id.rl_alarmClock;
      ConstraintLayout rlAlarmClock = ViewBindings.findChildViewById(rootView, id);
      if (rlAlarmClock == null) {
        break missingId;
      }

      id = R.id.rl_market;
      ConstraintLayout rlMarket = ViewBindings.findChildViewById(rootView, id);
      if (rlMarket == null) {
        break missingId;
      }

      id = R.id.rl_notify;
      ConstraintLayout rlNotify = ViewBindings.findChildViewById(rootView, id);
      if (rlNotify == null) {
        break missingId;
      }

      id = R.id.rl_update;
      ConstraintLayout rlUpdate = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdate == null) {
        break missingId;
      }

      id = R.id.rl_watch_select;
      ConstraintLayout rlWatchSelect = ViewBindings.findChildViewById(rootView, id);
      if (rlWatchSelect == null) {
        break missingId;
      }

      id = R.id.rv_device;
      RecyclerView rvDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvDevice == null) {
        break missingId;
      }

      id = R.id.tv_un_bond_device;
      TextView tvUnBondDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnBondDevice == null) {
        break missingId;
      }

      id = R.id.view_other_setting;
      ConstraintLayout viewOtherSetting = ViewBindings.findChildViewById(rootView, id);
      if (viewOtherSetting == null) {
        break missingId;
      }

      id = R.id.view_photo;
      ConstraintLayout viewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (viewPhoto == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The cast throws ClassCastException if the
      // root is not a NestedStatusScrollView.
      return new FragmentDeviceBinding((NestedStatusScrollView) rootView, ivMenuMore, llNoneDevice,
          rlAlarmClock, rlMarket, rlNotify, rlUpdate, rlWatchSelect, rvDevice, tvUnBondDevice,
          viewOtherSetting, viewPhoto);
    }
    // For example, if ivMenuMore and ll_none_device are found but rl_alarmClock is not, id still
    // holds R.id.rl_alarmClock. getResourceName turns it into a name of the form
    // package:id/rl_alarmClock for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
