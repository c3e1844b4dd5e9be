// Stand-in for the Facebook SDK (sign-in and sharing service, not available here): a dialog's show starts
// the share or invite screen for a result, carrying what the content holds; the result reaches the
// callback registered for it through the CallbackManager.
package com.facebook.internal;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookActivity;
import com.facebook.FacebookCallback;

public abstract class FacebookDialogBase<CONTENT, RESULT> {
    private final Activity mActivity;
    private final int mRequestCode;
    private final String mAction;

    protected FacebookDialogBase(Activity activity, int requestCode, String action) {
        mActivity = activity;
        mRequestCode = requestCode;
        mAction = action;
    }

    public void show(CONTENT content) {
        Intent intent = new Intent(mActivity, FacebookActivity.class).setAction(mAction);
        putContent(intent, content);
        mActivity.startActivityForResult(intent, mRequestCode);
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<RESULT> callback) {
        callbackManager.registerCallback(mRequestCode, callback, data -> newResult());
    }

    protected abstract void putContent(Intent intent, CONTENT content);

    protected abstract RESULT newResult();
}
