package com.ninegame.payment.sdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

/**
 * Stand-in for the 9game payment SDK: no payment service can be reached here, so every payment
 * answers unpaid. Only a test's own call to answerPaidForTest(true) makes pay answer paid.
 */
public class SDKCore {
	private static final String TAG = "SDKCore";
	private static boolean initialised = false;
	private static boolean answerPaid = false;

	public static void answerPaidForTest(boolean paid) {
		answerPaid = paid;
	}

	public static void initSDK(Activity activity, Intent intent, SDKCallbackListener listener)
			throws SDKError {
		Log.d(TAG, "initSDK, " + intent.getStringExtra("app_id"));
		initialised = true;
		listener.onSuccessful(0, new Response(Response.LISTENER_TYPE_INIT));
	}

	public static void pay(Activity activity, Intent intent, SDKCallbackListener listener)
			throws SDKError {
		Log.d(TAG, "pay, " + intent.getStringExtra("product_id"));
		if (!initialised) {
			throw new SDKError("SDK not initialised", -1);
		}
		if (answerPaid) {
			listener.onSuccessful(0, new Response(Response.LISTENER_TYPE_PAY));
		} else {
			listener.onErrorResponse(new SDKError("payment not made", -2));
		}
	}

	public static void exitSDK(Activity activity) {
		Log.d(TAG, "exitSDK");
		initialised = false;
	}
}
