package com.tormeria.da.model.event;

/**
 * 运动中: distance (km), the shown time and the accuracy of the last fix, for the sport pages.
 */
public class SportEvent {
    private float distance;
    private String time;
    private float accuracy;

    public SportEvent() {
    }

    public SportEvent(float distance, String time, float accuracy) {
        this.distance = distance;
        this.time = time;
        this.accuracy = accuracy;
    }

    public float getDistance() {
        return distance;
    }

    public String getTime() {
        return time;
    }

    public float getAccuracy() {
        return accuracy;
    }
}
