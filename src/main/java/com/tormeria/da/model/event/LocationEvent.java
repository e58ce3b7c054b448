package com.tormeria.da.model.event;

/**
 * 定位结果: one fix with its altitude, accuracy (m) and time (ms); mapType says who asked (运动轨迹定位, 获取天气要用 ...).
 */
public class LocationEvent {
    private double latitude;
    private double longitude;
    private String address;
    private double altitude;
    private float accuracy;
    private long time;
    private String mapType;
    private String country;

    public LocationEvent(double latitude, double longitude, String address, double altitude, float accuracy, long time, String mapType) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        this.altitude = altitude;
        this.accuracy = accuracy;
        this.time = time;
        this.mapType = mapType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddress() {
        return address;
    }

    public double getAltitude() {
        return altitude;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public long getTime() {
        return time;
    }

    public String getMapType() {
        return mapType;
    }

    /**
     * Country of the fix, when the locating service reported one.
     */
    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
