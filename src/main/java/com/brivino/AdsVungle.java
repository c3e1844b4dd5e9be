/*
 * Wraps the shared Vungle publisher for one activity: the constructor initializes it with an app
 * id, pause and resume are forwarded to it, and playback is posted to the activity.
 */
package com.brivino;

import android.app.Activity;

import com.vungle.publisher.VunglePub;

public class AdsVungle
{
	private Activity mActivity = null;
	
	final VunglePub vunglePub = VunglePub.getInstance();
	
	public AdsVungle(Activity activity)
	{
		mActivity = activity;
		String appIdStr = "YOUR_VUNGLE_APP_ID";
		vunglePub.init(activity, appIdStr);
	}
	
	public void onPause()
	{
		vunglePub.onPause();
	}
	
	public void onResume()
	{
		vunglePub.onResume();
	}
	
	public boolean isAdReady()
	{
		return vunglePub.isAdPlayable();
	}
	
	public void showAds()
	{
		CldRunnable runnable = new CldRunnable() {
			@Override
			public void run() {
				vunglePub.playAd();
			}
		};
		// Posting through runOnUiThread lets showAds be called from any thread while playAd still
		// runs on the UI thread.
		mActivity.runOnUiThread(runnable);	
	}
}
