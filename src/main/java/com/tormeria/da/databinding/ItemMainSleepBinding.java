/*
 * Wraps the item_main_sleep layout, a LinearLayout root holding a nested view_main section and a
 * SleepView, in one object. inflate creates the tree and forwards it to bind. bind resolves both
 * children by id, wraps view_main in its own binding and builds the instance.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.da.R;
import com.tormeria.da.dafit.home.view.SleepView;

/**
 * 主界面Item-睡眠
 */
public final class ItemMainSleepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemMainBinding viewMain;

  @NonNull
  public final SleepView viewSleep;

  private ItemMainSleepBinding(@NonNull LinearLayout rootView, @NonNull ItemMainBinding viewMain,
      @NonNull SleepView viewSleep) {
    this.rootView = rootView;
    this.viewMain = viewMain;
    this.viewSleep = viewSleep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainSleepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here even when attaching is wanted. The parent shapes the root's
    // layout parameters, and the explicit addView below performs the attachment.
    View root = inflater.inflate(R.layout.item_main_sleep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainSleepBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // view_main is resolved and passed to ItemMainBinding.bind before view_sleep is looked up.
      // If view_sleep is absent, that nested bind has already run by the time the exception is
      // thrown.
      id = R.id.view_main;
      View viewMain = ViewBindings.findChildViewById(rootView, id);
      if (viewMain == null) {
        break missingId;
      }
      ItemMainBinding binding_viewMain = ItemMainBinding.bind(viewMain);

      id = R.id.view_sleep;
      // The lookup result is typed directly as SleepView, so no cast is written for this child.
      SleepView viewSleep = ViewBindings.findChildViewById(rootView, id);
      if (viewSleep == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails this cast with ClassCastException.
      return new ItemMainSleepBinding((LinearLayout) rootView, binding_viewMain, viewSleep);
    }
    // Only a break reaches here. id holds whichever of view_main or view_sleep was not found, and
    // its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
