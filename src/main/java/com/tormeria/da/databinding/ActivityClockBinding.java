/*
 * View binding for the clock list screen: inflate creates the activity_clock layout, and bind
 * looks up its four required child views by id, failing fast if any is absent. The root must be a
 * LinearLayout, since bind casts it to one.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.R;

public final class ActivityClockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNoClock;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final TextView tvTip;

  private ActivityClockBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llNoClock,
      @NonNull RecyclerView mRecyclerView, @NonNull MyTitleBar mTopBar, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.llNoClock = llNoClock;
    this.mRecyclerView = mRecyclerView;
    this.mTopBar = mTopBar;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent shape the layout parameters;
    // attaching happens separately below, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClockBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id naming
    // the first missing view.
    missingId: {
      id = R.id.ll_noClock;
      LinearLayout llNoClock = ViewBindings.findChildViewById(rootView, id);
      if (llNoClock == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all four views were found.
      return new ActivityClockBinding((LinearLayout) rootView, llNoClock, mRecyclerView, mTopBar,
          tvTip);
    }
    // Converts the missing numeric id into its resource name so the exception message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
