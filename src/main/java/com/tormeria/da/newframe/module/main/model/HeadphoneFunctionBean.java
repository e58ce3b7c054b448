/*
 * Holds one headset function entry: a name, a string value, a number and a device MAC. It has no
 * constructor, so every field starts as null or 0 until a setter runs.
 */
package com.tormeria.da.newframe.module.main.model;

public class HeadphoneFunctionBean {

    private String functionName;
    private String functionVal;

    public int getFunctionNum() {
        return functionNum;
    }

    public void setFunctionNum(int functionNum) {
        this.functionNum = functionNum;
    }

    private int functionNum;

    public String getFunctionMac() {
        return functionMac;
    }

    public void setFunctionMac(String functionMac) {
        this.functionMac = functionMac;
    }

    private String functionMac;

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public String getFunctionVal() {
        return functionVal;
    }

    public void setFunctionVal(String functionVal) {
        this.functionVal = functionVal;
    }


    /**
     * functionNum is printed under the label functionIndex and quoted like the strings, so a
     * search of the logs by field name has to use that label.
     */
    @Override
    public String toString() {
        return "HeadphoneFunctionBean{" +
                "functionName='" + functionName + '\'' +
                ", functionVal='" + functionVal + '\'' +
                ", functionIndex='" + functionNum + '\'' +
                ", functionMac='" + functionMac + '\'' +
                '}';
    }
}
