/*
 * Combines a HealthWarningModel with two int values, State and openType. All three are set
 * together at construction, and each can be replaced through its setter.
 */
package com.tormeria.da.model.event;

import com.tormeria.common.network.entity.healthwarning.HealthWarningModel;

public class HealthWarningEvent {

    private HealthWarningModel healthWarningModel;
    /**
     * Named with a capital S, so the constructor and setState assign it without this; the
     * lowercase parameter state does not shadow it.
     */
    private int State;
    private int openType;

    public HealthWarningEvent(HealthWarningModel healthWarningModel, int state, int openType) {
        this.healthWarningModel = healthWarningModel;
        State = state;
        this.openType = openType;
    }

    public HealthWarningModel getHealthWarningModel() {
        return healthWarningModel;
    }

    public void setHealthWarningModel(HealthWarningModel healthWarningModel) {
        this.healthWarningModel = healthWarningModel;
    }

    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }

    public int getOpenType() {
        return openType;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }
}
