/*
 * Binds the fragment_home_page layout, a ConstraintLayout root carrying twenty-one required
 * members. These are banner and advert views, a nested scroll view, a pull-to-refresh container,
 * three RecyclerViews, several labels and images, and an included sport layout held as a
 * LayoutSoprtBinding. inflate inflates the layout and hands its root to bind. bind looks up each
 * member beneath the root in a fixed sequence and wraps the include in its own binding as soon as
 * it is found. It returns only when every lookup succeeds; otherwise it throws with the resource
 * name of the first ID that was absent.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.tormeria.commonui.expand.NestedStatusScrollView;
import com.tormeria.da.R;
import com.youth.banner.Banner;

public final class FragmentHomePageBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the layout root to it; getRoot returns it for
   * attaching to the host.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adBannerContainer;

  /**
   * Typed as the Banner class from the com.youth.banner library, so bind needs the view at
   * R.id.banner to be that class or a subclass.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView bannerLow;

  @NonNull
  public final ImageView ivAdv;

  @NonNull
  public final ImageView ivAdvClose;

  @NonNull
  public final ImageView ivHomeTopLogo;

  @NonNull
  public final ImageView ivMenuMore;

  @NonNull
  public final LinearLayout llAdv;

  /**
   * A nested binding over the ll_sport include, so its child views are reached through this object
   * rather than through fields here.
   */
  @NonNull
  public final LayoutSoprtBinding llSport;

  /**
   * NestedStatusScrollView comes from the commonui module; the lookup at R.id.mNestedScrollView
   * must return that type.
   */
  @NonNull
  public final NestedStatusScrollView mNestedScrollView;

  @NonNull
  public final PullToRefreshLayout mPullToRefreshLayout;

  /**
   * Held as a plain View, so any view class at placeholder_view satisfies the binding.
   */
  @NonNull
  public final View placeholderView;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final RecyclerView rvWonderful;

  @NonNull
  public final TextView tvEditCard;

  @NonNull
  public final TextView tvMineData;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvTitle;

  private FragmentHomePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adBannerContainer, @NonNull Banner banner, @NonNull ImageView bannerLow,
      @NonNull ImageView ivAdv, @NonNull ImageView ivAdvClose, @NonNull ImageView ivHomeTopLogo,
      @NonNull ImageView ivMenuMore, @NonNull LinearLayout llAdv, @NonNull LayoutSoprtBinding llSport,
      @NonNull NestedStatusScrollView mNestedScrollView,
      @NonNull PullToRefreshLayout mPullToRefreshLayout, @NonNull View placeholderView,
      @NonNull RelativeLayout rl, @NonNull RelativeLayout rlTop, @NonNull RecyclerView rvData,
      @NonNull RecyclerView rvMenu, @NonNull RecyclerView rvWonderful,
      @NonNull TextView tvEditCard, @NonNull TextView tvMineData, @NonNull TextView tvRecord,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adBannerContainer = adBannerContainer;
    this.banner = banner;
    this.bannerLow = bannerLow;
    this.ivAdv = ivAdv;
    this.ivAdvClose = ivAdvClose;
    this.ivHomeTopLogo = ivHomeTopLogo;
    this.ivMenuMore = ivMenuMore;
    this.llAdv = llAdv;
    this.llSport = llSport;
    this.mNestedScrollView = mNestedScrollView;
    this.mPullToRefreshLayout = mPullToRefreshLayout;
    this.placeholderView = placeholderView;
    this.rl = rl;
    this.rlTop = rlTop;
    this.rvData = rvData;
    this.rvMenu = rvMenu;
    this.rvWonderful = rvWonderful;
    this.tvEditCard = tvEditCard;
    this.tvMineData = tvMineData;
    this.tvRecord = tvRecord;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, leaving the root without container layout parameters and
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false lets layout parameters be built from parent without
    // adding the view; addView below attaches it only when asked, and a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step writes id before calling findChildViewById, so leaving the block early keeps the
    // failing ID for the message; the sequence starts at adBannerContainer and ends at tv_title.
    missingId: {
      id = R.id.adBannerContainer;
      FrameLayout adBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (adBannerContainer == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_low;
      ImageView bannerLow = ViewBindings.findChildViewById(rootView, id);
      if (bannerLow == null) {
        break missingId;
      }

      id = R.id.iv_adv;
      ImageView ivAdv = ViewBindings.findChildViewById(rootView, id);
      if (ivAdv == null) {
        break missingId;
      }

      id = R.id.iv_adv_close;
      ImageView ivAdvClose = ViewBindings.findChildViewById(rootView, id);
      if (ivAdvClose == null) {
        break missingId;
      }

      id = R.id.iv_home_top_logo;
      ImageView ivHomeTopLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeTopLogo == null) {
        break missingId;
      }

      id = R.id.iv_menu_more;
      ImageView ivMenuMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuMore == null) {
        break missingId;
      }

      id = R.id.ll_adv;
      LinearLayout llAdv = ViewBindings.findChildViewById(rootView, id);
      if (llAdv == null) {
        break missingId;
      }

      id = R.id.ll_sport;
      // Fetched as a View because only the include's root is needed to create its binding.
      View llSport = ViewBindings.findChildViewById(rootView, id);
      if (llSport == null) {
        break missingId;
      }
      // Binding the include here, mid-sequence, means a failure inside it happens before the later
      // lookups such as mNestedScrollView are attempted.
      LayoutSoprtBinding binding_llSport = LayoutSoprtBinding.bind(llSport);

      id = R.id.mNestedScrollView;
      NestedStatusScrollView mNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mNestedScrollView == null) {
        break missingId;
      }

      id = R.id.mPullToRefreshLayout;
      PullToRefreshLayout mPullToRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mPullToRefreshLayout == null) {
        break missingId;
      }

      // A missing placeholder_view stops binding just like any other member; none of the
      // twenty-one members is optional.
      id = R.id.placeholder_view;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.rvMenu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.rv_wonderful;
      RecyclerView rvWonderful = ViewBindings.findChildViewById(rootView, id);
      if (rvWonderful == null) {
        break missingId;
      }

      id = R.id.tv_editCard;
      TextView tvEditCard = ViewBindings.findChildViewById(rootView, id);
      if (tvEditCard == null) {
        break missingId;
      }

      id = R.id.tv_mine_data;
      TextView tvMineData = ViewBindings.findChildViewById(rootView, id);
      if (tvMineData == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters; swapping two members of the
      // same type, such as rvData and rvMenu, would still compile but bind the wrong views.
      return new FragmentHomePageBinding((ConstraintLayout) rootView, adBannerContainer, banner,
          bannerLow, ivAdv, ivAdvClose, ivHomeTopLogo, ivMenuMore, llAdv, binding_llSport,
          mNestedScrollView, mPullToRefreshLayout, placeholderView, rl, rlTop, rvData, rvMenu,
          rvWonderful, tvEditCard, tvMineData, tvRecord, tvTitle);
    }
    // The numeric ID is turned into a name such as package:id/rv_wonderful, so a layout without
    // rv_wonderful fails with that name in the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
