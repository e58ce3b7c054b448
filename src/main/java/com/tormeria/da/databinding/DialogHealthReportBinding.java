package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.da.R;

/**
 * Holds every view with an id in dialog_health_report. bind only builds an instance once all
 * of them are found, so no field here is ever null.
 */
public final class DialogHealthReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btGoCheckData;

  @NonNull
  public final Button btGoGenerateReport;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView tvTips2;

  @NonNull
  public final TextView tvTitle;

  private DialogHealthReportBinding(@NonNull LinearLayout rootView, @NonNull Button btGoCheckData,
      @NonNull Button btGoGenerateReport, @NonNull RecyclerView mRecyclerView,
      @NonNull TextView tvTips2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btGoCheckData = btGoCheckData;
    this.btGoGenerateReport = btGoGenerateReport;
    this.mRecyclerView = mRecyclerView;
    this.tvTips2 = tvTips2;
    this.tvTitle = tvTitle;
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
  public static DialogHealthReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHealthReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it; attaching happens
    // below, not inside inflate.
    View root = inflater.inflate(R.layout.dialog_health_report, parent, false);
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
  public static DialogHealthReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Layout id bt_go_check_data is kept in field btGoCheckData.
      id = R.id.bt_go_check_data;
      Button btGoCheckData = ViewBindings.findChildViewById(rootView, id);
      if (btGoCheckData == null) {
        break missingId;
      }

      id = R.id.bt_go_generate_report;
      Button btGoGenerateReport = ViewBindings.findChildViewById(rootView, id);
      if (btGoGenerateReport == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_tips2;
      TextView tvTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogHealthReportBinding((LinearLayout) rootView, btGoCheckData,
          btGoGenerateReport, mRecyclerView, tvTips2, tvTitle);
    }
    // Only the first missing id in the order above is named. getResourceName gives
    // package:type/entry, so the message ends with id/<name>.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
