/** Stand-in for XUpdate 2.x (com.xuexiang.xupdate), which no registry serves: holds the app's IUpdateHttpService and starts update checks. */
package com.xuexiang.xupdate;

import android.content.Context;

import com.xuexiang.xupdate.proxy.IUpdateHttpService;

public final class XUpdate {
    private static final XUpdate INSTANCE = new XUpdate();
    IUpdateHttpService httpService;

    public static XUpdate get() {
        return INSTANCE;
    }

    public XUpdate setIUpdateHttpService(IUpdateHttpService service) {
        httpService = service;
        return this;
    }

    public static UpdateManager.Builder newBuild(Context context) {
        return new UpdateManager.Builder(context);
    }
}
