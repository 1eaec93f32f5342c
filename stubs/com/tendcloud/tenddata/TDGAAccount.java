package com.tendcloud.tenddata;

import android.util.Log;

/**
 * Stand-in for TalkingData's player account: what it would report is written to the log under
 * the tag "TalkingDataGA".
 */
public class TDGAAccount {
	public enum AccountType {
		ANONYMOUS, TYPE1, TYPE2, TYPE3
	}

	private final String accountId;

	private TDGAAccount(String accountId) {
		this.accountId = accountId;
	}

	public static TDGAAccount setAccount(String accountId) {
		Log.d(TalkingDataGA.TAG, "setAccount, " + accountId);
		return new TDGAAccount(accountId);
	}

	public void setAccountType(AccountType type) {
		Log.d(TalkingDataGA.TAG, "setAccountType, " + accountId + ", " + type);
	}
}
