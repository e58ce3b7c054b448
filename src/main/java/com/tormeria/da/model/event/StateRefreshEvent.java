package com.tormeria.da.model.event;

/**
 * Posted after a dial was installed so the market list marks that dial (id) as installed.
 */
public class StateRefreshEvent {
    private int id;

    public StateRefreshEvent(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
