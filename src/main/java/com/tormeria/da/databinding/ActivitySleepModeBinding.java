package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.R;

/**
 * Holds direct references to the views of the activity_sleep_mode layout. Every field is non-null
 * once built, because bind() refuses to create an instance if any of these views is absent.
 */
public final class ActivitySleepModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final LinearLayout llTiming;

  @NonNull
  public final Switch mSwitch1;

  @NonNull
  public final Switch mSwitch2;

  @NonNull
  public final Switch mSwitch3;

  @NonNull
  public final Switch mSwitch4;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv2Hint;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv4Hint;

  @NonNull
  public final TextView tvIntervaltiming;

  @NonNull
  public final TextView tvtiming;

  private ActivitySleepModeBinding(@NonNull LinearLayout rootView, @NonNull MyTitleBar mTopBar, @NonNull LinearLayout llTiming, @NonNull Switch mSwitch1, @NonNull Switch mSwitch2, @NonNull Switch mSwitch3, @NonNull Switch mSwitch4, @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv2Hint, @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv4Hint, @NonNull TextView tvIntervaltiming, @NonNull TextView tvtiming) {
    this.rootView = rootView;
    this.mTopBar = mTopBar;
    this.llTiming = llTiming;
    this.mSwitch1 = mSwitch1;
    this.mSwitch2 = mSwitch2;
    this.mSwitch3 = mSwitch3;
    this.mSwitch4 = mSwitch4;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv2Hint = tv2Hint;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv4Hint = tv4Hint;
    this.tvIntervaltiming = tvIntervaltiming;
    this.tvtiming = tvtiming;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sleep_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleepModeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.ll_timing;
      LinearLayout llTiming = ViewBindings.findChildViewById(rootView, id);
      if (llTiming == null) {
        break missingId;
      }

      id = R.id.mSwitch1;
      Switch mSwitch1 = ViewBindings.findChildViewById(rootView, id);
      if (mSwitch1 == null) {
        break missingId;
      }

      id = R.id.mSwitch2;
      Switch mSwitch2 = ViewBindings.findChildViewById(rootView, id);
      if (mSwitch2 == null) {
        break missingId;
      }

      id = R.id.mSwitch3;
      Switch mSwitch3 = ViewBindings.findChildViewById(rootView, id);
      if (mSwitch3 == null) {
        break missingId;
      }

      id = R.id.mSwitch4;
      Switch mSwitch4 = ViewBindings.findChildViewById(rootView, id);
      if (mSwitch4 == null) {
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

      id = R.id.tv2_hint;
      TextView tv2Hint = ViewBindings.findChildViewById(rootView, id);
      if (tv2Hint == null) {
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

      id = R.id.tv4_hint;
      TextView tv4Hint = ViewBindings.findChildViewById(rootView, id);
      if (tv4Hint == null) {
        break missingId;
      }

      id = R.id.tv_intervaltiming;
      TextView tvIntervaltiming = ViewBindings.findChildViewById(rootView, id);
      if (tvIntervaltiming == null) {
        break missingId;
      }

      id = R.id.tvtiming;
      TextView tvtiming = ViewBindings.findChildViewById(rootView, id);
      if (tvtiming == null) {
        break missingId;
      }

      return new ActivitySleepModeBinding((LinearLayout) rootView, mTopBar, llTiming, mSwitch1, mSwitch2, mSwitch3, mSwitch4, tv1, tv2, tv2Hint, tv3, tv4, tv4Hint, tvIntervaltiming, tvtiming);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
