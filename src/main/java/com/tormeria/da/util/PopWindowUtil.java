package com.tormeria.da.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 弹窗工具: builds a PopupWindow around a content view and shows it under an anchor, dimming the
 * activity while it is open.
 */
public class PopWindowUtil {
    private static PopWindowUtil instance;
    private PopupWindow mPopupWindow;

    public static synchronized PopWindowUtil getInstance() {
        if (instance == null) {
            instance = new PopWindowUtil();
        }
        return instance;
    }

    /**
     * Wraps contentView in a focusable popup that closes on an outside touch. Any popup still
     * open from before is closed first.
     */
    public PopWindowUtil makePopupWindow(Context context, View anchor, View contentView) {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
        return this;
    }

    /**
     * Shows the popup below the anchor, moved by x and y, with the window animation style, and
     * dims the activity until it is dismissed.
     */
    public PopupWindow showLocationWithAnimation(final Activity activity, View anchor, int x, int y, int animationStyle) {
        final PopupWindow popup = mPopupWindow;
        mPopupWindow.setAnimationStyle(animationStyle);
        setBackgroundAlpha(activity, 0.6f);
        mPopupWindow.setOnDismissListener(() -> {
            setBackgroundAlpha(activity, 1f);
            if (mPopupWindow == popup) {
                mPopupWindow = null;
            }
        });
        mPopupWindow.showAsDropDown(anchor, x, y, Gravity.END);
        return mPopupWindow;
    }

    private void setBackgroundAlpha(Activity activity, float alpha) {
        if (activity == null) return;
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
