// Stand-in for the Supersonic mediation SDK (ad service, not available here): the one agent.
package com.supersonic.mediationsdk.sdk;

public class SupersonicFactory {
    private static final Supersonic sInstance = new Supersonic();

    public static Supersonic getInstance() {
        return sInstance;
    }
}
