// Stand-in for the AMap 3D map SDK (com.amap.api.maps): the served com.amap.api:3dmap jar draws
// through an Android-only native library. Only the members the app calls, written from those calls;
// a marker drawn on the map.
package com.amap.api.maps.model;

public final class Marker {
    private final MarkerOptions mOptions;
    private boolean mInfoWindowShown;

    public Marker(MarkerOptions options) {
        mOptions = options;
    }

    public LatLng getPosition() {
        return mOptions.getPosition();
    }

    public BitmapDescriptor getIcon() {
        return mOptions.getIcon();
    }

    public void showInfoWindow() {
        mInfoWindowShown = true;
    }

}
