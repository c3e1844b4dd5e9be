/*
 * Drives Ads through its static entry points, with the ad list set per test by start. It checks
 * the eventAds and callbacks the game receives, along with the logs of the SDKs. The tests cover
 * the Ogury-first show, the ordered fallback when Ogury is empty, showing one chosen network,
 * reward videos, and release on destroy.
 */
package com.brivino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import io.presage.Presage;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

public class AdsTest extends GameTest {
    @Test
    public void prepareAdsKeepsLoadedSlots() {
        start("3");
        // Start leaves four Admob log lines. A second prepareAds must add none, because slots that
        // are already loaded are kept.
        assertEquals(4, logs("Admob").size());
        Ads.prepareAds();
        idle();
        assertEquals(4, logs("Admob").size());
    }

    @Test
    public void showAdsServesOguryAndStopsThere() {
        start("3,9");
        Ads.showAds();
        idle();
        assertEquals(Collections.singletonList("eventAds(Ogury request)"), received());
        assertEquals(Collections.singletonList("show interstitial"), logs("Ogury"));
    }

    @Test
    public void showAdsWithOguryEmptyTriesTheListInOrderUntilOneShows() {
        start("2,4,5,9,3");
        // With Ogury empty, the expected events show the list walked in order and stopped at the
        // first network that shows. Each network passed over adds a not-show event, and nothing is
        // shown through Admob.
        Presage.getInstance().setFill(false);
        Ads.showAds();
        idle();
        assertEquals(Arrays.asList("eventAds(Ogury request)",
                "eventAds(Tapjoy request)", "eventAds(Tapjoy not show)",
                "eventAds(Facebook request)", "eventAds(Facebook not show)",
                "eventAds(Vungle request)", "eventAds(Vungle show)", "adsSuccessCallback(0)"),
                received());
        assertTrue(logs("Vungle").contains("play YOUR_VUNGLE_APP_ID"));
        assertTrue(logs("Admob").stream().noneMatch(line -> line.startsWith("show")));
    }

    @Test
    public void showAdsByTypeShowsThatNetworkOrSaysNotReady() {
        start("");
        // Tapjoy is asked before the late networks exist. It answers not show, and CldComm logs
        // Ads not ready.
        Ads.showAdsByType(1);
        Ads.showAdsByType(4);
        idle();
        assertEquals(Arrays.asList("eventAds(Applovin request)", "eventAds(Applovin show)",
                "eventAds(Tapjoy request)", "eventAds(Tapjoy not show)"), received());
        assertEquals(Collections.singletonList("show interstitial"), logs("AppLovin"));
        assertTrue(logs("CldComm").contains("Ads not ready"));
    }

    @Test
    public void showRewardAdsPlaysTheVideoAndRewardsTheGame() {
        start("");
        Ads.showRewardAds();
        idle();
        // Two rewards show that a video is ready again after each show.
        Ads.showRewardAds();
        idle();
        assertEquals(Arrays.asList("adsSuccessCallback(0)", "adsSuccessCallback(0)"), received());
    }

    @Test
    public void destroyReleasesTheFacebookInterstitial() throws Exception {
        start("5");
        awaitLateNetworks();
        String destroy = "destroy YOUR_FACEBOOK_PLACEMENT_ID";
        assertFalse(logs("FacebookAds").contains(destroy));
        // The Facebook interstitial is released only on destroy, not on pause or stop.
        controller.pause().stop().destroy();
        assertTrue(logs("FacebookAds").contains(destroy));
    }
}
