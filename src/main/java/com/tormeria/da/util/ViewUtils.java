package com.tormeria.da.util;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.tormeria.commonui.utils.UIHelper;

/**
 * View 工具
 */
public class ViewUtils {

    /**
     * Clips the view to a rounded rectangle with 10dp corners.
     */
    public static void setViewRoundedCorner(View view) {
        setViewRoundedCorner(view, UIHelper.dp2px(10));
    }

    public static void setViewRoundedCorner(View view, final float radius) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }
}
