// Stand-in for the Tapjoy SDK (ad and offerwall service, not available here): a request makes the
// placement's content available and ready; a show plays ready content once, shown then dismissed.
package com.tapjoy;

import android.content.Context;
import android.util.Log;

public class TJPlacement {
    private final String mName;
    private final TJPlacementListener mListener;
    private boolean mReady = false;

    public TJPlacement(Context context, String name, TJPlacementListener listener) {
        mName = name;
        mListener = listener;
    }

    public String getName() {
        return mName;
    }

    /**
     * Always succeeds, and the listener is called during requestContent, unlike the real
     * placement, which loads later and may fail.
     */
    public void requestContent() {
        mReady = true;
        mListener.onRequestSuccess(this);
        mListener.onContentReady(this);
    }

    public boolean isContentAvailable() {
        return mReady;
    }

    public boolean isContentReady() {
        return mReady;
    }

    public void showContent() {
        if (!mReady) {
            return;
        }
        mReady = false;
        Log.i("Tapjoy", "show " + mName);
        mListener.onContentShow(this);
        mListener.onContentDismiss(this);
    }
}
