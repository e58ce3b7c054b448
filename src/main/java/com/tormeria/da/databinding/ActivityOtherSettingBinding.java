/*
 * Binds the activity_other_setting layout, whose NestedStatusScrollView root holds a title bar and
 * three included sub-layouts. bind finds each included root by id and wraps it in its own binding
 * class. Callers reach the nested views through brightScreen, otherSetting and weatherInfo. The
 * inflate overloads inflate the layout and delegate to bind, and a missing id aborts binding with
 * an exception naming it.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.commonui.MyTitleBar;
import com.tormeria.commonui.expand.NestedStatusScrollView;
import com.tormeria.da.R;

public final class ActivityOtherSettingBinding implements ViewBinding {
  @NonNull
  private final NestedStatusScrollView rootView;

  /**
   * Binding built from the included subtree found at bright_screen, rather than a single view.
   */
  @NonNull
  public final LayoutBrightScreenBinding brightScreen;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final LayoutOtherSettingBinding otherSetting;

  @NonNull
  public final LayoutWeatherInfoBinding weatherInfo;

  private ActivityOtherSettingBinding(@NonNull NestedStatusScrollView rootView,
      @NonNull LayoutBrightScreenBinding brightScreen, @NonNull MyTitleBar mTopBar,
      @NonNull LayoutOtherSettingBinding otherSetting, @NonNull LayoutWeatherInfoBinding weatherInfo) {
    this.rootView = rootView;
    this.brightScreen = brightScreen;
    this.mTopBar = mTopBar;
    this.otherSetting = otherSetting;
    this.weatherInfo = weatherInfo;
  }

  @Override
  @NonNull
  public NestedStatusScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtherSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent with attachToRoot false supplies layout params only; when attachToParent is true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_other_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtherSettingBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.bright_screen;
      // Looked up as a plain View, because only the nested binding needs its concrete type.
      View brightScreen = ViewBindings.findChildViewById(rootView, id);
      if (brightScreen == null) {
        break missingId;
      }
      // The view found by id becomes the root handed to the nested binding's bind.
      LayoutBrightScreenBinding binding_brightScreen = LayoutBrightScreenBinding.bind(brightScreen);

      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.other_setting;
      View otherSetting = ViewBindings.findChildViewById(rootView, id);
      if (otherSetting == null) {
        break missingId;
      }
      LayoutOtherSettingBinding binding_otherSetting = LayoutOtherSettingBinding.bind(otherSetting);

      id = R.id.weather_info;
      View weatherInfo = ViewBindings.findChildViewById(rootView, id);
      if (weatherInfo == null) {
        break missingId;
      }
      LayoutWeatherInfoBinding binding_weatherInfo = LayoutWeatherInfoBinding.bind(weatherInfo);

      // Stores the nested binding objects, not the raw included views; the root must be a
      // NestedStatusScrollView or the cast fails.
      return new ActivityOtherSettingBinding((NestedStatusScrollView) rootView,
          binding_brightScreen, mTopBar, binding_otherSetting, binding_weatherInfo);
    }
    // After a break, id holds the failed lookup; for example, a missing weather_info gives a
    // message ending in a name of the form package:id/weather_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
