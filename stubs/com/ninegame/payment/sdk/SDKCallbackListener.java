package com.ninegame.payment.sdk;

/** Stand-in for the 9game payment SDK's callback (see SDKCore). */
public interface SDKCallbackListener {
	void onSuccessful(int code, Response response);

	void onErrorResponse(SDKError error);
}
