// Stand-in for the AMap 3D map SDK (com.amap.api.maps): the served com.amap.api:3dmap jar draws
// through an Android-only native library. Only the members the app calls, written from those calls;
// an icon, from a bitmap or a drawable resource.
package com.amap.api.maps.model;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapDescriptor {
    private Bitmap mBitmap;
    private final int mResId;

    BitmapDescriptor(Bitmap bitmap, int resId) {
        mBitmap = bitmap;
        mResId = resId;
    }

    /** The icon's bitmap, decoded from its resource on first use. */
    public Bitmap getBitmap(Resources resources) {
        if (mBitmap == null && mResId != 0 && resources != null) {
            mBitmap = BitmapFactory.decodeResource(resources, mResId);
        }
        return mBitmap;
    }

    public void recycle() {
        if (mBitmap != null) {
            mBitmap.recycle();
            mBitmap = null;
        }
    }
}
