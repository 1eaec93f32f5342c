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

	public int getInt(String paramString, int paramInt) {
		return this.mSp.getInt(paramString, paramInt);
	}

	public String getStr(String paramString1, String paramString2) {
		return this.mSp.getString(paramString1, paramString2);
	}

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
