package com.tormeria.da.view.device.home;

/**
 * One entry of the device home feature grid: the feature type code and whether it can be used,
 * which is false while no watch is connected.
 */
public class DeviceFeatureModel {
    private int type;
    private boolean enabled;

    public DeviceFeatureModel(int type, boolean enabled) {
        this.type = type;
        this.enabled = enabled;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
