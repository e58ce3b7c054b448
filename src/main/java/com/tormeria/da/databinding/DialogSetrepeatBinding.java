package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.da.R;

/**
 * Holds every view with an id in dialog_setrepeat. bind only builds an instance once all
 * of them are found, so no field here is ever null.
 */
public final class DialogSetrepeatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox mCheckBox1;

  @NonNull
  public final CheckBox mCheckBox2;

  @NonNull
  public final CheckBox mCheckBox3;

  @NonNull
  public final CheckBox mCheckBox4;

  @NonNull
  public final CheckBox mCheckBox5;

  @NonNull
  public final CheckBox mCheckBox6;

  @NonNull
  public final CheckBox mCheckBox7;

  @NonNull
  public final CheckBox mCheckBoxNone;

  @NonNull
  public final TextView tvOk;

  private DialogSetrepeatBinding(@NonNull LinearLayout rootView, @NonNull CheckBox mCheckBox1,
      @NonNull CheckBox mCheckBox2, @NonNull CheckBox mCheckBox3, @NonNull CheckBox mCheckBox4,
      @NonNull CheckBox mCheckBox5, @NonNull CheckBox mCheckBox6, @NonNull CheckBox mCheckBox7,
      @NonNull CheckBox mCheckBoxNone, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.mCheckBox1 = mCheckBox1;
    this.mCheckBox2 = mCheckBox2;
    this.mCheckBox3 = mCheckBox3;
    this.mCheckBox4 = mCheckBox4;
    this.mCheckBox5 = mCheckBox5;
    this.mCheckBox6 = mCheckBox6;
    this.mCheckBox7 = mCheckBox7;
    this.mCheckBoxNone = mCheckBoxNone;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params are not resolved against any
   * container.
   */
  @NonNull
  public static DialogSetrepeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetrepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it; attaching happens
    // below, not inside inflate.
    View root = inflater.inflate(R.layout.dialog_setrepeat, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in the order below and stops at the first one that
   * is absent. rootView must be a LinearLayout. The cast that enforces this runs only after
   * every id is found, so a missing id is reported before a wrong root type.
   */
  @NonNull
  public static DialogSetrepeatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.mCheckBox1;
      CheckBox mCheckBox1 = ViewBindings.findChildViewById(rootView, id);
      if (mCheckBox1 == null) {
        break missingId;
      }

      id = R.id.mCheckBox2;
      CheckBox mCheckBox2 = ViewBindings.findChildViewById(rootView, id);
      if (mCheckBox2 == null) {
        break missingId;
      }

      id = R.id.mCheckBox3;
      CheckBox mCheckBox3 = ViewBindings.findChildViewById(rootView, id);
      if (mCheckBox3 == null) {
        break missingId;
      }

      id = R.id.mCheckBox4;
      CheckBox mCheckBox4 = ViewBindings.findChildViewById(rootView, id);
      if (mCheckBox4 == null) {
        break missingId;
      }

      id = R.id.mCheckBox5;
      CheckBox mCheckBox5 = ViewBindings.findChildViewById(rootView, id);
      if (mCheckBox5 == null) {
        break missingId;
      }

      id = R.id.mCheckBox6;
      CheckBox mCheckBox6 = ViewBindings.findChildViewById(rootView, id);
      if (mCheckBox6 == null) {
        break missingId;
      }

      id = R.id.mCheckBox7;
      CheckBox mCheckBox7 = ViewBindings.findChildViewById(rootView, id);
      if (mCheckBox7 == null) {
        break missingId;
      }

      id = R.id.mCheckBoxNone;
      CheckBox mCheckBoxNone = ViewBindings.findChildViewById(rootView, id);
      if (mCheckBoxNone == null) {
        break missingId;
      }

      // Layout id tv_ok is kept in field tvOk.
      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      return new DialogSetrepeatBinding((LinearLayout) rootView, mCheckBox1, mCheckBox2, mCheckBox3,
          mCheckBox4, mCheckBox5, mCheckBox6, mCheckBox7, mCheckBoxNone, tvOk);
    }
    // Only the first missing id in the order above is named. getResourceName gives
    // package:type/entry, so the message ends with id/<name>.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
