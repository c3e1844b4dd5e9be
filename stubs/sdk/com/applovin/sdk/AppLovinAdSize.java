// Stand-in for the AppLovin SDK (ad service, not available here): ad sizes.
package com.applovin.sdk;

public enum AppLovinAdSize {
    INTERSTITIAL
}
