// Stand-in for the Supersonic mediation SDK (ad service, not available here): start, pause and
// resume are logged.
package com.supersonic.mediationsdk.sdk;

import android.app.Activity;
import android.util.Log;

public class Supersonic {
    private static final String TAG = "Supersonic";

    /**
     * Only logs the app key; userId is ignored and no interstitial is loaded.
     */
    public void initInterstitial(Activity activity, String appKey, String userId) {
        Log.i(TAG, "init " + appKey);
    }

    public void onPause(Activity activity) {
        Log.i(TAG, "onPause");
    }

    public void onResume(Activity activity) {
        Log.i(TAG, "onResume");
    }
}
