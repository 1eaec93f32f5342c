package com.dorrovik.motorboat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;

import com.ninegame.payment.sdk.SDKCore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RiptideRacingActivityTest {

	private static RiptideRacingActivity launch() {
		return Robolectric.buildActivity(RiptideRacingActivity.class).setup().get();
	}

	private static boolean logged(String tag, String message) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.equals(message)) {
				return true;
			}
		}
		return false;
	}

	@After
	public void answerUnpaidAgain() {
		SDKCore.answerPaidForTest(false);
	}

	@Test
	public void startShowsLoadingCoverOverGameViewWithManifestAnalyticsAndSavedAdFree() {
		assertTrue(logged("TalkingDataGA", "init, appId: YOUR_TD_APP_ID, channel: YOUR_TD_CHANNEL"));
		RuntimeEnvironment.getApplication().getSharedPreferences("Riptide_Racing", 0).edit()
				.putInt("adFree", 1).commit();

		RiptideRacingActivity activity = launch();

		View cover = activity.findViewById(R.id.fake_loading);
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(cover.isShown());
		assertTrue(content.indexOfChild(cover) > content.indexOfChild(content.getChildAt(0)));
		assertEquals(1, activity.isAdFree);
	}

	@Test
	public void simOperatorChoosesAccountType() throws Exception {
		RiptideRacingActivity activity = launch();
		TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		String[][] operatorAndType = { { "46000", "TYPE1" }, { "46002", "TYPE1" }, { "46001", "TYPE2" },
				{ "46003", "TYPE3" }, { "31026", "ANONYMOUS" } };
		for (String[] expected : operatorAndType) {
			shadowOf(telephony).setSimOperator(expected[0]);
			ShadowLog.clear();
			Launch.call(activity, "setTGUserData");
			String report = ShadowLog.getLogsForTag("TalkingDataGA").get(1).msg;
			assertTrue(expected[0] + " gave " + report, report.endsWith(", " + expected[1]));
		}
	}

	@Test
	public void paidPurchaseSavesAdFreeAndTellsTheGame() throws Exception {
		SDKCore.answerPaidForTest(true);
		Launch.call(launch(), "purchase 1");

		assertTrue(logged("TalkingDataGA", "onEvent, pay_touch_riptideracing_499"));
		assertTrue(logged("Unity", "UnitySendMessage AndroidManger.onPurcaseSuccess(riptideracing_499)"));
		assertTrue(logged("TalkingDataGA", "onEvent, pay_success_riptideracing_499"));
		assertEquals(1, launch().isAdFree);
	}

	@Test
	public void unpaidGrantsNothingAndPaidSkuZeroLeavesAdFreeOff() throws Exception {
		RiptideRacingActivity activity = launch();
		Launch.call(activity, "purchase 1");
		assertTrue(logged("TalkingDataGA", "onEvent, pay_touch_riptideracing_499"));
		assertTrue(ShadowLog.getLogsForTag("Unity").isEmpty());
		assertEquals(0, launch().isAdFree);

		SDKCore.answerPaidForTest(true);
		Launch.call(activity, "purchase 0");
		assertTrue(logged("Unity", "UnitySendMessage AndroidManger.onPurcaseSuccess(riptideracing_199)"));
		assertEquals(0, launch().isAdFree);
	}
}
