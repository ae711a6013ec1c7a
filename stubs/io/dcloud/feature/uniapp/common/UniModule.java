/** Stand-in for the uni-app runtime (DCloud), a host program no registry serves: the base of a native module. */
package io.dcloud.feature.uniapp.common;

public abstract class UniModule {
    /** Set by the host when it creates the module. */
    public UniSDKInstance mUniSDKInstance;
}
