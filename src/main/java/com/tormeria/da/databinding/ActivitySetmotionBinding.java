/*
 * View binding for activity_setmotion that holds the root LinearLayout, a next button, a wheel
 * picker, a title bar and a text view. inflate inflates the layout unattached, adds it to the
 * parent itself when asked, and then calls bind. bind looks up each required id under the root in
 * a fixed order and builds the holder only when all are present. The first absent id ends the
 * search and is reported by resource name in a NullPointerException.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.R;

public final class ActivitySetmotionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final WheelView mWheelView;

  @NonNull
  public final MyTitleBar topBar;

  @NonNull
  public final TextView tv2;

  private ActivitySetmotionBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull WheelView mWheelView, @NonNull MyTitleBar topBar, @NonNull TextView tv2) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.mWheelView = mWheelView;
    this.topBar = topBar;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetmotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetmotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the layout's own view while still using parent for
    // layout params; attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_setmotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetmotionBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still naming the absent view; for example,
    // a missing topBar stops here with id = R.id.topBar, and tv2 is never searched.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.mWheelView;
      WheelView mWheelView = ViewBindings.findChildViewById(rootView, id);
      if (mWheelView == null) {
        break missingId;
      }

      id = R.id.topBar;
      MyTitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      return new ActivitySetmotionBinding((LinearLayout) rootView, btnNext, mWheelView, topBar,
          tv2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
