/**
 * Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api), which no registry serves; an ad network is not
 * rebuilt: the init config; init() records it.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class BDAdConfig {
    static BDAdConfig current;
    String appsid;
    BDDialogParams dialogParams;

    public void init() { current = this; }

    public static class Builder {
        private final BDAdConfig config = new BDAdConfig();

        public Builder setAppsid(String appsid) { config.appsid = appsid; return this; }
        public Builder setDialogParams(BDDialogParams params) { config.dialogParams = params; return this; }
        public BDAdConfig build(Context context) { return config; }
    }
}
