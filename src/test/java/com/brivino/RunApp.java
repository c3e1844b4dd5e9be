/*
 * A test with no assertions that runs the app: two showAds calls cover Ogury serving an ad and
 * Ogury having none, then it prints what the game received.
 */
package com.brivino;

import io.presage.Presage;

import org.junit.Test;

/**
 * Starts the app under Robolectric and plays the game's part:
 * mvn test -Dtest=RunApp -Dads.list=9,3,6
 */
public class RunApp extends GameTest {
    @Test
    public void run() {
        start(System.getProperty("ads.list", ""));
        Ads.prepareAds();
        Ads.showAds(); // Ogury has an ad
        idle();
        Presage.getInstance().setFill(false);
        Ads.showAds(); // Ogury has none: the game's list is tried in order
        idle();
        System.out.println("The game received: " + received());
    }
}
