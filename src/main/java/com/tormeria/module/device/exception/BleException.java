package com.tormeria.module.device.exception;

/**
 * 蓝牙操作失败的原因：错误码加描述
 */
public class BleException {

    //连接或扫描超时
    public static final int ERROR_CODE_TIMEOUT = 100;
    //GATT 返回的状态不是成功
    public static final int ERROR_CODE_GATT = 101;
    //其它错误（设备未连接、找不到服务或特征、写入被拒绝等）
    public static final int ERROR_CODE_OTHER = 102;

    private final int code;
    private final String description;

    public BleException(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "BleException{code=" + code + ", description='" + description + "'}";
    }
}
