/*
 * Gives typed access to the views of the fragment_bloodglucosestatistics layout: a RelativeLayout
 * root plus eight children held in public final fields. Both inflate methods end in bind, and bind
 * can also be called on a tree that was inflated elsewhere. bind looks up every child by id in a
 * fixed order and throws a NullPointerException naming the first absent id, so every instance it
 * returns has all fields non-null. Fields are set once in the private constructor and never
 * change.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.tormeria.da.R;

public final class FragmentBloodglucosestatisticsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final ScrollView mScrollView;

  @NonNull
  public final LinearLayout saveLl;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tv34;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final ViewPager2 viewPage;

  private FragmentBloodglucosestatisticsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSave, @NonNull RecyclerView mRecyclerView, @NonNull ScrollView mScrollView,
      @NonNull LinearLayout saveLl, @NonNull TabLayout tabLayout, @NonNull TextView tv34,
      @NonNull TextView tvMore, @NonNull ViewPager2 viewPage) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.mRecyclerView = mRecyclerView;
    this.mScrollView = mScrollView;
    this.saveLl = saveLl;
    this.tabLayout = tabLayout;
    this.tv34 = tv34;
    this.tvMore = tvMore;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBloodglucosestatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBloodglucosestatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and parent only supplies layout params here. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_bloodglucosestatistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing child throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentBloodglucosestatisticsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // If btnSave and tvMore were both absent, btnSave is checked first, so its id is the one left
    // in id and reported.
    missingId: {
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mScrollView;
      ScrollView mScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mScrollView == null) {
        break missingId;
      }

      id = R.id.save_ll;
      LinearLayout saveLl = ViewBindings.findChildViewById(rootView, id);
      if (saveLl == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv34;
      TextView tv34 = ViewBindings.findChildViewById(rootView, id);
      if (tv34 == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.viewPage;
      ViewPager2 viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; rootView must be a RelativeLayout or the
      // cast throws ClassCastException.
      return new FragmentBloodglucosestatisticsBinding((RelativeLayout) rootView, btnSave,
          mRecyclerView, mScrollView, saveLl, tabLayout, tv34, tvMore, viewPage);
    }
    // getResourceName turns the failed id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
