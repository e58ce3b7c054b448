/*
 * Gives the training-plan screen typed references to the views of the activity_trainplan layout,
 * whose root is a LinearLayout. inflate builds the tree from the resource and passes its root to
 * bind. bind looks up seven children by ID in a fixed order and hands them to the private
 * constructor. None of them is optional: the first one not found stops the lookup and raises a
 * NullPointerException with that view's resource name, so no binding is ever returned with a
 * missing view.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.R;

/**
 * All fields are final and set once, so a binding refers to the one tree it was built from.
 */
public final class ActivityTrainplanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addPlanTv;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final LinearLayout planCalendarLayout;

  @NonNull
  public final RecyclerView planCalendarRecyclerView;

  @NonNull
  public final RecyclerView planExerciseRecyclerView;

  @NonNull
  public final RecyclerView planRunRecyclerView;

  @NonNull
  public final TextView weekTitle1;

  private ActivityTrainplanBinding(@NonNull LinearLayout rootView, @NonNull Button addPlanTv,
      @NonNull MyTitleBar mTopBar, @NonNull LinearLayout planCalendarLayout,
      @NonNull RecyclerView planCalendarRecyclerView,
      @NonNull RecyclerView planExerciseRecyclerView, @NonNull RecyclerView planRunRecyclerView,
      @NonNull TextView weekTitle1) {
    this.rootView = rootView;
    this.addPlanTv = addPlanTv;
    this.mTopBar = mTopBar;
    this.planCalendarLayout = planCalendarLayout;
    this.planCalendarRecyclerView = planCalendarRecyclerView;
    this.planExerciseRecyclerView = planExerciseRecyclerView;
    this.planRunRecyclerView = planRunRecyclerView;
    this.weekTitle1 = weekTitle1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainplanBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no parent layout parameters and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainplanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given the parent but told not to attach; attaching is done by hand below,
    // and only when asked.
    View root = inflater.inflate(R.layout.activity_trainplan, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainplanBinding bind(@NonNull View rootView) {
    int id;
    // Each required lookup that fails breaks out of this block, leaving id set to that view's ID
    // for the error that follows.
    missingId: {
      id = R.id.addPlanTv;
      Button addPlanTv = ViewBindings.findChildViewById(rootView, id);
      if (addPlanTv == null) {
        break missingId;
      }

      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.plan_calendar_layout;
      LinearLayout planCalendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (planCalendarLayout == null) {
        break missingId;
      }

      id = R.id.plan_calendar_recyclerView;
      RecyclerView planCalendarRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (planCalendarRecyclerView == null) {
        break missingId;
      }

      id = R.id.plan_exercise_recyclerView;
      RecyclerView planExerciseRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (planExerciseRecyclerView == null) {
        break missingId;
      }

      id = R.id.plan_run_recyclerView;
      RecyclerView planRunRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (planRunRecyclerView == null) {
        break missingId;
      }

      id = R.id.week_title_1;
      TextView weekTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (weekTitle1 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a different root type throws
      // ClassCastException.
      return new ActivityTrainplanBinding((LinearLayout) rootView, addPlanTv, mTopBar,
          planCalendarLayout, planCalendarRecyclerView, planExerciseRecyclerView,
          planRunRecyclerView, weekTitle1);
    }
    // Converts the failing ID to its resource name so the exception names the view, not just a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
