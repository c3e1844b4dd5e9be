// Stand-in for the Tapjoy SDK (ad and offerwall service, not available here): spend response listener.
package com.tapjoy;

public interface TJSpendCurrencyListener {
    void onSpendCurrencyResponse(String currencyName, int balance);

    void onSpendCurrencyResponseFailure(String error);
}
