/*
 * A generic wrapper for server replies, holding a code, a message and a typed data payload.
 */
package com.uf1688.waterfilter.bean;

/**
 * 服务器返回的外层：code 为 200 时成功，否则 msg 为原因
 */
public class BaseResponse<T> {
    /**
     * Compare getCode() with this before reading data.
     */
    public static final int SUCCESS = 200;

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
