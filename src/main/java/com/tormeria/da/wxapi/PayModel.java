/*
 * Holds the one pending WeChat payment in a lazily created singleton that lives for the whole
 * process. A caller stores the pay type, the order number and, for dial purchases, the dial before
 * payment starts, and WXPayEntryActivity reads them back when the payment result arrives.
 */
package com.tormeria.da.wxapi;

import com.tormeria.common.network.entity.device.DialModel;

// 用于微信支付的类
// 支付信息储存在这里
public class PayModel {

    private static PayModel instance;

    public static final String PAYTYPE_Guardian = "GUARDIAN";
    public static final String PAYTYPE_DIAL = "DIAL";
    public static final String PAYTYPE_VIP = "VIP";

    private String payType;
    public DialModel dialModel;
    public String orderNo;

    /**
     * Synchronized, so two threads cannot each create their own instance.
     */
    public static synchronized PayModel getInstance() {
        if (instance == null) {
            instance = new PayModel();
        }

        return instance;
    }

    /**
     * Leaves dialModel as an earlier call set it.
     */
    public void setGuardianPay(String payType,  String orderNo) {
        this.payType = payType;
        this.orderNo = orderNo;
    }

    public void setVipPay(String payType, String orderNo) {
        this.payType = payType;
        this.dialModel = null;
        this.orderNo = orderNo;
    }

    public  void setDialPay(String payType, DialModel dialModel, String orderNo) {
        this.payType = payType;
        this.dialModel = dialModel;
        this.orderNo = orderNo;
    }

    /**
     * Clears orderNo, so WXPayEntryActivity later sends an empty order number.
     */
    public  void setDialPay(String payType, DialModel dialModel) {
        this.payType = payType;
        this.dialModel = dialModel;
        this.orderNo = null;
    }

    public DialModel getDialModel() {
        return dialModel;
    }

    public void setDialModel(DialModel dialModel) {
        this.dialModel = dialModel;
    }

    public String getPayType() {
        return payType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    /**
     * Returns 0 when no dial is stored.
     */
    public int getPayDialId() {
        if (dialModel != null) {
            return dialModel.getId();
        }

        return 0;
    }
}
