// Stand-in for the AppLovin SDK (ad service, not available here): holds the preloaded ads, one a
// size; takePreloadedAd is the stand-in's own hand-over to AppLovinInterstitialAd.
package com.applovin.sdk;

import java.util.EnumSet;
import java.util.Set;

public class AppLovinAdService {
    private final Set<AppLovinAdSize> mPreloaded = EnumSet.noneOf(AppLovinAdSize.class);

    public synchronized void preloadAd(AppLovinAdSize size) {
        mPreloaded.add(size);
    }

    public synchronized boolean hasPreloadedAd(AppLovinAdSize size) {
        return mPreloaded.contains(size);
    }

    public synchronized boolean takePreloadedAd(AppLovinAdSize size) {
        return mPreloaded.remove(size);
    }
}
