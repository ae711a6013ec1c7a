package com.raldera.shop.okhttps.okcallback;

/**
 * EasyOk 请求回调
 * onBefore、onAfter、onError、inProgress 在主线程回调；onSuccess 在请求线程回调，结果需自行切回主线程。
 */
public abstract class ResultCall {

    /**
     * 请求开始前
     */
    public abstract void onBefore();

    /**
     * 请求结束后（成功或失败之后）
     */
    public abstract void onAfter();

    /**
     * 网络错误
     *
     * @param errMsg 错误信息
     */
    public abstract void onError(String errMsg);

    /**
     * 请求成功
     *
     * @param response 响应体
     */
    public abstract void onSuccess(String response);

    /**
     * 上传进度
     *
     * @param progress 0~1
     */
    public abstract void inProgress(float progress);
}
