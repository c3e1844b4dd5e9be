/*
 * Sends app events to the Facebook analytics logger through static methods that use the last
 * constructed instance. Purchase start and finish are paired through static fields, and the
 * friend-count event is sent at most once per calendar day. Every call does nothing below the API
 * level FacebookWrapper supports.
 */
package com.brivino;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FbAnalytics {
	/**
	 * Set by the constructor; static events dereference it, so they need the constructor to have
	 * run on supported devices.
	 */
	private static FbAnalytics sFbAnalytics = null;
	private static String sProductId = "";
	/**
	 * -1 means no checkout has been started, or its purchase has been logged.
	 */
	private static double sPrice = -1;
	private static int sCurLevel = -1;
	/**
	 * Process-wide guard so eventFriendNum checks preferences at most once per run, even if a new
	 * day starts.
	 */
	static boolean sReportToday = false;
	
	private Activity mActivity = null;
	private AppEventsLogger mLogger = null;
	
	public FbAnalytics(Activity activity) {
		mActivity = activity;
		sFbAnalytics = this;
		
		// mLogger stays null on unsupported devices; every method that uses it checks support
		// first.
		if (FacebookWrapper.isFbSupport()) {
			mLogger = AppEventsLogger.newLogger(mActivity);
		}
	}
	
	public static void eventRegistration() {
		if (FacebookWrapper.isFbSupport()) {
			sFbAnalytics.mLogger.logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION);
		}
	}
	
	/**
	 * Stores product, price and level so eventPurchaseFinish can log the same values; for example
	 * level 12 is sent as content type "12".
	 */
	public static void eventPurchaseStart(String productId, float price, int curLevel) {
		if (FacebookWrapper.isFbSupport()) {
			sProductId = productId;
			sPrice = price;
			sCurLevel = curLevel;
			 
			Bundle parameters = new Bundle();
			parameters.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "USD");
			parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "" + sCurLevel);
			parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, sProductId);
			
			sFbAnalytics.mLogger.logEvent(AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT, 
					sPrice, parameters);
		}
	}
	
	public static void eventPurchaseFinish() {
		if (FacebookWrapper.isFbSupport()) {
			// Without a preceding start, or after the purchase was already logged, nothing is
			// sent.
			if (sPrice < 0) {
				return;
			}
			Bundle parameters = new Bundle();
			parameters.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "USD");
			parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "" + sCurLevel);
			parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, sProductId);
			
			sFbAnalytics.mLogger.logEvent(AppEventsConstants.EVENT_NAME_PURCHASED, 
					sPrice, parameters);
			// Resetting means a second finish call without a new start logs nothing.
			sPrice = -1;
		}
	}
	
	public static void eventInvite() {
		if (FacebookWrapper.isFbSupport()) {
			sFbAnalytics.mLogger.logEvent("cld_invite");
		}
	}
	
	public static void eventShareClick(String mark) {
		if (FacebookWrapper.isFbSupport()) {
			String eventStr = "cld_share_click_" + mark;
			sFbAnalytics.mLogger.logEvent(eventStr);
		}
	}
	
	public static void eventShareOk(String mark) {
		if (FacebookWrapper.isFbSupport()) {
			String eventStr = "cld_share_ok_" + mark;
			sFbAnalytics.mLogger.logEvent(eventStr);
		}
	}
	
	/**
	 * Buckets the count into the event name; for example 9 gives cld_friend_num_8-10 and 20 gives
	 * cld_friend_num_15-.
	 */
	public void eventFriendNum_(int num) {
		String numLevel = "";
		if (num == 0) {
			numLevel = "0";
		} else if (num == 1) {
			numLevel = "1";
		} else if (num == 2) {
			numLevel = "2";
		} else if (num == 3) {
			numLevel = "3";
		} else if (num == 4) {
			numLevel = "4";
		} else if (num == 5) {
			numLevel = "5";
		} else if (num >=6 && num <= 7) {
			numLevel = "6-7";
		} else if (num >= 8 && num <= 10) {
			numLevel = "8-10";
		} else if (num >= 10 && num <= 15) {
			numLevel = "10-15";
		} else {
			numLevel = "15-";
		}
		
		String eventName = "cld_friend_num_" + numLevel;
		mLogger.logEvent(eventName);
	}
	
	public static void eventFriendNum(int num) {
		if (FacebookWrapper.isFbSupport() && !sReportToday) {
			sReportToday = true;
				
			Date utilDate = new Date();
			SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
			String today = formatter.format(utilDate);

			// Compares yyyyMMdd strings; the default "0" never matches, so the first run always
			// reports.
			String lastDate = CldComm.sharedPrefs().getString("FADateValue", "0");
			boolean isToday = (lastDate.compareTo(today) == 0);
			if (!isToday) {
				CldComm.sharedPrefsEditor().putString("FADateValue", today).commit();
				sFbAnalytics.eventFriendNum_(num);
			}
		}
	}
	
	/**
	 * The host activity calls these from its own onResume and onPause so the SDK can track app
	 * sessions.
	 */
	public void onResume() {
		if (FacebookWrapper.isFbSupport()) {
			AppEventsLogger.activateApp(mActivity);
		}
	}
	
	public void onPause() {
		if (FacebookWrapper.isFbSupport()) {
			AppEventsLogger.deactivateApp(mActivity);
		}
	}
}
