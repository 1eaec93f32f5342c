package mobi.oneway.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for the OneWay video ad SDK: no ad network can be reached here. Init readies a video
 * at once; a shown video plays to its end. Callbacks are posted on the main looper.
 */
public class OnewaySdk {
	private static final String TAG = "OnewaySdk";
	private static final String PLACEMENT_ID = "rewardedVideo";
	private static final Handler mainHandler = new Handler(Looper.getMainLooper());
	private static OnewaySdkListener listener;
	private static boolean playable = false;

	public static void init(Activity activity, String publishId, OnewaySdkListener sdkListener) {
		Log.d(TAG, "init, " + publishId);
		listener = sdkListener;
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				playable = true;
				listener.onAdReady(PLACEMENT_ID);
			}
		});
	}

	public static boolean isPlacementAdPlayable() {
		return playable;
	}

	public static void showAdVideo(Activity activity) {
		if (!playable) {
			Log.d(TAG, "no video ready yet");
			return;
		}
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				listener.onAdStart(PLACEMENT_ID);
				listener.onAdFinish(PLACEMENT_ID, OnewayVideoFinishType.COMPLETED);
			}
		});
	}
}
