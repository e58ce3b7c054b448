/*
 * Binds the item_course_page layout, a CardView holding four text views, and exposes the card
 * twice: as the root and as rootCard. bind casts the root to CardView first, then looks for the
 * four children in turn and throws on the first one missing. Both inflate overloads go through
 * bind, so every binding has all fields set.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.da.R;

public final class ItemCoursePageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final CardView rootCard;

  @NonNull
  public final TextView tvCourseGrade;

  @NonNull
  public final TextView tvCourseKacl;

  @NonNull
  public final TextView tvCourseMin;

  @NonNull
  public final TextView tvCourseTitle;

  private ItemCoursePageBinding(@NonNull CardView rootView, @NonNull CardView rootCard,
      @NonNull TextView tvCourseGrade, @NonNull TextView tvCourseKacl,
      @NonNull TextView tvCourseMin, @NonNull TextView tvCourseTitle) {
    this.rootView = rootView;
    this.rootCard = rootCard;
    this.tvCourseGrade = tvCourseGrade;
    this.tvCourseKacl = tvCourseKacl;
    this.tvCourseMin = tvCourseMin;
    this.tvCourseTitle = tvCourseTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoursePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the card detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoursePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the card itself because attachToRoot is false, so bind can cast it
    // directly.
    View root = inflater.inflate(R.layout.item_course_page, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoursePageBinding bind(@NonNull View rootView) {
    // The card is the root itself and is not searched for, and this cast runs before any lookup,
    // so a root that is not a CardView throws ClassCastException even when children are missing.
    CardView rootCard = (CardView) rootView;

    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_course_grade;
      // Order is tv_course_grade, tv_course_kacl, tv_course_min, tv_course_title, so with the
      // first two missing only tv_course_grade is reported.
      TextView tvCourseGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseGrade == null) {
        break missingId;
      }

      id = R.id.tv_course_kacl;
      TextView tvCourseKacl = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseKacl == null) {
        break missingId;
      }

      id = R.id.tv_course_min;
      TextView tvCourseMin = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseMin == null) {
        break missingId;
      }

      id = R.id.tv_course_title;
      TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      // rootCard fills both the root and rootCard fields, so getRoot() and rootCard return the
      // same view.
      return new ItemCoursePageBinding(rootCard, rootCard, tvCourseGrade, tvCourseKacl, tvCourseMin,
          tvCourseTitle);
    }
    // Reports the first missing child by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
