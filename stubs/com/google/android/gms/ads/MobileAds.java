/*
 * Unlike AdMob's, initialize here only logs the id.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.reward.RewardedVideoAd;

/** Stand-in for AdMob's entry point (see AdView). */
public class MobileAds {
	public static void initialize(Context context, String applicationId) {
		Log.d("AdMob", "initialize, " + applicationId);
	}

	public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
		return new RewardedVideoAd();
	}
}
