// Stand-in for the Vungle SDK (ad service, not available here): init caches one ad, playAd
// consumes it; pause and resume are logged.
package com.vungle.publisher;

import android.content.Context;
import android.util.Log;

public class VunglePub {
    private static final String TAG = "Vungle";
    private static final VunglePub sInstance = new VunglePub();
    private String mAppId = null;
    private boolean mPlayable = false;

    public static VunglePub getInstance() {
        return sInstance;
    }

    public void init(Context context, String appId) {
        mAppId = appId;
        // The ad is playable immediately in this stub, whereas the real SDK downloads one in the
        // background first.
        mPlayable = true;
    }

    public boolean isAdPlayable() {
        return mPlayable;
    }

    public void playAd() {
        if (mPlayable) {
            Log.i(TAG, "play " + mAppId);
            mPlayable = false;
        }
    }

    public void onPause() {
        Log.i(TAG, "onPause");
    }

    public void onResume() {
        Log.i(TAG, "onResume");
    }
}
