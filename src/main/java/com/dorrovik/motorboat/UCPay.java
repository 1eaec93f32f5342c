/*
 * Drives in-app payment through the ninegame SDK using only static state. initUCPay has to run
 * first, because it stores the Activity that pay, onPayResult and onDestroy cast and use.
 * purchaseProduct records the product and Goods, then starts a payment. The shared listener
 * answers that payment, and onPayResult ends it and, on success, calls the Goods back on the UI
 * thread.
 */
package com.dorrovik.motorboat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.doodlemobile.gamecenter.billing.Goods;
import com.ninegame.payment.sdk.Response;
import com.ninegame.payment.sdk.SDKCallbackListener;
import com.ninegame.payment.sdk.SDKCore;
import com.ninegame.payment.sdk.SDKError;

public class UCPay {
	private static Context mContext;
	private static final String appId = "YOUR_APP_ID";
	private static final String appName = "Powerboat Racing";
	private static Goods mGoods;
	private static String m_payCode;
	private static int m_sku_id;
	private static String TAG = "crazyUCPay";
	/**
	 * True only between purchaseProduct and the first pay result. The listener ignores results
	 * that arrive while it is false, so a repeated callback cannot deliver a purchase twice.
	 */
	private static boolean isPaying = false;

	/**
	 * The same listener serves both SDK initialisation and payment. Only a successful pay-type
	 * response counts as a purchase.
	 */
	private static SDKCallbackListener mSDKCallbackListener = new SDKCallbackListener() {
		@Override
		public void onSuccessful(int code, Response response) {
			Log.d(TAG, "SDKCallbackListener,onSuccessful," + code);
			if (response.getType() == Response.LISTENER_TYPE_INIT) {
				Log.d(TAG, "LISTENER_TYPE_INIT");
			} else if (response.getType() == Response.LISTENER_TYPE_PAY) {
				Log.d(TAG, "LISTENER_TYPE_PAY00");
				if (isPaying) {
					response.setMessage("00");
					onPayResult(true);
					RiptideRacingActivity.startEventByStr("pay_success_"
							+ RiptideRacingActivity.SKU_ID[m_sku_id]);
				}
			}
		}

		@Override
		public void onErrorResponse(SDKError error) {
			Log.d(TAG, "onErrorResponse, " + error.getMessage() + "," + error.getCode());

			if (isPaying) {
				onPayResult(false);
			}
		}
	};

	public static void initUCPay(Context context) {
		mContext = context;

		Intent intent = new Intent();
		intent.putExtra("app_id", appId);
		try {
			SDKCore.initSDK((Activity) mContext, intent, mSDKCallbackListener);
		} catch (SDKError e) {
			Log.d(TAG, "initUCPay error");
			e.printStackTrace();
		}
	}

	/**
	 * Maps an index from 0 to 5 to the product code sent as product_id. Any other index leaves
	 * m_payCode null.
	 */
	private static void setPayData(int sku_id) {
		switch (sku_id) {
		case 0:
			m_payCode = "09287ed1a225495ab3e1e6a9417440a5";
			break;
		case 1:
			m_payCode = "799376df0bd84089800c8938d2cd626d";
			break;
		case 2:
			m_payCode = "b8265d1c313041f5ae223805e89b6d85";
			break;
		case 3:
			m_payCode = "b7b02ff49cb44268b503bb4b2da6a3ca";
			break;
		case 4:
			m_payCode = "2874eda744ab44c0b0058165f7a3e5ef";
			break;
		case 5:
			m_payCode = "c353bdcdd81a4fc0b78078bccf4e65f0";
			break;
		default:
			m_payCode = null;
			break;

		}
	}

	/**
	 * Clears isPaying before anything else, so later callbacks are ignored. On success, the stored
	 * Goods is invoked on the UI thread. A failure only clears the flag.
	 */
	private static void onPayResult(final boolean result) {
		Log.d(TAG, "onPayResult," + result);
		isPaying = false;

		((Activity) mContext).runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if (result) {
					mGoods.onPurchaseSuccess();
				}
			}
		});
	}

	/**
	 * For example, sku_id 2 logs the event "pay_touch_riptideracing_999", and a later success logs
	 * "pay_success_riptideracing_999". An index outside 0 to 5 throws when SKU_ID is indexed,
	 * inside the try block, so it ends as onPayResult(false).
	 */
	public static void purchaseProduct(int sku_id, Goods goods) {
		mGoods = goods;
		m_sku_id = sku_id;
		setPayData(sku_id);
		Log.d(TAG, "m_sku_id = " + m_sku_id + ", m_payCode = " + m_payCode);
		Intent intent = new Intent();
		intent.putExtra("app_name", appName);
		intent.putExtra("product_id", m_payCode);
		try {
			isPaying = true;
			RiptideRacingActivity.startEventByStr("pay_touch_"
					+ RiptideRacingActivity.SKU_ID[sku_id]);
			SDKCore.pay((Activity) mContext, intent, mSDKCallbackListener);
		} catch (Exception e) {
			onPayResult(false);
			e.printStackTrace();
		}
	}

	public static void onResume() {

	}

	public static void onDestroy() {
		// Needs initUCPay to have run, since it uses the stored context as the Activity.
		SDKCore.exitSDK((Activity) mContext);
	}
}
