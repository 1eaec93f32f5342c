package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/**
 * Stand-in for the Unity engine's activity: no engine runs here, so the game view is a plain
 * dark blue view.
 */
public class UnityPlayerActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UnityPlayer.currentActivity = this;
		View gameView = new View(this);
		gameView.setBackgroundColor(0xFF1A237E);
		setContentView(gameView);
	}
}
