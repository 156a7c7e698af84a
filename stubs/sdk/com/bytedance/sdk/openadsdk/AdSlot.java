// Stand-in for the 穿山甲 ad SDK, which can't be had here: only what the adapters call.
package com.bytedance.sdk.openadsdk;

/**
 * A load request. The stand-in keeps only the number of ads asked for.
 */
public class AdSlot {

    private final int adCount;

    private AdSlot(int adCount) {
        this.adCount = adCount;
    }

    int getAdCount() {
        return adCount;
    }

    public static class Builder {

        private int adCount = 1;

        /**
         * Ignored here; the real SDK loads the ad unit this id names.
         */
        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setDownloadType(int downloadType) {
            return this;
        }

        public Builder setSupportDeepLink(boolean supportDeepLink) {
            return this;
        }

        public Builder setAdCount(int adCount) {
            this.adCount = adCount;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setUserID(String userId) {
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType loadType) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(adCount);
        }
    }
}
