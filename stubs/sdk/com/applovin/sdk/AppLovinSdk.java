// Stand-in for the AppLovin SDK (ad service, not available here): the SDK instance.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    private static final AppLovinSdk sInstance = new AppLovinSdk();
    private final AppLovinAdService mAdService = new AppLovinAdService();

    public static AppLovinSdk getInstance(Context context) {
        return sInstance;
    }

    public AppLovinAdService getAdService() {
        return mAdService;
    }
}
