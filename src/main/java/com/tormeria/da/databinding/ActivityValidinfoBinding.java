/*
 * Gives typed access to the activity_validinfo layout: a LinearLayout root, a title bar and four
 * text views. Callers either inflate it, which delegates to bind, or call bind on an existing
 * view. bind checks each required id in turn and throws a NullPointerException naming the first
 * that is absent, so a returned binding holds no null field.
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

public final class ActivityValidinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  private ActivityValidinfoBinding(@NonNull LinearLayout rootView, @NonNull MyTitleBar mTopBar,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4) {
    this.rootView = rootView;
    this.mTopBar = mTopBar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityValidinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the detached root is placed by whoever calls getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityValidinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to build layout params. Attaching happens
    // separately so that the value handed to bind is the inflated root, not the parent.
    View root = inflater.inflate(R.layout.activity_validinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityValidinfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      // tv1 to tv4 are checked in numeric order; if tv2 and tv4 are both missing, the message
      // names tv2.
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

      return new ActivityValidinfoBinding((LinearLayout) rootView, mTopBar, tv1, tv2, tv3, tv4);
    }
    // If tv3 is the first view absent, the message reads "Missing required view with ID:
    // <package>:id/tv3".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
