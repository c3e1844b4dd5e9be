// Stand-in for the Tapjoy SDK (ad and offerwall service, not available here): award response listener.
package com.tapjoy;

public interface TJAwardCurrencyListener {
    void onAwardCurrencyResponse(String currencyName, int balance);

    void onAwardCurrencyResponseFailure(String error);
}
