package com.tormeria.common.network;

/**
 * The server's reply wrapper: {"code": ..., "msg": ..., "data": ...}. Code 200 means success.
 */
public class BaseResult<T> {

    public static final int SUCCESS_CODE = 200;

    private int code;

    private String msg;

    private T data;

    public boolean isSuccess() {
        return code == SUCCESS_CODE;
    }

    public int getCode() {
        return code;
    }

    public int code() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public T data() {
        return data;
    }

    @Override
    public String toString() {
        return "BaseResult{code=" + code + ", msg='" + msg + "', data=" + data + "}";
    }
}
