package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.R;

/**
 * Holds every view with an id in activity_devicemessage. bind only builds an instance once all
 * of them are found, so no field here is ever null.
 */
public final class ActivityDevicemessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hideNotificationContentTv;

  @NonNull
  public final LinearLayout llHideNotification;

  @NonNull
  public final LinearLayout llNotification;

  @NonNull
  public final LinearLayout llRedDotShow;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final Switch mSwitchByMsg;

  @NonNull
  public final Switch mSwitchNotification;

  @NonNull
  public final Switch mSwitchRedDotShow;

  @NonNull
  public final Switch mSwitchhideNotification;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final TextView notificationTv;

  @NonNull
  public final TextView redDotShowTv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvMes;

  private ActivityDevicemessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView hideNotificationContentTv, @NonNull LinearLayout llHideNotification,
      @NonNull LinearLayout llNotification, @NonNull LinearLayout llRedDotShow,
      @NonNull RecyclerView mRecyclerView, @NonNull Switch mSwitchByMsg,
      @NonNull Switch mSwitchNotification, @NonNull Switch mSwitchRedDotShow,
      @NonNull Switch mSwitchhideNotification, @NonNull MyTitleBar mTopBar,
      @NonNull TextView notificationTv, @NonNull TextView redDotShowTv, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull TextView tvMes) {
    this.rootView = rootView;
    this.hideNotificationContentTv = hideNotificationContentTv;
    this.llHideNotification = llHideNotification;
    this.llNotification = llNotification;
    this.llRedDotShow = llRedDotShow;
    this.mRecyclerView = mRecyclerView;
    this.mSwitchByMsg = mSwitchByMsg;
    this.mSwitchNotification = mSwitchNotification;
    this.mSwitchRedDotShow = mSwitchRedDotShow;
    this.mSwitchhideNotification = mSwitchhideNotification;
    this.mTopBar = mTopBar;
    this.notificationTv = notificationTv;
    this.redDotShowTv = redDotShowTv;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvMes = tvMes;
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
  public static ActivityDevicemessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevicemessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it; attaching happens
    // below, not inside inflate.
    View root = inflater.inflate(R.layout.activity_devicemessage, parent, false);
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
  public static ActivityDevicemessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Layout id hide_notification_content_tv is kept in field hideNotificationContentTv.
      id = R.id.hide_notification_content_tv;
      TextView hideNotificationContentTv = ViewBindings.findChildViewById(rootView, id);
      if (hideNotificationContentTv == null) {
        break missingId;
      }

      id = R.id.ll_hide_notification;
      LinearLayout llHideNotification = ViewBindings.findChildViewById(rootView, id);
      if (llHideNotification == null) {
        break missingId;
      }

      id = R.id.ll_notification;
      LinearLayout llNotification = ViewBindings.findChildViewById(rootView, id);
      if (llNotification == null) {
        break missingId;
      }

      id = R.id.ll_red_dot_show;
      LinearLayout llRedDotShow = ViewBindings.findChildViewById(rootView, id);
      if (llRedDotShow == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mSwitchByMsg;
      Switch mSwitchByMsg = ViewBindings.findChildViewById(rootView, id);
      if (mSwitchByMsg == null) {
        break missingId;
      }

      id = R.id.mSwitchNotification;
      Switch mSwitchNotification = ViewBindings.findChildViewById(rootView, id);
      if (mSwitchNotification == null) {
        break missingId;
      }

      id = R.id.mSwitchRedDotShow;
      Switch mSwitchRedDotShow = ViewBindings.findChildViewById(rootView, id);
      if (mSwitchRedDotShow == null) {
        break missingId;
      }

      id = R.id.mSwitchhideNotification;
      Switch mSwitchhideNotification = ViewBindings.findChildViewById(rootView, id);
      if (mSwitchhideNotification == null) {
        break missingId;
      }

      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.notification_tv;
      TextView notificationTv = ViewBindings.findChildViewById(rootView, id);
      if (notificationTv == null) {
        break missingId;
      }

      id = R.id.red_dot_show_tv;
      TextView redDotShowTv = ViewBindings.findChildViewById(rootView, id);
      if (redDotShowTv == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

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

      id = R.id.tv_mes;
      TextView tvMes = ViewBindings.findChildViewById(rootView, id);
      if (tvMes == null) {
        break missingId;
      }

      return new ActivityDevicemessageBinding((LinearLayout) rootView, hideNotificationContentTv,
          llHideNotification, llNotification, llRedDotShow, mRecyclerView, mSwitchByMsg,
          mSwitchNotification, mSwitchRedDotShow, mSwitchhideNotification, mTopBar, notificationTv,
          redDotShowTv, tv1, tv2, tv3, tv4, tvMes);
    }
    // Only the first missing id in the order above is named. getResourceName gives
    // package:type/entry, so the message ends with id/<name>.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
