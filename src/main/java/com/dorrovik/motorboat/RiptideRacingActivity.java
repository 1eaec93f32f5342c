/*
 * Hosts the Unity game and connects it to Android services: analytics accounts and events, ads,
 * the UCPay payment flow and a stored ad-free flag. Most entry points only log and post a code to
 * myHandler, which then runs the matching _internal method on the thread it was created on. The
 * view, preference and payment setup happens in onCreate, in a fixed order, before any purchase
 * callback can write through sp. Purchase callbacks come from the Goods objects inside store. Each
 * callback tells Unity which SKU was bought, and most also save the ad-free flag.
 */
package com.dorrovik.motorboat;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.doodlemobile.gamecenter.billing.Goods;
import com.doodlemobile.gamecenter.billing.Store;
import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TalkingDataGA;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class RiptideRacingActivity extends UnityPlayerActivity {

	/**
	 * Turns a message's what code into a call on the owning activity. Codes that have no case here
	 * reach default and do nothing.
	 */
	static class MyHandler extends Handler {

		private RiptideRacingActivity _instance = null;

		private MyHandler(RiptideRacingActivity activity) {
			_instance = activity;
		}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case HANDLER_FEATURE_VIEW_SHOW:
				_instance._internalShowFeatureView();
				break;
			case HANDLER_FEATURE_VIEW_HIDE:
				_instance._internalHideFeatureView();
				break;
			case HANDLER_MOREGAMES:
				_instance._internalMoreGames();
				break;
			case HANDLER_RATING:
				_instance._internalDirectToMarket();
				break;
			case HANDLER_FAKE_LOADING_HIDE:
				_instance._internalHideFakeLoading();
				break;
			case HANDLER_TOAST:
				_instance._internalShowTotal();
				break;
			case HANDLER_BILLING_CREATE:
				_instance.startBilling();
				break;
			case HANDLER_FULL_SCREEN_SHOW:
				_instance._internalShowFullScreen();
				break;
			case HANDLER_UNITY_ADS_SHOW:
				_instance._internalShowUnityAds();
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Set in collectData. internalGetLeftTime measures from this value.
	 */
	private long startTime;
	/**
	 * Stays null until collectData runs, so the purchase callbacks in store, which write through
	 * it, need onCreate to have run first.
	 */
	protected SharedPreferencesHelper sp;
	protected final String AD_FREE = "adFree";
	/**
	 * Holds 0 or 1. It is read from preferences under AD_FREE with a default of 0, and set to 1 by
	 * every purchase callback except the one for SKU_ID[0].
	 */
	protected int isAdFree;
	/**
	 * The Handler is built during construction with no looper argument, so it binds to the
	 * constructing thread's looper. For an activity that is the main thread, and every posted code
	 * is handled there.
	 */
	private MyHandler myHandler = new MyHandler(this);

	private View mainLayout;

	private RelativeLayout fakeLoading;

	/**
	 * Codes sent as msg.what to myHandler. Their values only need to match the cases in
	 * MyHandler.handleMessage.
	 */
	private static final int HANDLER_FAKE_LOADING_HIDE = 0;
	private static final int HANDLER_FULL_SCREEN_CLOSE = 1;
	private static final int HANDLER_FEATURE_VIEW_SHOW = 2;
	private static final int HANDLER_FEATURE_VIEW_HIDE = 3;
	private static final int HANDLER_MOREGAMES = 4;
	private static final int HANDLER_RATING = 5;
	private static final int HANDLER_TOAST = 6;
	private static final int HANDLER_BILLING_CREATE = 7;
	private static final int HANDLER_BILLING_DESTROY = 8;
	private static final int HANDLER_FLURRY_SEND = 9;
	private static final int HANDLER_INVITE_PLAYER = 10;
	private static final int HANDLER_FULL_SCREEN_SHOW = 11;
	private static final int HANDLER_UNITY_ADS_SHOW = 13;
	private static String TAG = "crazyRiptideRacingActivity";

	/**
	 * Index order is shared with the Goods array below and with UCPay's setPayData and event
	 * names, so an index means the same product in all three.
	 */
	public static final String[] SKU_ID = { "riptideracing_199",
			"riptideracing_499", "riptideracing_999", "riptideracing_1999",
			"riptideracing_4999", "riptideracing_9999" };

	String base64EncodedPublicKey = "";

	/**
	 * One Goods per SKU, in SKU_ID order. Index 0 only notifies Unity. Indexes 1 to 5 first set
	 * isAdFree and save it, so the flag survives a restart, and then notify Unity.
	 */
	private Store store = new Store(base64EncodedPublicKey, new Goods[] {
			new Goods(SKU_ID[0]) {
				@Override
				public void onPurchaseSuccess() {
					UnityPlayer.UnitySendMessage("AndroidManger",
							"onPurcaseSuccess", SKU_ID[0]);
				}
			},
			new Goods(SKU_ID[1]) {
				@Override
				public void onPurchaseSuccess() {
					isAdFree = 1;
					sp.putInt(AD_FREE, isAdFree);
					UnityPlayer.UnitySendMessage("AndroidManger",
							"onPurcaseSuccess", SKU_ID[1]);
				}
			},
			new Goods(SKU_ID[2]) {
				@Override
				public void onPurchaseSuccess() {
					isAdFree = 1;
					sp.putInt(AD_FREE, isAdFree);
					UnityPlayer.UnitySendMessage("AndroidManger",
							"onPurcaseSuccess", SKU_ID[2]);
				}
			}, new Goods(SKU_ID[3]) {
				@Override
				public void onPurchaseSuccess() {
					isAdFree = 1;
					sp.putInt(AD_FREE, isAdFree);
					UnityPlayer.UnitySendMessage("AndroidManger",
							"onPurcaseSuccess", SKU_ID[3]);
				}
			}, new Goods(SKU_ID[4]) {
				@Override
				public void onPurchaseSuccess() {
					isAdFree = 1;
					sp.putInt(AD_FREE, isAdFree);
					UnityPlayer.UnitySendMessage("AndroidManger",
							"onPurcaseSuccess", SKU_ID[4]);
				}
			}, new Goods(SKU_ID[5]) {
				@Override
				public void onPurchaseSuccess() {
					isAdFree = 1;
					sp.putInt(AD_FREE, isAdFree);
					UnityPlayer.UnitySendMessage("AndroidManger",
							"onPurcaseSuccess", SKU_ID[5]);
				}
			} });
	/**
	 * Field initializers run in text order, so this has to follow store. If it came before, store
	 * would still be null.
	 */
	public final Handler billHandler = store.getBillingHandler();

	private void _internalHideFakeLoading() {
		fakeLoading.setVisibility(View.GONE);
	}

	private void _internalShowFullScreen() {
		Ads.displayInterstitial();
	}

	private void _internalHideFullScreen() {

	}

	private void _internalShowFeatureView() {
		Ads.setBannerAdsVisible(1);
	}

	private void _internalHideFeatureView() {
		Ads.setBannerAdsVisible(0);
	}

	private void _internalMoreGames() {

	}

	private void _internalDirectToMarket() {

	}

	private String totalStr;

	/**
	 * totalStr is read when the message is handled, not when it is sent. Two internalShowTotal
	 * calls before the queue drains therefore both show the later string.
	 */
	private void _internalShowTotal() {
		Toast.makeText(this, totalStr, Toast.LENGTH_LONG).show();
	}

	private void _internalShowUnityAds() {
		Log.d(TAG, "_internalShowUnityAds");
		// runOnUiThread runs the task at once when the caller is already on the UI thread, which
		// is where myHandler delivers this call.
		RiptideRacingActivity.this.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Ads.showVideoAds();
			}
		});
	}

	private boolean canShowUnityAds() {
		Log.d(TAG, "canShowUnityAds");
		return Ads.canShowVideoAds();
	}

	private void flurrySend(String name) {
		Log.d(TAG, "flurrySend, " + name);
	}

	private void flurrySend(String name, String key, String value) {
		Log.d(TAG, "flurrySend, " + name + ", " + key + ", " + value);
	}

	private void flurrySendMap(String name, String key, String value) {
		Log.d(TAG, "flurrySendMap, " + name + ", " + key + ", " + value);
	}

	private void interalShowFullScreen() {
		Log.d(TAG, "interalShowFullScreen");
		myHandler.sendEmptyMessage(HANDLER_FULL_SCREEN_SHOW);
	}

	private void internalDirectToMarket() {
		Log.d(TAG, "internalDirectToMarket");
		myHandler.sendEmptyMessage(HANDLER_RATING);
	}

	private void internalEndBilling() {
		Log.d(TAG, "internalEndBilling");
		myHandler.sendEmptyMessage(HANDLER_BILLING_DESTROY);
	}

	/**
	 * Returns milliseconds elapsed since collectData, as a float. For example, startTime 1000 and
	 * a current time of 4500 gives 3500.0.
	 */
	private float internalGetLeftTime() {
		Log.d(TAG, "internalGetLeftTime");
		return System.currentTimeMillis() - startTime;
	}

	private void internalHideFakeLoading() {
		Log.d(TAG, "internalHideFakeLoading");
		myHandler.sendEmptyMessage(HANDLER_FAKE_LOADING_HIDE);
	}

	private void internalHideFeatureView() {
		Log.d(TAG, "internalHideFeatureView");
		myHandler.sendEmptyMessage(HANDLER_FEATURE_VIEW_HIDE);
	}

	private void internalHideFullScreen() {
		Log.d(TAG, "internalHideFullScreen");
	}

	private void internalMoreGames() {
		Log.d(TAG, "internalMoreGames");
		myHandler.sendEmptyMessage(HANDLER_MOREGAMES);
	}

	/**
	 * align is only logged. The posted message carries no argument.
	 */
	private void internalShowFeatureView(int align) {
		Log.d(TAG, "internalShowFeatureView, " + align);
		myHandler.sendEmptyMessage(HANDLER_FEATURE_VIEW_SHOW);
	}

	/**
	 * The string is stored before the message is posted, so the handler always finds a value to
	 * show.
	 */
	private void internalShowTotal(String total) {
		Log.d(TAG, "internalShowTotal, " + total);
		totalStr = total;
		myHandler.sendEmptyMessage(HANDLER_TOAST);
	}

	private void internalShowUnityAds() {
		Log.d(TAG, "internalShowUnityAds");
		myHandler.sendEmptyMessage(HANDLER_UNITY_ADS_SHOW);
	}

	private void internalStartBilling() {
		Log.d(TAG, "internalStartBilling");
		myHandler.sendEmptyMessage(HANDLER_BILLING_CREATE);
	}

	public boolean Init() {
		Log.d(TAG, "Init");
		return true;
	}

	public void InitDefault() {
		Log.d(TAG, "InitDefault");
	}

	public void InvitationBoxJoinsRoom() {
		Log.d(TAG, "InvitationBoxJoinsRoom");
	}

	public void SaveFile(String paramString1, String paramString2) {
		Log.d(TAG, "SaveFile");
	}

	public void acceptIncomingInvitation() {
		Log.d(TAG, "acceptIncomingInvitation");
	}

	/**
	 * onCreate calls this after initLoading. It has to run before any purchase success, because
	 * the Goods callbacks use sp.
	 */
	public void collectData() {
		Log.d(TAG, "collectData");
		startTime = System.currentTimeMillis();
		sp = new SharedPreferencesHelper(this, "Riptide_Racing");
		isAdFree = sp.getInt(AD_FREE, 0);
	}

	protected void debugLog(String message) {
		Log.d(TAG, message);
	}

	protected void endBilling() {

	}

	public String getCurrRoomMyID() {
		Log.d(TAG, "getCurrRoomMyID");
		return null;
	}

	public String getCurrRoomParticipantHostId() {
		Log.d(TAG, "getCurrRoomParticipantHostId");
		return null;
	}

	public String getCurrRoomParticipantId(int paramInt) {
		Log.d(TAG, "getCurrRoomParticipantId");
		return null;
	}

	public String getCurrRoomParticipantName(int paramInt) {
		Log.d(TAG, "getCurrRoomParticipantName");
		return null;
	}

	public String getInvitationName() {
		Log.d(TAG, "getInvitationName");
		return null;
	}

	public int getNumber() {
		return 8;
	}

	/**
	 * Inflates R.layout.main and adds it at full size over the existing content. It also looks up
	 * fakeLoading, which the fake-loading hide message later needs to be non-null.
	 */
	public void initLoading() {
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

		mainLayout = getLayoutInflater().inflate(R.layout.main, null);
		addContentView(mainLayout, layoutParams);

		fakeLoading = findViewById(R.id.fake_loading);
	}

	public void invitePlayers() {
		Log.d(TAG, "invitePlayers");
	}

	public boolean isHaveInvitation() {
		Log.d(TAG, "isHaveInvitation");
		return false;
	}

	public boolean ismSignedIn() {
		Log.d(TAG, "ismSignedIn");
		return false;
	}

	public void launchInvitationInbox() {
		Log.d(TAG, "launchInvitationInbox");
	}

	public void leaveRoom() {
		Log.d(TAG, "leaveRoom");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The order matters: views first, then preferences, then the analytics account. UCPay is
		// initialised with this activity, because its later calls cast the stored context to
		// Activity. Ads come last.
		super.onCreate(savedInstanceState);
		Log.d(TAG, "onCreate");
		initLoading();
		collectData();
		setTGUserData();
		UCPay.initUCPay(this);
		Ads.init(this);
	}

	@Override
	protected void onDestroy() {
		Ads.onDestroy();
		super.onDestroy();
		// Runs after super.onDestroy. It still uses the activity reference that initUCPay stored.
		UCPay.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		TalkingDataGA.onPause(this);
		Ads.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		TalkingDataGA.onResume(this);
		UCPay.onResume();
		Ads.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	protected void purchase(int skuId) {
		Log.d(TAG, "purchase, " + skuId);
		// skuId goes unchanged to the store's billing handler as msg.what.
		billHandler.sendEmptyMessage(skuId);
	}

	public int sendReliableRealTimeMessage(String paramString1,
			String paramString2) {
		Log.d(TAG, "sendReliableRealTimeMessage, " + paramString1 + ", "
				+ paramString2);
		return 0;
	}

	public void sendReliableRealTimeMessageToAll(String paramString) {
		Log.d(TAG, "sendReliableRealTimeMessageToAll, " + paramString);
	}

	public void sendUnreliableRealTimeMessage(String paramString1,
			String paramString2) {
		Log.d(TAG, "sendUnreliableRealTimeMessage, " + paramString1 + ", "
				+ paramString2);
	}

	public void sendUnreliableRealTimeMessageToAll(String paramString) {
		Log.d(TAG, "sendUnreliableRealTimeMessageToAll, " + paramString);
	}

	public void signIn() {
		Log.d(TAG, "signIn");
	}

	public void signOut() {
		Log.d(TAG, "signOut");
	}

	protected void startBilling() {

	}

	public void startQuickGame() {
		Log.d(TAG, "startQuickGame");
	}

	public void rewardVideoAds() {
		// Posts to UnityPlayer.currentActivity rather than this, then reports a completed video to
		// Unity's GameManager with the string "TRUE".
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				UnityPlayer.UnitySendMessage("GameManager", "onVideoCompleted",
						"TRUE");
			}
		});
	}

	/**
	 * Static, so UCPay can log events without an activity instance. A null parameter map sends the
	 * event name alone.
	 */
	public static void startEventByStr(String _event) {
		Log.d(TAG, "TCAgent: onEvent , _event :" + _event);
		TalkingDataGA.onEvent(_event, null);
	}

	private void setTGUserData() {
		// The analytics account is keyed by TalkingData's device id for this device.
		TDGAAccount _account = TDGAAccount.setAccount(TalkingDataGA
				.getDeviceId(this));
		TelephonyManager _tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		// null is checked first, so the startsWith tests below never run on null. The tests match
		// prefixes, so a longer operator string that starts with a listed code still matches, and
		// any code not listed falls to ANONYMOUS.
		String _operatorStr = _tm.getSimOperator();

		// account type is chosen by the SIM operator code
		if (_operatorStr == null) {
			_account.setAccountType(TDGAAccount.AccountType.ANONYMOUS);
		} else if (_operatorStr.startsWith("46000")
				|| _operatorStr.startsWith("46002")) {
			_account.setAccountType(TDGAAccount.AccountType.TYPE1);
		} else if (_operatorStr.startsWith("46001")) {
			_account.setAccountType(TDGAAccount.AccountType.TYPE2);
		} else if (_operatorStr.startsWith("46003")) {
			_account.setAccountType(TDGAAccount.AccountType.TYPE3);
		} else {
			_account.setAccountType(TDGAAccount.AccountType.ANONYMOUS);
		}

	}
}
