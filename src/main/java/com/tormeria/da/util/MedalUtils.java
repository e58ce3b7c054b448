/*
 * Maps a medal record to the icon drawn for it. The record's string id picks one of a fixed set of
 * drawable pairs, and its obtained flag picks the normal or the hide variant of that pair. It is a
 * single stateless static lookup, so it can be called from anywhere that has a Context, and each
 * call goes through that context's Resources. Ids outside the handled set match no case and leave
 * the result null, so callers must handle a missing icon.
 */
package com.tormeria.da.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.tormeria.common.network.entity.mine.MedalModel;
import com.tormeria.da.R;

/**
 * Static-only helper: nothing is kept between calls, and the result depends only on the two fields
 * read from the bean.
 */
public class MedalUtils {


    // 按勋章 id 取图标，未获得时使用灰色图标，未知 id 返回 null
    public static Drawable getMedalDrawable(Context context, MedalModel.MedalListBean medalListBean) {
        // Read once up front so every case uses the same flag; true selects ic_medal_N and false
        // selects ic_medal_hide_N for the same N.
        boolean obtain = medalListBean.isIsObtain();
        // Stays null unless a case below matches, and that null is what the method returns for any
        // id without a case.
        Drawable drawable = null;
        // Matching is exact string equality, so the 48 handled ids are 1 to 12, 21 to 29, 41 to
        // 49, 61 to 66 and 81 to 92; values such as "07", " 7" or "13" match no case.
        switch (medalListBean.getMedalId()) {
            // First group, ids 41 to 49; the order of the cases does not affect the result,
            // because each label is distinct and every case ends in break.
            case "41":
                // Example: id "41" with isObtain true loads ic_medal_41, and with isObtain false
                // loads ic_medal_hide_41.
                drawable = context.getResources().getDrawable(obtain ? R.drawable.ic_medal_41 : R.drawable.ic_medal_hide_41);

                break;
            case "42":
                drawable = context.getResources().getDrawable(obtain ? R.drawable.ic_medal_42 : R.drawable.ic_medal_hide_42);

                break;
            case "43":
                drawable = context.getResources().getDrawable(obtain ? R.drawable.ic_medal_43 : R.drawable.ic_medal_hide_43);

                break;
            case "44":
                drawable = context.getResources().getDrawable(obtain ? R.drawable.ic_medal_44 : R.drawable.ic_medal_hide_44);

                break;
            case "45":
                drawable = context.getResources().getDrawable(obtain ? R.drawable.ic_medal_45 : R.drawable.ic_medal_hide_45);

                break;
            case "46":
                drawable = context.getResources().getDrawable(obtain ? R.drawable.ic_medal_46 : R.drawable.ic_medal_hide_46);

                break;
            case "47":
                drawable = context.getResources().getDrawable(obtain ? R.drawable.ic_medal_47 : R.drawable.ic_medal_hide_47);

                break;
            case "48":
                drawable = context.getResources().getDrawable(obtain ? R.drawable.ic_medal_48 : R.drawable.ic_medal_hide_48);

                break;
            case "49":
                drawable = context.getResources().getDrawable(obtain ? R.drawable.ic_medal_49 : R.drawable.ic_medal_hide_49);

                break;
            // Ids 21 to 29, each following the same obtained-or-hide pattern.
            case "21":
                drawable = context.getResources().getDrawable(obtain ? R.drawable.ic_medal_21 : R.drawable.ic_medal_hide_21);

                break;
            case "22":
                drawable = context.getResources().getDrawable(obtain ? R.drawable.ic_medal_22 : R.drawable.ic_medal_hide_22);

                break;
            case "23":
                drawable = context.getResources().getDrawable(obtain ? R.drawable.ic_medal_23 : R.drawable.ic_medal_hide_23);

                break;
            case "24":
                drawable = context.getResources().getDrawable(obtain ? R.drawable.ic_medal_24 : R.drawable.ic_medal_hide_24);

                break;
            case "25":
                drawable = context.getResources().getDrawable(obtain ? R.drawable.ic_medal_25 : R.drawable.ic_medal_hide_25);

                break;
            case "26":
                drawable = context.getResources().getDrawable(obtain ? R.drawable.ic_medal_26 : R.drawable.ic_medal_hide_26);

                break;
            case "27":
                drawable = context.getResources().getDrawable(obtain ? R.drawable.ic_medal_27 : R.drawable.ic_medal_hide_27);

                break;
            case "28":
                drawable = context.getResources().getDrawable(obtain ? R.drawable.ic_medal_28 : R.drawable.ic_medal_hide_28);

                break;
            case "29":
                // Example: id "29" when obtained loads ic_medal_29; the next group starts at 1
                // rather than 30, and no case exists for 30 to 40.
                drawable = context.getResources().getDrawable(obtain ? R.drawable.ic_medal_29 : R.drawable.ic_medal_hide_29);
                break;


            // Ids 1 to 12; single-digit ids are written without a leading zero, so the incoming id
            // must match that form.
            case "1":
                drawable = context.getResources().getDrawable(obtain ? R.drawable.ic_medal_1 : R.drawable.ic_medal_hide_1);
                break;
            case "2":
                drawable = context.getResources().getDrawable(obtain ? R.drawable.ic_medal_2 : R.drawable.ic_medal_hide_2);

                break;
            case "3":
                drawable = context.getResources().getDrawable(obtain ? R.drawable.ic_medal_3 : R.drawable.ic_medal_hide_3);

                break;
            case "4":
                drawable = context.getResources().getDrawable(obtain ? R.drawable.ic_medal_4 : R.drawable.ic_medal_hide_4);
                break;
            case "5":
                drawable = context.getResources().getDrawable(obtain ? R.drawable.ic_medal_5 : R.drawable.ic_medal_hide_5);

                break;
            case "6":
                drawable = context.getResources().getDrawable(obtain ? R.drawable.ic_medal_6 : R.drawable.ic_medal_hide_6);

                break;
            case "7":
                drawable = context.getResources().getDrawable(obtain ? R.drawable.ic_medal_7 : R.drawable.ic_medal_hide_7);

                break;
            case "8":
                drawable = context.getResources().getDrawable(obtain ? R.drawable.ic_medal_8 : R.drawable.ic_medal_hide_8);

                break;
            case "9":
                drawable = context.getResources().getDrawable(obtain ? R.drawable.ic_medal_9 : R.drawable.ic_medal_hide_9);

                break;
            // Example: id "10" not yet obtained resolves to ic_medal_hide_10, not to the drawable
            // for id 1, since the whole string is compared.
            case "10":
                drawable = context.getResources().getDrawable(obtain ? R.drawable.ic_medal_10 : R.drawable.ic_medal_hide_10);

                break;
            case "11":
                drawable = context.getResources().getDrawable(obtain ? R.drawable.ic_medal_11 : R.drawable.ic_medal_hide_11);

                break;
            case "12":
                drawable = context.getResources().getDrawable(obtain ? R.drawable.ic_medal_12 : R.drawable.ic_medal_hide_12);
                break;


            // Ids 61 to 66; ids 50 to 60 and 67 to 80 have no case and yield null.
            case "61":
                drawable = context.getResources().getDrawable(obtain ? R.drawable.ic_medal_61 : R.drawable.ic_medal_hide_61);

                break;
            case "62":
                drawable = context.getResources().getDrawable(obtain ? R.drawable.ic_medal_62 : R.drawable.ic_medal_hide_62);
                break;
            case "63":
                drawable = context.getResources().getDrawable(obtain ? R.drawable.ic_medal_63 : R.drawable.ic_medal_hide_63);
                break;
            case "64":
                drawable = context.getResources().getDrawable(obtain ? R.drawable.ic_medal_64 : R.drawable.ic_medal_hide_64);
                break;
            case "65":
                drawable = context.getResources().getDrawable(obtain ? R.drawable.ic_medal_65 : R.drawable.ic_medal_hide_65);
                break;
            case "66":
                drawable = context.getResources().getDrawable(obtain ? R.drawable.ic_medal_66 : R.drawable.ic_medal_hide_66);
                break;
            // Ids 81 to 92 form the last group; anything above 92 yields null.
            case "81":
                drawable = context.getResources().getDrawable(obtain ? R.drawable.ic_medal_81 : R.drawable.ic_medal_hide_81);
                break;
            case "82":
                drawable = context.getResources().getDrawable(obtain ? R.drawable.ic_medal_82 : R.drawable.ic_medal_hide_82);
                break;
            case "83":
                drawable = context.getResources().getDrawable(obtain ? R.drawable.ic_medal_83 : R.drawable.ic_medal_hide_83);
                break;
            case "84":
                drawable = context.getResources().getDrawable(obtain ? R.drawable.ic_medal_84 : R.drawable.ic_medal_hide_84);
                break;
            case "85":
                drawable = context.getResources().getDrawable(obtain ? R.drawable.ic_medal_85 : R.drawable.ic_medal_hide_85);
                break;
            case "86":
                drawable = context.getResources().getDrawable(obtain ? R.drawable.ic_medal_86 : R.drawable.ic_medal_hide_86);
                break;
            case "87":
                drawable = context.getResources().getDrawable(obtain ? R.drawable.ic_medal_87 : R.drawable.ic_medal_hide_87);
                break;
            case "88":
                drawable = context.getResources().getDrawable(obtain ? R.drawable.ic_medal_88 : R.drawable.ic_medal_hide_88);
                break;
            case "89":
                drawable = context.getResources().getDrawable(obtain ? R.drawable.ic_medal_89 : R.drawable.ic_medal_hide_89);
                break;
            case "90":
                drawable = context.getResources().getDrawable(obtain ? R.drawable.ic_medal_90 : R.drawable.ic_medal_hide_90);
                break;
            case "91":
                drawable = context.getResources().getDrawable(obtain ? R.drawable.ic_medal_91 : R.drawable.ic_medal_hide_91);
                break;
            case "92":
                drawable = context.getResources().getDrawable(obtain ? R.drawable.ic_medal_92 : R.drawable.ic_medal_hide_92);
                break;
        }
        // Null when no case matched; otherwise the drawable as loaded, with no bounds set in this
        // method.
        return drawable;
    }
}
