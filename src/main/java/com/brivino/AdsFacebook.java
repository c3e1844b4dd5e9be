/*
 * Wraps one Facebook Audience Network interstitial that starts loading in the constructor and
 * loads again after each dismissal. Ads creates it on a delayed background thread, then asks
 * isAdReady before showAds and may call prepareAds to retry a load.
 */
package com.brivino;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class AdsFacebook {
    private Activity mActivity = null;
    private InterstitialAdListener mAdListener;
    private InterstitialAd mInterstitialAd;

    public AdsFacebook(Activity mActivity) {
        this.mActivity = mActivity;

        mAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Reloads as soon as the shown ad is dismissed so the next isAdReady can return
                // true.
                mInterstitialAd.loadAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // A failed load is only toasted and not retried here; the next attempt comes from
                // prepareAds.
                CldComm.debugToast("Facebook Ad error");
            }

            @Override
            public void onAdLoaded(Ad ad) {
                CldComm.debugToast("Facebook Ad loaded");
            }

            @Override
            public void onAdClicked(Ad ad) {
                CldComm.debugToast("Facebook Ad clicked");

            }
        };

        // Registered before the first load so it applies to every request from this device.
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");

        // Instantiate an InterstitialAd object.
        mInterstitialAd = new InterstitialAd(mActivity, "YOUR_FACEBOOK_PLACEMENT_ID");

        // Set listeners for the Interstitial Ad
        mInterstitialAd.setAdListener(mAdListener);

        // Load a new interstitial ad
        mInterstitialAd.loadAd();
    }

    public boolean isAdReady() {
        return mInterstitialAd.isAdLoaded();
    }

    /**
     * Loads only when no ad is loaded; exceptions from loadAd are printed instead of reaching Ads.
     */
    public void prepareAds() {
        if (!isAdReady()) {
            try {
                mInterstitialAd.loadAd();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows on the UI thread; a failure is printed, and Ads has already sent its show event.
     */
    public void showAds() {
        CldRunnable runnable = new CldRunnable() {
            @Override
            public void run() {
                try {
                    mInterstitialAd.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        mActivity.runOnUiThread(runnable);
    }

    public void onDestroy() {
        if (mInterstitialAd != null)
            mInterstitialAd.destroy();
    }
}
