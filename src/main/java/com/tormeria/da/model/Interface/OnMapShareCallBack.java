package com.tormeria.da.model.Interface;

import android.graphics.Bitmap;

/**
 * Hands back the screenshot of the sport route map for sharing.
 */
public interface OnMapShareCallBack {
    void onMapScreenShot(Bitmap bitmap);
}
