/*
 * Base for the app's Robolectric tests. resetGame clears the state that outlives a single test:
 * the received record, Ogury's fill, and the facebook.graph property. start sets ads.list before
 * building the activity, because the wrappers are created in onCreate during setup. idle drains
 * the main looper, logs reads one tag from ShadowLog, and received copies what the game got.
 */
package com.brivino;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Log;

import com.brivino.game.NativeGame;
import com.brivino.solitaire.MainActivity;

import io.presage.Presage;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Starts MainActivity as the game does and reads what the game and the stand-ins received. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public void resetGame() {
        // The list is static and shared by every test, so it is cleared here, once per test, and
        // not in start.
        NativeGame.received.clear();
        Presage.getInstance().setFill(true);
        System.clearProperty("facebook.graph");
    }

    protected MainActivity start(String adsList) {
        System.setProperty("ads.list", adsList);
        // setup runs create, start and resume, so onResume has already reached the wrappers when
        // start returns.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        return activity;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits out the five seconds before Ads creates Tapjoy and the Facebook interstitial. */
    protected static void awaitLateNetworks() throws Exception {
        Field ads = Ads.class.getDeclaredField("sAds");
        Field facebook = Ads.class.getDeclaredField("mAdsFacebook");
        ads.setAccessible(true);
        facebook.setAccessible(true);
        // Polls in real time every 100 ms for up to 15 s. A timeout is not reported, so the test's
        // own asserts fail instead.
        long end = System.currentTimeMillis() + 15000;
        while (facebook.get(ads.get(null)) == null && System.currentTimeMillis() < end) {
            Thread.sleep(100);
        }
        // idle then runs whatever the new networks posted to the main looper.
        idle();
    }

    protected static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    protected static List<String> received() {
        // This returns a copy, so later callbacks cannot change a list that a test already holds.
        return new ArrayList<>(NativeGame.received);
    }
}
