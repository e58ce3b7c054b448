// Stand-in for the AMap 3D map SDK (com.amap.api.maps): the served com.amap.api:3dmap jar draws
// through an Android-only native library. Only the members the app calls, written from those calls;
// a line's points, width and colours (one per point when a gradient is used).
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions {
    private final List<LatLng> mPoints = new ArrayList<>();
    private float mWidth = 10f;
    private int mColor = 0xFF000000;
    private List<Integer> mColorValues;
    private boolean mGeodesic;
    private boolean mUseGradient;

    public PolylineOptions add(LatLng... points) {
        for (LatLng p : points) {
            mPoints.add(p);
        }
        return this;
    }

    public PolylineOptions addAll(Iterable<LatLng> points) {
        for (LatLng p : points) {
            mPoints.add(p);
        }
        return this;
    }

    public PolylineOptions width(float width) {
        mWidth = width;
        return this;
    }

    public PolylineOptions color(int color) {
        mColor = color;
        return this;
    }

    public PolylineOptions colorValues(List<Integer> colors) {
        mColorValues = colors;
        return this;
    }

    public PolylineOptions geodesic(boolean geodesic) {
        mGeodesic = geodesic;
        return this;
    }

    public PolylineOptions useGradient(boolean useGradient) {
        mUseGradient = useGradient;
        return this;
    }

    public List<LatLng> getPoints() {
        return mPoints;
    }

    public float getWidth() {
        return mWidth;
    }

    public int getColor() {
        return mColor;
    }

    public List<Integer> getColorValues() {
        return mColorValues;
    }

    public boolean isUseGradient() {
        return mUseGradient;
    }
}
