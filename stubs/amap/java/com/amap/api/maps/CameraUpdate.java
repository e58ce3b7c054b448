// Stand-in for the AMap 3D map SDK (com.amap.api.maps): the served com.amap.api:3dmap jar draws
// through an Android-only native library. Only the members the app calls, written from those calls;
// a change to where the map looks, applied by AMap.moveCamera.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdate {
    final Float zoom;
    final CameraPosition position;
    final LatLngBounds bounds;
    final int[] padding;

    CameraUpdate(Float zoom, CameraPosition position, LatLngBounds bounds, int[] padding) {
        this.zoom = zoom;
        this.position = position;
        this.bounds = bounds;
        this.padding = padding;
    }
}
