/*
 * Checks the Tapjoy side of Ads through its static entry points: the offer wall, counting of
 * rewarded videos, payout, and the non-rewarded show. Watched videos are counted in the preference
 * tapjoyVideoHasReward. queryAndSpendAward pays the game the smaller of the currency Tapjoy
 * reports and that count, through newRewardCallback. Most tests first call awaitLateNetworks,
 * because Tapjoy is created late.
 */
package com.brivino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tapjoy.Tapjoy;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

public class AdsTapjoyTest extends GameTest {
    private static int rewardCount() {
        return CldComm.sharedPrefs().getInt("tapjoyVideoHasReward", 0);
    }

    private static void award(int amount) {
        // Credits currency for the next queryAndSpendAward to find and spend.
        Tapjoy.awardCurrency(amount, null);
    }

    @Test
    public void offerWallRestartsTheCycleAndShowsOfferwallAndVideo() throws Exception {
        start("3");
        awaitLateNetworks();
        Ads.offerWallTapjoy();
        idle();
        assertEquals(Collections.singletonList("eventAds(Ogury request)"), received());
        assertTrue(logs("Tapjoy").containsAll(Arrays.asList("show FreePanel", "show video_unit")));
        // The offer-wall path also plays the rewarded video, so exactly one reward is counted.
        assertEquals(1, rewardCount());
    }

    @Test
    public void offerWallBeforeTheConnectShowsNothing() {
        start("");
        // This runs without awaitLateNetworks, so Tapjoy has not connected yet and the wall must
        // stay closed.
        new AdsTapjoy(activity).showOfferWall();
        assertFalse(logs("Tapjoy").contains("show FreePanel"));
    }

    @Test
    public void tapjoyVideoAdsCountsEachWatchedVideo() throws Exception {
        start("");
        awaitLateNetworks();
        Ads.tapjoyVideoAds();
        Ads.tapjoyVideoAds();
        assertEquals(2, rewardCount());
        assertTrue(received().isEmpty());
    }

    @Test
    public void queryAndSpendAwardPaysTheSmallerOfSpentAndCount() throws Exception {
        start("");
        awaitLateNetworks();
        Ads.tapjoyVideoAds();
        Ads.tapjoyVideoAds();
        // The count is 2 and the balance is 1, so it pays min(1, 2) = 1 and leaves 1 counted.
        award(1);
        Ads.queryAndSpendAward();
        assertEquals(Collections.singletonList("newRewardCallback(1)"), received());
        assertEquals(1, rewardCount());

        // The balance is 5 against a count of 1, so it pays 1 and empties the count. The next
        // query, with a count of 0, reports nothing.
        award(5);
        Ads.queryAndSpendAward();
        assertEquals(Arrays.asList("newRewardCallback(1)", "newRewardCallback(1)"), received());
        assertEquals(0, rewardCount());

        Ads.queryAndSpendAward();
        assertEquals(2, received().size());
    }

    @Test
    public void showAdsByTypeTapjoyShowsTheNonRewardedVideo() throws Exception {
        start("");
        awaitLateNetworks();
        // Two shows give two request and show pairs, and the non-rewarded video adds nothing to
        // the reward count.
        Ads.showAdsByType(4);
        Ads.showAdsByType(4);
        idle();
        assertEquals(Arrays.asList("eventAds(Tapjoy request)", "eventAds(Tapjoy show)",
                "eventAds(Tapjoy request)", "eventAds(Tapjoy show)"), received());
        assertEquals(0, rewardCount());
    }
}
