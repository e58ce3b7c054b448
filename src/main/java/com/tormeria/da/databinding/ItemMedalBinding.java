/*
 * Wraps the item_medal layout, a LinearLayout root holding a divider view, a RecyclerView and a
 * title, in one object with final fields. inflate creates the tree and calls bind. bind looks up
 * line, mGridView and tvTitle in that order and throws at the first one absent.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.da.R;

public final class ItemMedalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available through this field without a cast.
   */
  @NonNull
  public final View line;

  /**
   * Despite the name, this is a RecyclerView, not a GridView.
   */
  @NonNull
  public final RecyclerView mGridView;

  @NonNull
  public final TextView tvTitle;

  private ItemMedalBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull RecyclerView mGridView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.line = line;
    this.mGridView = mGridView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters. Attachment is left to the explicit
    // addView that follows.
    View root = inflater.inflate(R.layout.item_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedalBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup. On a break it names the view that failed; for example, a
    // missing mGridView stops the search before tvTitle is looked up.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.mGridView;
      RecyclerView mGridView = ViewBindings.findChildViewById(rootView, id);
      if (mGridView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemMedalBinding((LinearLayout) rootView, line, mGridView, tvTitle);
    }
    // The failed id's resource name is added to the message of the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
