package com.tormeria.da.util.aMap;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Sport track helpers: the track text kept for a session back into points, the calories of a
 * distance and the average speed.
 */
public class MapUtil {

    /**
     * Reads "lat,lng,provider,time,speed,bearing" points joined by ';'. A point with fewer parts
     * or parts that are not numbers is skipped.
     */
    public static List<AMapLocation> parseLocations(String latLngListString) {
        List<AMapLocation> locations = new ArrayList<>();
        if (TextUtils.isEmpty(latLngListString)) {
            return locations;
        }
        String[] latLngs = latLngListString.split(";");
        for (String latLng : latLngs) {
            AMapLocation location = parseLocation(latLng);
            if (location != null) {
                locations.add(location);
            }
        }
        return locations;
    }

    public static AMapLocation parseLocation(String latLngString) {
        if (TextUtils.isEmpty(latLngString)) {
            return null;
        }
        String[] parts = latLngString.split(",");
        if (parts.length < 6) {
            return null;
        }
        try {
            AMapLocation location = new AMapLocation(parts[2]);
            location.setLatitude(Double.parseDouble(parts[0]));
            location.setLongitude(Double.parseDouble(parts[1]));
            location.setTime(Long.parseLong(parts[3]));
            location.setSpeed(Float.parseFloat(parts[4]));
            location.setBearing(Float.parseFloat(parts[5]));
            return location;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static List<LatLng> parseLatLngList(List<AMapLocation> list) {
        List<LatLng> traceList = new ArrayList<>();
        if (list == null) {
            return traceList;
        }
        for (AMapLocation location : list) {
            traceList.add(new LatLng(location.getLatitude(), location.getLongitude()));
        }
        return traceList;
    }

    /**
     * 运动消耗: kcal = weight (kg) x distance (km) x 1.036.
     */
    public static float getKcal(float weight, float distanceMeter) {
        return weight * distanceMeter / 1000f * 1.036f;
    }

    /**
     * 平均速度, m/s; 0 when no time has passed.
     */
    public static float getAverageSpeed(float distanceMeter, int second) {
        if (second <= 0) {
            return 0;
        }
        return distanceMeter / second;
    }
}
