// Stand-in for the Ogury (Presage) SDK (ad service, not available here): serves an interstitial on
// every request, found, displayed and closed, until a test's own setFill(false) leaves it empty.
package io.presage;

import android.content.Context;
import android.util.Log;

import io.presage.utils.IADHandler;

public class Presage {
    private static final Presage sInstance = new Presage();
    private boolean mFill = true;

    public static Presage getInstance() {
        return sInstance;
    }

    public void setContext(Context context) {
    }

    public void start() {
    }

    /** Test-only: turns the stand-in's fill on or off. */
    public void setFill(boolean fill) {
        mFill = fill;
    }

    public void adToServe(String type, IADHandler handler) {
        if (!mFill) {
            handler.onAdNotFound();
            return;
        }
        Log.i("Ogury", "show " + type);
        // In this stub the callbacks run synchronously inside this call, whereas the real SDK
        // answers after a network request.
        handler.onAdFound();
        handler.onAdDisplayed();
        handler.onAdClosed();
    }
}
