package com.tormeria.da.model.event;

/**
 * 图片数据应答: the watch's answer to an image block (length, index, status).
 */
public class SendImageAnswerEvent {
    private int length;
    private int index;
    private int status;

    public SendImageAnswerEvent(int length, int index, int status) {
        this.length = length;
        this.index = index;
        this.status = status;
    }

    public int getLength() {
        return length;
    }

    public int getIndex() {
        return index;
    }

    public int getStatus() {
        return status;
    }
}
