// Stand-in for the Google Mobile Ads SDK (ad service, not available here): a load fills the ad at
// once, a show consumes it and reports it opened, then closed.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private static final String TAG = "Admob";
    private String mAdUnitId = null;
    private AdListener mListener = new AdListener() {
    };
    private boolean mLoaded = false;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        mListener = listener;
    }

    /**
     * The request is ignored and onAdLoaded fires at once inside loadAd, whereas the real ad loads
     * later.
     */
    public void loadAd(AdRequest request) {
        Log.i(TAG, "load " + mAdUnitId);
        mLoaded = true;
        mListener.onAdLoaded();
    }

    public boolean isLoaded() {
        return mLoaded;
    }

    public void show() {
        if (!mLoaded) {
            return;
        }
        Log.i(TAG, "show " + mAdUnitId);
        mLoaded = false;
        mListener.onAdOpened();
        mListener.onAdClosed();
    }
}
