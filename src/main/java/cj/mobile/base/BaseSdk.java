package cj.mobile.base;

import cj.mobile.net.Config;

public abstract class BaseSdk {
    public String token;

    /**
     * Copies the session token once, when the object is built. Later changes to
     * Config.sessionToken do not reach this instance.
     */
    public BaseSdk(){
        token= Config.getSessionToken();
    }
}
