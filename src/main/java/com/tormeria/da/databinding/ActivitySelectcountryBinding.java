/*
 * Binds the views of the select-country layout to typed fields: a next button, a shaped image, a
 * select image, a current-selection container, a title bar, a recycler list, three text views and
 * a side index bar. `inflate` creates the tree and passes the root to `bind`, which looks up the
 * ten children by id in a fixed order. `bind` builds the binding only when all are found and
 * otherwise throws, naming the first missing id. `getRoot` returns the top `LinearLayout`.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.commonui.view.WaveSideBar;
import com.tormeria.da.R;

/**
 * A view-binding class for the {@code activity_selectcountry.xml} layout resource.
 */
public final class ActivitySelectcountryBinding implements ViewBinding {

  /**
   * Top of the inflated tree and the value of `getRoot`. `bind` casts the passed view to
   * `LinearLayout`, so the layout root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llCurrent;

  @NonNull
  public final MyTitleBar mTopBar;

  /**
   * List view typed as `RecyclerView`. Adapter and layout manager are not set here, so the code
   * that uses the binding must supply them before items show.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleTip;

  /**
   * Side bar type from the shared UI module's view package. Its lookup assigns it without an
   * explicit cast, so a different widget with this id fails with a cast error.
   */
  @NonNull
  public final WaveSideBar waveSideBar;

  private ActivitySelectcountryBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull ShapeableImageView ivImage, @NonNull ImageView ivSelect,
      @NonNull LinearLayout llCurrent, @NonNull MyTitleBar mTopBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvName, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleTip, @NonNull WaveSideBar waveSideBar) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivImage = ivImage;
    this.ivSelect = ivSelect;
    this.llCurrent = llCurrent;
    this.mTopBar = mTopBar;
    this.recyclerView = recyclerView;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.tvTitleTip = tvTitleTip;
    this.waveSideBar = waveSideBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new view hierarchy from the specified layout resource file.
   */
  @NonNull
  public static ActivitySelectcountryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching. The root then lacks parent layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new view hierarchy from the specified layout resource file.
   */
  @NonNull
  public static ActivitySelectcountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Attaching happens here by hand, so `parent` must be
    // non-null when `attachToParent` is true, or `addView` is called on null.
    View root = inflater.inflate(R.layout.activity_selectcountry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectcountryBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes `id` before its lookup, so a `break` leaves `id` pointing at the first view
    // not found. If `recyclerView` and `waveSideBar` were both absent, the message names only
    // `recyclerView`, because it is checked earlier.
    missingId: {
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.llCurrent;
      LinearLayout llCurrent = ViewBindings.findChildViewById(rootView, id);
      if (llCurrent == null) {
        break missingId;
      }

      // Shares the id name `mTopBar` with other layouts, but each lookup searches only below the
      // given root, so this finds the title bar inside this tree alone.
      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleTip;
      TextView tvTitleTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTip == null) {
        break missingId;
      }

      id = R.id.waveSideBar;
      WaveSideBar waveSideBar = ViewBindings.findChildViewById(rootView, id);
      if (waveSideBar == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. A root of the wrong type fails at this cast
      // with a `ClassCastException` instead of the missing-view message.
      return new ActivitySelectcountryBinding((LinearLayout) rootView, btnNext, ivImage, ivSelect,
          llCurrent, mTopBar, recyclerView, tvName, tvTitle, tvTitleTip, waveSideBar);
    }
    // Resolves the id from the failing step into its resource name, so the exception reports a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
