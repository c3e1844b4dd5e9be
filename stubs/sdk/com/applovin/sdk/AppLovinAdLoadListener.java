// Stand-in for the AppLovin SDK (ad service, not available here): the load listener that preload
// takes; the project passes none.
package com.applovin.sdk;

public interface AppLovinAdLoadListener {
}
