// Stand-in for the Fyber SDK (ad service, not available here): the install report is logged.
package com.fyber.reporters;

import android.content.Context;
import android.util.Log;

public class InstallReporter {
    private final String mAppId;

    private InstallReporter(String appId) {
        mAppId = appId;
    }

    public static InstallReporter create(String appId) {
        return new InstallReporter(appId);
    }

    public void report(Context context) {
        Log.i("Fyber", "install " + mAppId + " " + context.getPackageName());
    }
}
