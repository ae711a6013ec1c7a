package com.quavoria.abcd.okhttps.builder;

/**
 * 接口返回的数据结构 {code, message, data}
 */
public class ResponModel<T> {

    /**
     * Filled only by parsing. T is kept only when passed as a TypeToken.
     */
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
