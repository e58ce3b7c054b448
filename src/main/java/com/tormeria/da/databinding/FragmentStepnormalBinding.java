/*
 * Holds typed references to the views of the fragment_stepnormal layout, so callers read fields
 * instead of searching the tree again. The root is a LinearLayout; under it are two image views, a
 * line chart, a bar chart, a scale view, a progress bar and a group of text views. Callers get an
 * instance from inflate, which builds the view tree and hands it to bind, or from bind on a tree
 * inflated elsewhere. bind resolves every child by id and calls the private constructor only after
 * all of them are found, so each public field is non-null for the life of the object. A missing
 * view ends binding with a NullPointerException that carries that view's resource name.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.tormeria.da.R;
import com.tormeria.da.widget.chart.NormalBarChart;
import com.tormeria.da.widget.chart.object.ObjectScaleView;

public final class FragmentStepnormalBinding implements ViewBinding {
  /**
   * Top view of the inflated layout and the value of getRoot; it is typed LinearLayout because
   * bind casts the view it receives to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and assigned once by the constructor, and each holds a view that
   * bind found under the root, so callers can use these fields directly without calling
   * findViewById.
   */
  @NonNull
  public final ImageView ivLast;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LineChart mLineChart2;

  @NonNull
  public final NormalBarChart mNormalBarChart;

  @NonNull
  public final ObjectScaleView mObjectScaleView;

  @NonNull
  public final ProgressBar mProgressbar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv10;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv9;

  @NonNull
  public final TextView tvAllStep;

  @NonNull
  public final TextView tvAvg;

  @NonNull
  public final TextView tvBeat;

  @NonNull
  public final TextView tvCurrentStep;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvGoalStep;

  @NonNull
  public final TextView tvRatio;

  @NonNull
  public final TextView tvStep;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. The arguments are
   * positional and most share the TextView type, so swapping two of them in the call at the end of
   * bind would still compile but would wire fields to the wrong views.
   */
  private FragmentStepnormalBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLast,
      @NonNull ImageView ivRight, @NonNull LineChart mLineChart2,
      @NonNull NormalBarChart mNormalBarChart, @NonNull ObjectScaleView mObjectScaleView,
      @NonNull ProgressBar mProgressbar, @NonNull TextView tv1, @NonNull TextView tv10,
      @NonNull TextView tv11, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull TextView tv5, @NonNull TextView tv7, @NonNull TextView tv9,
      @NonNull TextView tvAllStep, @NonNull TextView tvAvg, @NonNull TextView tvBeat,
      @NonNull TextView tvCurrentStep, @NonNull TextView tvDay, @NonNull TextView tvGo,
      @NonNull TextView tvGoalStep, @NonNull TextView tvRatio, @NonNull TextView tvStep,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivLast = ivLast;
    this.ivRight = ivRight;
    this.mLineChart2 = mLineChart2;
    this.mNormalBarChart = mNormalBarChart;
    this.mObjectScaleView = mObjectScaleView;
    this.mProgressbar = mProgressbar;
    this.tv1 = tv1;
    this.tv10 = tv10;
    this.tv11 = tv11;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv7 = tv7;
    this.tv9 = tv9;
    this.tvAllStep = tvAllStep;
    this.tvAvg = tvAvg;
    this.tvBeat = tvBeat;
    this.tvCurrentStep = tvCurrentStep;
    this.tvDay = tvDay;
    this.tvGo = tvGo;
    this.tvGoalStep = tvGoalStep;
    this.tvRatio = tvRatio;
    this.tvStep = tvStep;
    this.tvTime = tvTime;
  }

  /**
   * Returns the top view of the layout, which contains every bound child.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root receives no layout params from a parent and the
   * caller must add it to a container itself.
   */
  @NonNull
  public static FragmentStepnormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStepnormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root rather than parent.
    // Passing parent still lets it build layout params for the root that suit the parent's type.
    View root = inflater.inflate(R.layout.fragment_stepnormal, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach step, so if a view is missing the exception is thrown while
    // the root is already inside parent.
    return bind(root);
  }

  /**
   * Works on a tree that is already inflated. Each lookup is assigned to a typed local, so a view
   * that has the right id but a different class throws ClassCastException rather than being
   * reported as missing.
   */
  @NonNull
  public static FragmentStepnormalBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on the first miss, id names it for the error below.
    int id;
    // A break skips the return and lands on the throw after the block, so the order of the lookups
    // decides which id is reported when several are missing. For example, if iv_last is present
    // but iv_right and tv1 are both absent, the block stops at iv_right and only its name appears
    // in the message.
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

      id = R.id.mLineChart2;
      LineChart mLineChart2 = ViewBindings.findChildViewById(rootView, id);
      if (mLineChart2 == null) {
        break missingId;
      }

      id = R.id.mNormalBarChart;
      NormalBarChart mNormalBarChart = ViewBindings.findChildViewById(rootView, id);
      if (mNormalBarChart == null) {
        break missingId;
      }

      id = R.id.mObjectScaleView;
      ObjectScaleView mObjectScaleView = ViewBindings.findChildViewById(rootView, id);
      if (mObjectScaleView == null) {
        break missingId;
      }

      id = R.id.mProgressbar;
      ProgressBar mProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (mProgressbar == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv10;
      TextView tv10 = ViewBindings.findChildViewById(rootView, id);
      if (tv10 == null) {
        break missingId;
      }

      id = R.id.tv11;
      TextView tv11 = ViewBindings.findChildViewById(rootView, id);
      if (tv11 == null) {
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

      id = R.id.tv7;
      TextView tv7 = ViewBindings.findChildViewById(rootView, id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv9;
      TextView tv9 = ViewBindings.findChildViewById(rootView, id);
      if (tv9 == null) {
        break missingId;
      }

      id = R.id.tv_allStep;
      TextView tvAllStep = ViewBindings.findChildViewById(rootView, id);
      if (tvAllStep == null) {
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

      id = R.id.tv_currentStep;
      TextView tvCurrentStep = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentStep == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_goalStep;
      TextView tvGoalStep = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalStep == null) {
        break missingId;
      }

      id = R.id.tv_ratio;
      TextView tvRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvRatio == null) {
        break missingId;
      }

      id = R.id.tvStep;
      TextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all 25 lookups have found a view. The cast requires the root itself to
      // be a LinearLayout; otherwise it throws ClassCastException.
      return new FragmentStepnormalBinding((LinearLayout) rootView, ivLast, ivRight, mLineChart2,
          mNormalBarChart, mObjectScaleView, mProgressbar, tv1, tv10, tv11, tv2, tv3, tv4, tv5, tv7,
          tv9, tvAllStep, tvAvg, tvBeat, tvCurrentStep, tvDay, tvGo, tvGoalStep, tvRatio, tvStep,
          tvTime);
    }
    // Reached only through a break, so id holds the lookup that failed. It is turned into its full
    // package:type/entry resource name, so the message names the layout id instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
