/*
 * Builds every wrapper in onCreate, calling CldComm.init first so its static Activity is set
 * before the wrappers are made. Pause and resume then go to the ads and analytics wrappers,
 * destroy goes to ads, and activity results go to the Facebook wrapper.
 */
package com.brivino.solitaire;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.brivino.Ads;
import com.brivino.CldComm;
import com.brivino.FacebookWrapper;
import com.brivino.FbAnalytics;

/**
 * Creates the ads, Facebook and analytics wrappers that the game's native code calls, and hands
 * them the Activity's life cycle.
 */
public class MainActivity extends Activity {
    private Ads mAds = null;
    private FacebookWrapper mFacebookWrapper = null;
    private FbAnalytics mFbAnalytics = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CldComm.init(this);
        mAds = new Ads(this);
        mFacebookWrapper = new FacebookWrapper(this);
        mFbAnalytics = new FbAnalytics(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mAds.onPause();
        mFbAnalytics.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mAds.onResume();
        mFbAnalytics.onResume();
    }

    @Override
    protected void onDestroy() {
        // Ads are released before super.onDestroy, while the Activity is still fully alive.
        // AdsTest checks that this frees the Facebook interstitial.
        mAds.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of the Facebook screens that the wrapper starts for a result arrive here.
        // FacebookWrapperTest's answer helper delivers its results through this path.
        mFacebookWrapper.onActivityResult(requestCode, resultCode, data);
    }
}
