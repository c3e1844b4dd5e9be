/*
 * Picks and shows interstitial and rewarded video ads from several network wrappers for one
 * Activity, with native code supplying the interstitial order and receiving progress events. The
 * constructor stores the instance in sAds, which every static entry point dereferences, so the
 * object must be built before any static call. showAds resets the cursor and asks Ogury first, and
 * playADS then walks mAdList on the UI thread, posting itself again while showAdsByType_ reports
 * that a network was not ready. Rewarded video follows the same cursor pattern over mVideoAdList.
 * The Tapjoy and Facebook wrappers stay null until a background thread creates them, so their uses
 * are null-checked.
 */
package com.brivino;

import android.app.Activity;
import android.os.Looper;

import java.util.Vector;

public class Ads {

    /**
     * Interstitial ids compared with the values from getAdsIdByIdx in showAdsByType_;
     * AdsTypeAdBuddiz has no case there, so an id of 2 falls to default and counts as not shown.
     */
    private final  int AdsTypeApplovin = 1;
    private final  int AdsTypeAdBuddiz = 2;
    private final  int AdsTypeAdmob = 3;
    private final  int AdsTypeTapjoy = 4;
    private final  int AdsTypeFacebook = 5;
    private final  int AdsTypeAdmob2 = 6;
    private final  int AdsTypeAdmob3 = 7;
    private final  int AdsTypeAdmob4 = 8;
    private final  int AdsTypeVungle = 9;
    /**
     * Video ids are numbered separately from the interstitial ids and are only matched against
     * mVideoAdList, so the shared value 1 does not clash.
     */
    private final int VideoTypeApplovin = 1;
    private final int VideoTypeAdcolony = 2;
    /**
     * Set by the constructor; a later construction replaces it, and a static call made before any
     * construction throws NullPointerException.
     */
    private static Ads sAds = null;
    private AdsApplovin mApplovin = null;
    private AdsAdmob mAdmob = null;
    private AdsVungle mAdsVungle = null;
    private AdsTapjoy mAdsTapjoy = null;
    private AdsOgury mOgury = null;
    private AdsFacebook mAdsFacebook = null;
    private AdsFyber mAdsFyber = null;
    private AdsSupersonic mAdsSupersonic = null;
    private Activity mActivity = null;
    /**
     * Interstitial order as read from native code in initAds; index 0 is tried first.
     */
    private Vector<Integer> mAdList = null;
    private Vector<Integer> mVideoAdList = null;
    /**
     * Cursors into mAdList and mVideoAdList; -1 means "before the first entry" because the
     * runnables increment before reading.
     */
    private int mAdCurIdx = 0;
    private int mVideoCurIdx = 0;
    /**
     * Native hooks: eventAds receives request/show/not show messages, and adsSuccessCallback is
     * reached only after a Vungle show.
     */
    public static native void eventAds(String s);
    public static native void adsSuccessCallback(int v);
    public static native int getAdsListNum();

    public static native int getAdsIdByIdx(int n);

    /**
     * initAds runs before any wrapper exists, so the native list must already be readable when the
     * Activity builds this object.
     */
    public Ads(final Activity t) {
        mActivity = t;
        sAds = this;
        initAds();
        mAdsFyber = new AdsFyber(t);
        mAdsSupersonic = new AdsSupersonic(t);
        mApplovin = new AdsApplovin(t);
        mAdmob = new AdsAdmob(t);
        mOgury = new AdsOgury(t, this);
        mAdsVungle = new AdsVungle(t);
        // Tapjoy and Facebook are created later on a background thread
        CldRunnable runnable = new CldRunnable() {
            @Override
            public void run() {
                // Gives the background thread its own Looper so code run on it that creates an
                // android.os.Handler does not throw.
                Looper.prepare();
                try {
                    // Until this 5 second wait ends, mAdsTapjoy and mAdsFacebook are null, so
                    // Tapjoy and Facebook requests report not shown and prepareAds_ skips
                    // Facebook.
                    Thread.sleep(5000);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }
                mAdsTapjoy = new AdsTapjoy(mActivity);
                mAdsFacebook = new AdsFacebook(mActivity);
            }
        };

        Thread t1 = new Thread(runnable);
        t1.start();

    }
    /**
     * Splits on commas, strips spaces and parses each piece, so "1, 3,9" yields [1, 3, 9]; a piece
     * that is not an integer throws NumberFormatException.
     */
    private Vector<Integer> parserListStr(String ns) {
        Vector<Integer> vtor = new Vector<Integer>();
        String[] strList = ns.split(",");
        for (int i = 0; i < strList.length; ++i) {
            Integer val = new Integer(strList[i].replaceAll(" ", ""));
            vtor.add(val);
        }
        return vtor;
    }

    /**
     * Rebuilds both lists from scratch; a native count of zero or less leaves mAdList empty, so
     * playADS then shows nothing.
     */
    public void initAds() {
        mAdList = new Vector<Integer>();
        int listNum = getAdsListNum();
        for (int i = 0; i < listNum; ++i) {
            int adsId = getAdsIdByIdx(i);
            mAdList.add(adsId);
        }
        mVideoAdList = new Vector<Integer>();
        mVideoAdList.add(VideoTypeApplovin);
        mVideoAdList.add(VideoTypeAdcolony);
    }

    public static void prepareAds() {
        sAds.prepareAds_();
    }

    /**
     * Posted to the UI thread; each Admob slot loads only when it is not already loaded, and
     * Facebook is skipped until the delayed thread has created it.
     */
    public void prepareAds_() {
        CldRunnable runnable = new CldRunnable() {
            @Override
            public void run() {
                if (mAdsFacebook != null) {
                    mAdsFacebook.prepareAds();
                }
                mAdmob.prepareAds();
                mAdmob.prepareAds2();
                mAdmob.prepareAds3();
                mAdmob.prepareAds4();
            }
        };
        mActivity.runOnUiThread(runnable);
    }


    public static void showAds() {
        sAds.adsShow_();
    }

    public void adsShow_() {
        // Reset to -1 so the next playADS increments to index 0 and starts from the head of the
        // list.
        mAdCurIdx = -1;
        eventAds("Ogury request");
        sAds.mOgury.showAds();
    }

    // Tries the next network in the list, moving on while none is ready
    public void playADS() {
        // Each retry is a fresh UI-thread post rather than a direct nested call, so the stack does
        // not grow. Example with mAdList [3, 1, 9] and cursor -1: index 0 Admob not ready, repost;
        // index 1 Applovin ready, shown, chain stops. If nothing is ready the cursor reaches 3,
        // equal to the size, and the chain ends silently.
        CldRunnable runnable = new CldRunnable() {
            @Override
            public void run() {
                mAdCurIdx++;
                int listSize = mAdList.size();
                CldComm.debugToast("mAdList:" + mAdList);
                if (mAdCurIdx >= 0 && mAdCurIdx < listSize) {
                    int adsId = mAdList.get(mAdCurIdx);
                    boolean bret = showAdsByType_(adsId);
                    if (!bret) {
                        playADS();
                    }
                }
            }
        };
        mActivity.runOnUiThread(runnable);
    }

    /**
     * Returns true only when the chosen network was ready and its show was requested; unknown ids,
     * and ids whose wrapper is not ready or not yet created, return false so playADS moves on.
     */
    public boolean showAdsByType_(final int adsId) {
        boolean isOk = true;
        switch (adsId) {
            case AdsTypeApplovin: {
                eventAds("Applovin request");
                if (mApplovin.isAdReady()) {
                    System.out.println("++++++++++++++++++++++++++++++AdsTypeApplovin 1");
                    mApplovin.showAds();
                    eventAds("Applovin show");
                } else {
                    System.out.println("++++++++++++++++++++++++++++++AdsTypeApplovin 2");
                    eventAds("Applovin not show");
                    isOk = false;
                }
            } break;
            case AdsTypeAdmob: {
                eventAds("Admob request");
                if (mAdmob.isAdReady()) {
                    mAdmob.showAds();
                    eventAds("Admob show");
                } else {
                    eventAds("Admob not show");
                    isOk = false;
                }
            } break;
            case AdsTypeTapjoy: {
                eventAds("Tapjoy request");
                // Null-checked because the Tapjoy wrapper is created by the delayed background
                // thread.
                if (mAdsTapjoy != null && mAdsTapjoy.isContentReady()) {
                    System.out.println("++++++++++++++++++++++++++++++AdsTypeTapjoy 1");
                    mAdsTapjoy.showFullScreenAd2();
                    eventAds("Tapjoy show");
                } else {
                    System.out.println("++++++++++++++++++++++++++++++AdsTypeTapjoy 2");
                    eventAds("Tapjoy not show");
                    isOk = false;
                }
            } break;
            case AdsTypeFacebook: {
                eventAds("Facebook request");
                if (mAdsFacebook != null && mAdsFacebook.isAdReady()) {
                    mAdsFacebook.showAds();
                    eventAds("Facebook show");
                } else {
                    eventAds("Facebook not show");
                    isOk = false;
                }
            } break;
            case AdsTypeAdmob2: {
                eventAds("Admob2 request");
                if (mAdmob.isAdReady2()) {
                    mAdmob.showAds2();
                    eventAds("Admob2 show");
                } else {
                    System.out.println("++++++++++++++++++++++++++++++AdsTypeAdmob2 2");
                    eventAds("Admob2 not show");
                    isOk = false;
                }
            } break;
            case AdsTypeAdmob3: {
                eventAds("Admob3 request");
                if (mAdmob.isAdReady3()) {
                    System.out.println("++++++++++++++++++++++++++++++AdsTypeAdmob3 1");
                    mAdmob.showAds3();
                    eventAds("Admob3 show");
                } else {
                    System.out.println("++++++++++++++++++++++++++++++AdsTypeAdmob3 2");
                    eventAds("Admob3 not show");
                    isOk = false;
                }
            } break;
            case AdsTypeAdmob4: {
                eventAds("Admob4 request");
                if (mAdmob.isAdReady4()) {
                    System.out.println("++++++++++++++++++++++++++++++AdsTypeAdmob4 1");
                    mAdmob.showAds4();
                    eventAds("Admob4 show");
                } else {
                    System.out.println("++++++++++++++++++++++++++++++AdsTypeAdmob4 2");
                    eventAds("Admob4 not show");
                    isOk = false;
                }
            } break;
            case AdsTypeVungle: {
                eventAds("Vungle request");
                if (mAdsVungle.isAdReady()) {
                    System.out.println("++++++++++++++++++++++++++++++AdsTypeVungle 1");
                    mAdsVungle.showAds();
                    eventAds("Vungle show");

                    // Only the Vungle branch reports success to native code, right after
                    // requesting the show.
                    adsSuccessCallback(0);
                } else {
                    System.out.println("++++++++++++++++++++++++++++++AdsTypeVungle 2");
                    eventAds("Vungle not show");
                    isOk = false;
                }
            } break;
            default: {
                isOk = false;
            } break;
        }
        return isOk;
    }

    /**
     * Shows one specific network with no fallback; a failure only produces a debug toast. The id
     * travels to the runnable boxed in mParam.
     */
    public static void showAdsByType(int adsType) {
        CldRunnable runnable = new CldRunnable() {
            @Override
            public void run() {
                int adsId = (int)mParam;
                boolean isOk = sAds.showAdsByType_(adsId);
                if (!isOk) {
                    CldComm.debugToast("Ads not ready");
                }
            }
        };
        runnable.mParam = new Integer(adsType);
        sAds.mActivity.runOnUiThread(runnable);
    }

    public void houseAds() {
    }

    public static void showRewardAds() {
        sAds.playRewardVideoAds();
    }

    public void playRewardVideoAds() {
        // Reset to -1 so the first playVideoAds lands on index 0.
        mVideoCurIdx = -1;
        playVideoAds();
    }

    /**
     * With the fixed list [Applovin, AdColony]: if Applovin is not ready the cursor moves to
     * AdColony, which always moves on, then reaches 2, equal to the size, and stops with nothing
     * shown.
     */
    public void playVideoAds() {
        CldRunnable runnable = new CldRunnable() {
            @Override
            public void run() {
                mVideoCurIdx ++;
                int listSize = mVideoAdList.size();
                if (mVideoCurIdx >= 0 && mVideoCurIdx < listSize) {
                    int adsId = mVideoAdList.get(mVideoCurIdx);
                    switch (adsId) {
                        case VideoTypeApplovin: {
                            CldComm.debugToast("check applovin video ad");
                            if (mApplovin.isVideoAdReady()) {
                                mApplovin.showVideoAds();

                                CldComm.debugToast("show applovin video ad");
                            } else {
                                playVideoAds();
                            }
                        } break;
                        case VideoTypeAdcolony: {
                            playVideoAds();
                        } break;
                        default: {
                            CldComm.debugToast("Reward video is coming. Please retry later.");
                        } break;
                    }
                }
            }
        };
        mActivity.runOnUiThread(runnable);
    }

    public static void showKiipAds() {
        CldComm.debugToast("show kiip ads");
        CldRunnable runnable = new CldRunnable() {
            @Override
            public void run() {
            }
        };
        sAds.mActivity.runOnUiThread(runnable);
    }

    /**
     * Starts the same Ogury-first path as showAds, then, only if Tapjoy has been created, opens
     * its offer wall and its full-screen ad.
     */
    public static void offerWallTapjoy() {
        sAds.adsShow_();

        if (sAds.mAdsTapjoy != null) {
            sAds.mAdsTapjoy.showOfferWall();
        }

        if (sAds.mAdsTapjoy != null) {
            sAds.mAdsTapjoy.showFullScreenAd();
        }
    }

    public static void tapjoyVideoAds() {
        if (sAds.mAdsTapjoy != null) {
            sAds.mAdsTapjoy.showFullScreenAd();
        }
    }

    public static void queryAndSpendAward() {
        if (sAds.mAdsTapjoy != null) {
            sAds.mAdsTapjoy.queryAndSpendAward();
        }
    }

    /**
     * Only the Facebook wrapper is released here.
     */
    public void onDestroy() {
        if (mAdsFacebook != null) {
            mAdsFacebook.onDestroy();
        }
    }

    public void onStart() {

    }

    public void onStop() {

    }

    /**
     * Supersonic and Vungle are created in the constructor, so these forwards need no null checks
     * once construction finished.
     */
    public void onPause() {
        mAdsSupersonic.onPause();
        mAdsVungle.onPause();
    }

    public void onResume() {
        mAdsSupersonic.onResume();
        mAdsVungle.onResume();
    }


}
