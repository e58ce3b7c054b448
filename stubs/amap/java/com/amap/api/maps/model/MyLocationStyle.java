// Stand-in for the AMap 3D map SDK (com.amap.api.maps): the served com.amap.api:3dmap jar draws
// through an Android-only native library. Only the members the app calls, written from those calls;
// how the user's own location is shown.
package com.amap.api.maps.model;

public class MyLocationStyle {
    public static final int LOCATION_TYPE_SHOW = 0;
    public static final int LOCATION_TYPE_LOCATE = 1;
    public static final int LOCATION_TYPE_MAP_ROTATE = 3;
    public static final int LOCATION_TYPE_LOCATION_ROTATE = 4;

    private int mType = LOCATION_TYPE_LOCATION_ROTATE;
    private int mStrokeColor = 0xFF2D7DF6;
    private int mRadiusFillColor = 0x222D7DF6;
    private BitmapDescriptor mIcon;
    private long mInterval = 1000;

    public MyLocationStyle myLocationType(int type) {
        mType = type;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        mStrokeColor = color;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        mRadiusFillColor = color;
        return this;
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        mIcon = icon;
        return this;
    }

    public MyLocationStyle interval(long interval) {
        mInterval = interval;
        return this;
    }

    public int getMyLocationType() {
        return mType;
    }

    public int getStrokeColor() {
        return mStrokeColor;
    }

    public int getRadiusFillColor() {
        return mRadiusFillColor;
    }

    public BitmapDescriptor getMyLocationIcon() {
        return mIcon;
    }

    public long getInterval() {
        return mInterval;
    }
}
