/*
 * Maps Android layout resource ids and root-view tags to the binding classes for this module's 32
 * layouts, and maps binding-variable ids to their names. A caller passes a layout id and an
 * inflated root view to getDataBinder. It first converts the resource id to a small internal
 * number through INTERNAL_LAYOUT_ID_LOOKUP, then checks the view's tag against the expected string
 * before building the matching binding. getLayoutId runs the other way, from tag string to
 * resource id, through InnerLayoutIdLookup. collectDependencies returns the mappers of two other
 * libraries. Every lookup table is static and is filled once by a static initializer.
 */
package com.tormeria.da;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tormeria.da.databinding.ActivityCardBagBindingImpl;
import com.tormeria.da.databinding.ActivityCardBgShowBindingImpl;
import com.tormeria.da.databinding.ActivityCardEditBindingImpl;
import com.tormeria.da.databinding.ActivityCommonProblemBindingImpl;
import com.tormeria.da.databinding.ActivityControlCard2BindingImpl;
import com.tormeria.da.databinding.ActivityControlCardBindingImpl;
import com.tormeria.da.databinding.ActivityEQSettingBindingImpl;
import com.tormeria.da.databinding.ActivityEditCardNameBindingImpl;
import com.tormeria.da.databinding.ActivityGenerateCard2BindingImpl;
import com.tormeria.da.databinding.ActivityGestureSettingsBindingImpl;
import com.tormeria.da.databinding.ActivityHeadSetLanguageSettingBindingImpl;
import com.tormeria.da.databinding.ActivityHeadsetBindingImpl;
import com.tormeria.da.databinding.ActivityHeadsetSettingBindingImpl;
import com.tormeria.da.databinding.ActivityHeadsetUserSettingBindingImpl;
import com.tormeria.da.databinding.ActivityHomeTopAdBindingImpl;
import com.tormeria.da.databinding.ActivityLauncherBindingImpl;
import com.tormeria.da.databinding.ActivityLookupHeadsetBindingImpl;
import com.tormeria.da.databinding.ActivityMoreSettingBindingImpl;
import com.tormeria.da.databinding.ActivityNoCardBagBindingImpl;
import com.tormeria.da.databinding.ActivityNoiseReductionModeBindingImpl;
import com.tormeria.da.databinding.ActivitySearchCCardBindingImpl;
import com.tormeria.da.databinding.ActivitySetheightBindingImpl;
import com.tormeria.da.databinding.ActivitySettingItemBindingImpl;
import com.tormeria.da.databinding.ActivitySetweightBindingImpl;
import com.tormeria.da.databinding.ActivityShowDownTimeSettingBindingImpl;
import com.tormeria.da.databinding.DialogAddHeadsetDeviceBindingImpl;
import com.tormeria.da.databinding.DialogRoundCornerBindingImpl;
import com.tormeria.da.databinding.FragmentBaseBindingImpl;
import com.tormeria.da.databinding.FragmentHeadsetHomeBindingImpl;
import com.tormeria.da.databinding.FragmentHeartNormalNewBindingImpl;
import com.tormeria.da.databinding.ItemHolderNormalBindingImpl;
import com.tormeria.da.databinding.LayoutHeartCardTipsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, so every instance reads the same static tables and instances differ
 * only in identity.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout numbers start at 1 because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder treats any value of 0 or less as not one of these layouts. Each constant must be
   * unique and must match exactly one case label in the switch.
   */
  private static final int LAYOUT_ACTIVITYCARDBAG = 1;

  private static final int LAYOUT_ACTIVITYCARDBGSHOW = 2;

  private static final int LAYOUT_ACTIVITYCARDEDIT = 3;

  private static final int LAYOUT_ACTIVITYCOMMONPROBLEM = 4;

  private static final int LAYOUT_ACTIVITYCONTROLCARD = 5;

  private static final int LAYOUT_ACTIVITYCONTROLCARD2 = 6;

  /**
   * The numbers are not in declaration order: this one is 8 while LAYOUT_ACTIVITYEQSETTING below
   * is 7, and the two headset constants are likewise swapped as 12 and 11. Only uniqueness
   * matters, since the numbers serve as switch labels and never as array indexes.
   */
  private static final int LAYOUT_ACTIVITYEDITCARDNAME = 8;

  private static final int LAYOUT_ACTIVITYEQSETTING = 7;

  private static final int LAYOUT_ACTIVITYGENERATECARD2 = 9;

  private static final int LAYOUT_ACTIVITYGESTURESETTINGS = 10;

  private static final int LAYOUT_ACTIVITYHEADSET = 12;

  private static final int LAYOUT_ACTIVITYHEADSETLANGUAGESETTING = 11;

  private static final int LAYOUT_ACTIVITYHEADSETSETTING = 13;

  private static final int LAYOUT_ACTIVITYHEADSETUSERSETTING = 14;

  private static final int LAYOUT_ACTIVITYHOMETOPAD = 15;

  private static final int LAYOUT_ACTIVITYLAUNCHER = 16;

  private static final int LAYOUT_ACTIVITYLOOKUPHEADSET = 17;

  private static final int LAYOUT_ACTIVITYMORESETTING = 18;

  private static final int LAYOUT_ACTIVITYNOCARDBAG = 19;

  private static final int LAYOUT_ACTIVITYNOISEREDUCTIONMODE = 20;

  private static final int LAYOUT_ACTIVITYSEARCHCCARD = 21;

  private static final int LAYOUT_ACTIVITYSETHEIGHT = 22;

  private static final int LAYOUT_ACTIVITYSETTINGITEM = 23;

  private static final int LAYOUT_ACTIVITYSETWEIGHT = 24;

  private static final int LAYOUT_ACTIVITYSHOWDOWNTIMESETTING = 25;

  private static final int LAYOUT_DIALOGADDHEADSETDEVICE = 26;

  private static final int LAYOUT_DIALOGROUNDCORNER = 27;

  private static final int LAYOUT_FRAGMENTBASE = 28;

  private static final int LAYOUT_FRAGMENTHEADSETHOME = 29;

  private static final int LAYOUT_FRAGMENTHEARTNORMALNEW = 30;

  private static final int LAYOUT_ITEMHOLDERNORMAL = 31;

  private static final int LAYOUT_LAYOUTHEARTCARDTIPS = 32;

  /**
   * Keyed by the R.layout resource id and valued by the internal constants above. The initial
   * capacity of 32 matches the number of entries put in the static block, so the array need not
   * grow while it is filled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(32);

  static {
    // A layout added to the module needs an entry here, a constant, a case in getDataBinder and a
    // tag entry in InnerLayoutIdLookup. Without the entry here, getDataBinder returns null for
    // that layout and never inspects the view.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card_bag, LAYOUT_ACTIVITYCARDBAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card_bg_show, LAYOUT_ACTIVITYCARDBGSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card_edit, LAYOUT_ACTIVITYCARDEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_problem, LAYOUT_ACTIVITYCOMMONPROBLEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_control_card, LAYOUT_ACTIVITYCONTROLCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_control_card2, LAYOUT_ACTIVITYCONTROLCARD2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_e_q_setting, LAYOUT_ACTIVITYEQSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_card_name, LAYOUT_ACTIVITYEDITCARDNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_generate_card2, LAYOUT_ACTIVITYGENERATECARD2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gesture_settings, LAYOUT_ACTIVITYGESTURESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_head_set_language_setting, LAYOUT_ACTIVITYHEADSETLANGUAGESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_headset, LAYOUT_ACTIVITYHEADSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_headset_setting, LAYOUT_ACTIVITYHEADSETSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_headset_user_setting, LAYOUT_ACTIVITYHEADSETUSERSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_top_ad, LAYOUT_ACTIVITYHOMETOPAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launcher, LAYOUT_ACTIVITYLAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lookup_headset, LAYOUT_ACTIVITYLOOKUPHEADSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more_setting, LAYOUT_ACTIVITYMORESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_no_card_bag, LAYOUT_ACTIVITYNOCARDBAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_noise_reduction_mode, LAYOUT_ACTIVITYNOISEREDUCTIONMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_c_card, LAYOUT_ACTIVITYSEARCHCCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setheight, LAYOUT_ACTIVITYSETHEIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_item, LAYOUT_ACTIVITYSETTINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setweight, LAYOUT_ACTIVITYSETWEIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_show_down_time_setting, LAYOUT_ACTIVITYSHOWDOWNTIMESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_headset_device, LAYOUT_DIALOGADDHEADSETDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_round_corner, LAYOUT_DIALOGROUNDCORNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base, LAYOUT_FRAGMENTBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_headset_home, LAYOUT_FRAGMENTHEADSETHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_heart_normal_new, LAYOUT_FRAGMENTHEARTNORMALNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_holder_normal, LAYOUT_ITEMHOLDERNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_heart_card_tips, LAYOUT_LAYOUTHEARTCARDTIPS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown resource id yields 0 here rather than an exception, and that sends control
    // straight to the final return of null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known, so a view from a layout outside this table is
      // never required to carry a tag.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag aborts with an unchecked exception instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag against "layout/<layout name>_0". For example,
      // R.layout.activity_card_bag converts to 1, the tag must equal "layout/activity_card_bag_0",
      // and only then is ActivityCardBagBindingImpl built over the view.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCARDBAG: {
          // equals is called on the literal, so a tag that is not a String, such as an Integer,
          // simply fails the comparison and reaches the exception below rather than causing a
          // ClassCastException.
          if ("layout/activity_card_bag_0".equals(tag)) {
            return new ActivityCardBagBindingImpl(component, view);
          }
          // A mismatched tag means the view does not match the layout the id names, so the message
          // echoes the received tag to show what was found.
          throw new IllegalArgumentException("The tag for activity_card_bag is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARDBGSHOW: {
          if ("layout/activity_card_bg_show_0".equals(tag)) {
            return new ActivityCardBgShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_card_bg_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARDEDIT: {
          if ("layout/activity_card_edit_0".equals(tag)) {
            return new ActivityCardEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_card_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMONPROBLEM: {
          if ("layout/activity_common_problem_0".equals(tag)) {
            return new ActivityCommonProblemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_common_problem is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTROLCARD: {
          if ("layout/activity_control_card_0".equals(tag)) {
            return new ActivityControlCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_control_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTROLCARD2: {
          if ("layout/activity_control_card2_0".equals(tag)) {
            return new ActivityControlCard2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_control_card2 is invalid. Received: " + tag);
        }
        // This case handles value 7, reached from R.layout.activity_e_q_setting, although it sits
        // before the case for 8. Switch matching does not depend on the order of the labels.
        case  LAYOUT_ACTIVITYEQSETTING: {
          if ("layout/activity_e_q_setting_0".equals(tag)) {
            return new ActivityEQSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_e_q_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITCARDNAME: {
          if ("layout/activity_edit_card_name_0".equals(tag)) {
            return new ActivityEditCardNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_card_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGENERATECARD2: {
          if ("layout/activity_generate_card2_0".equals(tag)) {
            return new ActivityGenerateCard2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_generate_card2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGESTURESETTINGS: {
          if ("layout/activity_gesture_settings_0".equals(tag)) {
            return new ActivityGestureSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gesture_settings is invalid. Received: " + tag);
        }
        // Value 11 goes with activity_head_set_language_setting. Its tag keeps the separate
        // "head_set" words, so it cannot match the activity_headset tag checked in the next case.
        case  LAYOUT_ACTIVITYHEADSETLANGUAGESETTING: {
          if ("layout/activity_head_set_language_setting_0".equals(tag)) {
            return new ActivityHeadSetLanguageSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_head_set_language_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHEADSET: {
          if ("layout/activity_headset_0".equals(tag)) {
            return new ActivityHeadsetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_headset is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHEADSETSETTING: {
          if ("layout/activity_headset_setting_0".equals(tag)) {
            return new ActivityHeadsetSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_headset_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHEADSETUSERSETTING: {
          if ("layout/activity_headset_user_setting_0".equals(tag)) {
            return new ActivityHeadsetUserSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_headset_user_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMETOPAD: {
          if ("layout/activity_home_top_ad_0".equals(tag)) {
            return new ActivityHomeTopAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_top_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAUNCHER: {
          if ("layout/activity_launcher_0".equals(tag)) {
            return new ActivityLauncherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOOKUPHEADSET: {
          if ("layout/activity_lookup_headset_0".equals(tag)) {
            return new ActivityLookupHeadsetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lookup_headset is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMORESETTING: {
          if ("layout/activity_more_setting_0".equals(tag)) {
            return new ActivityMoreSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_more_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOCARDBAG: {
          if ("layout/activity_no_card_bag_0".equals(tag)) {
            return new ActivityNoCardBagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_no_card_bag is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOISEREDUCTIONMODE: {
          if ("layout/activity_noise_reduction_mode_0".equals(tag)) {
            return new ActivityNoiseReductionModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_noise_reduction_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHCCARD: {
          if ("layout/activity_search_c_card_0".equals(tag)) {
            return new ActivitySearchCCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_c_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETHEIGHT: {
          if ("layout/activity_setheight_0".equals(tag)) {
            return new ActivitySetheightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setheight is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGITEM: {
          if ("layout/activity_setting_item_0".equals(tag)) {
            return new ActivitySettingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETWEIGHT: {
          if ("layout/activity_setweight_0".equals(tag)) {
            return new ActivitySetweightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setweight is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOWDOWNTIMESETTING: {
          if ("layout/activity_show_down_time_setting_0".equals(tag)) {
            return new ActivityShowDownTimeSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_show_down_time_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDHEADSETDEVICE: {
          if ("layout/dialog_add_headset_device_0".equals(tag)) {
            return new DialogAddHeadsetDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_headset_device is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGROUNDCORNER: {
          if ("layout/dialog_round_corner_0".equals(tag)) {
            return new DialogRoundCornerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_round_corner is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASE: {
          if ("layout/fragment_base_0".equals(tag)) {
            return new FragmentBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHEADSETHOME: {
          if ("layout/fragment_headset_home_0".equals(tag)) {
            return new FragmentHeadsetHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_headset_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHEARTNORMALNEW: {
          if ("layout/fragment_heart_normal_new_0".equals(tag)) {
            return new FragmentHeartNormalNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_heart_normal_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOLDERNORMAL: {
          if ("layout/item_holder_normal_0".equals(tag)) {
            return new ItemHolderNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_holder_normal is invalid. Received: " + tag);
        }
        // The last internal number, 32, equals the capacity given to both
        // INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys.
        case  LAYOUT_LAYOUTHEARTCARDTIPS: {
          if ("layout/layout_heart_card_tips_0".equals(tag)) {
            return new LayoutHeartCardTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_heart_card_tips is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP. Every stored value
    // from 1 to 32 has a case that either returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so the read of views[0] below never
    // goes out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same id conversion as the single-view overload, and an id not in the table returns
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId <= 0) {
      return null;
    }
    // Only the first root view's tag is checked, and a missing tag throws just as in the
    // single-view overload.
    Object tag = views[0].getTag();
    if(tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // This overload builds no binding for any layout in the table, so a known id with a tagged
    // first view still yields null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for an unknown tag, so callers cannot tell the
    // two cases apart.
    if (tag == null) {
      return 0;
    }
    // Looks up the full tag string, so "layout/fragment_base_0" returns R.layout.fragment_base.
    // Unboxing is skipped on a miss, which returns 0 instead of throwing a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 4, so callers receive null rather than
    // an exception for an unknown binding-variable id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on each call and sized for its two entries, so a caller that changes it
    // does not affect later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Entries appear in the list in the order they are added: the androidx base-adapters mapper
    // first, then the mapper from the com.chad.library package.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested class, its table is filled the first time convertBrIdToString touches sKeys, not
   * when DataBinderMapperImpl itself loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 5 matches the five ids put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Id 0 is "_all", and the other names follow alphabetically with ids 1 to 4. For example, a
      // lookup of 3 returns "title".
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "languages");
      sKeys.put(3, "title");
      sKeys.put(4, "zh_lg");
    }
  }

  /**
   * Filled on the first call to getLayoutId. It runs the opposite direction to
   * INTERNAL_LAYOUT_ID_LOOKUP, from tag string to resource id.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings that getDataBinder checks. Each key here and the literal in
     * the matching case must stay identical, or getDataBinder would reject a view whose tag
     * getLayoutId recognises.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(32);

    static {
      sKeys.put("layout/activity_card_bag_0", R.layout.activity_card_bag);
      sKeys.put("layout/activity_card_bg_show_0", R.layout.activity_card_bg_show);
      sKeys.put("layout/activity_card_edit_0", R.layout.activity_card_edit);
      sKeys.put("layout/activity_common_problem_0", R.layout.activity_common_problem);
      sKeys.put("layout/activity_control_card_0", R.layout.activity_control_card);
      sKeys.put("layout/activity_control_card2_0", R.layout.activity_control_card2);
      sKeys.put("layout/activity_e_q_setting_0", R.layout.activity_e_q_setting);
      sKeys.put("layout/activity_edit_card_name_0", R.layout.activity_edit_card_name);
      sKeys.put("layout/activity_generate_card2_0", R.layout.activity_generate_card2);
      sKeys.put("layout/activity_gesture_settings_0", R.layout.activity_gesture_settings);
      sKeys.put("layout/activity_head_set_language_setting_0", R.layout.activity_head_set_language_setting);
      sKeys.put("layout/activity_headset_0", R.layout.activity_headset);
      sKeys.put("layout/activity_headset_setting_0", R.layout.activity_headset_setting);
      sKeys.put("layout/activity_headset_user_setting_0", R.layout.activity_headset_user_setting);
      sKeys.put("layout/activity_home_top_ad_0", R.layout.activity_home_top_ad);
      sKeys.put("layout/activity_launcher_0", R.layout.activity_launcher);
      sKeys.put("layout/activity_lookup_headset_0", R.layout.activity_lookup_headset);
      sKeys.put("layout/activity_more_setting_0", R.layout.activity_more_setting);
      sKeys.put("layout/activity_no_card_bag_0", R.layout.activity_no_card_bag);
      sKeys.put("layout/activity_noise_reduction_mode_0", R.layout.activity_noise_reduction_mode);
      sKeys.put("layout/activity_search_c_card_0", R.layout.activity_search_c_card);
      sKeys.put("layout/activity_setheight_0", R.layout.activity_setheight);
      sKeys.put("layout/activity_setting_item_0", R.layout.activity_setting_item);
      sKeys.put("layout/activity_setweight_0", R.layout.activity_setweight);
      sKeys.put("layout/activity_show_down_time_setting_0", R.layout.activity_show_down_time_setting);
      sKeys.put("layout/dialog_add_headset_device_0", R.layout.dialog_add_headset_device);
      sKeys.put("layout/dialog_round_corner_0", R.layout.dialog_round_corner);
      sKeys.put("layout/fragment_base_0", R.layout.fragment_base);
      sKeys.put("layout/fragment_headset_home_0", R.layout.fragment_headset_home);
      sKeys.put("layout/fragment_heart_normal_new_0", R.layout.fragment_heart_normal_new);
      sKeys.put("layout/item_holder_normal_0", R.layout.item_holder_normal);
      // With this entry the map holds 32 entries, one for each layout registered in
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/layout_heart_card_tips_0", R.layout.layout_heart_card_tips);
    }
  }
}
