package com.tormeria.da.model.entity.other;

import android.location.Location;

import com.tormeria.common.storage.UserDao;
import com.tormeria.da.model.event.LocationEvent;
import com.tormeria.module.ble.Biz.BleOrderBiz;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 运动轨迹记录: what one phone-tracked sport session has gathered so far. Time advances one second
 * per addSecond; distance comes from the located points (outdoors) or from the steps (indoor
 * run). Per minute it keeps the step frequency, the heart rate and the altitude; per full
 * kilometre it keeps the pace in seconds.
 */
public class PathRecordModel {

    private int currentSecond;                                      // 已运动秒数
    private float totalDistance;                                    // 总距离，米
    private float currentSpeed;                                     // 当前速度，米/秒
    private float fastestSpeed;
    private float slowestSpeed;
    private final List<LocationEvent> locationList = new ArrayList<>();
    private final List<Integer> distributionSpeedList = new ArrayList<>();   // 每公里用时，秒
    private int lastKmSecond;                                       // 上一整公里时的秒数
    private int step;                                               // 本次运动步数
    private int startStep = Integer.MIN_VALUE;                      // 开始时计步器的累计步数
    private int minuteStartStep;                                    // 本分钟开始时的步数
    private int minuteStartSecond;                                  // 本分钟开始时的秒数
    private final List<Integer> stepFrequencyList = new ArrayList<>();       // 每分钟步数
    private int lastHeart;
    private final List<Integer> heartList = new ArrayList<>();               // 每分钟心率
    private final List<Integer> altitudeList = new ArrayList<>();            // 每分钟海拔，米
    private Double highestAltitude;
    private Double lowestAltitude;

    /**
     * One more second of sport. A finished minute records its step frequency, heart rate and
     * altitude.
     */
    public void addSecond() {
        currentSecond++;
        if (currentSecond - minuteStartSecond >= 60) {
            stepFrequencyList.add(step - minuteStartStep);
            minuteStartStep = step;
            minuteStartSecond = currentSecond;
            heartList.add(lastHeart);
            if (!locationList.isEmpty()) {
                altitudeList.add((int) locationList.get(locationList.size() - 1).getAltitude());
            }
        }
    }

    /**
     * @param step  steps from the step counter
     * @param isAll true when step is the counter's running total, so the session's steps are the
     *              difference from the first total seen; false when step is an increment
     */
    public void settleStep(int step, boolean isAll) {
        int lastStep = this.step;
        if (isAll) {
            if (startStep == Integer.MIN_VALUE) {
                startStep = step;
            } else if (step < startStep + lastStep) {
                // 计步器累计值被清零（跨天或重启），在本次已有步数上继续累加
                startStep = -lastStep;
            }
            this.step = step - startStep;
        } else {
            this.step += step;
        }
        // Without located points the distance follows the steps.
        if (locationList.isEmpty()) {
            float stepDistance = BleOrderBiz.getStepDistance(UserDao.getUser().getGender(), UserDao.getHeight());
            float distance = (this.step - lastStep) * stepDistance;
            currentSpeed = distance;
            addDistance(distance);
            updateSpeedRange(currentSpeed);
        }
    }

    /**
     * Closes the minute in progress, so its steps count in the step frequency list as steps per
     * minute.
     */
    public void setEndStep() {
        int seconds = currentSecond - minuteStartSecond;
        if (seconds > 0) {
            stepFrequencyList.add((step - minuteStartStep) * 60 / seconds);
            minuteStartStep = step;
            minuteStartSecond = currentSecond;
        }
    }

    public void addLocation(LocationEvent location) {
        if (!locationList.isEmpty()) {
            LocationEvent last = locationList.get(locationList.size() - 1);
            float[] results = new float[1];
            Location.distanceBetween(last.getLatitude(), last.getLongitude(), location.getLatitude(), location.getLongitude(), results);
            float distance = results[0];
            long millis = location.getTime() - last.getTime();
            currentSpeed = millis > 0 ? distance * 1000 / millis : 0;
            addDistance(distance);
            updateSpeedRange(currentSpeed);
        }
        double altitude = location.getAltitude();
        if (highestAltitude == null || altitude > highestAltitude) {
            highestAltitude = altitude;
        }
        if (lowestAltitude == null || altitude < lowestAltitude) {
            lowestAltitude = altitude;
        }
        locationList.add(location);
    }

    private void addDistance(float distance) {
        int lastKm = (int) (totalDistance / 1000);
        totalDistance += distance;
        // Each full kilometre passed records the seconds it took.
        if ((int) (totalDistance / 1000) > lastKm) {
            distributionSpeedList.add(currentSecond - lastKmSecond);
            lastKmSecond = currentSecond;
        }
    }

    private void updateSpeedRange(float speed) {
        if (speed <= 0) {
            return;
        }
        if (speed > fastestSpeed) {
            fastestSpeed = speed;
        }
        if (slowestSpeed == 0 || speed < slowestSpeed) {
            slowestSpeed = speed;
        }
    }

    /**
     * The elapsed time as a Date whose millisecond value is the duration.
     */
    public Date getCurrentSecondDate() {
        return new Date(currentSecond * 1000L);
    }

    /**
     * Pace of the last, unfinished kilometre in seconds per km; 0 when nothing was covered.
     */
    public int getEndPace() {
        float distance = totalDistance - distributionSpeedList.size() * 1000;
        if (distance <= 0) {
            return 0;
        }
        return (int) ((currentSecond - lastKmSecond) * 1000 / distance);
    }

    public void setLastHeart(int lastHeart) {
        this.lastHeart = lastHeart;
    }

    public float getTotalDistance() {
        return totalDistance;
    }

    public float getCurrentSpeed() {
        return currentSpeed;
    }

    public float getFastestSpeed() {
        return fastestSpeed;
    }

    public float getSlowestSpeed() {
        return slowestSpeed;
    }

    public List<LocationEvent> getLocationList() {
        return locationList;
    }

    public List<Integer> getDistributionSpeedList() {
        return distributionSpeedList;
    }

    public int getStep() {
        return step;
    }

    public List<Integer> getStepFrequencyList() {
        return stepFrequencyList;
    }

    public List<Integer> getHeartList() {
        return heartList;
    }

    public List<Integer> getAltitudeList() {
        return altitudeList;
    }

    public double getHighestAltitude() {
        return highestAltitude == null ? 0 : highestAltitude;
    }

    public double getLowestAltitude() {
        return lowestAltitude == null ? 0 : lowestAltitude;
    }
}
