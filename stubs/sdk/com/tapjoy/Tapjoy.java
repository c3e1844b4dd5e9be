// Stand-in for the Tapjoy SDK (ad and offerwall service, not available here): connects on the main
// thread's next turn and keeps the user's one currency balance, as the Tapjoy server would. Currency
// awarded since the previous balance report is told to the earned-currency listener at the next
// report, before the balance.
package com.tapjoy;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Hashtable;

public class Tapjoy {
    private static final String CURRENCY = "coins";
    /**
     * The balance lives only in this static field, so it restarts at 0 with each process, unlike a
     * server-kept balance.
     */
    private static int sBalance = 0;
    private static int sEarned = 0;
    private static TJEarnedCurrencyListener sEarnedListener = null;

    public static void connect(Context context, String sdkKey, Hashtable<String, Object> flags,
            TJConnectListener listener) {
        Log.i("Tapjoy", "connect " + sdkKey);
        // Connect always succeeds here; the real SDK may report onConnectFailure.
        new Handler(Looper.getMainLooper()).post(listener::onConnectSuccess);
    }

    public static void setEarnedCurrencyListener(TJEarnedCurrencyListener listener) {
        sEarnedListener = listener;
    }

    /** The stand-in plays no video events. */
    public static void setVideoListener(TJVideoListener listener) {
    }

    /**
     * The listener is called before this method returns, unlike the real SDK, which answers after
     * a server round trip.
     */
    public static synchronized void getCurrencyBalance(TJGetCurrencyBalanceListener listener) {
        if (sEarned != 0 && sEarnedListener != null) {
            int earned = sEarned;
            sEarned = 0;
            sEarnedListener.onEarnedCurrency(CURRENCY, earned);
        }
        listener.onGetCurrencyBalanceResponse(CURRENCY, sBalance);
    }

    public static synchronized void spendCurrency(int amount, TJSpendCurrencyListener listener) {
        if (amount > sBalance) {
            listener.onSpendCurrencyResponseFailure("Balance too low");
            return;
        }
        sBalance -= amount;
        listener.onSpendCurrencyResponse(CURRENCY, sBalance);
    }

    public static synchronized void awardCurrency(int amount, TJAwardCurrencyListener listener) {
        sBalance += amount;
        sEarned += amount;
        if (listener != null) {
            listener.onAwardCurrencyResponse(CURRENCY, sBalance);
        }
    }
}
