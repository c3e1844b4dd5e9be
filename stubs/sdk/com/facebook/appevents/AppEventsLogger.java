// Stand-in for the Facebook SDK (sign-in and sharing service, not available here): each app event that would be
// sent to the app-events service is written to the Android log under the tag AppEvents.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.TreeSet;

public class AppEventsLogger {
    private static final String TAG = "AppEvents";

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName) {
        Log.i(TAG, eventName);
    }

    /**
     * A null parameters bundle throws here, while the real logger accepts null.
     */
    public void logEvent(String eventName, double valueToSum, Bundle parameters) {
        StringBuilder line = new StringBuilder(eventName).append(' ').append(valueToSum);
        for (String key : new TreeSet<>(parameters.keySet())) {
            line.append(' ').append(key).append('=').append(parameters.get(key));
        }
        Log.i(TAG, line.toString());
    }

    public static void activateApp(Context context) {
        Log.i(TAG, "activateApp " + context.getPackageName());
    }

    public static void deactivateApp(Context context) {
        Log.i(TAG, "deactivateApp " + context.getPackageName());
    }
}
