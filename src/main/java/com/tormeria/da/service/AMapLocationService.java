package com.tormeria.da.service;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.tormeria.common.log.LogUtils;
import com.tormeria.common.network.entity.friend.LocationPoint;
import com.tormeria.da.remote.MyApp;
import com.tormeria.da.tool.MapLocationTool;
import com.tormeria.da.util.aMap.AMapLocationUtil;

/**
 * The app's own position for the friend features: started when the app comes to the foreground
 * or goes to the background, it keeps the latest fix in locationPoint (what the friend distance is
 * measured from) and hands each fix to MapLocationTool, which decides whether it is sent to the
 * server, and to AMapLocationUtil, which saves it to preferences and posts it as a LocationEvent.
 */
public class AMapLocationService implements AMapLocationListener {
    private static final String TAG = "AMapLocationService";

    private static AMapLocationService instance;

    /**
     * 本机最新位置，还没定位到时为 0,0
     */
    public static LocationPoint locationPoint = new LocationPoint(0.0, 0.0, "", 0L);

    private AMapLocationClient mLocationClient;
    private boolean isMapStart = false;

    public static synchronized AMapLocationService getInstance() {
        if (instance == null) {
            instance = new AMapLocationService();
        }
        return instance;
    }

    public boolean isMapStart() {
        return isMapStart;
    }

    public void startGpsLocation() {
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(MyApp.getContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            option.setNeedAddress(true);
            // 一分钟一次
            option.setInterval(60 * 1000);
            mLocationClient.setLocationOption(option);
            mLocationClient.setLocationListener(this);
        }
        isMapStart = true;
        mLocationClient.startLocation();
    }

    public void stopGpsLocation() {
        isMapStart = false;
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
            // A failed fix stops the client, so the next resume starts it again.
            if (location.getErrorCode() == 12) {
                stopGpsLocation();
            }
            return;
        }
        locationPoint = new LocationPoint(location.getLatitude(), location.getLongitude(), location.getAddress(), System.currentTimeMillis());
        MapLocationTool.Companion.getInstance().checkSendServer(locationPoint);
        // The headset's find page and last-place upload read the place from the preferences this fills.
        AMapLocationUtil.getInstance(TAG).onLocationChanged(location);
    }
}
