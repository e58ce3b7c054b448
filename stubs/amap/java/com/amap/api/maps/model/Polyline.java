// Stand-in for the AMap 3D map SDK (com.amap.api.maps): the served com.amap.api:3dmap jar draws
// through an Android-only native library. Only the members the app calls, written from those calls;
// a line drawn on the map (a copy of its options at the time it was added).
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final List<LatLng> mPoints;
    private final float mWidth;
    private final int mColor;
    private final List<Integer> mColors;

    public Polyline(PolylineOptions options) {
        mPoints = new ArrayList<>(options.getPoints());
        mWidth = options.getWidth();
        mColor = options.getColor();
        mColors = options.isUseGradient() && options.getColorValues() != null ? new ArrayList<>(options.getColorValues()) : null;
    }

    public List<LatLng> getPoints() {
        return mPoints;
    }

    public float getWidth() {
        return mWidth;
    }

    /** The colour of the segment that starts at the given point. */
    public int getColorAt(int index) {
        if (mColors != null && !mColors.isEmpty()) {
            return mColors.get(Math.min(index, mColors.size() - 1));
        }
        return mColor;
    }
}
