/*
 * Robolectric tests that launch the real activity and check its effects through the log lines
 * written by the stubbed SDKs, through its views and through saved preferences. Activity methods
 * are called by name with Launch.call, which then idles the main looper, so callbacks the stubs
 * post have already run when each assertion is made. Whether a payment succeeds depends on
 * SDKCore's static paid flag, which a test sets and the @After method clears. A second launch()
 * reads back what an earlier purchase saved.
 */
package com.dorrovik.motorboat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.FutureTask;

import com.ninegame.payment.sdk.SDKCore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RiptideRacingActivityTest {

	/**
	 * setup() takes the activity through create, start and resume, so each call gives a new, fully
	 * started activity.
	 */
	private static RiptideRacingActivity launch() {
		return Robolectric.buildActivity(RiptideRacingActivity.class).setup().get();
	}

	/**
	 * Needs an exact match of the whole message under that tag; a log line that only contains the
	 * text does not count.
	 */
	private static boolean logged(String tag, String message) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.equals(message)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * answerPaid is a static flag in SDKCore, so without this reset a paid answer set by one test
	 * would carry into the next.
	 */
	@After
	public void answerUnpaidAgain() {
		SDKCore.answerPaidForTest(false);
	}

	@Test
	public void startShowsLoadingCoverOverGameViewWithManifestAnalyticsAndSavedAdFree() {
		// Checked before any activity is launched: analytics init has already been logged by the
		// time the test runs.
		assertTrue(logged("TalkingDataGA", "init, appId: YOUR_TD_APP_ID, channel: YOUR_TD_CHANNEL"));
		// commit() writes synchronously, so the activity launched next reads adFree as 1.
		RuntimeEnvironment.getApplication().getSharedPreferences("Riptide_Racing", 0).edit()
				.putInt("adFree", 1).commit();

		RiptideRacingActivity activity = launch();

		View cover = activity.findViewById(R.id.fake_loading);
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(cover.isShown());
		// Later children draw on top, so the cover's higher index keeps it over the game view at
		// index 0.
		assertTrue(content.indexOfChild(cover) > content.indexOfChild(content.getChildAt(0)));
		assertEquals(1, activity.isAdFree);
	}

	@Test
	public void simOperatorChoosesAccountType() throws Exception {
		RiptideRacingActivity activity = launch();
		TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		// The first two operators both map to TYPE1; an operator not in this list, such as 31026,
		// gives ANONYMOUS.
		String[][] operatorAndType = { { "46000", "TYPE1" }, { "46002", "TYPE1" }, { "46001", "TYPE2" },
				{ "46003", "TYPE3" }, { "31026", "ANONYMOUS" } };
		for (String[] expected : operatorAndType) {
			shadowOf(telephony).setSimOperator(expected[0]);
			// Cleared so that index 0 is the setAccount line and index 1 is setAccountType, e.g.
			// "setAccountType, <id>, TYPE2" for 46001.
			ShadowLog.clear();
			Launch.call(activity, "setTGUserData");
			String report = ShadowLog.getLogsForTag("TalkingDataGA").get(1).msg;
			assertTrue(expected[0] + " gave " + report, report.endsWith(", " + expected[1]));
		}
	}

	@Test
	public void paidPurchaseSavesAdFreeAndTellsTheGame() throws Exception {
		SDKCore.answerPaidForTest(true);
		// Index 1 is the SKU riptideracing_499; the looper idle inside Launch.call lets the
		// billing handler's message run.
		Launch.call(launch(), "purchase 1");

		assertTrue(logged("TalkingDataGA", "onEvent, pay_touch_riptideracing_499"));
		assertTrue(logged("Unity", "UnitySendMessage AndroidManger.onPurcaseSuccess(riptideracing_499)"));
		assertTrue(logged("TalkingDataGA", "onEvent, pay_success_riptideracing_499"));
		// A new activity reloads adFree from preferences, which shows the paid purchase was saved.
		assertEquals(1, launch().isAdFree);
	}

	@Test
	public void unpaidGrantsNothingAndPaidSkuZeroLeavesAdFreeOff() throws Exception {
		RiptideRacingActivity activity = launch();
		Launch.call(activity, "purchase 1");
		assertTrue(logged("TalkingDataGA", "onEvent, pay_touch_riptideracing_499"));
		// With the default unpaid answer, SDKCore calls onErrorResponse, so nothing is sent to the
		// game.
		assertTrue(ShadowLog.getLogsForTag("Unity").isEmpty());
		assertEquals(0, launch().isAdFree);

		SDKCore.answerPaidForTest(true);
		Launch.call(activity, "purchase 0");
		assertTrue(logged("Unity", "UnitySendMessage AndroidManger.onPurcaseSuccess(riptideracing_199)"));
		// A paid purchase of index 0 reaches the game but does not save adFree.
		assertEquals(0, launch().isAdFree);
	}

	@Test
	public void hideFakeLoadingHidesTheCover() throws Exception {
		RiptideRacingActivity activity = launch();
		Launch.call(activity, "internalHideFakeLoading");
		assertEquals(View.GONE, activity.findViewById(R.id.fake_loading).getVisibility());
	}

	@Test
	public void featureViewShowsTheBannerWithAFreshLoadAndHidesIt() throws Exception {
		RiptideRacingActivity activity = launch();
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The banner is the first child of the container added last to the content view.
		View banner = ((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(0);
		// Cleared so that onAdLoaded can only come from the show call, which proves a new load was
		// made.
		ShadowLog.clear();

		Launch.call(activity, "internalShowFeatureView 1");
		assertTrue(banner.isShown());
		assertTrue(logged("crazyAds", "BannerAds::onAdLoaded"));

		Launch.call(activity, "internalHideFeatureView");
		assertEquals(View.GONE, banner.getVisibility());
	}

	@Test
	public void fullScreenShowsTheLoadedInterstitialOrStartsALoad() throws Exception {
		RiptideRacingActivity activity = launch();
		ShadowLog.clear();
		Launch.call(activity, "interalShowFullScreen");
		assertTrue(logged("crazyAds", "Interstitial::onAdOpened"));

		// as after a failed load
		Field loaded = Ads.class.getDeclaredField("isInterstitialAdLoaded");
		loaded.setAccessible(true);
		loaded.setBoolean(null, false);
		ShadowLog.clear();
		Launch.call(activity, "interalShowFullScreen");
		assertTrue(logged("crazyAds", "Interstitial::onAdLoaded"));
		assertFalse(logged("crazyAds", "Interstitial::onAdOpened"));
	}

	@Test
	public void videoAdPlaysAndTheGameIsRewarded() throws Exception {
		RiptideRacingActivity activity = launch();
		// the game asks from its own thread
		Method canShow = RiptideRacingActivity.class.getDeclaredMethod("canShowUnityAds");
		canShow.setAccessible(true);
		FutureTask<Object> fromGame = new FutureTask<Object>(() -> canShow.invoke(activity));
		new Thread(fromGame).start();
		while (!fromGame.isDone()) {
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(true, fromGame.get());
		assertEquals(true, Launch.call(activity, "canShowUnityAds"));
		Launch.call(activity, "internalShowUnityAds");
		assertTrue(logged("Unity", "UnitySendMessage GameManager.onVideoCompleted(TRUE)"));
	}

	@Test
	public void showTotalToastsTheText() throws Exception {
		// Arguments are split on commas only, so "Best: 42" reaches the method as one String.
		Launch.call(launch(), "internalShowTotal Best: 42");
		assertEquals("Best: 42", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void leftTimeCountsMillisecondsSinceStart() throws Exception {
		RiptideRacingActivity activity = launch();
		// The 50 ms sleep sets the lower bound; 60000 only rules out a clock taken from somewhere
		// other than the start.
		Thread.sleep(50);
		float leftTime = (Float) Launch.call(activity, "internalGetLeftTime");
		assertTrue("left time " + leftTime, leftTime >= 50 && leftTime < 60000);
	}

	@Test
	public void eventsPauseAndResumeReachAnalyticsAndAds() throws Exception {
		ActivityController<RiptideRacingActivity> controller = Robolectric.buildActivity(RiptideRacingActivity.class)
				.setup();
		Launch.call(controller.get(), "startEventByStr race_start");
		assertTrue(logged("TalkingDataGA", "onEvent, race_start"));

		controller.pause();
		assertTrue(logged("TalkingDataGA", "onPause, RiptideRacingActivity"));
		assertTrue(logged("AdMob", "banner paused"));

		// Cleared so the resume lines cannot come from the resume done during setup().
		ShadowLog.clear();
		controller.resume();
		assertTrue(logged("TalkingDataGA", "onResume, RiptideRacingActivity"));
		assertTrue(logged("AdMob", "banner resumed"));
	}
}
