package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the Unity engine's player: no engine runs here. A message to the game's scripts
 * is written to the log under the tag "Unity".
 */
public class UnityPlayer {
	public static Activity currentActivity;

	public static void UnitySendMessage(String gameObject, String methodName, String message) {
		Log.d("Unity", "UnitySendMessage " + gameObject + "." + methodName + "(" + message + ")");
	}
}
