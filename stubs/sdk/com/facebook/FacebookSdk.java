// Stand-in for the Facebook SDK (sign-in and sharing service, not available here): setup.
package com.facebook;

import android.content.Context;

public class FacebookSdk {
    /** The stand-in has nothing to set up. */
    public static void sdkInitialize(Context applicationContext) {
    }
}
