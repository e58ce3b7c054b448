/*
 * Binds the activity_healthwarning_service_open layout, whose root is a LinearLayout, to sixteen
 * required children: two image views, two LinearLayout sections, a title bar and eleven text
 * views. inflate inflates the layout with no attachment, optionally adds the root to a parent, and
 * then calls bind. bind finds each child by id in a fixed order, and only when all sixteen are
 * found does it build the binding. Otherwise it throws an exception that names the first missing
 * id, so a layout that drops or renames any of these ids fails at bind time, not later on use.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.R;

public final class ActivityHealthwarningServiceOpenBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the passed view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAnnotation;

  @NonNull
  public final ImageView ivAnnotation2;

  @NonNull
  public final LinearLayout llPaid;

  @NonNull
  public final LinearLayout llTrial;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvAddGuardianCount;

  @NonNull
  public final TextView tvFamilyCount;

  @NonNull
  public final TextView tvGuardianCount;

  @NonNull
  public final TextView tvLastGuardianCount;

  @NonNull
  public final TextView tvLastTrialCount;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTrialCount;

  /**
   * Called only from bind after every view has passed its null check, so none of these fields is
   * ever null.
   */
  private ActivityHealthwarningServiceOpenBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAnnotation, @NonNull ImageView ivAnnotation2,
      @NonNull LinearLayout llPaid, @NonNull LinearLayout llTrial, @NonNull MyTitleBar mTopBar,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull TextView tvAddGuardianCount, @NonNull TextView tvFamilyCount,
      @NonNull TextView tvGuardianCount, @NonNull TextView tvLastGuardianCount,
      @NonNull TextView tvLastTrialCount, @NonNull TextView tvTotal,
      @NonNull TextView tvTrialCount) {
    this.rootView = rootView;
    this.ivAnnotation = ivAnnotation;
    this.ivAnnotation2 = ivAnnotation2;
    this.llPaid = llPaid;
    this.llTrial = llTrial;
    this.mTopBar = mTopBar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvAddGuardianCount = tvAddGuardianCount;
    this.tvFamilyCount = tvFamilyCount;
    this.tvGuardianCount = tvGuardianCount;
    this.tvLastGuardianCount = tvLastGuardianCount;
    this.tvLastTrialCount = tvLastTrialCount;
    this.tvTotal = tvTotal;
    this.tvTrialCount = tvTrialCount;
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
  public static ActivityHealthwarningServiceOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; the root is added to parent afterwards if asked, so bind gets the
   * layout's own root. With attachToParent true and parent null, addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityHealthwarningServiceOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_healthwarning_service_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id always holds the id currently being looked up, so breaking out of the block leaves it on
   * the first missing child. A root that is not a LinearLayout fails the cast at the end with
   * ClassCastException.
   */
  @NonNull
  public static ActivityHealthwarningServiceOpenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups start with the two image views; if both are present but ll_paid is missing, the
      // block is left with id equal to R.id.ll_paid.
      id = R.id.iv_annotation;
      ImageView ivAnnotation = ViewBindings.findChildViewById(rootView, id);
      if (ivAnnotation == null) {
        break missingId;
      }

      id = R.id.iv_annotation2;
      ImageView ivAnnotation2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAnnotation2 == null) {
        break missingId;
      }

      id = R.id.ll_paid;
      LinearLayout llPaid = ViewBindings.findChildViewById(rootView, id);
      if (llPaid == null) {
        break missingId;
      }

      id = R.id.ll_trial;
      LinearLayout llTrial = ViewBindings.findChildViewById(rootView, id);
      if (llTrial == null) {
        break missingId;
      }

      // The title bar is looked up only after both sections have been found; an earlier miss skips
      // it.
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

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      // The seven count and total text views follow the four numbered text views; each may appear
      // anywhere below the root, since findChildViewById searches the whole tree.
      id = R.id.tv_addGuardianCount;
      TextView tvAddGuardianCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAddGuardianCount == null) {
        break missingId;
      }

      id = R.id.tv_familyCount;
      TextView tvFamilyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyCount == null) {
        break missingId;
      }

      id = R.id.tv_guardianCount;
      TextView tvGuardianCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGuardianCount == null) {
        break missingId;
      }

      id = R.id.tv_lastGuardianCount;
      TextView tvLastGuardianCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLastGuardianCount == null) {
        break missingId;
      }

      id = R.id.tv_lastTrialCount;
      TextView tvLastTrialCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLastTrialCount == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_trialCount;
      TextView tvTrialCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTrialCount == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups have succeeded; the arguments follow the
      // constructor's parameter order.
      return new ActivityHealthwarningServiceOpenBinding((LinearLayout) rootView, ivAnnotation,
          ivAnnotation2, llPaid, llTrial, mTopBar, tv1, tv2, tv3, tv4, tvAddGuardianCount,
          tvFamilyCount, tvGuardianCount, tvLastGuardianCount, tvLastTrialCount, tvTotal,
          tvTrialCount);
    }
    // The int id becomes its resource name, so the message names the missing view; the failure is
    // reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
