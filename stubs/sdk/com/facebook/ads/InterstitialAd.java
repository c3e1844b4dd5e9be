// Stand-in for Facebook Audience Network (ad service, not available here): a load fills the ad at
// once, a show consumes it and reports it displayed, then dismissed; a destroyed ad stays empty.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd implements Ad {
    private static final String TAG = "FacebookAds";
    private final String mPlacementId;
    private InterstitialAdListener mListener = null;
    private boolean mLoaded = false;
    private boolean mDestroyed = false;

    public InterstitialAd(Context context, String placementId) {
        mPlacementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        mListener = listener;
    }

    /**
     * onAdLoaded fires at once inside loadAd, with no fetch, whereas the real ad reports its load
     * later.
     */
    public void loadAd() {
        if (mDestroyed) {
            return;
        }
        Log.i(TAG, "load " + mPlacementId);
        mLoaded = true;
        mListener.onAdLoaded(this);
    }

    public boolean isAdLoaded() {
        return mLoaded;
    }

    public boolean show() {
        if (!mLoaded) {
            return false;
        }
        Log.i(TAG, "show " + mPlacementId);
        mLoaded = false;
        mListener.onInterstitialDisplayed(this);
        mListener.onInterstitialDismissed(this);
        return true;
    }

    public void destroy() {
        Log.i(TAG, "destroy " + mPlacementId);
        mDestroyed = true;
        mLoaded = false;
    }
}
