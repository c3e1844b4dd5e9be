// Stand-in for the Tapjoy SDK (ad and offerwall service, not available here): connect listener.
package com.tapjoy;

public interface TJConnectListener {
    void onConnectSuccess();

    void onConnectFailure();
}
