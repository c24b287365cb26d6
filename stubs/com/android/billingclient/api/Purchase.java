// Stand-in for Google Play Billing's purchase (see BillingClient), read from its JSON as the real one is.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Purchase {
	private final JSONObject json;

	public static final class PurchaseState {
		public static final int PURCHASED = 1;
		public static final int PENDING = 2;
	}

	/**
	 * Unlike Play Billing's, takes no signature and rethrows JSONException as
	 * IllegalArgumentException.
	 */
	public Purchase(String jsonPurchaseInfo) {
		try {
			json = new JSONObject(jsonPurchaseInfo);
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
	}

	public String getOriginalJson() {
		return json.toString();
	}

	public List<String> getProducts() {
		List<String> products = new ArrayList<>();
		if (json.has("productId")) {
			products.add(json.optString("productId"));
		}
		return products;
	}

	// The JSON's purchaseState 4 is pending, any other value purchased.
	public int getPurchaseState() {
		return json.optInt("purchaseState", 1) == 4 ? PurchaseState.PENDING : PurchaseState.PURCHASED;
	}

	public String getPurchaseToken() {
		return json.optString("token", json.optString("purchaseToken"));
	}

	public boolean isAcknowledged() {
		return json.optBoolean("acknowledged", true);
	}
}
