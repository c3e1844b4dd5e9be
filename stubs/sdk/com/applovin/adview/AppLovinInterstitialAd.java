// Stand-in for the AppLovin SDK (ad service, not available here): shows the preloaded interstitial
// once.
package com.applovin.adview;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

/**
 * isAdReadyToDisplay and show never look at the network; an ad counts as ready only after
 * preloadAd has been called on the shared service.
 */
public class AppLovinInterstitialAd {
    public static boolean isAdReadyToDisplay(Context context) {
        return AppLovinSdk.getInstance(context).getAdService()
                .hasPreloadedAd(AppLovinAdSize.INTERSTITIAL);
    }

    public static void show(Activity activity) {
        if (AppLovinSdk.getInstance(activity).getAdService()
                .takePreloadedAd(AppLovinAdSize.INTERSTITIAL)) {
            Log.i("AppLovin", "show interstitial");
        }
    }
}
