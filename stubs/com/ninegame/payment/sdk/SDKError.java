package com.ninegame.payment.sdk;

/** Stand-in for the 9game payment SDK's error (see SDKCore). */
public class SDKError extends Exception {
	private final int code;

	SDKError(String message, int code) {
		super(message);
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
