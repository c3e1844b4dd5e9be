/*
 * Starts the Ogury (Presage) SDK with the activity's base context on construction. Each showAds
 * asks it to serve an interstitial. Only a missing ad or an error falls back to mAds.playADS. When
 * an ad is found, displayed or closed, nothing further is done.
 */
package com.brivino;

import android.app.Activity;

import io.presage.Presage;
import io.presage.utils.IADHandler;

/**
 * Ogury is asked first. When it has no interstitial, the game's ad list is tried in order.
 */
public class AdsOgury {
    private Ads mAds = null;

    public AdsOgury(Activity activity, Ads ads) {
        mAds = ads;
        Presage.getInstance().setContext(activity.getBaseContext());
        Presage.getInstance().start();
    }

    public void showAds() {
        Presage.getInstance().adToServe("interstitial", new IADHandler() {
            @Override
            public void onAdNotFound() {
                mAds.playADS();
            }

            @Override
            public void onAdFound() {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdError(int code) {
                // An error is handled the same as having no ad, so the game still gets a chance at
                // one from its list.
                mAds.playADS();
            }

            @Override
            public void onAdDisplayed() {
            }
        });
    }
}
