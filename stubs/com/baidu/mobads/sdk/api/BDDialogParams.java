/**
 * Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api), which no registry serves; an ad network is not
 * rebuilt: the download-prompt style, recorded.
 */
package com.baidu.mobads.sdk.api;

public class BDDialogParams {
    int dialogType, animStyle;

    public static class Builder {
        private final BDDialogParams params = new BDDialogParams();

        public Builder setDlDialogType(int type) { params.dialogType = type; return this; }
        public Builder setDlDialogAnimStyle(int style) { params.animStyle = style; return this; }
        public BDDialogParams build() { return params; }
    }
}
