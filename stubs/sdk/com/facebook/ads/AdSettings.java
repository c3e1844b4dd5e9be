// Stand-in for Facebook Audience Network (ad service, not available here): test devices.
package com.facebook.ads;

public class AdSettings {
    /**
     * Does nothing here; the real method registers the hashed device so it gets test ads.
     */
    public static void addTestDevice(String deviceIdHash) {
    }
}
