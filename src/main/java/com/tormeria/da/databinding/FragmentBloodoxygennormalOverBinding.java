/*
 * Binds the views of the fragment_bloodoxygennormal_over layout, whose root is a LinearLayout, to
 * typed fields, including an MPAndroidChart LineChart next to two custom chart views. The two
 * inflate overloads build the tree and pass its root to bind. bind finds seventeen required
 * children by id before calling the private constructor. A missing child stops bind with a
 * NullPointerException naming that id, so a partly built binding is never returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.tormeria.da.R;
import com.tormeria.da.widget.chart.NormalBarView;
import com.tormeria.da.widget.chart.object.ObjectScaleView;

public final class FragmentBloodoxygennormalOverBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; the public fields below are all found by id beneath it in
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLast;

  @NonNull
  public final ImageView ivRight;

  /**
   * Line chart from the MPAndroidChart library; the binding only holds the reference and sets no
   * chart data or styling.
   */
  @NonNull
  public final LineChart mLineChart2;

  @NonNull
  public final NormalBarView mNormalBarView;

  @NonNull
  public final ObjectScaleView mObjectScaleView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv8;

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
  public final TextView tvValue;

  /**
   * Only bind calls this, after every lookup has returned a view, so no field is ever null;
   * arguments must follow the parameter order exactly since most are TextViews.
   */
  private FragmentBloodoxygennormalOverBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLast, @NonNull ImageView ivRight, @NonNull LineChart mLineChart2,
      @NonNull NormalBarView mNormalBarView, @NonNull ObjectScaleView mObjectScaleView,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv6,
      @NonNull TextView tv8, @NonNull TextView tvAvg, @NonNull TextView tvBeat,
      @NonNull TextView tvDay, @NonNull TextView tvRange, @NonNull TextView tvStatus,
      @NonNull TextView tvTime, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivLast = ivLast;
    this.ivRight = ivRight;
    this.mLineChart2 = mLineChart2;
    this.mNormalBarView = mNormalBarView;
    this.mObjectScaleView = mObjectScaleView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv6 = tv6;
    this.tv8 = tv8;
    this.tvAvg = tvAvg;
    this.tvBeat = tvBeat;
    this.tvDay = tvDay;
    this.tvRange = tvRange;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBloodoxygennormalOverBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching; the returned root stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBloodoxygennormalOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root gets layout parameters suited to it; attaching is always
    // left to the step below.
    View root = inflater.inflate(R.layout.fragment_bloodoxygennormal_over, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBloodoxygennormalOverBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after a break it still holds the id of the view
    // that was not found.
    int id;
    missingId: {
      // Ids such as iv_last and mNormalBarView share names with those in
      // FragmentBloodoxygennormalBinding's layout, but each lookup searches only beneath this
      // rootView, so the two bindings never pick up each other's views.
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

      id = R.id.mNormalBarView;
      NormalBarView mNormalBarView = ViewBindings.findChildViewById(rootView, id);
      if (mNormalBarView == null) {
        break missingId;
      }

      id = R.id.mObjectScaleView;
      ObjectScaleView mObjectScaleView = ViewBindings.findChildViewById(rootView, id);
      if (mObjectScaleView == null) {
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

      id = R.id.tv6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv8;
      TextView tv8 = ViewBindings.findChildViewById(rootView, id);
      if (tv8 == null) {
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

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Runs only when all seventeen lookups found a view; the cast requires the bound root itself
      // to be a LinearLayout, otherwise ClassCastException is thrown.
      return new FragmentBloodoxygennormalOverBinding((LinearLayout) rootView, ivLast, ivRight,
          mLineChart2, mNormalBarView, mObjectScaleView, tv1, tv2, tv3, tv6, tv8, tvAvg, tvBeat,
          tvDay, tvRange, tvStatus, tvTime, tvValue);
    }
    // getResourceName yields the full package:id/name form, so a missing tv_beat, for example,
    // appears in the message with an id/tv_beat suffix rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
