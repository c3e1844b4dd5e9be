// Stand-in for the Facebook SDK (sign-in and sharing service, not available here): the login, share and invite
// screen that the SDK starts for a result. Here it is a plain screen: the user's answer is played
// by returning a result to the calling Activity (OK, cancelled, or any other code for an error).
package com.facebook;

import android.app.Activity;

public class FacebookActivity extends Activity {
}
