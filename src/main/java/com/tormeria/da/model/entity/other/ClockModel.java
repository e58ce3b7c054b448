package com.tormeria.da.model.entity.other;

import java.io.Serializable;

/**
 * 闹钟: open flag, time, tip text, the eight-character repeat flags (index 0 = no repeat, then Sunday down to Monday) and the remind flag sent to the watch.
 */
public class ClockModel implements Serializable {
    private boolean open;
    private int hour;
    private int min;
    private String tip;
    private String repeat;
    private int remindFlags;

    public ClockModel() {
    }

    public ClockModel(boolean open, int hour, int min, String tip, String repeat, int remindFlags) {
        this.open = open;
        this.hour = hour;
        this.min = min;
        this.tip = tip;
        this.repeat = repeat;
        this.remindFlags = remindFlags;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getRepeat() {
        return repeat;
    }

    public void setRepeat(String repeat) {
        this.repeat = repeat;
    }

    public int getRemindFlags() {
        return remindFlags;
    }

    public void setRemindFlags(int remindFlags) {
        this.remindFlags = remindFlags;
    }
}
