// Stand-in for the Facebook SDK (sign-in and sharing service, not available here): a photo to share.
package com.facebook.share.model;

import android.graphics.Bitmap;

public class SharePhoto {
    private Bitmap mBitmap;

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public static class Builder {
        private final SharePhoto mPhoto = new SharePhoto();

        public Builder setBitmap(Bitmap bitmap) {
            mPhoto.mBitmap = bitmap;
            return this;
        }

        public SharePhoto build() {
            return mPhoto;
        }
    }
}
