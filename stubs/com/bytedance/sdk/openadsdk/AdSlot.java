/**
 * Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk), which no registry serves; an ad network is not
 * rebuilt: an ad request: slot id, count and the accepted express size in dp.
 */
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    String codeId;
    int adCount = 1;
    float expressWidth, expressHeight;

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) { slot.codeId = codeId; return this; }
        public Builder setSupportDeepLink(boolean support) { return this; }
        public Builder setAdCount(int count) { slot.adCount = count; return this; }
        public Builder setExpressViewAcceptedSize(float widthDp, float heightDp) { slot.expressWidth = widthDp; slot.expressHeight = heightDp; return this; }
        /**
         * The size is dropped in this stub; the SDK's slot keeps it.
         */
        public Builder setImageAcceptedSize(int width, int height) { return this; }
        public Builder setAdLoadType(TTAdLoadType type) { return this; }
        public AdSlot build() { return slot; }
    }
}
