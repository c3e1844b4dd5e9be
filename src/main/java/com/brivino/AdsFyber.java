/*
 * Reports an app install through Fyber's InstallReporter once, when Ads constructs this object.
 */
package com.brivino;

import android.app.Activity;

import com.fyber.reporters.InstallReporter;

public class AdsFyber {
    public AdsFyber(Activity mActivity) {
        InstallReporter installReporter = InstallReporter.create("YOUR_FYBER_APP_ID");
        installReporter.report(mActivity);
    }
}
