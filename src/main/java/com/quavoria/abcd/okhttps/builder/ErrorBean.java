package com.quavoria.abcd.okhttps.builder;

/**
 * 接口返回错误码时回调给页面的错误信息
 */
public class ErrorBean {

    private final String message;

    /**
     * The message is fixed at construction; there is no setter.
     */
    public ErrorBean(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
