package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.da.R;

/**
 * Holds every view with an id in activity_privacy_permission. bind only builds an instance once all
 * of them are found, so no field here is ever null.
 */
public final class ActivityPrivacyPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agreeContent;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView conventionalContent;

  @NonNull
  public final TextView healthContent;

  @NonNull
  public final NestedScrollView permissionScrollview;

  @NonNull
  public final TextView personContent;

  @NonNull
  public final NestedScrollView privacyScrollview;

  @NonNull
  public final TextView sportContent;

  @NonNull
  public final TextView ture;

  @NonNull
  public final TextView tvKnow;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvUser;

  private ActivityPrivacyPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView agreeContent, @NonNull TextView cancel,
      @NonNull TextView conventionalContent, @NonNull TextView healthContent,
      @NonNull NestedScrollView permissionScrollview, @NonNull TextView personContent,
      @NonNull NestedScrollView privacyScrollview, @NonNull TextView sportContent,
      @NonNull TextView ture, @NonNull TextView tvKnow, @NonNull TextView tvPrivacy,
      @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.agreeContent = agreeContent;
    this.cancel = cancel;
    this.conventionalContent = conventionalContent;
    this.healthContent = healthContent;
    this.permissionScrollview = permissionScrollview;
    this.personContent = personContent;
    this.privacyScrollview = privacyScrollview;
    this.sportContent = sportContent;
    this.ture = ture;
    this.tvKnow = tvKnow;
    this.tvPrivacy = tvPrivacy;
    this.tvUser = tvUser;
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
  public static ActivityPrivacyPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it; attaching happens
    // below, not inside inflate.
    View root = inflater.inflate(R.layout.activity_privacy_permission, parent, false);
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
  public static ActivityPrivacyPermissionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Layout id agree_content is kept in field agreeContent.
      id = R.id.agree_content;
      TextView agreeContent = ViewBindings.findChildViewById(rootView, id);
      if (agreeContent == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.conventional_content;
      TextView conventionalContent = ViewBindings.findChildViewById(rootView, id);
      if (conventionalContent == null) {
        break missingId;
      }

      id = R.id.health_content;
      TextView healthContent = ViewBindings.findChildViewById(rootView, id);
      if (healthContent == null) {
        break missingId;
      }

      id = R.id.permission_scrollview;
      NestedScrollView permissionScrollview = ViewBindings.findChildViewById(rootView, id);
      if (permissionScrollview == null) {
        break missingId;
      }

      id = R.id.person_content;
      TextView personContent = ViewBindings.findChildViewById(rootView, id);
      if (personContent == null) {
        break missingId;
      }

      id = R.id.privacy_scrollview;
      NestedScrollView privacyScrollview = ViewBindings.findChildViewById(rootView, id);
      if (privacyScrollview == null) {
        break missingId;
      }

      id = R.id.sport_content;
      TextView sportContent = ViewBindings.findChildViewById(rootView, id);
      if (sportContent == null) {
        break missingId;
      }

      id = R.id.ture;
      TextView ture = ViewBindings.findChildViewById(rootView, id);
      if (ture == null) {
        break missingId;
      }

      id = R.id.tv_know;
      TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      return new ActivityPrivacyPermissionBinding((LinearLayout) rootView, agreeContent, cancel,
          conventionalContent, healthContent, permissionScrollview, personContent,
          privacyScrollview, sportContent, ture, tvKnow, tvPrivacy, tvUser);
    }
    // Only the first missing id in the order above is named. getResourceName gives
    // package:type/entry, so the message ends with id/<name>.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
