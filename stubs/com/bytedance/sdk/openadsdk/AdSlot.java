// Stand-in for the splash/rewarded-video ad SDK: no ad service is reachable here, so nothing
// ever fills; an ad request as the app describes it (code id, sizes, count, user).
package com.bytedance.sdk.openadsdk;

/**
 * Holds one ad request made through its Builder, which starts from the LOAD load type, an ad count
 * of 1 and vertical orientation. This stub keeps the values in private fields with no getters,
 * unlike the SDK's AdSlot, which exposes them through getters such as getCodeId.
 */
public class AdSlot {
    private final String codeId;
    private final int imgAcceptedWidth;
    private final int imgAcceptedHeight;
    private final float expressViewAcceptedWidth;
    private final float expressViewAcceptedHeight;
    private final TTAdLoadType adLoadType;
    private final int adCount;
    private final boolean isAutoPlay;
    private final int orientation;
    private final String userID;

    private AdSlot(Builder b) {
        codeId = b.codeId;
        imgAcceptedWidth = b.imgAcceptedWidth;
        imgAcceptedHeight = b.imgAcceptedHeight;
        expressViewAcceptedWidth = b.expressViewAcceptedWidth;
        expressViewAcceptedHeight = b.expressViewAcceptedHeight;
        adLoadType = b.adLoadType;
        adCount = b.adCount;
        isAutoPlay = b.isAutoPlay;
        orientation = b.orientation;
        userID = b.userID;
    }

    public static class Builder {
        private String codeId;
        private int imgAcceptedWidth;
        private int imgAcceptedHeight;
        private float expressViewAcceptedWidth;
        private float expressViewAcceptedHeight;
        private TTAdLoadType adLoadType = TTAdLoadType.LOAD;
        private int adCount = 1;
        private boolean isAutoPlay;
        private int orientation = TTAdConstant.VERTICAL;
        private String userID;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            imgAcceptedWidth = width;
            imgAcceptedHeight = height;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float widthDp, float heightDp) {
            expressViewAcceptedWidth = widthDp;
            expressViewAcceptedHeight = heightDp;
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType type) {
            adLoadType = type;
            return this;
        }

        public Builder setAdCount(int count) {
            adCount = count;
            return this;
        }

        public Builder setIsAutoPlay(boolean autoPlay) {
            isAutoPlay = autoPlay;
            return this;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder setUserID(String userID) {
            this.userID = userID;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
