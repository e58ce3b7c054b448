package com.tormeria.common.network.entity.healthwarning;

public class WarningRuleBean {
    private int ruleType;//1 心率
    private float maxWarnVal;
    private float minWarnVal;

    public int getRuleType() {
        return ruleType;
    }

    public void setRuleType(int ruleType) {
        this.ruleType = ruleType;
    }

    public float getMaxWarnVal() {
        return maxWarnVal;
    }

    public void setMaxWarnVal(float maxWarnVal) {
        this.maxWarnVal = maxWarnVal;
    }

    public float getMinWarnVal() {
        return minWarnVal;
    }

    public void setMinWarnVal(float minWarnVal) {
        this.minWarnVal = minWarnVal;
    }
}
