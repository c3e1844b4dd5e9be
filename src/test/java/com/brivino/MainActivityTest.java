/*
 * Checks that starting MainActivity creates the ads, Facebook and analytics wrappers, and that a
 * pause followed by a resume reaches Supersonic, Vungle and the Facebook app events.
 */
package com.brivino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;

public class MainActivityTest extends GameTest {
    @Test
    public void startCreatesTheWrappersAndForwardsPauseAndResume() {
        start("3");
        // Ads, FacebookWrapper and FbAnalytics exist: their static entry points work.
        assertEquals(1, logs("Fyber").size());
        assertEquals(-1, FacebookWrapper.getFriendCount());
        FbAnalytics.eventRegistration();
        assertTrue(logs("AppEvents").contains("fb_mobile_complete_registration"));

        controller.pause().resume();
        // The first onResume comes from start's setup, so one pause and resume add onPause and
        // then onResume after it.
        assertEquals(Arrays.asList("init YOUR_SUPERSONIC_APP_KEY", "onResume", "onPause", "onResume"),
                logs("Supersonic"));
        assertEquals(Arrays.asList("onResume", "onPause", "onResume"), logs("Vungle"));
        assertTrue(logs("AppEvents").contains("deactivateApp com.brivino.solitaire"));
    }
}
