/*
 * Binds the main course layout, whose root is itself a SmartRefreshLayout wrapping a
 * ConstraintLayout, a FrameLayout, an ImageView, a RecyclerView and a TextView. inflate creates
 * the view tree and passes it to bind. bind resolves five children by ID, then reuses the root for
 * the smartRefreshLayout field, so that field and getRoot return the same object. If any child is
 * missing, bind throws with the resource name of the first absent ID.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tormeria.da.R;

public final class FragmentCourseMainBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ConstraintLayout clAllCourse;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView rvCourse;

  /**
   * Same instance as rootView, because bind fills it from the root rather than from a lookup.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tip;

  private FragmentCourseMainBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ConstraintLayout clAllCourse, @NonNull FrameLayout frameLayout,
      @NonNull ImageView imageView, @NonNull RecyclerView rvCourse,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tip) {
    this.rootView = rootView;
    this.clAllCourse = clAllCourse;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.rvCourse = rvCourse;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tip = tip;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so its root comes back directly. Attaching happens
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_course_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseMainBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out to the error path, with id holding the ID that failed. The
    // order is clAllCourse, frameLayout, imageView, rvCourse, then tip.
    missingId: {
      id = R.id.clAllCourse;
      ConstraintLayout clAllCourse = ViewBindings.findChildViewById(rootView, id);
      if (clAllCourse == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.rvCourse;
      RecyclerView rvCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvCourse == null) {
        break missingId;
      }

      // This view is not looked up. The child search covers only descendants of rootView, and here
      // the refresh layout is the root itself, so it is taken by cast. A root of another type
      // throws ClassCastException.
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      return new FragmentCourseMainBinding((SmartRefreshLayout) rootView, clAllCourse, frameLayout,
          imageView, rvCourse, smartRefreshLayout, tip);
    }
    // Names the missing view by resource name. For example, a layout without the tip label fails
    // with that entry in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
