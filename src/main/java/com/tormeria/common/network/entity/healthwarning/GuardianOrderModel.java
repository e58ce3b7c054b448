package com.tormeria.common.network.entity.healthwarning;

public class GuardianOrderModel {
    private String orderNo;
    private String paySign;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPaySign() {
        return paySign;
    }

    public void setPaySign(String paySign) {
        this.paySign = paySign;
    }
}
