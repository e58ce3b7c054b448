/*
 * Streams device location from the Google Play fused location provider and broadcasts each usable
 * fix. One shared instance owns a GoogleApiClient, and the isLocation flag links startLocation,
 * the connection callbacks and stopLocation. Calling startLocation either requests updates at once
 * or connects first, in which case onConnected makes the request. Each fix is checked for zero
 * coordinates, saved to preferences and posted as a LocationEvent on the default EventBus.
 */
package com.tormeria.da.util.googleMap;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.tormeria.da.model.event.LocationEvent;
import com.tormeria.da.remote.MyApp;
import com.tormeria.da.util.PreferencesUtils;
import com.tormeria.da.util.aMap.AMapLocationUtil;

import org.greenrobot.eventbus.EventBus;

public class GoogleLocationUtil implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LocationListener {
    /**
     * Process-wide shared instance; the type passed to the first getInstance call is kept for its
     * whole life.
     */
    private static GoogleLocationUtil instance;
    private final GoogleApiClient mGoogleApiClient;
    private final LocationRequest mLocationRequest;
    /**
     * Set when updates are wanted; it stops repeated starts and tells onConnected whether to
     * request updates once the connection is up.
     */
    private boolean isLocation=false;
    private final String locationType;

    public GoogleLocationUtil(String type) {
        mGoogleApiClient = new GoogleApiClient.Builder(MyApp.getContext())
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        // Intervals are in milliseconds: updates are wanted every 2 s, but a fix may arrive as
        // often as every 1 s.
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(2000);
        mLocationRequest.setFastestInterval(1000);

        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        locationType = type;

    }

    /**
     * Later calls with a different type still get the first instance, so the first caller's type
     * is the one stamped on every LocationEvent.
     */
    public static synchronized GoogleLocationUtil getInstance(String type) {
        if (instance == null) {
            instance = new GoogleLocationUtil(type);
        }
        return instance;
    }

    public void startLocation() {
        // Returns without starting if neither fine nor coarse location permission is granted;
        // either one alone is enough.
        if (ActivityCompat.checkSelfPermission(MyApp.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(MyApp.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) return;

        if (isLocation) return;
        isLocation = true;

        // When not yet connected, the request is left to onConnected, which checks isLocation
        // before asking for updates.
        if (!mGoogleApiClient.isConnected()) {
            mGoogleApiClient.connect();
            return;
        }
        if (mGoogleApiClient.isConnecting()) {
            return;
        }
        LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
    }

    public void stopLocation() {
        // Clearing the flag first means a connection that completes later will not request
        // updates.
        isLocation = false;

        if (mGoogleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
            mGoogleApiClient.disconnect();

        } else {
            mGoogleApiClient.disconnect();
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        if (isLocation) {
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
        }
    }

    /**
     * Suspension and failure both clear the flag so that a later startLocation call can try again.
     */
    @Override
    public void onConnectionSuspended(int i) {
        isLocation = false;
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        isLocation = false;
    }

    @Override
    public void onLocationChanged(Location location) {

        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        // A zero latitude or longitude counts as no fix. Only the one matching type string falls
        // back to the last coordinates stored by AMapLocationUtil.
        if (latitude == 0 || longitude == 0) {
            if (!TextUtils.isEmpty(locationType) && locationType.equals("获取天气要用")) {
                latitude = AMapLocationUtil.getLastLatitude();
                longitude = AMapLocationUtil.getLastLongitude();
            }
        }
        // If a coordinate is still zero after the fallback, nothing is stored or posted.
        // Coordinates are saved as strings, and the event carries the fix's own altitude and
        // accuracy with the current wall-clock time.
        if (latitude != 0 && longitude != 0) {
            PreferencesUtils.putString("latitude", String.valueOf(latitude));
            PreferencesUtils.putString("longitude", String.valueOf(longitude));
            EventBus.getDefault().post(new LocationEvent(latitude, longitude, "", location.getAltitude(), location.getAccuracy(), System.currentTimeMillis(), locationType));
        }
    }

}
