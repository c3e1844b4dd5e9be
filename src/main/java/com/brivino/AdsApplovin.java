/*
 * Wraps two AppLovin formats for the game: an interstitial that goes through the SDK's shared ad
 * service, and a reward video held in mIncent. The readiness checks ask the SDK directly. Each
 * show is posted to the UI thread and queues the next load right after, so the caller never
 * preloads. A verified reward video is reported to the game as Ads.adsSuccessCallback(0).
 */
package com.brivino;

import android.app.Activity;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

import java.util.Map;

/**
 * AppLovin interstitial and reward video. Each is loaded on construction and again after each show.
 */
public class AdsApplovin {
    private Activity mActivity = null;
    private AppLovinIncentivizedInterstitial mIncent = null;

    public AdsApplovin(Activity activity) {
        mActivity = activity;
        prepareAds();
        mIncent = AppLovinIncentivizedInterstitial.create(activity);
        mIncent.preload(null);
    }

    private void prepareAds() {
        // This only queues a load and passes no listener, so a failed load shows up only as
        // isAdReady staying false.
        AppLovinSdk.getInstance(mActivity).getAdService().preloadAd(AppLovinAdSize.INTERSTITIAL);
    }

    public boolean isAdReady() {
        return AppLovinInterstitialAd.isAdReadyToDisplay(mActivity);
    }

    public void showAds() {
        CldRunnable runnable = new CldRunnable() {
            @Override
            public void run() {
                AppLovinInterstitialAd.show(mActivity);
                // The next interstitial is queued right after the show call, so the next showAds
                // has one to offer.
                prepareAds();
            }
        };
        // The show is posted because showAds may be called off the UI thread. CldRunnable's
        // parameter is not used here.
        mActivity.runOnUiThread(runnable);
    }

    public boolean isVideoAdReady() {
        return mIncent.isAdReadyToDisplay();
    }

    public void showVideoAds() {
        CldRunnable runnable = new CldRunnable() {
            @Override
            public void run() {
                mIncent.show(mActivity, new AppLovinAdRewardListener() {
                    @Override
                    public void userRewardVerified(AppLovinAd ad, Map<String, String> response) {
                        // The video was watched to its end.
                        Ads.adsSuccessCallback(0);
                    }
                });
                // The next reward video is queued at once, so isVideoAdReady can turn true again
                // before the game next asks.
                mIncent.preload(null);
            }
        };
        mActivity.runOnUiThread(runnable);
    }
}
