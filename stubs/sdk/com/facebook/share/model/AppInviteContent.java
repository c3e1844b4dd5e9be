// Stand-in for the Facebook SDK (sign-in and sharing service, not available here): an app invite.
package com.facebook.share.model;

public class AppInviteContent {
    private String mApplinkUrl;
    private String mPreviewImageUrl;

    public String getApplinkUrl() {
        return mApplinkUrl;
    }

    public String getPreviewImageUrl() {
        return mPreviewImageUrl;
    }

    public static class Builder {
        private final AppInviteContent mContent = new AppInviteContent();

        public Builder setApplinkUrl(String applinkUrl) {
            mContent.mApplinkUrl = applinkUrl;
            return this;
        }

        public Builder setPreviewImageUrl(String previewImageUrl) {
            mContent.mPreviewImageUrl = previewImageUrl;
            return this;
        }

        /**
         * Returns the builder's object itself, unlike the SDK, which builds a new one.
         */
        public AppInviteContent build() {
            return mContent;
        }
    }
}
