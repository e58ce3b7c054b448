/*
 * Binds the activity_healthwarning_service_unopen layout, whose root is a LinearLayout, to a title
 * bar and four text views. inflate inflates the layout without attaching it and passes the root to
 * bind. bind looks up each child by id in a fixed order and either returns the binding or throws
 * an exception naming the first id it did not find.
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

public final class ActivityHealthwarningServiceUnopenBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the passed view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvExperience;

  @NonNull
  public final TextView tvOpenCount;

  /**
   * Called only from bind after all five lookups have succeeded.
   */
  private ActivityHealthwarningServiceUnopenBinding(@NonNull LinearLayout rootView,
      @NonNull MyTitleBar mTopBar, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvExperience, @NonNull TextView tvOpenCount) {
    this.rootView = rootView;
    this.mTopBar = mTopBar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvExperience = tvExperience;
    this.tvOpenCount = tvOpenCount;
  }

  /**
   * The same LinearLayout that bind cast from the view it was given.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach.
   */
  @NonNull
  public static ActivityHealthwarningServiceUnopenBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; the root is added to parent afterwards if asked, so bind gets the
   * layout's own root. With attachToParent true, parent must not be null.
   */
  @NonNull
  public static ActivityHealthwarningServiceUnopenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_healthwarning_service_unopen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id always holds the id currently being looked up, so a break leaves it on the missing view;
   * for example, a layout without tv_experience fails with id equal to R.id.tv_experience.
   */
  @NonNull
  public static ActivityHealthwarningServiceUnopenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.tv_experience;
      TextView tvExperience = ViewBindings.findChildViewById(rootView, id);
      if (tvExperience == null) {
        break missingId;
      }

      id = R.id.tv_openCount;
      TextView tvOpenCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenCount == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, even when all children
      // were found.
      return new ActivityHealthwarningServiceUnopenBinding((LinearLayout) rootView, mTopBar, tv1,
          tv2, tvExperience, tvOpenCount);
    }
    // The int id becomes its resource name for the message; the failure is reported as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
