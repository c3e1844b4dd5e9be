/*
 * Wraps the Facebook SDK for a host that calls in through static methods and receives results
 * through the native callbacks at the end. The constructor stores itself as the shared instance
 * and registers a login callback. login() opens the SDK login, and results come back through
 * onActivityResult. A successful login runs a me request, then a friends request. Together these
 * fill fbFriendList, with the user first, and download each profile picture into a per-user
 * folder. Invite, like and share run their dialogs on the UI thread and report through the same
 * callback manager and FbAnalytics.
 */
package com.brivino;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brivino.solitaire.R;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.Sharer;
import com.facebook.share.model.AppInviteContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.AppInviteDialog;
import com.facebook.share.widget.LikeView;
import com.facebook.share.widget.ShareDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FacebookWrapper {
	/**
	 * Preference key for the auto-login flag: set true on a successful login, set false by
	 * logout_, and read by autoStart.
	 */
	private static final String PK_AUTO_LOGIN = "PKFbIsAutoLogin";
	/**
	 * Every static entry point dereferences this, so on supported devices the constructor must
	 * have run before any of them; a second construction replaces it.
	 */
	private static FacebookWrapper sFacebookWrapper = null;
	private static boolean sIsLogined = false;
	private static int sApiVersion = -1;
	/**
	 * Suffix for the share-ok analytics event name; every share outcome sets it back to "normal".
	 */
	public static String sShareMark = "normal";
	
	private Activity mActivity = null;
	private CallbackManager mCallbackManager = null;
	private AccessToken mAccessToken = null;
	private String fbUID = null;
	private String fbName = null;
	private String fbStatus  = "init";
	/**
	 * Index 0 holds the logged-in user and the friends follow in response order; it stays null on
	 * unsupported devices.
	 */
	private Vector<FBFriend> fbFriendList = null;
	/**
	 * Guards fetchUserInfo so one login fetches once; reset by failures and by logout_.
	 */
	private boolean isFetchUserInfo = false;
	private String TAG = "FacebookWrapper";
	
	
	public FacebookWrapper(Activity activity) {
		mActivity = activity;
		sFacebookWrapper = this;

		// On devices below API level 15 nothing is set up, so mCallbackManager and fbFriendList
		// stay null.
		if(isFbSupport()) {
			fbFriendList = new Vector<FBFriend>();
			FacebookSdk.sdkInitialize(activity.getApplicationContext());
			
			//create a callback manager to handle the login responses
			mCallbackManager = CallbackManager.Factory.create();
			LoginManager.getInstance().registerCallback(mCallbackManager,
				new FacebookCallback<LoginResult>() {
	               @Override
	               public void onSuccess(LoginResult loginResult) {
	               	CldComm.debugToast("Facebook login success");
	               	sIsLogined = true;
	                // commit() writes synchronously, so the flag survives even if the process ends
	                // right after login.
	                CldComm.sharedPrefsEditor().putBoolean(PK_AUTO_LOGIN, true).commit();
	                
	       			mAccessToken = loginResult.getAccessToken();
	       			fetchUserInfo();	                
	               }
	
	               @Override
	               public void onCancel() {
	               	CldComm.debugToast("Facebook login cancel");
	               }
	
	               @Override
	               public void onError(FacebookException exception) {
	            	CldComm.debugToast("Facebook login failed");
	               }
	           });
		}
	}
	
	public static boolean isFbSupport() {
		// The API level cannot change while running, so it is read once and cached; any negative
		// value means not yet read.
		if (sApiVersion < 0) {
			sApiVersion = Build.VERSION.SDK_INT;
		}
		return sApiVersion >= 15;
	}

	public static void autoStart() {
		if (isFbSupport()) {
			boolean isAutoLogin = CldComm.sharedPrefs().getBoolean(PK_AUTO_LOGIN, false);
			// Re-logs in only when the last session ended logged in and no login has succeeded in
			// this process yet.
			if (isAutoLogin && !sIsLogined) {
				FacebookWrapper.login();
			}
		}
	}

	/**
	 * Runs the me request and the friend-list fill at most once per login. logout_() or a failed
	 * request clears isFetchUserInfo so the next login fetches again.
	 */
	private void fetchUserInfo(){
		if(!isFetchUserInfo){
			isFetchUserInfo = true;
			GraphRequest request = GraphRequest.newMeRequest(
					mAccessToken,
			        new GraphRequest.GraphJSONObjectCallback() {
						@Override
						public void onCompleted(JSONObject json, GraphResponse response) {
			                if (response.getError() != null) {
			                    System.out.println("ERROR");
			                    isFetchUserInfo = false;
			                } else {
			                    System.out.println("Success");
			                    try{
			                    	String jsonresult = String.valueOf(json);
			                    	CldComm.debugToast("JSON Result"+jsonresult);
			                    	fbUID = json.getString("id");
			                    	fbName = json.getString("name");
			                    	
			                    	// Pictures go under dataDir/<uid>/, so the folder must exist
			                    	// before saveUserPic writes into it; mkdirs also creates
			                    	// missing parents.
			                    	String homeDir = getFBUserHomeDir();
			                    	File homePath = new File(homeDir);
			                    	Log.d(TAG, "Path exists: " + String.valueOf(homePath.exists()));
			                    	if (!homePath.exists()) {
			                    		homePath.mkdirs();
			                    		Log.d(TAG, "Mkdirs "+ homePath);
			                    	}
			                    	
			                    	
			                    	// Adding the user first is what puts it at index 0 and lets
			                    	// getFriendCount subtract one.
			                    	fbFriendList.add(new FBFriend(fbUID, fbName));		//Add myself to list
			                    	saveUserPic(fbUID);
			                    	
			                    	// The friends request is chained here so it starts only after
			                    	// fbUID, which the picture paths need, is set.
			                    	fetchFriendsInfo();
			                    }catch(JSONException e){
			                        e.printStackTrace();
			                        isFetchUserInfo = false;
			                    }
			                }
						}
			        });
			request.executeAsync();
		} 
	}
	
	private void fetchFriendsInfo(){
	  
	    GraphRequest request = GraphRequest.newMyFriendsRequest( mAccessToken,
	        new GraphRequest.GraphJSONArrayCallback() {
				@Override
				public void onCompleted(JSONArray json, GraphResponse response) {
	              if (response.getError() != null) {
	                  System.out.println("ERROR");
	                  isFetchUserInfo = false;
	                  // Clearing drops the user entry too, so a retried login rebuilds the whole
	                  // list from index 0.
	                  fbFriendList.clear();
	              } else {
	                  System.out.println("Success");
	                  try{
	                	  String jsonresult = String.valueOf(json);
	                	  CldComm.debugToast("JSON Array Result"+jsonresult);
	                	  
	                	  // The JSON array holds only friends, so len excludes the user; for
	                	  // example 12 entries add indexes 1 to 12.
	                	  int len = json.length();
	                	  for (int idx = 0; idx < len; idx++) {
	                		  String fbId = json.getJSONObject(idx).getString("id");
	                		  String fbName = json.getJSONObject(idx).getString("name");
	                		  fbFriendList.add(new FBFriend(fbId, fbName));
	                		  saveUserPic(fbId);
	                		  CldComm.debugToast("Facebook Friend: " + fbName + "(" + fbId + ")");
	                	  }
	                	  
	                	  FbAnalytics.eventFriendNum(len);
	                	  // The native side hears of a login only here, after both requests
	                	  // succeed; a failed request never calls it.
	                	  FacebookWrapper.loginResultCallback(true);
	        			} catch(JSONException e){
	                      e.printStackTrace();
	                      isFetchUserInfo = false;
	                      fbFriendList.clear();
	                  }
	              }
				}
	      });
	    request.executeAsync();

	}
	
	private void login_() {
		// user_friends is needed for newMyFriendsRequest; the result arrives later through the
		// callback registered in the constructor.
		List<String> permissionNeeds = Arrays.asList(
			    "public_profile","user_friends");
		//user login, the method registerCallback function will be called accordingly
		LoginManager.getInstance().logInWithReadPermissions(
			mActivity, permissionNeeds);
	}
	
	public static void login() {
		if (isFbSupport()) {
			sFacebookWrapper.login_();
		}
	}

	/**
	 * Clears the SDK session, the auto-login flag, the fetch guard and the cached list, so the
	 * next login fetches everything again.
	 */
	private void logout_() {
		LoginManager.getInstance().logOut();
		CldComm.sharedPrefsEditor().putBoolean(PK_AUTO_LOGIN, false).commit();
		isFetchUserInfo = false;
		fbFriendList.clear();
		sIsLogined = false;
	}

	public static void logout () {
		if (isFbSupport()) {
			sFacebookWrapper.logout_();
		}
	}

	/**
	 * The host activity must forward its results here, or the login, invite and share callbacks
	 * never fire.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (isFbSupport()) {
			mCallbackManager.onActivityResult(requestCode, resultCode, data);
		}
   }
	
	//---------------------------------------------------------------------------------------------------------------------------
	/**
	 * Get Current Facebook Active User's Id
	 */
	public static long getUserID () {
		// Returns 0 on unsupported devices; otherwise it relies on fbUID having been set by a
		// completed me request.
		if (!isFbSupport())
			return 0;
		return Long.parseLong(sFacebookWrapper.fbUID);
	}
	
	/**
	 * Holds one list entry; Long.parseLong throws NumberFormatException if an id is not numeric.
	 */
	private class FBFriend{
		public long fbID;
		public String fbName; //FBCID, DisplayName
		
		public FBFriend(String id, String name){
			fbID = Long.parseLong(id);
			fbName = name;
		}
	}
	
	public static int getFriendCount(){
		if (!isFbSupport())
			return 0;
		// Subtracts the user entry at index 0: a user with 3 friends gives 4 entries and returns
		// 3, and an empty list returns -1.
		return sFacebookWrapper.fbFriendList.size()-1;
	}
	
	/**
	 * Index 0 gives the user's own id and friends sit at 1 to getFriendCount(); Vector.get throws
	 * for an index outside the list.
	 */
	public static long getFriendIdByIdx (int fbIdx) {
		if (!isFbSupport())
			return 0;
		FBFriend fbUser = sFacebookWrapper.fbFriendList.get(fbIdx);
		if(fbUser != null){
			return fbUser.fbID;
		}
		return 0;
	}
	
	/**
	 * Linear scan from index 0, so the user's own id matches index 0; returns -1 when the id is
	 * absent.
	 */
	public int getFriendIdxByID(long fbID){
		for(int i=0;i<fbFriendList.size();i++){
			FBFriend fbUser = fbFriendList.get(i);
			if(fbUser.fbID == fbID){
				return i;
			}
		}
		return -1;
	}
	
	public static String getFriendNameByFBID(long fbID) {
		if (!isFbSupport())
			return "Unknown";
		int idx = sFacebookWrapper.getFriendIdxByID(fbID);
		if(idx < 0){
			return "Unkown";
		}

		FBFriend fbUser = sFacebookWrapper.fbFriendList.get(idx);
		if(fbUser == null) {
			return "Unkown";
		}
		return fbUser.fbName;
	}

	public static String getFriendPicByFBID(long fbID) {
		if (!isFbSupport())
			return "";
		return sFacebookWrapper.getFriendPicPath(fbID);
	}
	
	/**
	 * Builds the cache path, for example dataDir/<uid>/1234.jpg for id 1234; no check is made that
	 * the file exists.
	 */
	public String getFriendPicPath(long fbID) {
		return getFBUserHomeDir() + String.valueOf(fbID) + ".jpg";
	}
	
	public String getFBUserHomeDir() {
		String homeDir = mActivity.getApplicationInfo().dataDir + "/";
		
        // Uses the shared instance's fbUID, so each logged-in user gets a separate picture folder.
        return homeDir + sFacebookWrapper.fbUID + "/";
    }
	
	public void saveUserPic(String idStr) {
		long fbID = Long.parseLong(idStr);
		final String savePath = getFriendPicPath(fbID);
		File saveFile = new File(savePath);
		// An existing file counts as cached, so pictures download at most once per user folder
		// unless a failed save deleted the file.
		if (saveFile.exists()) {
			return;
		}
		
		// The download and file write run off the UI thread; saveUserPic returns before the
		// picture is stored.
		AsyncTask<String, Integer, Integer> task = new AsyncTask<String, Integer, Integer>() {
				@Override
				protected Integer doInBackground(String... idStrsObj) {
					long fbID = Long.parseLong(idStrsObj[0]);
					final String savePath = getFriendPicPath(fbID);
					File saveFile = new File(savePath);
					
					Bitmap userPic = null;
					// Asks the Graph picture endpoint for a 128 by 128 image of this id.
					String urlStr = "https://graph.facebook.com/" + String.valueOf(fbID) + "/picture?width=128&height=128";
					Log.i(TAG, urlStr);
					try {
						URL picURL = new URL(urlStr);
						InputStream picStream = picURL.openConnection().getInputStream();
						// decodeStream returns null for data it cannot decode, which the check
						// below treats the same as a failed download.
						userPic = BitmapFactory.decodeStream(picStream);
						picStream.close();
					} catch (IOException io) {
						io.printStackTrace();
					}
					
					FileOutputStream fileWriter = null;
					try {
						// createNewFile does nothing if the file already exists; either way the
						// stream below truncates it.
						saveFile.createNewFile();
						fileWriter = new FileOutputStream(saveFile);
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
					
					// Writes only when both the stream and the bitmap exist, else removes the file so
					// a later call fetches again. The stream is closed whenever it was opened.
					if (fileWriter != null && userPic != null) {
						userPic.compress(Bitmap.CompressFormat.JPEG, 90, fileWriter);
					} else {
						Log.e(TAG, "Saving " + savePath + " failed.");
						saveFile.delete();
					}
					if (fileWriter != null) {
						try {
							fileWriter.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					return null;
				}
			};
		task.execute(idStr);
	}
	
	//-------------------------------------------------------------------------------------------------------
	private void invite_() {
		// Dialogs must be created and shown on the UI thread, so the work is posted there.
		CldRunnable runnable = new CldRunnable() {
			@Override
			public void run() {
				String appLinkUrl = mActivity.getResources().getString(R.string.facebook_invite_url);
				String previewImageUrl = mActivity.getResources().getString(R.string.facebook_invite_preview);
				
				AppInviteDialog inviteDialog = new AppInviteDialog(mActivity);
				// When the SDK reports it cannot show the dialog, nothing is shown and no callback
				// fires.
				if (AppInviteDialog.canShow()) {
					
					AppInviteContent content = new AppInviteContent.Builder()
							.setApplinkUrl(appLinkUrl)
							.setPreviewImageUrl(previewImageUrl)
							.build();
					
					inviteDialog.show(content);
					
					// Registering on the shared mCallbackManager routes the dialog's result
					// through onActivityResult.
					inviteDialog.registerCallback(mCallbackManager,
						new FacebookCallback<AppInviteDialog.Result>() {
							@Override
							public void onSuccess(AppInviteDialog.Result result) {
								FbAnalytics.eventInvite();
								// Only success reports to the native side; cancel and error do
								// nothing.
								FacebookWrapper.inviteResultCallback(true);
							}
							@Override
							public void onCancel() {
							}
	
							@Override
							public void onError(FacebookException e) {
							}
						
					});
				}
			}
		};
		
		mActivity.runOnUiThread(runnable);
	}
	
	public static void invite() {
		if(isFbSupport()) {
			sFacebookWrapper.invite_();
		}
	}
	
	//----------------------------------------------------------------------------------------------------------------
	public static void like(String text) {
		if (isFbSupport()) {
			sFacebookWrapper.like_(text);
		}
	}
	
	/**
	 * Builds a dialog with a LikeView for the page URL from resources and the given text below it.
	 */
	public void like_(String text) {
		CldRunnable runnable = new CldRunnable() {
			@Override
			public void run() {
				String text = (String)mParam;
				LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
				View view = inflater.inflate(R.layout.facebook_like, null);
				
				String urlStr = mActivity.getResources().getString(R.string.facebook_like_url);
				
				LikeView likeView = (LikeView)view.findViewById(R.id.like_view);
				likeView.setObjectIdAndType(urlStr, LikeView.ObjectType.PAGE);
				likeView.setForegroundColor(Color.YELLOW);
				TextView tView = (TextView)view.findViewById(R.id.text_info);
				tView.setText(text);
				
				Dialog dialog = new Dialog(mActivity);
				dialog.setContentView(view);
				dialog.setTitle("Like us");
				// The native callback fires with true whenever the dialog is cancelled, whatever
				// happened in the LikeView.
				dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface arg0) {
						FacebookWrapper.likeResultCallback(true);
					}
				});
				dialog.show();
			} // end  run  
		};
		
		runnable.setParam(text);
		mActivity.runOnUiThread(runnable);
	}
	
	//----------------------------------------------------------------------------------------------------------------
	public static void share() {
		if (isFbSupport()) {
			sFacebookWrapper.share_("");
		}
	}
	
	public static void share(String text) {
		if (isFbSupport()) {
			sShareMark = "normal";
			sFacebookWrapper.share_(text);
		}
	}
	
	private void share_(final String text) {
		CldRunnable runnable = new CldRunnable() {
			@Override
			public void run() {
				// The description comes from a resource string, and the title is the app name.
				String textStr = mActivity.getResources().getString(R.string.facebook_share_content);
				
				ShareDialog shareDialog = new ShareDialog(mActivity);
				
				// If a link share cannot be shown, nothing happens and no callback fires.
				if (ShareDialog.canShow(ShareLinkContent.class)) {
					
					//Define a ShareLinkContent object
					String urlStr = mActivity.getResources().getString(R.string.facebook_share_url);
					String appName = mActivity.getResources().getString(R.string.app_name);
					ShareLinkContent linkContent = new ShareLinkContent.Builder()
						.setContentTitle(appName)
						.setContentDescription(textStr)
						.setContentUrl(Uri.parse(urlStr))
						.build();
					shareDialog.show(linkContent);
					
					shareDialog.registerCallback(mCallbackManager,
						new FacebookCallback<Sharer.Result>() {
							@Override
							public void onSuccess(Sharer.Result result) {
								CldComm.debugToast("Facebook share ok");
								shareResultCallback(true);
								FbAnalytics.eventShareOk(sShareMark);
								// Each outcome resets the mark, so a later unmarked share is not
								// counted under an older mark.
								sShareMark = "normal";
							}
							@Override
							public void onError(FacebookException error) {
								CldComm.debugToast("Facebook share failed: " + error.toString());
								sShareMark = "normal";
							}
							@Override
							public void onCancel() {
								CldComm.debugToast("Facebook share cancel");
								sShareMark = "normal";
							}
							
					});
				} 
			} // end run
		};

		runnable.setParam(text);
		mActivity.runOnUiThread(runnable);
	}
	
	//----------------------------------------------------------------------------------------------------------------
	/**
	 * Share a picture to Facebook
	 */
	public static void sharePic(String fullDir, String mark) {
		if (isFbSupport()) {
			sShareMark = mark;
			sFacebookWrapper.sharePic_(fullDir);
		}
	}
	
	public static void sharePic(String fullDir) {
		if (isFbSupport()) {
			sShareMark = "normal";
			sFacebookWrapper.sharePic_(fullDir);
		}
	}
	
	/**
	 * Shares the image file at the given path as a photo; the result is reported to analytics
	 * only, never to shareResultCallback.
	 */
	private void sharePic_(String fullDir) {
		CldRunnable runnable = new CldRunnable() {
			@Override
			public void run() {
				String picStr = (String)mParam;
				ShareDialog shareDialog = new ShareDialog(mActivity);

				// decodeFile returns null if the path cannot be read or decoded.
				Bitmap image = BitmapFactory.decodeFile(picStr);
				//The Bitmap image, or the image Uri must be specified
				SharePhoto photo = new SharePhoto.Builder()
						.setBitmap(image)
						.build();
				
				SharePhotoContent content = new SharePhotoContent.Builder()
						.addPhoto(photo)
						.build();
				
				shareDialog.show(content);
				shareDialog.registerCallback(mCallbackManager,
						new FacebookCallback<Sharer.Result>() {

							@Override
							public void onSuccess(Sharer.Result sharerResult) {
								CldComm.debugToast("Facebook share pic ok");
								FbAnalytics.eventShareOk(sShareMark);
								sShareMark = "normal";
							}

							@Override
							public void onCancel() {
								CldComm.debugToast("Facebook share pic cancel");
								sShareMark = "normal";
							}

							@Override
							public void onError(FacebookException error) {
								CldComm.debugToast("Facebook share pic failed: " + error.toString());
								sShareMark = "normal";
							}
					});
			}
		};
		runnable.setParam(fullDir);
		mActivity.runOnUiThread(runnable);
	}
	
	/**
	 * Implemented in native code; the Java side calls each of them only with true.
	 */
	native public static void loginResultCallback(boolean result);
	native public static void inviteResultCallback(boolean result);
	native public static void likeResultCallback(boolean result);
	native public static void shareResultCallback(boolean result);
}
