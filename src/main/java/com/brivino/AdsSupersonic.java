/*
 * Starts Supersonic interstitial mediation for this device, with the Android ID as the user id,
 * and passes the Activity's pause and resume on to the mediation agent.
 */
package com.brivino;

import android.app.Activity;
import android.provider.Settings;

import com.supersonic.mediationsdk.sdk.Supersonic;
import com.supersonic.mediationsdk.sdk.SupersonicFactory;

public class AdsSupersonic {
    private Activity mActivity = null;
    private Supersonic mMediationAgent = null;

    public AdsSupersonic(Activity activity) {
        mActivity = activity;
        mMediationAgent = SupersonicFactory.getInstance();
        String appKey = "YOUR_SUPERSONIC_APP_KEY";
        // ANDROID_ID stays the same across launches on one device, so every launch sends the same
        // user id.
        String userId = Settings.Secure.getString(activity.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        mMediationAgent.initInterstitial(activity, appKey, userId);
    }

    public void onPause() {
        mMediationAgent.onPause(mActivity);
    }

    public void onResume() {
        mMediationAgent.onResume(mActivity);
    }
}
