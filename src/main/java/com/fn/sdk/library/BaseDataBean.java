package com.fn.sdk.library;

/**
 * What the strategy beans share: the order id the strategy server gave the request.
 */
public class BaseDataBean {
    /**
     * Protected so subclasses can read it; only the setter is public.
     */
    protected String orderId;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
