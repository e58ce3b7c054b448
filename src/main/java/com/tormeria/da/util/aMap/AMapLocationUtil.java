package com.tormeria.da.util.aMap;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.tormeria.common.log.LogUtils;
import com.tormeria.da.model.event.LocationEvent;
import com.tormeria.da.remote.MyApp;
import com.tormeria.da.util.PreferencesUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * Wraps the AMap location client. One instance per purpose (the type string); each usable fix is
 * saved to preferences as strings and posted as a LocationEvent carrying that type, so every
 * caller picks out its own fixes.
 */
public class AMapLocationUtil implements AMapLocationListener {
    private static final String TAG = "AMapLocationUtil";

    private static final Map<String, AMapLocationUtil> instances = new HashMap<>();
    private static double lastLatitude;
    private static double lastLongitude;

    private final String locationType;
    private AMapLocationClient mLocationClient;
    private boolean isLocation = false;

    public AMapLocationUtil(String type) {
        locationType = type;
    }

    public static synchronized AMapLocationUtil getInstance(String type) {
        AMapLocationUtil instance = instances.get(type);
        if (instance == null) {
            instance = new AMapLocationUtil(type);
            instances.put(type, instance);
        }
        return instance;
    }

    public void startLocation() {
        if (isLocation) return;
        isLocation = true;
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(MyApp.getContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            option.setInterval(2000);
            option.setNeedAddress(true);
            mLocationClient.setLocationOption(option);
            mLocationClient.setLocationListener(this);
        }
        mLocationClient.startLocation();
    }

    public void stopLocation() {
        isLocation = false;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        if (location == null) {
            return;
        }
        if (location.getErrorCode() != 0) {
            LogUtils.e(TAG, "location error: " + location.getErrorCode() + " " + location.getErrorInfo());
            return;
        }
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        // A zero in either coordinate counts as no fix.
        if (latitude == 0 || longitude == 0) {
            return;
        }
        lastLatitude = latitude;
        lastLongitude = longitude;
        PreferencesUtils.putString("latitude", String.valueOf(latitude));
        PreferencesUtils.putString("longitude", String.valueOf(longitude));
        String address = TextUtils.isEmpty(location.getAddress()) ? "" : location.getAddress();
        LocationEvent event = new LocationEvent(latitude, longitude, address, location.getAltitude(), location.getAccuracy(), System.currentTimeMillis(), locationType);
        // The register screen reads the country.
        event.setCountry(location.getCountry());
        EventBus.getDefault().post(event);
    }

    /**
     * The last fix of any instance, or the one saved in preferences; 0 when there is none.
     */
    public static double getLastLatitude() {
        if (lastLatitude == 0) {
            lastLatitude = parse(PreferencesUtils.getString("latitude"));
        }
        return lastLatitude;
    }

    public static double getLastLongitude() {
        if (lastLongitude == 0) {
            lastLongitude = parse(PreferencesUtils.getString("longitude"));
        }
        return lastLongitude;
    }

    private static double parse(String value) {
        try {
            return TextUtils.isEmpty(value) ? 0 : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
