/*
 * Initialises TalkingData game analytics when the process starts, reading the app ID and channel
 * from the manifest's application meta-data keys TD_ID and TD_Channel.
 */
package com.dorrovik.motorboat;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.tendcloud.tenddata.TalkingDataGA;

public class MyApplication extends Application{  
	  
	@Override  
	public void onCreate() {  
	    super.onCreate();  
	    ApplicationInfo _appInfo = null;  
	    try {  
	    	// GET_META_DATA is needed for metaData to be filled; without it the two lookups below
	    	// would have no bundle to read.
	    	_appInfo = this.getPackageManager().getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA);  
	    } catch (PackageManager.NameNotFoundException e) {  
	    	e.printStackTrace();  
	    }  
	    String _tdId = _appInfo.metaData.getString("TD_ID");  
	    String _tdChannelId = _appInfo.metaData.getString("TD_Channel"); 
	    TalkingDataGA.init(this, _tdId, _tdChannelId);  
	}  
}
