// Stand-in for the Facebook SDK (sign-in and sharing service, not available here): the app invite dialog.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.internal.FacebookDialogBase;
import com.facebook.share.model.AppInviteContent;

public class AppInviteDialog extends FacebookDialogBase<AppInviteContent, AppInviteDialog.Result> {
    public static class Result {
    }

    public AppInviteDialog(Activity activity) {
        super(activity, 0xface + 2, "invite");
    }

    /**
     * Always true here; the real dialog checks whether the device can show an invite.
     */
    public static boolean canShow() {
        return true;
    }

    @Override
    protected void putContent(Intent intent, AppInviteContent content) {
        intent.putExtra("applink_url", content.getApplinkUrl())
                .putExtra("preview_image_url", content.getPreviewImageUrl());
    }

    @Override
    protected Result newResult() {
        return new Result();
    }
}
