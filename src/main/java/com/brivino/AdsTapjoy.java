package com.brivino;

import android.app.Activity;
import android.content.SharedPreferences;

import com.tapjoy.TJActionRequest;
import com.tapjoy.TJAwardCurrencyListener;
import com.tapjoy.TJConnectListener;
import com.tapjoy.TJEarnedCurrencyListener;
import com.tapjoy.TJError;
import com.tapjoy.TJGetCurrencyBalanceListener;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJSpendCurrencyListener;
import com.tapjoy.TJVideoListener;
import com.tapjoy.Tapjoy;

import java.util.Hashtable;

/**
 * Bridges the Tapjoy SDK to native code. Rewarded videos are counted in shared preferences, and a
 * currency spend pays out no more than that count.
 */
public class AdsTapjoy implements TJGetCurrencyBalanceListener, TJPlacementListener {
	private Activity mActivity = null;
	private boolean m_isConnected = false;
	private boolean m_isPopAds = false;
	/**
	 * Stays -1 until the first balance response.
	 */
	private int m_curBalance = -1;
	private static final String VIDEO_HAS_REWARD = "tapjoyVideoHasReward";

	/**
	 * Receives the number of reward units to grant, which is never above the stored video count.
	 */
	public native static void newRewardCallback(int spendAmount);
	
	private TJPlacement directPlayPlacement; //video_unit
	private TJPlacement directPlayPlacement2; //videoAdNoRewarded
	TJPlacementListener mListener;
	TJPlacementListener mListener2;
	
	private TJPlacement offerwallPlacement;
	
	/**
	 * Connection is asynchronous. Placements exist only after onConnectSuccess, so the show
	 * methods do nothing before then.
	 */
	public AdsTapjoy(Activity activity) {

		mActivity = activity;
		Hashtable<String, Object> connectFlags = new Hashtable<String, Object>();
		connectFlags.put("TJC_OPTION_ENABLE_LOGGING", "true");
		String tapjoySDKKey = "YOUR_TAPJOY_SDK_KEY";
		// Get callbacks when the Tapjoy connect call succeeds or fails.
		Tapjoy.connect(activity, tapjoySDKKey, connectFlags,
				new TJConnectListener() {
					@Override
					public void onConnectSuccess() {
						AdsTapjoy.this.onConnectSuccess();
					}

					@Override
					public void onConnectFailure() {
						onConnectFail();
					}
				});
	}

	public void onConnectFail() {
		CldComm.debugToast("Tapjoy connect call failed");
	}

	public void setPopAds(boolean bl) {
		m_isPopAds = bl;
	}

	/**
	 * The placement setup must wait for a successful connect.
	 */
	public void onConnectSuccess() {

		mListener = new TJPlacementListener() {
			@Override
			public void onRequestSuccess(TJPlacement placement) {
				CldComm.debugToast("Tapjoy on request success, contentAvailable: "
						+ placement.isContentAvailable());
			}

			@Override
			public void onRequestFailure(TJPlacement placement, TJError error) {
				CldComm.debugToast("Tapjoy send event " + placement.getName()
						+ " failed with error: " + error.message);
			}

			@Override
			public void onContentReady(TJPlacement placement) {
			}

			@Override
			public void onContentShow(TJPlacement placement) {

			}

			@Override
			public void onContentDismiss(TJPlacement placement) {
				// Count the watched video, refresh the balance and load the next video
				// The count is committed before the balance query below, so the spend callback it
				// triggers reads the new count.
				SharedPreferences settings = CldComm.sharedPrefs();
				int rewardNum = settings.getInt(VIDEO_HAS_REWARD, 0);
				SharedPreferences.Editor editor = CldComm.sharedPrefsEditor();
				editor.putInt(VIDEO_HAS_REWARD, rewardNum + 1);
				editor.commit();
				Tapjoy.getCurrencyBalance(AdsTapjoy.this);
				// A fresh placement is requested so another video is loaded for the next show.
				directPlayPlacement = new TJPlacement(mActivity, "video_unit",
						mListener);
				directPlayPlacement.requestContent();
			}

			@Override
			public void onPurchaseRequest(TJPlacement placement,
					TJActionRequest request, String productId) {
			}

			@Override
			public void onRewardRequest(TJPlacement placement,
					TJActionRequest request, String itemId, int quantity) {
			}
		};
		// Only this "video_unit" placement increments the reward count. The listener below does
		// not.
		directPlayPlacement = new TJPlacement(mActivity, "video_unit", mListener);
		directPlayPlacement.requestContent();
		
		mListener2 = new TJPlacementListener() {
			@Override
			public void onRequestSuccess(TJPlacement placement) {
				CldComm.debugToast("Tapjoy on request success, contentAvailable: "
						+ placement.isContentAvailable());
			}

			@Override
			public void onRequestFailure(TJPlacement placement, TJError error) {
				CldComm.debugToast("Tapjoy send event " + placement.getName()
						+ " failed with error: " + error.message);
			}

			@Override
			public void onContentReady(TJPlacement placement) {
				CldComm.debugToast("Tapjoy onContentReady ");

			}

			@Override
			public void onContentShow(TJPlacement placement) {
				CldComm.debugToast("Tapjoy onContentShow ");
			}

			@Override
			public void onContentDismiss(TJPlacement placement) {
				// Refresh the balance and load the next video
				CldComm.debugToast("Tapjoy onContentDismiss ");
				Tapjoy.getCurrencyBalance(AdsTapjoy.this);
				directPlayPlacement2 = new TJPlacement(mActivity, "videoAdNoRewarded",
						mListener2);
				directPlayPlacement2.requestContent();
			}

			@Override
			public void onPurchaseRequest(TJPlacement placement,
					TJActionRequest request, String productId) {
			}

			@Override
			public void onRewardRequest(TJPlacement placement,
					TJActionRequest request, String itemId, int quantity) {
			}
		};
		directPlayPlacement2 = new TJPlacement(mActivity, "videoAdNoRewarded", mListener2);
		directPlayPlacement2.requestContent();
		

		// Each server-side currency update is spent at once. Zero amounts are ignored.
		Tapjoy.setEarnedCurrencyListener(new TJEarnedCurrencyListener() {
			@Override
			public void onEarnedCurrency(String currencyName, int amount) {
				// This method is called on callback from the server when there is a
				// new update to the currency balance.
				if (amount != 0) {
					spendCurrency(amount);
				}
			}
		});

		Tapjoy.setVideoListener(new TJVideoListener() {
			@Override
			public void onVideoStart() {
				CldComm.debugToast("video has started");
			}

			@Override
			public void onVideoError(int statusCode) {
				CldComm.debugToast("there was an error with the video: " + statusCode);
			}

			@Override
			public void onVideoComplete() {
				CldComm.debugToast("video has completed");
				Tapjoy.getCurrencyBalance(AdsTapjoy.this);
			}
		});


		// Create and request content for the Offerwall
		offerwallPlacement = new TJPlacement(mActivity, "FreePanel",
				new TJPlacementListener() {
					@Override
					public void onRequestSuccess(TJPlacement placement) {
						if (!placement.isContentAvailable()) {
							CldComm.toast("No Offerwall content available");
						}
					}

					@Override
					public void onRequestFailure(TJPlacement placement, TJError error) {
					}

					@Override
					public void onContentReady(TJPlacement placement) {
					}

					@Override
					public void onContentShow(TJPlacement placement) {
					}

					@Override
					public void onContentDismiss(TJPlacement placement) {
						// When using the Offerwall, this callback refreshes
						// the user currency balance.
						Tapjoy.getCurrencyBalance(AdsTapjoy.this);
					}

					@Override
					public void onPurchaseRequest(TJPlacement placement,
							TJActionRequest request, String productId) {
					}

					@Override
					public void onRewardRequest(TJPlacement placement,
							TJActionRequest request, String itemId, int quantity) {
					}
				});
		offerwallPlacement.requestContent(); // Request content for the
												// placement
	}

	public void showFullScreenAd() {
		// Show full screen ad
		if ((directPlayPlacement != null) && directPlayPlacement.isContentReady()) {
			directPlayPlacement.showContent();
		}
	}
	
	public void showFullScreenAd2() {
		// Show full screen ad
		if ((directPlayPlacement2 != null) && directPlayPlacement2.isContentReady()) {
			directPlayPlacement2.showContent();
		}
	}
	
	/**
	 * Reports readiness of the non-rewarded placement only.
	 */
	public boolean isContentReady() {
		return (directPlayPlacement2 == null) ? false : directPlayPlacement2.isContentReady();
	}

	public void queryAndSpendAward() {
		// Query the current currency balance on Tapjoy servers.
		Tapjoy.getCurrencyBalance(this);
	}

	/**
	 * Shows nothing until the offerwall content has been received.
	 */
	public void showOfferWall() {
		if (offerwallPlacement != null && offerwallPlacement.isContentReady()) {// If it has been received
			// you can show the placement content
			offerwallPlacement.showContent();
		}
	}
	
	/**
	 * Spends the given amount and pays out the smaller of the amount actually spent and the stored
	 * reward count.
	 */
	private void spendCurrency(int amount){
		Tapjoy.spendCurrency(amount, new TJSpendCurrencyListener() {
			@Override
			public void onSpendCurrencyResponse(String currencyName, int retainCurrency) {
				// This method is called when the currency was successfully spent
				// retainCurrency shows the currency amount you have after spending
				SharedPreferences settings = CldComm.sharedPrefs();
				int rewardNum = settings.getInt(VIDEO_HAS_REWARD, 0);
				// Each counted video is worth one currency unit.
				int rewardPerNum = 1;
				int rewardTotal = rewardNum * rewardPerNum;
				CldComm.debugToast("retain num: " + retainCurrency);
				CldComm.debugToast("noRewardNum before: " + rewardNum);
				
				// A successful spend took exactly the requested amount.
				int spendAmount = amount;
				// A zero or negative amount leaves the count, balance and pop flag untouched.
				if (spendAmount>0) {
					CldComm.debugToast("m_curBalance num: " + m_curBalance);
					
					// The reward paid out is capped by the stored reward count
					boolean spendExceedsReward = (spendAmount > rewardTotal);
					int realSpendAmount = spendExceedsReward ? rewardTotal : spendAmount;
					rewardNum = spendExceedsReward ? 0 : (rewardTotal - spendAmount) / rewardPerNum;
					
					CldComm.debugToast("noRewardNum after: " + rewardNum);
					SharedPreferences.Editor editor = CldComm.sharedPrefsEditor();
					editor.putInt(VIDEO_HAS_REWARD, rewardNum);
					editor.commit();
					newRewardCallback(realSpendAmount);
					// Resyncs the known balance.
					m_curBalance = retainCurrency;
					m_isPopAds = false;
				}
					
			}
			@Override
			public void onSpendCurrencyResponseFailure(String error) {
				// This method is called when there was an issue spending the currency
				// The error parameter shows the error that occurred
				CldComm.debugToast("spend currency failed, error : " + error);
			}
		});
	}
	
	private void callAwardCurrency(int amount){
		Tapjoy.awardCurrency(amount, new TJAwardCurrencyListener() {
			@Override
			public void onAwardCurrencyResponse(String currencyName, int balance) {
			}
			@Override
			public void onAwardCurrencyResponseFailure(String error) {
			}
	    });
	}

	/**
	 * The whole balance is recorded and then spent.
	 */
	@Override
	public void onGetCurrencyBalanceResponse(String currencyName, int balance) {
		// This is the callback for a Tapjoy.getCurrencyBalance call
		m_curBalance = balance;
		spendCurrency(m_curBalance);
	}

	@Override
	public void onGetCurrencyBalanceResponseFailure(String error) {
	}


	@Override
	public void onRequestSuccess(TJPlacement placement) {
		CldComm.debugToast("Tapjoy on request success, contentAvailable: "
				+ placement.isContentAvailable());
	}

	@Override
	public void onRequestFailure(TJPlacement placement, TJError error) {
		CldComm.debugToast("Tapjoy send event " + placement.getName()
				+ " failed with error: " + error.message);
	}

	@Override
	public void onContentReady(TJPlacement placement) {
	}

	@Override
	public void onContentShow(TJPlacement placement) {

	}

	/**
	 * Used by placements created with this object as listener. It refreshes the balance and
	 * reloads both placements.
	 */
	@Override
	public void onContentDismiss(TJPlacement placement) {
		// Refresh the balance and reload both video placements
		Tapjoy.getCurrencyBalance(this);
		directPlayPlacement = new TJPlacement(mActivity, "video_unit", this);
		directPlayPlacement.requestContent();
		directPlayPlacement2 = new TJPlacement(mActivity, "videoAdNoDiamond", this);
		directPlayPlacement2.requestContent();
	}

	@Override
	public void onPurchaseRequest(TJPlacement placement, TJActionRequest request,
			String productId) {
	}

	@Override
	public void onRewardRequest(TJPlacement placement, TJActionRequest request,
			String itemId, int quantity) {
	}
	
	
}
