package com.ninegame.payment.sdk;

/** Stand-in for the 9game payment SDK's answer (see SDKCore): type 100 answers init, 101 pay. */
public class Response {
	public static final int LISTENER_TYPE_INIT = 100;
	public static final int LISTENER_TYPE_PAY = 101;

	private final int type;
	private String message;

	Response(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
