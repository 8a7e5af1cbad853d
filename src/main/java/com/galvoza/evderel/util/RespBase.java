package com.galvoza.evderel.util;

/**
 * The envelope of every answer: {"code":200,"msg":"","data":...}; any other code is a failure
 * described by msg.
 */
public class RespBase<T> {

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
