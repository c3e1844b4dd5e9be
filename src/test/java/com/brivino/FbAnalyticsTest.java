/*
 * Checks the event names and values that FbAnalytics writes to the AppEvents log. The tests cover
 * plain game events, the checkout pair of a purchase, the friend-count buckets, and the limit of
 * one friend-count event per run and per day.
 */
package com.brivino;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FbAnalyticsTest extends GameTest {
    private List<String> events() {
        List<String> events = logs("AppEvents");
        return events.subList(1, events.size()); // after MainActivity's activateApp
    }

    @Test
    public void gameEventsAreLoggedUnderTheirNames() {
        start("");
        FbAnalytics.eventRegistration();
        FbAnalytics.eventInvite();
        FbAnalytics.eventShareClick("win");
        FbAnalytics.eventShareOk("win");
        assertEquals(Arrays.asList("fb_mobile_complete_registration", "cld_invite",
                "cld_share_click_win", "cld_share_ok_win"), events());
    }

    @Test
    public void purchaseFinishLogsTheStartedCheckoutOnlyAfterAStart() {
        start("");
        // A finish with no purchase started logs nothing, not even the purchase event.
        FbAnalytics.eventPurchaseFinish();
        assertEquals(Collections.emptyList(), events());
        FbAnalytics.eventPurchaseStart("coins_100", 0.99f, 7);
        FbAnalytics.eventPurchaseFinish();
        String values = " fb_content_id=coins_100 fb_content_type=7 fb_currency=USD";
        // The float price is widened to double, as in the logged text: 0.99f prints as
        // 0.9900000095367432, not 0.99.
        double price = 0.99f;
        assertEquals(Arrays.asList("fb_mobile_initiated_checkout " + price + values,
                "fb_mobile_purchase " + price + values), events());
    }

    @Test
    public void friendNumBucketsTheCount() {
        start("");
        FbAnalytics analytics = new FbAnalytics(activity);
        // The expected list gives the buckets. 0 to 5 keep their own number; 6 and 7 give 6-7; 8
        // to 10 give 8-10; 11 to 15 give 10-15; 16 and up give 15-. -1 also lands in 15-.
        for (int num : new int[] {0, 5, 6, 7, 8, 10, 11, 15, 16, -1}) {
            analytics.eventFriendNum_(num);
        }
        assertEquals(Arrays.asList("cld_friend_num_0", "cld_friend_num_5", "cld_friend_num_6-7",
                "cld_friend_num_6-7", "cld_friend_num_8-10", "cld_friend_num_8-10",
                "cld_friend_num_10-15", "cld_friend_num_10-15", "cld_friend_num_15-",
                "cld_friend_num_15-"), events());
    }

    @Test
    public void friendNumIsLoggedOncePerRunAndOncePerDay() {
        start("");
        FbAnalytics.sReportToday = false;
        FbAnalytics.eventFriendNum(3);
        FbAnalytics.eventFriendNum(4);
        // Resetting only the in-run flag does not log again, because the stored date is still
        // today.
        FbAnalytics.sReportToday = false; // a new run on the same day
        FbAnalytics.eventFriendNum(4);
        // An older stored date makes today a new day, so 5 is logged.
        CldComm.sharedPrefsEditor().putString("FADateValue", "20000101").commit();
        FbAnalytics.sReportToday = false; // a new run on a later day
        FbAnalytics.eventFriendNum(5);
        assertEquals(Arrays.asList("cld_friend_num_3", "cld_friend_num_5"), events());
    }
}
