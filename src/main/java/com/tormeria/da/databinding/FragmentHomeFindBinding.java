/*
 * Binds the fragment_home_find layout, a LinearLayout root with a ViewPager, a TabLayout, a menu
 * button, a title and an included status-bar layout. bind finds each view beneath the root in a
 * fixed order. The included layout's root is wrapped in its own StatusbarBinding before the next
 * lookup. Either every field is filled or bind throws with the name of the first missing ID.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tormeria.da.R;

public final class FragmentHomeFindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager drawViewPager;

  @NonNull
  public final ImageButton ibMenu;

  @NonNull
  public final TabLayout newsTopTab;

  /**
   * Holds a nested binding rather than a view, so the included layout's children are reached
   * through this object's own fields.
   */
  @NonNull
  public final StatusbarBinding statusBarLayout;

  @NonNull
  public final TextView tvTitle;

  private FragmentHomeFindBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager drawViewPager, @NonNull ImageButton ibMenu,
      @NonNull TabLayout newsTopTab, @NonNull StatusbarBinding statusBarLayout,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.drawViewPager = drawViewPager;
    this.ibMenu = ibMenu;
    this.newsTopTab = newsTopTab;
    this.statusBarLayout = statusBarLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeFindBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attaching happens through addView below, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeFindBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID is written to id before its lookup, so a break carries the failing ID to the message
    // code after the block.
    missingId: {
      id = R.id.draw_view_pager;
      ViewPager drawViewPager = ViewBindings.findChildViewById(rootView, id);
      if (drawViewPager == null) {
        break missingId;
      }

      id = R.id.ib_menu;
      ImageButton ibMenu = ViewBindings.findChildViewById(rootView, id);
      if (ibMenu == null) {
        break missingId;
      }

      id = R.id.news_top_tab;
      TabLayout newsTopTab = ViewBindings.findChildViewById(rootView, id);
      if (newsTopTab == null) {
        break missingId;
      }

      id = R.id.status_bar_layout;
      // The include is looked up as a plain View because only its root is needed here; its inner
      // views are bound by StatusbarBinding.bind.
      View statusBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusBarLayout == null) {
        break missingId;
      }
      // The nested binding is made before tvTitle is checked, so a missing tv_title is reported
      // only after the status-bar include has been bound.
      StatusbarBinding binding_statusBarLayout = StatusbarBinding.bind(statusBarLayout);

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentHomeFindBinding((LinearLayout) rootView, drawViewPager, ibMenu, newsTopTab,
          binding_statusBarLayout, tvTitle);
    }
    // Reached only by a break; for example, a missing news_top_tab yields a message ending in
    // package:id/news_top_tab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
