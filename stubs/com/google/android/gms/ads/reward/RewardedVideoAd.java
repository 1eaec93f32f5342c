package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

/**
 * Stand-in for AdMob's rewarded video: every load is filled; a shown video plays to its end, so
 * the listener hears onRewarded, then the close. Callbacks are posted on the main looper.
 */
public class RewardedVideoAd {
	private static final String TAG = "AdMob";
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private RewardedVideoAdListener listener;
	private boolean loaded = false;

	public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
		this.listener = listener;
	}

	public void loadAd(String adUnitId, AdRequest request) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				loaded = true;
				listener.onRewardedVideoAdLoaded();
			}
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (!loaded) {
			Log.d(TAG, "rewarded video not loaded yet");
			return;
		}
		loaded = false;
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				// Unlike the real SDK, this stub never calls onRewardedVideoAdOpened or
				// onRewardedVideoStarted.
				listener.onRewarded(new RewardItem("reward", 1));
				listener.onRewardedVideoAdClosed();
			}
		});
	}

	public void pause(Context context) {
		Log.d(TAG, "rewarded video paused");
	}

	public void resume(Context context) {
		Log.d(TAG, "rewarded video resumed");
	}

	public void destroy(Context context) {
		Log.d(TAG, "rewarded video destroyed");
	}
}
