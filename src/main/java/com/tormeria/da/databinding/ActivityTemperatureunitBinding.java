/*
 * Wraps the temperature unit layout, rooted at a LinearLayout, giving typed access to two row
 * layouts, a title bar and the Celsius and Fahrenheit text views. The inflate methods create the
 * tree and hand it to bind, which finds the five children by ID and builds the binding only if all
 * are found, throwing with the first missing ID's resource name otherwise.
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

public final class ActivityTemperatureunitBinding implements ViewBinding {
  /**
   * Root held as LinearLayout; bind's cast fails with ClassCastException on any other root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTemperature;

  @NonNull
  public final LinearLayout llToChange;

  @NonNull
  public final MyTitleBar topBar;

  @NonNull
  public final TextView tvCelsius;

  @NonNull
  public final TextView tvFahrenheit;

  private ActivityTemperatureunitBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTemperature, @NonNull LinearLayout llToChange,
      @NonNull MyTitleBar topBar, @NonNull TextView tvCelsius, @NonNull TextView tvFahrenheit) {
    this.rootView = rootView;
    this.llTemperature = llTemperature;
    this.llToChange = llToChange;
    this.topBar = topBar;
    this.tvCelsius = tvCelsius;
    this.tvFahrenheit = tvFahrenheit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemperatureunitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemperatureunitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, possibly null, serves only for layout params; attaching happens below, and only
    // when asked for.
    View root = inflater.inflate(R.layout.activity_temperatureunit, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemperatureunitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so a break leaves it naming the child that was not found.
    missingId: {
      // The resource entry is ll_temperature but the field is llTemperature, and tv_celsius and
      // tv_fahrenheit follow the same pattern; error messages use the resource form.
      id = R.id.ll_temperature;
      LinearLayout llTemperature = ViewBindings.findChildViewById(rootView, id);
      if (llTemperature == null) {
        break missingId;
      }

      id = R.id.llToChange;
      LinearLayout llToChange = ViewBindings.findChildViewById(rootView, id);
      if (llToChange == null) {
        break missingId;
      }

      id = R.id.topBar;
      MyTitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_celsius;
      TextView tvCelsius = ViewBindings.findChildViewById(rootView, id);
      if (tvCelsius == null) {
        break missingId;
      }

      id = R.id.tv_fahrenheit;
      TextView tvFahrenheit = ViewBindings.findChildViewById(rootView, id);
      if (tvFahrenheit == null) {
        break missingId;
      }

      // All five lookups succeeded, so the binding is built with non-null views.
      return new ActivityTemperatureunitBinding((LinearLayout) rootView, llTemperature, llToChange,
          topBar, tvCelsius, tvFahrenheit);
    }
    // With topBar missing, id is R.id.topBar and the message ends with its package:id/topBar name;
    // lookups for the two text views never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
