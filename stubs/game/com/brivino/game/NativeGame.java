// Stand-in for the game's native library, the host that calls com.brivino and implements its
// native methods (not available here): Robolectric shadows of those native methods only. The ad
// list comes from the system property ads.list (comma-separated network ids); every callback the
// game receives is recorded in order and printed on a line of its own.
package com.brivino.game;

import com.brivino.Ads;
import com.brivino.AdsTapjoy;
import com.brivino.FacebookWrapper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NativeGame {
    /** What the game received, in order, as "method(argument)". */
    public static final List<String> received = Collections.synchronizedList(new ArrayList<>());

    static void receive(String method, Object argument) {
        String line = method + "(" + argument + ")";
        received.add(line);
        System.out.println("game received " + line);
    }

    static String[] adsList() {
        String list = System.getProperty("ads.list", "").replace(" ", "");
        return list.isEmpty() ? new String[0] : list.split(",");
    }

    @Implements(Ads.class)
    public static class ShadowAds {
        @Implementation
        protected static int getAdsListNum() {
            return adsList().length;
        }

        @Implementation
        protected static int getAdsIdByIdx(int n) {
            return Integer.parseInt(adsList()[n]);
        }

        @Implementation
        protected static void eventAds(String s) {
            receive("eventAds", s);
        }

        @Implementation
        protected static void adsSuccessCallback(int v) {
            receive("adsSuccessCallback", v);
        }
    }

    @Implements(AdsTapjoy.class)
    public static class ShadowAdsTapjoy {
        @Implementation
        protected static void newRewardCallback(int spendAmount) {
            receive("newRewardCallback", spendAmount);
        }
    }

    @Implements(FacebookWrapper.class)
    public static class ShadowFacebookWrapper {
        @Implementation
        protected static void loginResultCallback(boolean result) {
            receive("loginResultCallback", result);
        }

        @Implementation
        protected static void inviteResultCallback(boolean result) {
            receive("inviteResultCallback", result);
        }

        @Implementation
        protected static void likeResultCallback(boolean result) {
            receive("likeResultCallback", result);
        }

        @Implementation
        protected static void shareResultCallback(boolean result) {
            receive("shareResultCallback", result);
        }
    }
}
