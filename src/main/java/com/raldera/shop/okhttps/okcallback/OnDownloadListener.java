package com.raldera.shop.okhttps.okcallback;

import java.io.File;

/**
 * 文件下载回调（主线程）
 */
public interface OnDownloadListener {

    /**
     * 下载进度
     *
     * @param progress 0~1
     */
    void onDownloading(float progress);

    /**
     * 下载完成
     */
    void onDownloadSuccess(File file);

    /**
     * 下载失败
     */
    void onDownloadFailed(String errMsg);
}
