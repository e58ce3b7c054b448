/*
 * Holds one health-status record: a state string, a list of risk-grade strings, the assessment
 * date both as text and as a long, an interpretation text and a record time. It offers an empty
 * constructor for filling field by field and a constructor that sets every field at once.
 */
package com.tormeria.common.network.entity.health;

import java.util.List;

/**
 * 健康状态Model实体类
 */

public class HealthStatusModel {
    private String state;
    private List<String> riskGrades;
    private String riskAssessmentDate;
    private long riskAssessmentTime;
    private String riskInterpret;
    private long recordTime;

    /**
     * Leaves every field at its default, null for the strings and the list and 0 for the two
     * longs, until the setters run.
     */
    public HealthStatusModel() {
    }

    /**
     * Stores riskGrades as the given reference, so later changes to the caller's list show through
     * getRiskGrades; a null list stays null.
     */
    public HealthStatusModel(String state, List<String> riskGrades, String riskAssessmentDate, long riskAssessmentTime, String riskInterpret, long recordTime) {
        this.state = state;
        this.riskGrades = riskGrades;
        this.riskAssessmentDate = riskAssessmentDate;
        this.riskAssessmentTime = riskAssessmentTime;
        this.riskInterpret = riskInterpret;
        this.recordTime = recordTime;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public List<String> getRiskGrades() {
        return riskGrades;
    }

    public void setRiskGrades(List<String> riskGrades) {
        this.riskGrades = riskGrades;
    }

    public String getRiskAssessmentDate() {
        return riskAssessmentDate;
    }

    public void setRiskAssessmentDate(String riskAssessmentDate) {
        this.riskAssessmentDate = riskAssessmentDate;
    }

    public long getRiskAssessmentTime() {
        return riskAssessmentTime;
    }

    public void setRiskAssessmentTime(long riskAssessmentTime) {
        this.riskAssessmentTime = riskAssessmentTime;
    }

    public String getRiskInterpret() {
        return riskInterpret;
    }

    public void setRiskInterpret(String riskInterpret) {
        this.riskInterpret = riskInterpret;
    }

    public long getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
    }
}
