// Stand-in for the Tapjoy SDK (ad and offerwall service, not available here): video listener.
package com.tapjoy;

public interface TJVideoListener {
    void onVideoStart();

    void onVideoError(int statusCode);

    void onVideoComplete();
}
