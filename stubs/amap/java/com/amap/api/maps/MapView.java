// Stand-in for the AMap 3D map SDK (com.amap.api.maps): the served com.amap.api:3dmap jar draws
// through an Android-only native library. Only the members the app calls, written from those
// calls. Draws its AMap plainly, with no map tiles: a background with a grid, the lines (each
// segment in its own colour when a gradient is set), the markers and the user's location, placed by
// Web Mercator projection around the camera centre. Takes the activity's lifecycle calls.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;

import java.util.List;

public class MapView extends FrameLayout {
    private static final double TILE = 256.0;

    private final AMap mMap;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mLoadedNotified;
    private boolean mResumed;
    private LocationManager mLocationManager;
    private final LocationListener mLocationListener = location -> getMap().onLocation(location);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        mMap = new AMap(this);
    }

    public AMap getMap() {
        return mMap;
    }

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey("amap.lat")) {
            mMap.target = new LatLng(savedInstanceState.getDouble("amap.lat"), savedInstanceState.getDouble("amap.lng"));
            mMap.zoom = savedInstanceState.getFloat("amap.zoom", mMap.zoom);
        }
    }

    public void onResume() {
        mResumed = true;
        updateLocationWatch(mMap);
        invalidate();
    }

    public void onPause() {
        mResumed = false;
        updateLocationWatch(mMap);
    }

    public void onDestroy() {
        mResumed = false;
        updateLocationWatch(mMap);
        mMap.myLocationListeners.clear();
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putDouble("amap.lat", mMap.target.latitude);
        outState.putDouble("amap.lng", mMap.target.longitude);
        outState.putFloat("amap.zoom", mMap.zoom);
    }

    /** Listens to the system's location while resumed with my-location on. */
    void updateLocationWatch(AMap map) {
        boolean want = mResumed && map.isMyLocationEnabled();
        if (mLocationManager == null) {
            mLocationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        }
        if (mLocationManager == null) {
            return;
        }
        try {
            mLocationManager.removeUpdates(mLocationListener);
            if (want) {
                long interval = Math.max(1000L, map.getMyLocationStyle().getInterval());
                for (String provider : mLocationManager.getProviders(true)) {
                    mLocationManager.requestLocationUpdates(provider, interval, 0f, mLocationListener, Looper.getMainLooper());
                }
            }
        } catch (SecurityException | IllegalArgumentException e) {
            // no location permission or provider: the location is simply not shown
        }
    }

    void notifyLoadedIfLaidOut(AMap map) {
        if (getWidth() > 0 && !mLoadedNotified && map.onMapLoadedListener != null) {
            mLoadedNotified = true;
            post(() -> map.onMapLoadedListener.onMapLoaded());
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        notifyLoadedIfLaidOut(mMap);
    }

    private double worldSize(float zoom) {
        return TILE * getResources().getDisplayMetrics().density * Math.pow(2, zoom);
    }

    private static double mercX(double lng) {
        return (lng + 180.0) / 360.0;
    }

    private static double mercY(double lat) {
        double s = Math.sin(Math.toRadians(Math.max(-85.0, Math.min(85.0, lat))));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    private PointF toScreen(LatLng p) {
        double world = worldSize(mMap.zoom);
        float x = (float) ((mercX(p.longitude) - mercX(mMap.target.longitude)) * world + getWidth() / 2.0);
        float y = (float) ((mercY(p.latitude) - mercY(mMap.target.latitude)) * world + getHeight() / 2.0);
        return new PointF(x, y);
    }

    /** Centres the box and picks the largest zoom at which it fits inside the padding. */
    void fitBounds(AMap map, LatLngBounds bounds, int[] padding) {
        map.target = new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2,
                (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
        int w = getWidth() - padding[0] - padding[1];
        int h = getHeight() - padding[2] - padding[3];
        if (w <= 0 || h <= 0) {
            return;
        }
        double dx = Math.abs(mercX(bounds.northeast.longitude) - mercX(bounds.southwest.longitude));
        double dy = Math.abs(mercY(bounds.southwest.latitude) - mercY(bounds.northeast.latitude));
        double base = TILE * getResources().getDisplayMetrics().density;
        double zx = dx > 0 ? Math.log(w / (dx * base)) / Math.log(2) : 20;
        double zy = dy > 0 ? Math.log(h / (dy * base)) / Math.log(2) : 20;
        map.zoom = AMap.clampZoom((float) Math.min(zx, zy));
    }

    Bitmap snapshot() {
        if (getWidth() <= 0 || getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        boolean night = mMap.getMapType() == AMap.MAP_TYPE_NIGHT || mMap.getMapType() == AMap.MAP_TYPE_NAVI;
        canvas.drawColor(night ? Color.rgb(40, 44, 52) : Color.rgb(242, 239, 233));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(1f);
        mPaint.setColor(night ? Color.rgb(60, 64, 72) : Color.rgb(225, 221, 214));
        float step = 64 * getResources().getDisplayMetrics().density;
        for (float x = 0; x < getWidth(); x += step) {
            canvas.drawLine(x, 0, x, getHeight(), mPaint);
        }
        for (float y = 0; y < getHeight(); y += step) {
            canvas.drawLine(0, y, getWidth(), y, mPaint);
        }
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        for (Polyline line : mMap.polylines) {
            List<LatLng> points = line.getPoints();
            mPaint.setStrokeWidth(line.getWidth());
            for (int i = 1; i < points.size(); i++) {
                PointF a = toScreen(points.get(i - 1));
                PointF b = toScreen(points.get(i));
                mPaint.setColor(line.getColorAt(i - 1));
                canvas.drawLine(a.x, a.y, b.x, b.y, mPaint);
            }
        }
        for (Marker marker : mMap.markers) {
            if (marker.getPosition() == null) {
                continue;
            }
            PointF p = toScreen(marker.getPosition());
            drawIcon(canvas, marker.getIcon(), p, true, Color.rgb(229, 57, 53));
        }
        Location location = mMap.myLocation;
        if (mMap.isMyLocationEnabled() && location != null) {
            MyLocationStyle style = mMap.getMyLocationStyle();
            PointF p = toScreen(new LatLng(location.getLatitude(), location.getLongitude()));
            float radius = (float) (location.getAccuracy() / (156543.03 * Math.cos(Math.toRadians(location.getLatitude()))
                    / Math.pow(2, mMap.zoom)) * getResources().getDisplayMetrics().density);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(style.getRadiusFillColor());
            canvas.drawCircle(p.x, p.y, radius, mPaint);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(2f);
            mPaint.setColor(style.getStrokeColor());
            canvas.drawCircle(p.x, p.y, radius, mPaint);
            drawIcon(canvas, style.getMyLocationIcon(), p, false, Color.rgb(45, 125, 246));
        }
    }

    private void drawIcon(Canvas canvas, BitmapDescriptor icon, PointF p, boolean anchorBottom, int fallbackColor) {
        Bitmap bitmap = icon != null ? icon.getBitmap(getResources()) : null;
        if (bitmap != null) {
            float top = anchorBottom ? p.y - bitmap.getHeight() : p.y - bitmap.getHeight() / 2f;
            canvas.drawBitmap(bitmap, p.x - bitmap.getWidth() / 2f, top, null);
        } else {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(fallbackColor);
            canvas.drawCircle(p.x, p.y, 8 * getResources().getDisplayMetrics().density, mPaint);
        }
    }
}
