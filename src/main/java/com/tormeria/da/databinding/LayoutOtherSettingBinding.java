/*
 * Gives typed access to the 24 child views of layout_other_setting, held under a
 * LinearLayoutCompat root: ten RelativeLayouts, seven plain Views, four ImageViews, two TextViews
 * and one SwitchCompat. Callers inflate through one of the two inflate overloads or bind an
 * already inflated view. Every path ends in bind, which resolves all 24 ids in a fixed order. It
 * either fills the final fields through the private constructor or throws for the first id it
 * cannot find. The fields are set once, so a binding keeps pointing at the views it was built
 * from.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.da.R;

public final class LayoutOtherSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The seven fields typed as plain View accept whatever view class the layout places at their
   * ids, so their lookups can fail only on absence, never on type.
   */
  @NonNull
  public final View alarmClockLine;

  @NonNull
  public final View businessCardLine;

  @NonNull
  public final View findWatchLine;

  @NonNull
  public final View frequentContactsLine;

  @NonNull
  public final ImageView ivBrightScreenMore;

  @NonNull
  public final ImageView ivCloseMore;

  @NonNull
  public final ImageView ivDayHeartMore;

  @NonNull
  public final ImageView ivSetMore;

  /**
   * Because the field is declared as SwitchCompat, the view at mSwitchMeasure must be that class
   * or a subclass. The generic lookup result is cast on assignment and throws ClassCastException
   * otherwise.
   */
  @NonNull
  public final SwitchCompat mSwitchMeasure;

  @NonNull
  public final View nfcLine;

  @NonNull
  public final View notificationLine;

  @NonNull
  public final RelativeLayout reAlarmClock;

  @NonNull
  public final RelativeLayout reBusinessCard;

  @NonNull
  public final RelativeLayout reFactorySettings;

  @NonNull
  public final RelativeLayout reFindWatch;

  @NonNull
  public final RelativeLayout reFrequentContacts;

  @NonNull
  public final RelativeLayout reHealthReminder;

  @NonNull
  public final RelativeLayout reNfc;

  @NonNull
  public final RelativeLayout reNotification;

  @NonNull
  public final RelativeLayout reTime12h;

  @NonNull
  public final RelativeLayout reWallet;

  @NonNull
  public final TextView tvPhoneMusic;

  @NonNull
  public final TextView tvTimeContent;

  @NonNull
  public final View walletLine;

  /**
   * Parameters follow the same order as the fields and the lookups in bind. Many parameters share
   * a type, so swapping two of the same type would still compile while silently wiring fields to
   * the wrong views.
   */
  private LayoutOtherSettingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull View alarmClockLine, @NonNull View businessCardLine, @NonNull View findWatchLine,
      @NonNull View frequentContactsLine, @NonNull ImageView ivBrightScreenMore,
      @NonNull ImageView ivCloseMore, @NonNull ImageView ivDayHeartMore,
      @NonNull ImageView ivSetMore, @NonNull SwitchCompat mSwitchMeasure, @NonNull View nfcLine,
      @NonNull View notificationLine, @NonNull RelativeLayout reAlarmClock,
      @NonNull RelativeLayout reBusinessCard, @NonNull RelativeLayout reFactorySettings,
      @NonNull RelativeLayout reFindWatch, @NonNull RelativeLayout reFrequentContacts,
      @NonNull RelativeLayout reHealthReminder, @NonNull RelativeLayout reNfc,
      @NonNull RelativeLayout reNotification, @NonNull RelativeLayout reTime12h,
      @NonNull RelativeLayout reWallet, @NonNull TextView tvPhoneMusic,
      @NonNull TextView tvTimeContent, @NonNull View walletLine) {
    this.rootView = rootView;
    this.alarmClockLine = alarmClockLine;
    this.businessCardLine = businessCardLine;
    this.findWatchLine = findWatchLine;
    this.frequentContactsLine = frequentContactsLine;
    this.ivBrightScreenMore = ivBrightScreenMore;
    this.ivCloseMore = ivCloseMore;
    this.ivDayHeartMore = ivDayHeartMore;
    this.ivSetMore = ivSetMore;
    this.mSwitchMeasure = mSwitchMeasure;
    this.nfcLine = nfcLine;
    this.notificationLine = notificationLine;
    this.reAlarmClock = reAlarmClock;
    this.reBusinessCard = reBusinessCard;
    this.reFactorySettings = reFactorySettings;
    this.reFindWatch = reFindWatch;
    this.reFrequentContacts = reFrequentContacts;
    this.reHealthReminder = reHealthReminder;
    this.reNfc = reNfc;
    this.reNotification = reNotification;
    this.reTime12h = reTime12h;
    this.reWallet = reWallet;
    this.tvPhoneMusic = tvPhoneMusic;
    this.tvTimeContent = tvTimeContent;
    this.walletLine = walletLine;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the root that all 24 child fields were found beneath; this is the view to place on
    // screen.
    return rootView;
  }

  @NonNull
  public static LayoutOtherSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root's layout attributes are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOtherSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached: a given parent only supplies layout parameters, and the
    // explicit addView does the attaching. A true flag with a null parent reaches addView on null
    // and throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_other_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOtherSettingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // Ids are checked strictly top to bottom. With both alarm_clock_line and wallet_line
      // missing, only alarm_clock_line is named, and restoring it would let the next run report
      // wallet_line.
      id = R.id.alarm_clock_line;
      View alarmClockLine = ViewBindings.findChildViewById(rootView, id);
      if (alarmClockLine == null) {
        break missingId;
      }

      id = R.id.business_card_line;
      View businessCardLine = ViewBindings.findChildViewById(rootView, id);
      if (businessCardLine == null) {
        break missingId;
      }

      id = R.id.find_watch_line;
      View findWatchLine = ViewBindings.findChildViewById(rootView, id);
      if (findWatchLine == null) {
        break missingId;
      }

      id = R.id.frequent_contacts_line;
      View frequentContactsLine = ViewBindings.findChildViewById(rootView, id);
      if (frequentContactsLine == null) {
        break missingId;
      }

      // The four ImageView lookups rely on the generic findChildViewById, whose result is cast to
      // ImageView at assignment. A view of another class at one of these ids therefore ends in
      // ClassCastException, not in the missing-view message.
      id = R.id.iv_bright_screen_more;
      ImageView ivBrightScreenMore = ViewBindings.findChildViewById(rootView, id);
      if (ivBrightScreenMore == null) {
        break missingId;
      }

      id = R.id.iv_close_more;
      ImageView ivCloseMore = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseMore == null) {
        break missingId;
      }

      id = R.id.iv_day_heart_more;
      ImageView ivDayHeartMore = ViewBindings.findChildViewById(rootView, id);
      if (ivDayHeartMore == null) {
        break missingId;
      }

      id = R.id.iv_set_more;
      ImageView ivSetMore = ViewBindings.findChildViewById(rootView, id);
      if (ivSetMore == null) {
        break missingId;
      }

      id = R.id.mSwitchMeasure;
      SwitchCompat mSwitchMeasure = ViewBindings.findChildViewById(rootView, id);
      if (mSwitchMeasure == null) {
        break missingId;
      }

      id = R.id.nfc_line;
      View nfcLine = ViewBindings.findChildViewById(rootView, id);
      if (nfcLine == null) {
        break missingId;
      }

      id = R.id.notification_line;
      View notificationLine = ViewBindings.findChildViewById(rootView, id);
      if (notificationLine == null) {
        break missingId;
      }

      // The ten RelativeLayout lookups follow the same pattern. Adding one means a field, a
      // constructor parameter, a lookup here and an argument in the constructor call, all in
      // matching positions.
      id = R.id.re_alarm_clock;
      RelativeLayout reAlarmClock = ViewBindings.findChildViewById(rootView, id);
      if (reAlarmClock == null) {
        break missingId;
      }

      id = R.id.re_business_card;
      RelativeLayout reBusinessCard = ViewBindings.findChildViewById(rootView, id);
      if (reBusinessCard == null) {
        break missingId;
      }

      id = R.id.re_factory_settings;
      RelativeLayout reFactorySettings = ViewBindings.findChildViewById(rootView, id);
      if (reFactorySettings == null) {
        break missingId;
      }

      id = R.id.re_find_watch;
      RelativeLayout reFindWatch = ViewBindings.findChildViewById(rootView, id);
      if (reFindWatch == null) {
        break missingId;
      }

      id = R.id.re_frequent_contacts;
      RelativeLayout reFrequentContacts = ViewBindings.findChildViewById(rootView, id);
      if (reFrequentContacts == null) {
        break missingId;
      }

      id = R.id.re_health_reminder;
      RelativeLayout reHealthReminder = ViewBindings.findChildViewById(rootView, id);
      if (reHealthReminder == null) {
        break missingId;
      }

      id = R.id.re_nfc;
      RelativeLayout reNfc = ViewBindings.findChildViewById(rootView, id);
      if (reNfc == null) {
        break missingId;
      }

      id = R.id.re_notification;
      RelativeLayout reNotification = ViewBindings.findChildViewById(rootView, id);
      if (reNotification == null) {
        break missingId;
      }

      id = R.id.re_time_12h;
      RelativeLayout reTime12h = ViewBindings.findChildViewById(rootView, id);
      if (reTime12h == null) {
        break missingId;
      }

      id = R.id.re_wallet;
      RelativeLayout reWallet = ViewBindings.findChildViewById(rootView, id);
      if (reWallet == null) {
        break missingId;
      }

      // Lookups have no side effects and no binding object exists until the constructor call
      // below. A failure here, after twenty-two earlier successes, therefore leaves nothing
      // half-built.
      id = R.id.tv_phone_music;
      TextView tvPhoneMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneMusic == null) {
        break missingId;
      }

      id = R.id.tv_time_content;
      TextView tvTimeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeContent == null) {
        break missingId;
      }

      id = R.id.wallet_line;
      View walletLine = ViewBindings.findChildViewById(rootView, id);
      if (walletLine == null) {
        break missingId;
      }

      // All 24 views have been found by this point. The root is cast to LinearLayoutCompat only
      // now, so a root of another class passes every lookup and then fails with
      // ClassCastException.
      return new LayoutOtherSettingBinding((LinearLayoutCompat) rootView, alarmClockLine,
          businessCardLine, findWatchLine, frequentContactsLine, ivBrightScreenMore, ivCloseMore,
          ivDayHeartMore, ivSetMore, mSwitchMeasure, nfcLine, notificationLine, reAlarmClock,
          reBusinessCard, reFactorySettings, reFindWatch, reFrequentContacts, reHealthReminder,
          reNfc, reNotification, reTime12h, reWallet, tvPhoneMusic, tvTimeContent, walletLine);
    }
    // getResourceName returns the qualified name, for example "com.tormeria.da:id/re_nfc", which is
    // what the message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
