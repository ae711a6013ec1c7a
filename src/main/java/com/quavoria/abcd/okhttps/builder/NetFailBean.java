package com.quavoria.abcd.okhttps.builder;

/**
 * 网络请求失败时回调给页面的错误信息
 */
public class NetFailBean {

    private final String message;

    /**
     * Holds one message, set only by the constructor.
     */
    public NetFailBean(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
