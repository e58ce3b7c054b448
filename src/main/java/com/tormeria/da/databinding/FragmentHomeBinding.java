/*
 * Holds the five required child views of the fragment_home layout together with its LinearLayout
 * root. Both inflate overloads end in bind. bind looks each view up beneath the root and either
 * builds the binding or throws, naming the first ID it could not find. Callers reach the views
 * through the public final fields and hand getRoot to the host.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.tormeria.da.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Declared as LinearLayout because bind casts the layout's root to that class, and getRoot
   * returns this same reference.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMenuMore;

  @NonNull
  public final PullToRefreshLayout mPullToRefreshLayout;

  @NonNull
  public final RelativeLayout rlView;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvSync;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMenuMore,
      @NonNull PullToRefreshLayout mPullToRefreshLayout, @NonNull RelativeLayout rlView,
      @NonNull RecyclerView rvData, @NonNull TextView tvSync) {
    this.rootView = rootView;
    this.ivMenuMore = ivMenuMore;
    this.mPullToRefreshLayout = mPullToRefreshLayout;
    this.rlView = rlView;
    this.rvData = rvData;
    this.tvSync = tvSync;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout parameters from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters from parent while
    // attachment is left to addView below; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before every lookup, so a break leaves it naming the view that was absent;
    // checks run ivMenuMore first and tvSync last.
    missingId: {
      id = R.id.ivMenuMore;
      ImageView ivMenuMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuMore == null) {
        break missingId;
      }

      id = R.id.mPullToRefreshLayout;
      PullToRefreshLayout mPullToRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mPullToRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_view;
      RelativeLayout rlView = ViewBindings.findChildViewById(rootView, id);
      if (rlView == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tv_sync;
      TextView tvSync = ViewBindings.findChildViewById(rootView, id);
      if (tvSync == null) {
        break missingId;
      }

      return new FragmentHomeBinding((LinearLayout) rootView, ivMenuMore, mPullToRefreshLayout,
          rlView, rvData, tvSync);
    }
    // getResourceName yields a name such as package:id/rv_data, so a layout lacking rv_data fails
    // with that text in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
