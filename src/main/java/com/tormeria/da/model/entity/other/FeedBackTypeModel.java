package com.tormeria.da.model.entity.other;

/**
 * 反馈类型: the label shown, an optional tip under it and the problem type number sent with the feedback.
 */
public class FeedBackTypeModel {
    private String typeName;
    private String typeTip;
    private int problemTypeNum;

    public FeedBackTypeModel() {
    }

    public FeedBackTypeModel(String typeName, String typeTip, int problemTypeNum) {
        this.typeName = typeName;
        this.typeTip = typeTip;
        this.problemTypeNum = problemTypeNum;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeTip() {
        return typeTip;
    }

    public void setTypeTip(String typeTip) {
        this.typeTip = typeTip;
    }

    public int getProblemTypeNum() {
        return problemTypeNum;
    }

    public void setProblemTypeNum(int problemTypeNum) {
        this.problemTypeNum = problemTypeNum;
    }
}
