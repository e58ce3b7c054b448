/*
 * Shares an image through the common ShareUtils helper and, only when that call reports success,
 * marks integral tasks 3 and 9 as done.
 */
package com.tormeria.da.util;

import android.content.Context;

import com.tormeria.da.biz.IntegralTaskBiz;

@Deprecated
public class ShareUtils {

    public static void share(Context activity, String imgPath) {
        if (com.tormeria.common.utils.ShareUtils.shareImage(activity, imgPath)) {
            IntegralTaskBiz.integralTaskDone(3);
            IntegralTaskBiz.integralTaskDone(9);
        }
    }
}
