package com.unity3d.ads.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for Unity Ads 1: no ad network can be reached here. Init fetches a video at once; a
 * shown video plays to its end, not skipped. Callbacks are posted on the main looper.
 */
public class UnityAds {
	private static final String TAG = "UnityAds";
	private static final Handler mainHandler = new Handler(Looper.getMainLooper());
	private static IUnityAdsListener listener;
	private static boolean ready = false;

	public static void init(Activity activity, String gameId, IUnityAdsListener adsListener) {
		Log.d(TAG, "init, " + gameId);
		listener = adsListener;
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				ready = true;
				listener.onFetchCompleted();
			}
		});
	}

	public static boolean canShow() {
		return ready;
	}

	public static void show() {
		if (!ready) {
			Log.d(TAG, "no video fetched yet");
			return;
		}
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				listener.onShow();
				listener.onVideoStarted();
				listener.onVideoCompleted("rewardedVideo", false);
				listener.onHide();
			}
		});
	}

	public static void changeActivity(Activity activity) {
		Log.d(TAG, "changeActivity, " + activity.getLocalClassName());
	}
}
