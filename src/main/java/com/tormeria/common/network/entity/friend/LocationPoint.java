package com.tormeria.common.network.entity.friend;

/**
 * One located point: latitude and longitude in degrees, the address text and the time in
 * milliseconds.
 */
public class LocationPoint {
    private double latData;
    private double lonData;
    private String address;
    private long time;

    public LocationPoint() {
    }

    public LocationPoint(double latData, double lonData, String address, long time) {
        this.latData = latData;
        this.lonData = lonData;
        this.address = address;
        this.time = time;
    }

    /**
     * A point that was never located keeps 0,0.
     */
    public boolean isEmpty() {
        return latData == 0 && lonData == 0;
    }

    public double getLatData() {
        return latData;
    }

    public void setLatData(double latData) {
        this.latData = latData;
    }

    public double getLonData() {
        return lonData;
    }

    public void setLonData(double lonData) {
        this.lonData = lonData;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
