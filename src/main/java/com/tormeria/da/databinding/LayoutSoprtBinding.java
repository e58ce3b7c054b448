/*
 * Gives typed access to seven children of layout_soprt under a LinearLayout root: a CardView, a
 * RelativeLayout, four TextViews and a StepProgressView from com.tormeria.commonui.view. Callers
 * use one of the two inflate overloads or bind an existing view. bind looks up the seven ids in a
 * fixed order and throws for the first missing one. Otherwise it passes all seven views to the
 * private constructor, which stores them in final fields that are never reassigned.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.commonui.view.StepProgressView;
import com.tormeria.da.R;

public final class LayoutSoprtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardSport;

  @NonNull
  public final RelativeLayout llSportRecord;

  @NonNull
  public final TextView tvSport;

  @NonNull
  public final TextView tvSportDifferentStep;

  @NonNull
  public final TextView tvSportStepDistance;

  @NonNull
  public final TextView tvSportStepKacl;

  /**
   * The view at view_step must be a StepProgressView or a subclass, because the generic lookup
   * result is cast on assignment. A different class gives ClassCastException rather than the
   * missing-view message.
   */
  @NonNull
  public final StepProgressView viewStep;

  private LayoutSoprtBinding(@NonNull LinearLayout rootView, @NonNull CardView cardSport,
      @NonNull RelativeLayout llSportRecord, @NonNull TextView tvSport,
      @NonNull TextView tvSportDifferentStep, @NonNull TextView tvSportStepDistance,
      @NonNull TextView tvSportStepKacl, @NonNull StepProgressView viewStep) {
    this.rootView = rootView;
    this.cardSport = cardSport;
    this.llSportRecord = llSportRecord;
    this.tvSport = tvSport;
    this.tvSportDifferentStep = tvSportDifferentStep;
    this.tvSportStepDistance = tvSportStepDistance;
    this.tvSportStepKacl = tvSportStepKacl;
    this.viewStep = viewStep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSoprtBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root's layout attributes are not resolved against any
    // container and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSoprtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached afterwards through addView, so a true
    // attachToParent with a null parent fails at that call.
    View root = inflater.inflate(R.layout.layout_soprt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSoprtBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so a break reports exactly the absent view. If
      // tv_sport_step_distance is missing, the first four lookups succeeded, the message names
      // tv_sport_step_distance, and the last two are never attempted.
      id = R.id.card_sport;
      CardView cardSport = ViewBindings.findChildViewById(rootView, id);
      if (cardSport == null) {
        break missingId;
      }

      id = R.id.ll_sport_record;
      RelativeLayout llSportRecord = ViewBindings.findChildViewById(rootView, id);
      if (llSportRecord == null) {
        break missingId;
      }

      id = R.id.tv_sport;
      TextView tvSport = ViewBindings.findChildViewById(rootView, id);
      if (tvSport == null) {
        break missingId;
      }

      id = R.id.tv_sport_different_step;
      TextView tvSportDifferentStep = ViewBindings.findChildViewById(rootView, id);
      if (tvSportDifferentStep == null) {
        break missingId;
      }

      id = R.id.tv_sport_step_distance;
      TextView tvSportStepDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvSportStepDistance == null) {
        break missingId;
      }

      id = R.id.tv_sport_step_kacl;
      TextView tvSportStepKacl = ViewBindings.findChildViewById(rootView, id);
      if (tvSportStepKacl == null) {
        break missingId;
      }

      id = R.id.view_step;
      StepProgressView viewStep = ViewBindings.findChildViewById(rootView, id);
      if (viewStep == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all seven lookups succeed, so a root of
      // another class fails here with ClassCastException.
      return new LayoutSoprtBinding((LinearLayout) rootView, cardSport, llSportRecord, tvSport,
          tvSportDifferentStep, tvSportStepDistance, tvSportStepKacl, viewStep);
    }
    // Every missing view surfaces as a NullPointerException carrying the qualified id name, such
    // as "com.tormeria.da:id/view_step".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
