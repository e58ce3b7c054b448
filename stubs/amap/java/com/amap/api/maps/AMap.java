// Stand-in for the AMap 3D map SDK (com.amap.api.maps): the served com.amap.api:3dmap jar draws
// through an Android-only native library. Only the members the app calls, written from those
// calls. The map state of one MapView: camera, markers, lines, my-location settings and
// listeners; every change redraws the view.
package com.amap.api.maps;

import android.graphics.Bitmap;
import android.location.Location;

import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_NIGHT = 3;
    public static final int MAP_TYPE_NAVI = 4;

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnMapScreenShotListener {
        void onMapScreenShot(Bitmap bitmap);

        void onMapScreenShot(Bitmap bitmap, int status);
    }

    private final MapView mMapView;
    private final UiSettings mUiSettings = new UiSettings();
    final List<Marker> markers = new ArrayList<>();
    final List<Polyline> polylines = new ArrayList<>();
    final List<OnMyLocationChangeListener> myLocationListeners = new CopyOnWriteArrayList<>();
    LatLng target = new LatLng(39.90923, 116.397428);
    float zoom = 10f;
    float tilt;
    float bearing;
    private boolean mTrafficEnabled;
    private int mMapType = MAP_TYPE_NORMAL;
    private boolean mMyLocationEnabled;
    private MyLocationStyle mMyLocationStyle = new MyLocationStyle();
    OnMapLoadedListener onMapLoadedListener;
    Location myLocation;

    AMap(MapView mapView) {
        mMapView = mapView;
    }

    public void moveCamera(CameraUpdate update) {
        if (update.position != null) {
            if (update.position.target != null) {
                target = update.position.target;
            }
            zoom = clampZoom(update.position.zoom);
            tilt = update.position.tilt;
            bearing = update.position.bearing;
        }
        if (update.zoom != null) {
            zoom = clampZoom(update.zoom);
        }
        if (update.bounds != null && update.bounds.southwest != null) {
            mMapView.fitBounds(this, update.bounds, update.padding);
        }
        mMapView.invalidate();
    }

    static float clampZoom(float z) {
        return Math.max(3f, Math.min(20f, z));
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        mMapView.invalidate();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline line = new Polyline(options);
        polylines.add(line);
        mMapView.invalidate();
        return line;
    }

    /** Removes every marker and line. */
    public void clear() {
        markers.clear();
        polylines.clear();
        mMapView.invalidate();
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public boolean isTrafficEnabled() {
        return mTrafficEnabled;
    }

    public void setTrafficEnabled(boolean enabled) {
        mTrafficEnabled = enabled;
    }

    public int getMapType() {
        return mMapType;
    }

    public void setMapType(int type) {
        mMapType = type;
        mMapView.invalidate();
    }

    public boolean isMyLocationEnabled() {
        return mMyLocationEnabled;
    }

    /** Shows the user's location (from the system's location service) and reports its changes. */
    public void setMyLocationEnabled(boolean enabled) {
        mMyLocationEnabled = enabled;
        mMapView.updateLocationWatch(this);
    }

    public MyLocationStyle getMyLocationStyle() {
        return mMyLocationStyle;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        mMyLocationStyle = style;
        mMapView.updateLocationWatch(this);
        mMapView.invalidate();
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        onMapLoadedListener = listener;
        mMapView.notifyLoadedIfLaidOut(this);
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        if (listener != null && !myLocationListeners.contains(listener)) {
            myLocationListeners.add(listener);
        }
    }

    public void removeOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationListeners.remove(listener);
    }

    /** Draws the map into a bitmap and hands it over. */
    public void getMapScreenShot(OnMapScreenShotListener listener) {
        Bitmap bitmap = mMapView.snapshot();
        listener.onMapScreenShot(bitmap);
        listener.onMapScreenShot(bitmap, bitmap != null ? 1 : 0);
    }

    /** Takes a GPS fix into the map's coordinates, converted as the location SDK converts its fixes. */
    void onLocation(Location fix) {
        Location location = new Location(fix);
        try {
            DPoint p = new CoordinateConverter(mMapView.getContext()).from(CoordinateConverter.CoordType.GPS)
                    .coord(new DPoint(fix.getLatitude(), fix.getLongitude())).convert();
            location.setLatitude(p.getLatitude());
            location.setLongitude(p.getLongitude());
        } catch (Exception e) {
            // not convertible: the fix is shown as it came
        }
        myLocation = location;
        int type = mMyLocationStyle.getMyLocationType();
        if (type != MyLocationStyle.LOCATION_TYPE_SHOW) {
            target = new LatLng(location.getLatitude(), location.getLongitude());
        }
        for (OnMyLocationChangeListener l : myLocationListeners) {
            l.onMyLocationChange(location);
        }
        mMapView.invalidate();
    }
}
