/*
 * Wraps one private SharedPreferences file, named by id, for reading and writing single int or
 * string values. Reads take a default that is returned when the key is missing.
 */
package com.dorrovik.motorboat;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesHelper {
	SharedPreferences.Editor mEditor;
	Context mContext;
	SharedPreferences mSp;

	public SharedPreferencesHelper(Context context, String id) {
		this.mContext = context;
		this.mSp = this.mContext.getSharedPreferences(id, Context.MODE_PRIVATE);
		this.mEditor = this.mSp.edit();
	}

	public int getInt(String key, int defValue) {
		return this.mSp.getInt(key, defValue);
	}

	public String getStr(String key, String defValue) {
		return this.mSp.getString(key, defValue);
	}

	/**
	 * Each write opens a fresh editor and calls commit(), which writes to disk before returning on
	 * the calling thread.
	 */
	public void putInt(String id, int data) {
		this.mEditor = this.mSp.edit();
		this.mEditor.putInt(id, data);
		this.mEditor.commit();
	}

	public void putStr(String id, String data) {
		this.mEditor = this.mSp.edit();
		this.mEditor.putString(id, data);
		this.mEditor.commit();
	}
}
