// Stand-in for the Google Mobile Ads SDK (ad service, not available here): interstitial listener.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
