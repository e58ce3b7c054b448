/*
 * Holds typed references to the views of activity_familycontactinformation: the LinearLayout root,
 * an EditText, a MyTitleBar and two TextViews. inflate builds the tree and passes it to bind. bind
 * resolves all four children by id and throws, naming the first one it cannot find.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.R;

public final class ActivityFamilycontactinformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from id ed_contact; tvOk below comes from tv_ok.
   */
  @NonNull
  public final EditText edContact;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvOk;

  private ActivityFamilycontactinformationBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edContact, @NonNull MyTitleBar mTopBar, @NonNull TextView tv1,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.edContact = edContact;
    this.mTopBar = mTopBar;
    this.tv1 = tv1;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilycontactinformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilycontactinformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets the parent provide layout parameters without attaching the root. The
    // explicit addView attaches it when asked, and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_familycontactinformation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilycontactinformationBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is ed_contact, mTopBar, tv1, tv_ok. id keeps the last id tried, so a break
    // reports the first missing view in that order.
    missingId: {
      id = R.id.ed_contact;
      EditText edContact = ViewBindings.findChildViewById(rootView, id);
      if (edContact == null) {
        break missingId;
      }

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

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the bound tree is not a LinearLayout.
      return new ActivityFamilycontactinformationBinding((LinearLayout) rootView, edContact,
          mTopBar, tv1, tvOk);
    }
    // Yields the full resource name, for example one ending in id/tv_ok when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
