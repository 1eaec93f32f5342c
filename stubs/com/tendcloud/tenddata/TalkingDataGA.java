package com.tendcloud.tenddata;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for TalkingData's game analytics SDK: nothing is sent anywhere; each report is
 * written to the log under the tag "TalkingDataGA".
 */
public class TalkingDataGA {
	static final String TAG = "TalkingDataGA";

	public static void init(Context context, String appId, String channelId) {
		Log.d(TAG, "init, appId: " + appId + ", channel: " + channelId);
	}

	public static void onEvent(String eventId, Map<String, Object> eventData) {
		Log.d(TAG, "onEvent, " + eventId + (eventData == null ? "" : ", " + eventData));
	}

	public static void onPause(Activity activity) {
		Log.d(TAG, "onPause, " + activity.getLocalClassName());
	}

	public static void onResume(Activity activity) {
		Log.d(TAG, "onResume, " + activity.getLocalClassName());
	}

	public static String getDeviceId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
}
