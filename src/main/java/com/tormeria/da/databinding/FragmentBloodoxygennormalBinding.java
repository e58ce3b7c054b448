/*
 * Binds the views of the fragment_bloodoxygennormal layout to typed fields so callers can reach
 * them without their own findViewById calls. Either inflate overload builds the view tree and
 * hands its root to bind. bind looks up twenty-five required children by id and then calls the
 * private constructor, which is the only way instances are made. Every field is final and set
 * once, so a binding stays tied to the single view tree it was built from.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.da.R;
import com.tormeria.da.widget.chart.NormalBarView;

public final class FragmentBloodoxygennormalBinding implements ViewBinding {
  /**
   * The layout's outermost view, kept private and exposed through getRoot; bind casts the view it
   * receives to NestedScrollView, so that must be the root type of whatever is passed in.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivLast;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llExtremumData;

  /**
   * Custom chart view from the app's widget package; like the other public fields it is found by
   * id under the root and is never null once the binding exists.
   */
  @NonNull
  public final NormalBarView mNormalBarView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv10;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv12;

  @NonNull
  public final TextView tv13;

  @NonNull
  public final TextView tv14;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tv9;

  @NonNull
  public final TextView tvAvg;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvLowest;

  @NonNull
  public final TextView tvRange;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvValue;

  /**
   * Stores each view already found by bind and does no lookups or checks of its own; arguments
   * must come in the exact order of the parameter list, since many share the TextView type and a
   * swapped pair would still compile.
   */
  private FragmentBloodoxygennormalBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivLast, @NonNull ImageView ivRight, @NonNull LinearLayout llExtremumData,
      @NonNull NormalBarView mNormalBarView, @NonNull TextView tv1, @NonNull TextView tv10,
      @NonNull TextView tv11, @NonNull TextView tv12, @NonNull TextView tv13,
      @NonNull TextView tv14, @NonNull TextView tv2, @NonNull TextView tv4, @NonNull TextView tv5,
      @NonNull TextView tv6, @NonNull TextView tv7, @NonNull TextView tv8, @NonNull TextView tv9,
      @NonNull TextView tvAvg, @NonNull TextView tvDay, @NonNull TextView tvLowest,
      @NonNull TextView tvRange, @NonNull TextView tvStatus, @NonNull TextView tvTime,
      @NonNull TextView tvTip, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivLast = ivLast;
    this.ivRight = ivRight;
    this.llExtremumData = llExtremumData;
    this.mNormalBarView = mNormalBarView;
    this.tv1 = tv1;
    this.tv10 = tv10;
    this.tv11 = tv11;
    this.tv12 = tv12;
    this.tv13 = tv13;
    this.tv14 = tv14;
    this.tv2 = tv2;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tv9 = tv9;
    this.tvAvg = tvAvg;
    this.tvDay = tvDay;
    this.tvLowest = tvLowest;
    this.tvRange = tvRange;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTip = tvTip;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBloodoxygennormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root has no parent to build layout parameters from
    // and the result is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBloodoxygennormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always passed as false so the inflater returns the layout's own root rather
    // than the parent; parent is still passed so the root's layout parameters are built for it.
    View root = inflater.inflate(R.layout.fragment_bloodoxygennormal, parent, false);
    // When attaching is requested the root is added by hand, so parent must be non-null in that
    // case or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBloodoxygennormalBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; because it is set before each find, a break out of
    // the labelled block leaves it naming the view that was absent.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so only one missing id is
      // reported even if several views are absent.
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

      id = R.id.llExtremumData;
      LinearLayout llExtremumData = ViewBindings.findChildViewById(rootView, id);
      if (llExtremumData == null) {
        break missingId;
      }

      id = R.id.mNormalBarView;
      NormalBarView mNormalBarView = ViewBindings.findChildViewById(rootView, id);
      if (mNormalBarView == null) {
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

      id = R.id.tv12;
      TextView tv12 = ViewBindings.findChildViewById(rootView, id);
      if (tv12 == null) {
        break missingId;
      }

      id = R.id.tv13;
      TextView tv13 = ViewBindings.findChildViewById(rootView, id);
      if (tv13 == null) {
        break missingId;
      }

      id = R.id.tv14;
      TextView tv14 = ViewBindings.findChildViewById(rootView, id);
      if (tv14 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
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

      id = R.id.tv6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv7;
      TextView tv7 = ViewBindings.findChildViewById(rootView, id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv8;
      TextView tv8 = ViewBindings.findChildViewById(rootView, id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tv9;
      TextView tv9 = ViewBindings.findChildViewById(rootView, id);
      if (tv9 == null) {
        break missingId;
      }

      id = R.id.tv_avg;
      TextView tvAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvAvg == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvLowest;
      TextView tvLowest = ViewBindings.findChildViewById(rootView, id);
      if (tvLowest == null) {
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

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded; the cast throws ClassCastException if
      // rootView is not a NestedScrollView.
      return new FragmentBloodoxygennormalBinding((NestedScrollView) rootView, ivLast, ivRight,
          llExtremumData, mNormalBarView, tv1, tv10, tv11, tv12, tv13, tv14, tv2, tv4, tv5, tv6, tv7,
          tv8, tv9, tvAvg, tvDay, tvLowest, tvRange, tvStatus, tvTime, tvTip, tvValue);
    }
    // Turns the numeric id into its full resource name, so a missing tv_avg, for example, is
    // reported as Missing required view with ID: followed by a name of the form package:id/tv_avg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
