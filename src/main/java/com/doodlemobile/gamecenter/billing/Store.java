package com.doodlemobile.gamecenter.billing;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.dorrovik.motorboat.UCPay;

/**
 * The game's goods, bought through the billing handler: a message whose what is the index of a
 * SKU hands that purchase to the payment SDK through UCPay.
 */
public class Store {
	private static final String TAG = "Store";
	private final Goods[] goods;

	// The 9game SDK checks its own payments, so the public key is not needed here.
	public Store(String base64EncodedPublicKey, Goods[] goods) {
		// The array is kept, not copied, so later changes to it change what an index buys.
		this.goods = goods;
	}

	private final Handler billingHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			// msg.what must be a valid index into goods; any other value throws on the main
			// thread.
			Log.d(TAG, "purchase " + goods[msg.what].sku);
			UCPay.purchaseProduct(msg.what, goods[msg.what]);
		}
	};

	public Handler getBillingHandler() {
		return billingHandler;
	}
}
