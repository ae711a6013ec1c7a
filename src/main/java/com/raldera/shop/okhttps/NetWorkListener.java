/*
 * Callback receiving network errors or results, each tagged with an int type.
 */
package com.raldera.shop.okhttps;

/**
 * 网络请求回调
 */
public interface NetWorkListener {

    void onError(int type);

    void onNetCallBack(int type, Object result);

}
