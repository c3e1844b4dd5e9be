// Stand-in for the Facebook SDK (sign-in and sharing service, not available here): an access token; the
// current one is the only token the Graph stand-in knows.
package com.facebook;

/**
 * Holds no token string, permissions or expiry, unlike the real SDK's AccessToken.
 */
public class AccessToken {
    private static AccessToken sCurrent = null;

    public static synchronized AccessToken getCurrentAccessToken() {
        return sCurrent;
    }

    public static synchronized void setCurrentAccessToken(AccessToken accessToken) {
        sCurrent = accessToken;
    }
}
