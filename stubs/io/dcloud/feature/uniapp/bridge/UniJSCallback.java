/** Stand-in for the uni-app runtime (DCloud), a host program no registry serves: the page's callback. */
package io.dcloud.feature.uniapp.bridge;

public interface UniJSCallback {
    /**
     * Only invoke is declared here, unlike uni-app's interface, which also has invokeAndKeepAlive
     * to keep the callback usable for later calls.
     */
    void invoke(Object data);
}
