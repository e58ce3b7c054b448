/*
 * Holds a risk grade name, its interpretation text lines and a record time, set through the
 * constructor or the setters. The constructor and setRiskInterprets store the caller's list
 * reference itself, so later changes to that list show through getRiskInterprets.
 */
package com.tormeria.common.network.entity.health;

import java.util.List;

public class RiskInterpretationModel {
    private String riskGradeName;
    private List<String> riskInterprets;
    private long recordTime;

    public RiskInterpretationModel(String riskGradeName, List<String> riskInterprets, long recordTime) {
        this.riskGradeName = riskGradeName;
        this.riskInterprets = riskInterprets;
        this.recordTime = recordTime;
    }

    public String getRiskGradeName() {
        return riskGradeName;
    }

    public void setRiskGradeName(String riskGradeName) {
        this.riskGradeName = riskGradeName;
    }

    public List<String> getRiskInterprets() {
        return riskInterprets;
    }

    public void setRiskInterprets(List<String> riskInterprets) {
        this.riskInterprets = riskInterprets;
    }

    public long getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
    }
}
