package com.tormeria.common.network.entity.sport;

public class SportMedalModel {
    private int movementType;
    private String levelUrl;
    private float sumMovement;//公里

    public int getMovementType() {
        return movementType;
    }

    public void setMovementType(int movementType) {
        this.movementType = movementType;
    }

    public String getLevelUrl() {
        return levelUrl;
    }

    public void setLevelUrl(String levelUrl) {
        this.levelUrl = levelUrl;
    }

    public float getSumMovement() {
        return sumMovement;
    }

    public void setSumMovement(float sumMovement) {
        this.sumMovement = sumMovement;
    }
}
