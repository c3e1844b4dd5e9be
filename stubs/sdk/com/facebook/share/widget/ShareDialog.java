// Stand-in for the Facebook SDK (sign-in and sharing service, not available here): the share dialog.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.facebook.internal.FacebookDialogBase;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;

import java.util.ArrayList;

public class ShareDialog extends FacebookDialogBase<ShareContent, Sharer.Result> {
    public ShareDialog(Activity activity) {
        super(activity, 0xface + 1, "share");
    }

    /**
     * Always true whatever contentType is; the real dialog checks the device's support for that
     * content.
     */
    public static boolean canShow(Class<? extends ShareContent> contentType) {
        return true;
    }

    @Override
    protected void putContent(Intent intent, ShareContent content) {
        if (content instanceof ShareLinkContent) {
            ShareLinkContent link = (ShareLinkContent) content;
            intent.putExtra("title", link.getContentTitle())
                    .putExtra("description", link.getContentDescription())
                    .putExtra("url", link.getContentUrl());
        } else if (content instanceof SharePhotoContent) {
            ArrayList<Bitmap> bitmaps = new ArrayList<>();
            for (SharePhoto photo : ((SharePhotoContent) content).getPhotos()) {
                bitmaps.add(photo.getBitmap());
            }
            intent.putParcelableArrayListExtra("photos", bitmaps);
        }
    }

    @Override
    protected Sharer.Result newResult() {
        return new Sharer.Result();
    }
}
