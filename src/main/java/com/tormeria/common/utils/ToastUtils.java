/*
 * Shows a short, semi-transparent custom toast from any thread by posting all the work to the main
 * looper. A single static Toast is shared, and each new message cancels the one on screen, so
 * toasts replace each other rather than queue.
 */
package com.tormeria.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.tormeria.common.R;
import com.tormeria.common.base.BaseApplication;

public class ToastUtils {
    /**
     * Read and written only inside the posted runnable, so all access happens on the main thread.
     */
    private static Toast mToast;

    private ToastUtils() {

    }

    /**
     * show toast
     * @param ui_text text to show
     */
    public static void showToast(final CharSequence ui_text) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Null or empty text shows nothing and leaves any toast already on screen running.
            if (!TextUtils.isEmpty(ui_text)) {
                TextView view = (TextView) LayoutInflater.from(BaseApplication.getContext()).
                        inflate(R.layout.include_toast, null);
                // mutate() gives this view its own drawable, so the alpha change does not reach
                // other views built from the same resource.
                view.getBackground().mutate().setAlpha(150);
                view.setText(ui_text);
                if (mToast != null) {
                    mToast.cancel();
                }
                mToast = new Toast(BaseApplication.getContext());
                mToast.setView(view);
                mToast.setDuration(Toast.LENGTH_SHORT);
                WindowManager wm = (WindowManager) BaseApplication.getContext()
                        .getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics dm = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(dm);
                // The offset from the bottom edge is 58% of the screen height; on a 2000-pixel
                // display the toast sits 1160 pixels above the bottom.
                int y = (int) (dm.heightPixels * 0.58f);
                mToast.setGravity(Gravity.BOTTOM, 0, y);
                mToast.show();
            }
        });
    }
}
