/*
 * Gives typed access to the views of the fragment_device_home layout. Its final fields hold 25
 * children plus the root NestedScrollView. One of those fields is not a view: it is a nested
 * StatusbarBinding for the included status bar layout. The inflate overloads create the tree and
 * hand the root to bind. bind finds each child in a fixed order and then runs the private
 * constructor. If any lookup fails, bind throws and names the id that was missing, and no binding
 * object is produced.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.da.R;

public final class FragmentDeviceHomeBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot typed as NestedScrollView; bind's cast requires the
   * layout root to be that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView deviceGuideIcon;

  @NonNull
  public final ConstraintLayout deviceGuideLayout;

  @NonNull
  public final AppCompatTextView deviceGuideTip;

  @NonNull
  public final ConstraintLayout deviceInfoLayout;

  @NonNull
  public final AppCompatImageView deviceKeepAliveIcon;

  @NonNull
  public final ConstraintLayout deviceKeepAliveLayout;

  @NonNull
  public final AppCompatTextView deviceKeepAliveTip;

  @NonNull
  public final AppCompatTextView deviceKeepAliveTipDesc;

  @NonNull
  public final ConstraintLayout deviceResetLayout;

  @NonNull
  public final ConstraintLayout deviceUpdateLayout;

  @NonNull
  public final FrameLayout flData;

  @NonNull
  public final AppCompatImageView ivMenu;

  @NonNull
  public final LinearLayout llUserData;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final RecyclerView rvDial;

  @NonNull
  public final RecyclerView rvFeatures;

  /**
   * Holds a StatusbarBinding rather than a View. The status bar's own children are reached through
   * it, and it is built by StatusbarBinding.bind during this class's bind.
   */
  @NonNull
  public final StatusbarBinding statusBarLayout;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvDelDevice;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvKcal;

  @NonNull
  public final TextView tvStep;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Plain assignment in parameter order, with no validation; callers outside this class cannot use
   * it, so every instance comes from bind.
   */
  private FragmentDeviceHomeBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView deviceGuideIcon, @NonNull ConstraintLayout deviceGuideLayout,
      @NonNull AppCompatTextView deviceGuideTip, @NonNull ConstraintLayout deviceInfoLayout,
      @NonNull AppCompatImageView deviceKeepAliveIcon,
      @NonNull ConstraintLayout deviceKeepAliveLayout,
      @NonNull AppCompatTextView deviceKeepAliveTip,
      @NonNull AppCompatTextView deviceKeepAliveTipDesc,
      @NonNull ConstraintLayout deviceResetLayout, @NonNull ConstraintLayout deviceUpdateLayout,
      @NonNull FrameLayout flData, @NonNull AppCompatImageView ivMenu,
      @NonNull LinearLayout llUserData, @NonNull RecyclerView mRecyclerView,
      @NonNull RecyclerView rvDial, @NonNull RecyclerView rvFeatures,
      @NonNull StatusbarBinding statusBarLayout, @NonNull TextView tv2, @NonNull TextView tv3,
      @NonNull TextView tv4, @NonNull TextView tvDelDevice, @NonNull TextView tvDistance,
      @NonNull TextView tvKcal, @NonNull TextView tvStep, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.deviceGuideIcon = deviceGuideIcon;
    this.deviceGuideLayout = deviceGuideLayout;
    this.deviceGuideTip = deviceGuideTip;
    this.deviceInfoLayout = deviceInfoLayout;
    this.deviceKeepAliveIcon = deviceKeepAliveIcon;
    this.deviceKeepAliveLayout = deviceKeepAliveLayout;
    this.deviceKeepAliveTip = deviceKeepAliveTip;
    this.deviceKeepAliveTipDesc = deviceKeepAliveTipDesc;
    this.deviceResetLayout = deviceResetLayout;
    this.deviceUpdateLayout = deviceUpdateLayout;
    this.flData = flData;
    this.ivMenu = ivMenu;
    this.llUserData = llUserData;
    this.mRecyclerView = mRecyclerView;
    this.rvDial = rvDial;
    this.rvFeatures = rvFeatures;
    this.statusBarLayout = statusBarLayout;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvDelDevice = tvDelDevice;
    this.tvDistance = tvDistance;
    this.tvKcal = tvKcal;
    this.tvStep = tvStep;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates without a parent, so no parent layout params apply and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here on purpose. With true, inflate would return the parent, not the
    // layout root, and bind would look up ids under the wrong view and fail its root cast.
    View root = inflater.inflate(R.layout.fragment_device_home, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation; a null parent with attachToParent true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order, and id is overwritten before each one. A null result
    // breaks out immediately, leaving id set to that view's id, so only the first missing view is
    // ever reported even if several are absent.
    missingId: {
      id = R.id.device_guide_icon;
      AppCompatImageView deviceGuideIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceGuideIcon == null) {
        break missingId;
      }

      id = R.id.device_guide_layout;
      ConstraintLayout deviceGuideLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceGuideLayout == null) {
        break missingId;
      }

      id = R.id.device_guide_tip;
      AppCompatTextView deviceGuideTip = ViewBindings.findChildViewById(rootView, id);
      if (deviceGuideTip == null) {
        break missingId;
      }

      id = R.id.device_info_layout;
      ConstraintLayout deviceInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoLayout == null) {
        break missingId;
      }

      id = R.id.device_keep_alive_icon;
      AppCompatImageView deviceKeepAliveIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceKeepAliveIcon == null) {
        break missingId;
      }

      id = R.id.device_keep_alive_layout;
      ConstraintLayout deviceKeepAliveLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceKeepAliveLayout == null) {
        break missingId;
      }

      id = R.id.device_keep_alive_tip;
      AppCompatTextView deviceKeepAliveTip = ViewBindings.findChildViewById(rootView, id);
      if (deviceKeepAliveTip == null) {
        break missingId;
      }

      id = R.id.device_keep_alive_tip_desc;
      AppCompatTextView deviceKeepAliveTipDesc = ViewBindings.findChildViewById(rootView, id);
      if (deviceKeepAliveTipDesc == null) {
        break missingId;
      }

      id = R.id.device_reset_layout;
      ConstraintLayout deviceResetLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceResetLayout == null) {
        break missingId;
      }

      id = R.id.device_update_layout;
      ConstraintLayout deviceUpdateLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceUpdateLayout == null) {
        break missingId;
      }

      id = R.id.fl_data;
      FrameLayout flData = ViewBindings.findChildViewById(rootView, id);
      if (flData == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      AppCompatImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.llUserData;
      LinearLayout llUserData = ViewBindings.findChildViewById(rootView, id);
      if (llUserData == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.rv_dial;
      RecyclerView rvDial = ViewBindings.findChildViewById(rootView, id);
      if (rvDial == null) {
        break missingId;
      }

      id = R.id.rv_features;
      RecyclerView rvFeatures = ViewBindings.findChildViewById(rootView, id);
      if (rvFeatures == null) {
        break missingId;
      }

      id = R.id.status_bar_layout;
      // Kept as a plain View because this id marks an included layout's root, which is then bound
      // by its own binding class.
      View statusBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusBarLayout == null) {
        break missingId;
      }
      // Runs only once the include was found. If StatusbarBinding.bind throws because of its own
      // children, the exception leaves this method directly, without the resource-name message
      // below, and the lookups from tv2 onward never run.
      StatusbarBinding binding_statusBarLayout = StatusbarBinding.bind(statusBarLayout);

      // The lookups from here on are still guarded by the same labeled block, so a missing tv2
      // reports R.id.tv2 even though the nested binding already succeeded.
      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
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

      id = R.id.tv_del_device;
      TextView tvDelDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDelDevice == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvKcal;
      TextView tvKcal = ViewBindings.findChildViewById(rootView, id);
      if (tvKcal == null) {
        break missingId;
      }

      id = R.id.tvStep;
      TextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      // Last lookup; only when it is non-null, and all 24 before it were too, does control reach
      // the constructor call.
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root passed in must itself be a NestedScrollView; a different root type throws
      // ClassCastException here, after every child lookup has already succeeded.
      return new FragmentDeviceHomeBinding((NestedScrollView) rootView, deviceGuideIcon,
          deviceGuideLayout, deviceGuideTip, deviceInfoLayout, deviceKeepAliveIcon,
          deviceKeepAliveLayout, deviceKeepAliveTip, deviceKeepAliveTipDesc, deviceResetLayout,
          deviceUpdateLayout, flData, ivMenu, llUserData, mRecyclerView, rvDial, rvFeatures,
          binding_statusBarLayout, tv2, tv3, tv4, tvDelDevice, tvDistance, tvKcal, tvStep, tvTitle);
    }
    // Example: if every lookup up to rv_dial succeeds and rv_features returns null, id holds
    // R.id.rv_features. The message then ends with the resolved name in the form
    // package:id/rv_features. Using NullPointerException keeps the failure type the same as a
    // direct null dereference while naming the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
