/*
 * Binds the adapter_plan_calendar_item layout, whose root is a RelativeLayout holding three plain
 * View children and one TextView. Both inflate overloads inflate the layout without attaching it,
 * add it to parent only on request, and hand it to bind. bind resolves bgView, normalBgView,
 * smallBgView and text in that order and throws a NullPointerException with the first missing id.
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

public final class AdapterPlanCalendarItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, like normalBgView and smallBgView, so using anything beyond View's own
   * methods needs a cast.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final View normalBgView;

  @NonNull
  public final View smallBgView;

  @NonNull
  public final TextView text;

  private AdapterPlanCalendarItemBinding(@NonNull RelativeLayout rootView, @NonNull View bgView,
      @NonNull View normalBgView, @NonNull View smallBgView, @NonNull TextView text) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.normalBgView = normalBgView;
    this.smallBgView = smallBgView;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPlanCalendarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPlanCalendarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent provide layout params without adding the
    // view yet.
    View root = inflater.inflate(R.layout.adapter_plan_calendar_item, parent, false);
    // A null parent combined with attachToParent true throws a NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPlanCalendarItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break id holds the view that was absent;
      // for example, a missing smallBgView is reported even when text is also absent.
      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.normalBgView;
      View normalBgView = ViewBindings.findChildViewById(rootView, id);
      if (normalBgView == null) {
        break missingId;
      }

      id = R.id.smallBgView;
      View smallBgView = ViewBindings.findChildViewById(rootView, id);
      if (smallBgView == null) {
        break missingId;
      }

      id = R.id.text;
      // Assigning to TextView checks the found view's class, so a non-TextView with this id throws
      // ClassCastException.
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new AdapterPlanCalendarItemBinding((RelativeLayout) rootView, bgView, normalBgView,
          smallBgView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
