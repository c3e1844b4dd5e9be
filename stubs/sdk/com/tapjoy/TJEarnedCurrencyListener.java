// Stand-in for the Tapjoy SDK (ad and offerwall service, not available here): earned-currency listener.
package com.tapjoy;

public interface TJEarnedCurrencyListener {
    void onEarnedCurrency(String currencyName, int amount);
}
