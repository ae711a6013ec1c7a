/**
 * Stand-in for the Tencent GDT ad SDK (com.qq.e), which no registry serves; an ad network is not rebuilt: the user's
 * answer to a download prompt.
 */
package com.qq.e.comm.compliance;

public interface DownloadConfirmCallBack {
    void onConfirm();

    void onCancel();
}
