/*
 * Holds four independent interstitial slots, each bound to its own ad unit id from string
 * resources. Each slot starts loading during construction and, through its listener, requests a
 * new ad as soon as the shown one is closed, so it refills without outside help. Ads checks a slot
 * with isAdReady* and then calls the matching showAds*, and can top slots up with prepareAds* when
 * a load is missing.
 */
package com.brivino;

import android.app.Activity;

import com.brivino.solitaire.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdsAdmob {
    private Activity mActivity = null;

    private InterstitialAd mAdmobAd = null;
    private InterstitialAd mAdmobAd2 = null;
    private InterstitialAd mAdmobAd3 = null;
    private InterstitialAd mAdmobAd4 = null;

    public AdsAdmob(Activity mActivity) {
        this.mActivity = mActivity;

        mAdmobAd = new InterstitialAd(mActivity);
        mAdmobAd.setAdUnitId(mActivity.getResources().getString(R.string.admob_adsid_full1));
        // Reloading on close keeps the slot ready for the next request; without it the slot would
        // stay empty until prepareAds is called.
        mAdmobAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                CldComm.debugToast("Admob ready.");
            }

            @Override
            public void onAdClosed() {
                AdRequest adRequest = new AdRequest.Builder()
                        .build();
                mAdmobAd.loadAd(adRequest);
            }
        });
        // Comes after setAdUnitId and setAdListener because the Google Mobile Ads interstitial
        // needs its unit id before loadAd, and the listener must be in place to see the load
        // finish.
        prepareAds();

        mAdmobAd2 = new InterstitialAd(mActivity);
        mAdmobAd2.setAdUnitId(mActivity.getResources().getString(R.string.admob_adsid_full2));
        mAdmobAd2.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                CldComm.debugToast("Admob2 ready.");
            }

            @Override
            public void onAdClosed() {
                AdRequest adRequest = new AdRequest.Builder()
                        .build();
                mAdmobAd2.loadAd(adRequest);
            }
        });
        prepareAds2();

        mAdmobAd3 = new InterstitialAd(mActivity);
        mAdmobAd3.setAdUnitId(mActivity.getResources().getString(R.string.admob_adsid_full3));
        mAdmobAd3.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                CldComm.debugToast("Admob3 ready.");
            }

            @Override
            public void onAdClosed() {
                AdRequest adRequest = new AdRequest.Builder()
                        .build();
                mAdmobAd3.loadAd(adRequest);
            }
        });
        prepareAds3();

        mAdmobAd4 = new InterstitialAd(mActivity);
        mAdmobAd4.setAdUnitId(mActivity.getResources().getString(R.string.admob_adsid_full4));
        mAdmobAd4.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                CldComm.debugToast("Admob4 ready.");
            }

            @Override
            public void onAdClosed() {
                AdRequest adRequest = new AdRequest.Builder()
                        .build();
                mAdmobAd4.loadAd(adRequest);
            }
        });
        prepareAds4();

    }

    public boolean isAdReady() {
        return mAdmobAd.isLoaded();
    }

    /**
     * Wrapped in runOnUiThread because interstitial show must run on the main thread; when the
     * caller is already on it, as from Ads, the runnable runs at once.
     */
    public void showAds() {
        CldRunnable runnable = new CldRunnable() {
            @Override
            public void run() {
                mAdmobAd.show();
            }
        };
        mActivity.runOnUiThread(runnable);
    }

    /**
     * Skips the request when an ad is already loaded, so a ready ad is not replaced by a new load.
     */
    public void prepareAds() {
        if (!isAdReady()) {
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            mAdmobAd.loadAd(adRequest);
        }
    }

    /**
     * Second slot, same rules as the first, with its own unit id and listener.
     */
    public boolean isAdReady2() {
        return mAdmobAd2.isLoaded();
    }

    public void showAds2() {
        CldRunnable runnable = new CldRunnable() {
            @Override
            public void run() {
                mAdmobAd2.show();
            }
        };
        mActivity.runOnUiThread(runnable);
    }

    public void prepareAds2() {
        if (!isAdReady2()) {
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            mAdmobAd2.loadAd(adRequest);
        }
    }

    /**
     * Third slot, same rules as the first.
     */
    public boolean isAdReady3() {
        return mAdmobAd3.isLoaded();
    }

    public void showAds3() {
        CldRunnable runnable = new CldRunnable() {
            @Override
            public void run() {
                mAdmobAd3.show();
            }
        };
        mActivity.runOnUiThread(runnable);
    }

    public void prepareAds3() {
        if (!isAdReady3()) {
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            mAdmobAd3.loadAd(adRequest);
        }
    }


    /**
     * Fourth slot, same rules as the first.
     */
    public boolean isAdReady4() {
        return mAdmobAd4.isLoaded();
    }

    public void showAds4() {
        CldRunnable runnable = new CldRunnable() {
            @Override
            public void run() {
                mAdmobAd4.show();
            }
        };
        mActivity.runOnUiThread(runnable);
    }

    public void prepareAds4() {
        if (!isAdReady4()) {
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            mAdmobAd4.loadAd(adRequest);
        }
    }


}
