package com.tormeria.common.network.entity.sport;

public class SportResultModel {
    private String distance;//公里
    private int motionDuration;//秒
    private String consumeKcal;
    private String locations;//"lat,lng;lat,lng"

    public String getDistance() {
        return distance;
    }

    public int getMotionDuration() {
        return motionDuration;
    }

    public String getConsumeKcal() {
        return consumeKcal;
    }

    public String getLocations() {
        return locations;
    }

    public static class ChartBean {
        private String x;
        private String y;

        public String getX() {
            return x;
        }

        public void setX(String x) {
            this.x = x;
        }

        public String getY() {
            return y;
        }

        public void setY(String y) {
            this.y = y;
        }
    }
}
