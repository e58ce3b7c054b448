/*
 * Binds the activity_history_warning layout: a FrameLayout root holding an empty-data image, a
 * title bar, a pull-to-refresh container and a RecyclerView. inflate builds the tree, and bind
 * looks each of the four views up by ID in that order. The binding is constructed only when all
 * four are found; otherwise bind throws with the first missing ID's resource name.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.R;

public final class ActivityHistoryWarningBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivEmptyData;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final PullToRefreshLayout ptrRefresh;

  @NonNull
  public final RecyclerView rvHistoryWarning;

  /**
   * Reached only through bind, so every argument has already been checked for null.
   */
  private ActivityHistoryWarningBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivEmptyData, @NonNull MyTitleBar mTopBar,
      @NonNull PullToRefreshLayout ptrRefresh, @NonNull RecyclerView rvHistoryWarning) {
    this.rootView = rootView;
    this.ivEmptyData = ivEmptyData;
    this.mTopBar = mTopBar;
    this.ptrRefresh = ptrRefresh;
    this.rvHistoryWarning = rvHistoryWarning;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, the parent must be non-null. The inflater is told not to attach, so
   * bind receives the inflated root rather than the parent.
   */
  @NonNull
  public static ActivityHistoryWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_history_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryWarningBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivEmptyData;
      ImageView ivEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyData == null) {
        break missingId;
      }

      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.ptrRefresh;
      PullToRefreshLayout ptrRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ptrRefresh == null) {
        break missingId;
      }

      id = R.id.rvHistoryWarning;
      RecyclerView rvHistoryWarning = ViewBindings.findChildViewById(rootView, id);
      if (rvHistoryWarning == null) {
        break missingId;
      }

      // The root must be a FrameLayout; otherwise this cast throws even though all the lookups
      // passed.
      return new ActivityHistoryWarningBinding((FrameLayout) rootView, ivEmptyData, mTopBar,
          ptrRefresh, rvHistoryWarning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
