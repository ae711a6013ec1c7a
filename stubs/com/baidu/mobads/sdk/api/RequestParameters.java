/**
 * Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api), which no registry serves; an ad network is not
 * rebuilt: request options, of which the download-confirm policy is kept.
 */
package com.baidu.mobads.sdk.api;

public class RequestParameters {
    int downloadAppConfirmPolicy;

    public static class Builder {
        private final RequestParameters params = new RequestParameters();

        public Builder() {}

        public Builder downloadAppConfirmPolicy(int policy) { params.downloadAppConfirmPolicy = policy; return this; }
        public RequestParameters build() { return params; }
    }
}
