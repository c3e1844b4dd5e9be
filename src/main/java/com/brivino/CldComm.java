/*
 * Keeps the Activity given to init in a static field and routes every call through it. Toasts are
 * posted to its UI thread, and preferences always come from the one private file named by
 * PREFS_NAME. Because each method dereferences sActivity, a call made before init throws
 * NullPointerException.
 */
package com.brivino;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.util.Log;
import android.widget.Toast;

/**
 * Toasts and the app's one SharedPreferences file, for code that runs on any thread. init must be
 * called with the Activity before anything else.
 */
public class CldComm {
    private static final String TAG = "CldComm";
    private static final String PREFS_NAME = "CldPrefs";
    private static Activity sActivity = null;

    public static void init(Activity activity) {
        sActivity = activity;
    }

    public static void toast(final String text) {
        // Callbacks of the ad and Facebook SDKs arrive on other threads.
        sActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(sActivity, text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Always logged; shown only in a debuggable build.
     */
    public static void debugToast(String text) {
        Log.d(TAG, text);
        if ((sActivity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            toast(text);
        }
    }

    public static SharedPreferences sharedPrefs() {
        return sActivity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor sharedPrefsEditor() {
        // Each call makes a new Editor, and nothing is saved until commit or apply is called on
        // it.
        return sharedPrefs().edit();
    }
}
