/*
 * View binding for the clock detail screen, whose NestedScrollView root holds two wheel views,
 * eight check boxes, a switch, three text views, two LinearLayout rows and the title bar. inflate
 * creates the activity_clockdetail tree, and bind resolves all 17 child views by id in a fixed
 * order, stopping at the first missing one. Only bind calls the private constructor, so every
 * field is non-null once an instance exists.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.R;

public final class ActivityClockdetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout llDel;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final CheckBox mCheckBox1;

  @NonNull
  public final CheckBox mCheckBox2;

  @NonNull
  public final CheckBox mCheckBox3;

  @NonNull
  public final CheckBox mCheckBox4;

  @NonNull
  public final CheckBox mCheckBox5;

  @NonNull
  public final CheckBox mCheckBox6;

  @NonNull
  public final CheckBox mCheckBox7;

  @NonNull
  public final CheckBox mCheckBoxNone;

  @NonNull
  public final Switch mSwitch3;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final WheelView mWheelViewHour;

  @NonNull
  public final WheelView mWheelViewMin;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  private ActivityClockdetailBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout llDel, @NonNull LinearLayout llSave, @NonNull CheckBox mCheckBox1,
      @NonNull CheckBox mCheckBox2, @NonNull CheckBox mCheckBox3, @NonNull CheckBox mCheckBox4,
      @NonNull CheckBox mCheckBox5, @NonNull CheckBox mCheckBox6, @NonNull CheckBox mCheckBox7,
      @NonNull CheckBox mCheckBoxNone, @NonNull Switch mSwitch3, @NonNull MyTitleBar mTopBar,
      @NonNull WheelView mWheelViewHour, @NonNull WheelView mWheelViewMin, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3) {
    this.rootView = rootView;
    this.llDel = llDel;
    this.llSave = llSave;
    this.mCheckBox1 = mCheckBox1;
    this.mCheckBox2 = mCheckBox2;
    this.mCheckBox3 = mCheckBox3;
    this.mCheckBox4 = mCheckBox4;
    this.mCheckBox5 = mCheckBox5;
    this.mCheckBox6 = mCheckBox6;
    this.mCheckBox7 = mCheckBox7;
    this.mCheckBoxNone = mCheckBoxNone;
    this.mSwitch3 = mSwitch3;
    this.mTopBar = mTopBar;
    this.mWheelViewHour = mWheelViewHour;
    this.mWheelViewMin = mWheelViewMin;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClockdetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClockdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets it supply layout parameters without adding the view;
    // the explicit addView below does the attaching and requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_clockdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClockdetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id before searching; a null result breaks out with id still naming that
    // view, so only the first missing one is reported even if several are absent.
    missingId: {
      id = R.id.ll_del;
      LinearLayout llDel = ViewBindings.findChildViewById(rootView, id);
      if (llDel == null) {
        break missingId;
      }

      id = R.id.ll_save;
      LinearLayout llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      // Lookups run in constructor argument order; changing this order only changes which absent
      // view is reported first.
      id = R.id.mCheckBox1;
      CheckBox mCheckBox1 = ViewBindings.findChildViewById(rootView, id);
      if (mCheckBox1 == null) {
        break missingId;
      }

      id = R.id.mCheckBox2;
      CheckBox mCheckBox2 = ViewBindings.findChildViewById(rootView, id);
      if (mCheckBox2 == null) {
        break missingId;
      }

      id = R.id.mCheckBox3;
      CheckBox mCheckBox3 = ViewBindings.findChildViewById(rootView, id);
      if (mCheckBox3 == null) {
        break missingId;
      }

      id = R.id.mCheckBox4;
      CheckBox mCheckBox4 = ViewBindings.findChildViewById(rootView, id);
      if (mCheckBox4 == null) {
        break missingId;
      }

      id = R.id.mCheckBox5;
      CheckBox mCheckBox5 = ViewBindings.findChildViewById(rootView, id);
      if (mCheckBox5 == null) {
        break missingId;
      }

      id = R.id.mCheckBox6;
      CheckBox mCheckBox6 = ViewBindings.findChildViewById(rootView, id);
      if (mCheckBox6 == null) {
        break missingId;
      }

      id = R.id.mCheckBox7;
      CheckBox mCheckBox7 = ViewBindings.findChildViewById(rootView, id);
      if (mCheckBox7 == null) {
        break missingId;
      }

      id = R.id.mCheckBoxNone;
      CheckBox mCheckBoxNone = ViewBindings.findChildViewById(rootView, id);
      if (mCheckBoxNone == null) {
        break missingId;
      }

      id = R.id.mSwitch3;
      Switch mSwitch3 = ViewBindings.findChildViewById(rootView, id);
      if (mSwitch3 == null) {
        break missingId;
      }

      id = R.id.mTopBar;
      // The generic result is cast to MyTitleBar at this assignment, so a view of another type
      // under this id fails with a ClassCastException.
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.mWheelViewHour;
      WheelView mWheelViewHour = ViewBindings.findChildViewById(rootView, id);
      if (mWheelViewHour == null) {
        break missingId;
      }

      id = R.id.mWheelViewMin;
      WheelView mWheelViewMin = ViewBindings.findChildViewById(rootView, id);
      if (mWheelViewMin == null) {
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

      // All 17 views were found; the root cast means the layout root must be a NestedScrollView.
      return new ActivityClockdetailBinding((NestedScrollView) rootView, llDel, llSave, mCheckBox1,
          mCheckBox2, mCheckBox3, mCheckBox4, mCheckBox5, mCheckBox6, mCheckBox7, mCheckBoxNone,
          mSwitch3, mTopBar, mWheelViewHour, mWheelViewMin, tv1, tv2, tv3);
    }
    // The failure is thrown as a NullPointerException carrying the resource name of the first
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
