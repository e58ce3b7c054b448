package com.tormeria.da.model.event;

/**
 * 支付结果 from the pay SDK callbacks; type is the result code the pay screens switch on.
 */
public class PayEvent {
    private int type;

    public PayEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
