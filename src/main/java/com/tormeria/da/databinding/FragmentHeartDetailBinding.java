/*
 * Binds the views of the fragment_heart_detail layout, whose root is a NestedScrollView, to typed
 * fields. inflate builds the view tree without attaching it and adds it to the parent only when
 * asked, then calls bind. bind takes the root itself as container, looks up every other required
 * view by id and wraps the two included sub-layouts in their own bindings. If any lookup fails,
 * bind throws a NullPointerException naming the missing id, so a binding object is returned only
 * when every field is set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.da.R;
import com.tormeria.da.widget.chart.NormalPolylineView;

public final class FragmentHeartDetailBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the same object that container exposes publicly.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Not a looked-up child but the root cast to NestedScrollView, so it needs no null check.
   */
  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final ImageView ivLast;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LayoutHeartCardTipsBinding layoutHeartCardTips;

  @NonNull
  public final LayoutHeartRateStatisticsBinding layoutHeartStatistics;

  @NonNull
  public final LinearLayout llHeartCardTips;

  @NonNull
  public final LinearLayout llHeartStatistics;

  @NonNull
  public final NormalPolylineView mNormalBarView;

  /**
   * Only the reference is bound here; no adapter or layout manager is set, so the caller must
   * attach them before any item appears.
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvValue;

  private FragmentHeartDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView container, @NonNull ImageView ivLast, @NonNull ImageView ivRight,
      @NonNull LayoutHeartCardTipsBinding layoutHeartCardTips,
      @NonNull LayoutHeartRateStatisticsBinding layoutHeartStatistics,
      @NonNull LinearLayout llHeartCardTips, @NonNull LinearLayout llHeartStatistics,
      @NonNull NormalPolylineView mNormalBarView, @NonNull RecyclerView mRecyclerView,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tvTime,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.container = container;
    this.ivLast = ivLast;
    this.ivRight = ivRight;
    this.layoutHeartCardTips = layoutHeartCardTips;
    this.layoutHeartStatistics = layoutHeartStatistics;
    this.llHeartCardTips = llHeartCardTips;
    this.llHeartStatistics = llHeartStatistics;
    this.mNormalBarView = mNormalBarView;
    this.mRecyclerView = mRecyclerView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvTime = tvTime;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeartDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout parameters are generated for the root and it is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeartDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root; attaching is then done
    // explicitly when the caller asks for it.
    View root = inflater.inflate(R.layout.fragment_heart_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeartDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block with id naming the missing view and
    // falls through to the throw.
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // rather than with a missing-view message.
      NestedScrollView container = (NestedScrollView) rootView;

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

      id = R.id.layout_heart_card_tips;
      View layoutHeartCardTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeartCardTips == null) {
        break missingId;
      }
      // The include is bound only after its root view is found; a child missing inside it is
      // reported by that binding's own bind.
      LayoutHeartCardTipsBinding binding_layoutHeartCardTips = LayoutHeartCardTipsBinding.bind(layoutHeartCardTips);

      id = R.id.layout_heart_statistics;
      View layoutHeartStatistics = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeartStatistics == null) {
        break missingId;
      }
      LayoutHeartRateStatisticsBinding binding_layoutHeartStatistics = LayoutHeartRateStatisticsBinding.bind(layoutHeartStatistics);

      id = R.id.ll_heart_card_tips;
      LinearLayout llHeartCardTips = ViewBindings.findChildViewById(rootView, id);
      if (llHeartCardTips == null) {
        break missingId;
      }

      id = R.id.ll_heart_statistics;
      LinearLayout llHeartStatistics = ViewBindings.findChildViewById(rootView, id);
      if (llHeartStatistics == null) {
        break missingId;
      }

      id = R.id.mNormalBarView;
      NormalPolylineView mNormalBarView = ViewBindings.findChildViewById(rootView, id);
      if (mNormalBarView == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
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

      // The root is cast twice, once as container above and once here, and both references point
      // to the same view.
      return new FragmentHeartDetailBinding((NestedScrollView) rootView, container, ivLast, ivRight,
          binding_layoutHeartCardTips, binding_layoutHeartStatistics, llHeartCardTips,
          llHeartStatistics, mNormalBarView, mRecyclerView, tv1, tv2, tvTime, tvValue);
    }
    // Example: if mRecyclerView is absent, id holds R.id.mRecyclerView and the message ends with
    // its package:id/mRecyclerView resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
