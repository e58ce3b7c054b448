package com.tormeria.common.network.entity.other;

public class MyOrderModel {
    private long orderId;
    private String orderName;
    private String orderNo;
    private float androidOrderPrice;
    private String orderPayType;
    private String orderStatus;
    private long orderTime;

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public float getAndroidOrderPrice() {
        return androidOrderPrice;
    }

    public void setAndroidOrderPrice(float androidOrderPrice) {
        this.androidOrderPrice = androidOrderPrice;
    }

    public String getOrderPayType() {
        return orderPayType;
    }

    public void setOrderPayType(String orderPayType) {
        this.orderPayType = orderPayType;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public long getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(long orderTime) {
        this.orderTime = orderTime;
    }
}
