package com.tormeria.module.step;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.tormeria.common.log.LogUtils;

/**
 * 定位管理类: continuous high-accuracy location for the sport track, one fix a second. getLocation
 * gives the latest good fix, or null before the first one.
 */
public class AMapLocationManager implements AMapLocationListener {
    private static final String TAG = "AMapLocationManager";

    private static AMapLocationManager instance;

    private final Context context;
    private AMapLocationClient mLocationClient;
    private LocationEntity mLocation;

    public static synchronized AMapLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new AMapLocationManager(context.getApplicationContext());
        }
        return instance;
    }

    private AMapLocationManager(Context context) {
        this.context = context;
    }

    public void startLocation() {
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(context);
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            option.setInterval(1000);
            option.setNeedAddress(false);
            option.setSensorEnable(true);
            mLocationClient.setLocationOption(option);
            mLocationClient.setLocationListener(this);
        }
        mLocation = null;
        mLocationClient.startLocation();
    }

    public void stopLocation() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    public LocationEntity getLocation() {
        return mLocation;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation == null) {
            return;
        }
        if (aMapLocation.getErrorCode() != 0) {
            LogUtils.e(TAG, "location error: " + aMapLocation.getErrorCode() + " " + aMapLocation.getErrorInfo());
            return;
        }
        mLocation = new LocationEntity(aMapLocation.getLatitude(), aMapLocation.getLongitude(),
                aMapLocation.getAltitude(), aMapLocation.getAccuracy(), aMapLocation.getSpeed(), aMapLocation.getTime());
    }
}
