package com.tormeria.da.model.event;

/**
 * Posted when the user's info changed and screens should reload it; type tells what changed.
 */
public class RefreshUserInfoEvent {
    private int type;

    public RefreshUserInfoEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
