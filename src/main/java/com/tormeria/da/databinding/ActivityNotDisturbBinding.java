/*
 * Holds typed references to the views of the activity_not_disturb layout, so callers can reach
 * them without their own lookups. Either inflate overload inflates the layout and hands its root
 * to bind. bind can also be called directly on a tree that is already inflated. It resolves
 * fifteen child views by id in a fixed order and stops at the first one that is absent. The result
 * is an immutable holder whose getRoot returns the layout's outer LinearLayout.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.R;

public final class ActivityNotDisturbBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDisturb;

  @NonNull
  public final LinearLayout llTiming;

  @NonNull
  public final Switch mSwitch3;

  @NonNull
  public final Switch mSwitch4;

  @NonNull
  public final Switch mSwitchtv1;

  @NonNull
  public final Switch mSwitchtv2;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv3Hint;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv4Hint;

  @NonNull
  public final TextView tvIntervaltiming;

  @NonNull
  public final TextView tvtiming;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument;
   * the constructor just stores them.
   */
  private ActivityNotDisturbBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDisturb,
      @NonNull LinearLayout llTiming, @NonNull Switch mSwitch3, @NonNull Switch mSwitch4,
      @NonNull Switch mSwitchtv1, @NonNull Switch mSwitchtv2, @NonNull MyTitleBar mTopBar,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3,
      @NonNull TextView tv3Hint, @NonNull TextView tv4, @NonNull TextView tv4Hint,
      @NonNull TextView tvIntervaltiming, @NonNull TextView tvtiming) {
    this.rootView = rootView;
    this.llDisturb = llDisturb;
    this.llTiming = llTiming;
    this.mSwitch3 = mSwitch3;
    this.mSwitch4 = mSwitch4;
    this.mSwitchtv1 = mSwitchtv1;
    this.mSwitchtv2 = mSwitchtv2;
    this.mTopBar = mTopBar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv3Hint = tv3Hint;
    this.tv4 = tv4;
    this.tv4Hint = tv4Hint;
    this.tvIntervaltiming = tvIntervaltiming;
    this.tvtiming = tvtiming;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root gets no parent-derived layout params
   * and stays detached.
   */
  @NonNull
  public static ActivityNotDisturbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because addView is called
   * on it.
   */
  @NonNull
  public static ActivityNotDisturbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while leaving attachment to the explicit addView below, so bind always receives the layout's
    // own root.
    View root = inflater.inflate(R.layout.activity_not_disturb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's LinearLayout root; a root of any other class fails the cast at
   * the constructor call with ClassCastException.
   */
  @NonNull
  public static ActivityNotDisturbBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported below.
    int id;
    // The id variable is set before every lookup, so a break out of this labeled block skips the
    // return and leaves id naming the view that was not found.
    missingId: {
      id = R.id.ll_disturb;
      // findChildViewById searches the descendants of rootView; a view with this id but a
      // different class fails the assignment with ClassCastException.
      LinearLayout llDisturb = ViewBindings.findChildViewById(rootView, id);
      if (llDisturb == null) {
        break missingId;
      }

      id = R.id.ll_timing;
      LinearLayout llTiming = ViewBindings.findChildViewById(rootView, id);
      if (llTiming == null) {
        break missingId;
      }

      id = R.id.mSwitch3;
      Switch mSwitch3 = ViewBindings.findChildViewById(rootView, id);
      if (mSwitch3 == null) {
        break missingId;
      }

      id = R.id.mSwitch4;
      Switch mSwitch4 = ViewBindings.findChildViewById(rootView, id);
      if (mSwitch4 == null) {
        break missingId;
      }

      id = R.id.mSwitchtv1;
      Switch mSwitchtv1 = ViewBindings.findChildViewById(rootView, id);
      if (mSwitchtv1 == null) {
        break missingId;
      }

      id = R.id.mSwitchtv2;
      Switch mSwitchtv2 = ViewBindings.findChildViewById(rootView, id);
      if (mSwitchtv2 == null) {
        break missingId;
      }

      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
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

      id = R.id.tv3_hint;
      TextView tv3Hint = ViewBindings.findChildViewById(rootView, id);
      if (tv3Hint == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv4_hint;
      TextView tv4Hint = ViewBindings.findChildViewById(rootView, id);
      if (tv4Hint == null) {
        break missingId;
      }

      id = R.id.tv_intervaltiming;
      TextView tvIntervaltiming = ViewBindings.findChildViewById(rootView, id);
      if (tvIntervaltiming == null) {
        break missingId;
      }

      id = R.id.tvtiming;
      TextView tvtiming = ViewBindings.findChildViewById(rootView, id);
      if (tvtiming == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null views.
      return new ActivityNotDisturbBinding((LinearLayout) rootView, llDisturb, llTiming, mSwitch3,
          mSwitch4, mSwitchtv1, mSwitchtv2, mTopBar, tv1, tv2, tv3, tv3Hint, tv4, tv4Hint,
          tvIntervaltiming, tvtiming);
    }
    // After a break, id still holds the failed lookup; for example, with tv3 absent it is
    // R.id.tv3, and getResourceName yields a name of the form package:id/tv3 for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, makes a layout that lacks a required view fail at
    // binding time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
