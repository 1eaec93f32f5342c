package com.doodlemobile.gamecenter.billing;

/**
 * One product of the store, named by its SKU. The game says in onPurchaseSuccess what a
 * completed purchase grants.
 */
public abstract class Goods {
	/**
	 * Package-private so Store can read it to log which SKU is bought.
	 */
	final String sku;

	public Goods(String sku) {
		this.sku = sku;
	}

	public abstract void onPurchaseSuccess();
}
