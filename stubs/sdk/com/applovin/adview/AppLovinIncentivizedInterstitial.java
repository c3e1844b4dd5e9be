// Stand-in for the AppLovin SDK (ad service, not available here): a reward video that preload
// makes ready and show plays once to its end, verifying the reward.
package com.applovin.adview;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;

import java.util.HashMap;

public class AppLovinIncentivizedInterstitial {
    private AppLovinAd mAd = null;

    public static AppLovinIncentivizedInterstitial create(Context context) {
        return new AppLovinIncentivizedInterstitial();
    }

    /**
     * The ad is ready at once and the listener is ignored here. AppLovin loads over the network
     * and then calls the listener.
     */
    public void preload(AppLovinAdLoadListener listener) {
        mAd = new AppLovinAd() {
        };
    }

    public boolean isAdReadyToDisplay() {
        return mAd != null;
    }

    public void show(Activity activity, AppLovinAdRewardListener rewardListener) {
        AppLovinAd ad = mAd;
        if (ad == null) {
            return;
        }
        mAd = null;
        Log.i("AppLovin", "show reward video");
        rewardListener.userRewardVerified(ad, new HashMap<String, String>());
    }
}
