package com.tormeria.da.model.event;

/**
 * 设置二维码结果: type of the code and result (1 = ok).
 */
public class SetQrResultEvent {
    private int type;
    private int result;

    public SetQrResultEvent(int type, int result) {
        this.type = type;
        this.result = result;
    }

    public int getType() {
        return type;
    }

    public int getResult() {
        return result;
    }
}
