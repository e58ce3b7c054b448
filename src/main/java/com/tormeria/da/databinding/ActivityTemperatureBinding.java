/*
 * Wraps the temperature screen's layout, whose top view is a NestedScrollView, and gives typed
 * access to eighteen of its child views. Both inflate methods end in bind, and bind can also be
 * called directly on a view tree that is already built. bind looks the children up one at a time
 * and builds the instance only when every lookup succeeds; otherwise it throws, naming the first
 * ID it could not find. Every reference is set once in the private constructor, so a binding stays
 * tied to the single view tree it was made from.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.R;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityTemperatureBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept as NestedScrollView so that getRoot returns the concrete type;
   * bind casts to this type, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RelativeLayout banner;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llValue;

  @NonNull
  public final GifImageView mGifImageView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final RelativeLayout rlMenu;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tvAvg;

  @NonNull
  public final TextView tvHighest;

  @NonNull
  public final TextView tvLowest;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final ViewPager2 viewPage;

  /**
   * Called only from bind, after all eighteen lookups have returned non-null views.
   */
  private ActivityTemperatureBinding(@NonNull NestedScrollView rootView,
      @NonNull RelativeLayout banner, @NonNull View line, @NonNull LinearLayout llValue,
      @NonNull GifImageView mGifImageView, @NonNull RecyclerView mRecyclerView,
      @NonNull MyTitleBar mTopBar, @NonNull RelativeLayout rlMenu, @NonNull TabLayout tabLayout,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv6,
      @NonNull TextView tvAvg, @NonNull TextView tvHighest, @NonNull TextView tvLowest,
      @NonNull TextView tvTitle, @NonNull TextView tvValue, @NonNull ViewPager2 viewPage) {
    this.rootView = rootView;
    this.banner = banner;
    this.line = line;
    this.llValue = llValue;
    this.mGifImageView = mGifImageView;
    this.mRecyclerView = mRecyclerView;
    this.mTopBar = mTopBar;
    this.rlMenu = rlMenu;
    this.tabLayout = tabLayout;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv6 = tv6;
    this.tvAvg = tvAvg;
    this.tvHighest = tvHighest;
    this.tvLowest = tvLowest;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemperatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's own layout attributes get no parent to resolve against and
    // the view stays detached until the caller adds it somewhere, for example through
    // setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so that layout params for the root can be built
    // from it; attaching is always left to the step below, so the view is added at most once.
    View root = inflater.inflate(R.layout.activity_temperature, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly; true with a null parent ends in a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemperatureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break out of this block leaves id
    // holding the ID that was not found, and the code after the block can report it.
    missingId: {
      id = R.id.banner;
      // findChildViewById searches the views below rootView, not rootView itself, and gives null
      // when no view there has this ID.
      RelativeLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llValue;
      LinearLayout llValue = ViewBindings.findChildViewById(rootView, id);
      if (llValue == null) {
        break missingId;
      }

      id = R.id.mGifImageView;
      GifImageView mGifImageView = ViewBindings.findChildViewById(rootView, id);
      if (mGifImageView == null) {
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

      // The resource entry is rl_menu while the field is rlMenu; the same split holds for tv_avg,
      // tv_highest, tv_lowest and tv_title, and an error message shows the resource form.
      id = R.id.rl_menu;
      RelativeLayout rlMenu = ViewBindings.findChildViewById(rootView, id);
      if (rlMenu == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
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

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv_avg;
      TextView tvAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvAvg == null) {
        break missingId;
      }

      id = R.id.tv_highest;
      TextView tvHighest = ViewBindings.findChildViewById(rootView, id);
      if (tvHighest == null) {
        break missingId;
      }

      id = R.id.tv_lowest;
      TextView tvLowest = ViewBindings.findChildViewById(rootView, id);
      if (tvLowest == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.viewPage;
      ViewPager2 viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; the cast of rootView is the last
      // point that can still fail.
      return new ActivityTemperatureBinding((NestedScrollView) rootView, banner, line, llValue,
          mGifImageView, mRecyclerView, mTopBar, rlMenu, tabLayout, tv1, tv2, tv3, tv6, tvAvg,
          tvHighest, tvLowest, tvTitle, tvValue, viewPage);
    }
    // id still holds the first ID that failed; with tv3 absent it is R.id.tv3, and getResourceName
    // turns it into a name of the form package:id/tv3 that ends the message. Lookups after a
    // failure never run, so only one absent view is reported per call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
