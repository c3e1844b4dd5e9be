// Stand-in for the Facebook SDK (sign-in and sharing service, not available here): a link to share.
package com.facebook.share.model;

import android.net.Uri;

public class ShareLinkContent extends ShareContent {
    private String mContentTitle;
    private String mContentDescription;
    private Uri mContentUrl;

    public String getContentTitle() {
        return mContentTitle;
    }

    public String getContentDescription() {
        return mContentDescription;
    }

    public Uri getContentUrl() {
        return mContentUrl;
    }

    public static class Builder {
        private final ShareLinkContent mContent = new ShareLinkContent();

        public Builder setContentTitle(String contentTitle) {
            mContent.mContentTitle = contentTitle;
            return this;
        }

        public Builder setContentDescription(String contentDescription) {
            mContent.mContentDescription = contentDescription;
            return this;
        }

        public Builder setContentUrl(Uri contentUrl) {
            mContent.mContentUrl = contentUrl;
            return this;
        }

        /**
         * Returns the builder's object itself, so later setters alter it, unlike the SDK, which
         * builds a new one.
         */
        public ShareLinkContent build() {
            return mContent;
        }
    }
}
