// Stand-in for the Ogury (Presage) SDK (ad service, not available here): ad request handler.
package io.presage.utils;

public interface IADHandler {
    void onAdNotFound();

    void onAdFound();

    void onAdClosed();

    void onAdError(int code);

    void onAdDisplayed();
}
