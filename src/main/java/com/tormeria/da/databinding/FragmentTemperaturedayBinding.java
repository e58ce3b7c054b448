/*
 * Holds typed references to the views of the fragment_temperatureday layout. The root is a
 * LinearLayout; under it are two image views, two scale views, two line charts, a RelativeLayout
 * and a group of text views. inflate builds the view tree and passes it to bind. bind resolves all
 * 21 children by id and calls the private constructor only after every one is found, so each
 * public field is non-null. A missing child ends binding with a NullPointerException that names
 * the resource of the first view not found.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.tormeria.da.R;
import com.tormeria.da.widget.chart.BaseScaleView;
import com.tormeria.da.widget.chart.object.ObjectScaleView;

public final class FragmentTemperaturedayBinding implements ViewBinding {
  /**
   * Top view of the layout and the value of getRoot; it is typed LinearLayout because bind casts
   * the received view to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLast;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final BaseScaleView mBaseScaleView;

  /**
   * This chart and mLineChart2 have the same type and differ only by id, so the field chosen
   * decides which chart in the layout is changed.
   */
  @NonNull
  public final LineChart mLineChart;

  @NonNull
  public final LineChart mLineChart2;

  @NonNull
  public final ObjectScaleView mObjectScaleView;

  @NonNull
  public final RelativeLayout rlChart;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tvAvg;

  @NonNull
  public final TextView tvBeat;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvRange;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnit1;

  @NonNull
  public final TextView tvUnit2;

  @NonNull
  public final TextView tvValue;

  /**
   * Private, so only bind creates instances, once every lookup has succeeded. The arguments are
   * positional, and several share a type: both LineChart arguments and all the TextView ones.
   * Reordering them in the call at the end of bind would compile but bind fields to the wrong
   * views.
   */
  private FragmentTemperaturedayBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLast,
      @NonNull ImageView ivRight, @NonNull BaseScaleView mBaseScaleView,
      @NonNull LineChart mLineChart, @NonNull LineChart mLineChart2,
      @NonNull ObjectScaleView mObjectScaleView, @NonNull RelativeLayout rlChart,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull TextView tv5, @NonNull TextView tvAvg, @NonNull TextView tvBeat,
      @NonNull TextView tvDay, @NonNull TextView tvRange, @NonNull TextView tvStatus,
      @NonNull TextView tvTime, @NonNull TextView tvUnit1, @NonNull TextView tvUnit2,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivLast = ivLast;
    this.ivRight = ivRight;
    this.mBaseScaleView = mBaseScaleView;
    this.mLineChart = mLineChart;
    this.mLineChart2 = mLineChart2;
    this.mObjectScaleView = mObjectScaleView;
    this.rlChart = rlChart;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tvAvg = tvAvg;
    this.tvBeat = tvBeat;
    this.tvDay = tvDay;
    this.tvRange = tvRange;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvUnit1 = tvUnit1;
    this.tvUnit2 = tvUnit2;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The returned view is the one that contains all bound children.
    return rootView;
  }

  @NonNull
  public static FragmentTemperaturedayBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root receives no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTemperaturedayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so it returns the layout root. parent is still passed
    // so the root's layout params can be built for the parent's type.
    View root = inflater.inflate(R.layout.fragment_temperatureday, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding comes after the attach step, so a missing view throws while the root is already a
    // child of parent.
    return bind(root);
  }

  /**
   * Accepts a tree inflated elsewhere. Each found view is assigned to a typed local, so a view
   * that has the right id but the wrong class throws ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public static FragmentTemperaturedayBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on the first miss, id names it for the error below.
    int id;
    // A break exits to the throw after the block, skipping the return, so the first absent view in
    // lookup order is the one reported. For example, if tv_range and tvValue are both absent, the
    // block stops at tv_range, and tvValue is never checked.
    missingId: {
      id = R.id.iv_last;
      ImageView ivLast = ViewBindings.findChildViewById(rootView, id);
      if (ivLast == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.mBaseScaleView;
      BaseScaleView mBaseScaleView = ViewBindings.findChildViewById(rootView, id);
      if (mBaseScaleView == null) {
        break missingId;
      }

      id = R.id.mLineChart;
      LineChart mLineChart = ViewBindings.findChildViewById(rootView, id);
      if (mLineChart == null) {
        break missingId;
      }

      id = R.id.mLineChart2;
      LineChart mLineChart2 = ViewBindings.findChildViewById(rootView, id);
      if (mLineChart2 == null) {
        break missingId;
      }

      id = R.id.mObjectScaleView;
      ObjectScaleView mObjectScaleView = ViewBindings.findChildViewById(rootView, id);
      if (mObjectScaleView == null) {
        break missingId;
      }

      id = R.id.rl_chart;
      RelativeLayout rlChart = ViewBindings.findChildViewById(rootView, id);
      if (rlChart == null) {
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

      id = R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv_avg;
      TextView tvAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvAvg == null) {
        break missingId;
      }

      id = R.id.tv_beat;
      TextView tvBeat = ViewBindings.findChildViewById(rootView, id);
      if (tvBeat == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_range;
      TextView tvRange = ViewBindings.findChildViewById(rootView, id);
      if (tvRange == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_unit1;
      TextView tvUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit1 == null) {
        break missingId;
      }

      id = R.id.tv_unit2;
      TextView tvUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit2 == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeed. The root must itself be a LinearLayout, or this
      // cast throws ClassCastException.
      return new FragmentTemperaturedayBinding((LinearLayout) rootView, ivLast, ivRight,
          mBaseScaleView, mLineChart, mLineChart2, mObjectScaleView, rlChart, tv1, tv2, tv3, tv4,
          tv5, tvAvg, tvBeat, tvDay, tvRange, tvStatus, tvTime, tvUnit1, tvUnit2, tvValue);
    }
    // id still holds the failed lookup, and it is converted to its full package:type/entry
    // resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
