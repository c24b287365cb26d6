// Stand-in for Google Play Billing, a payment service that can't be had here. It connects and answers
// unpaid: no purchase exists and a purchase flow ends cancelled, unless a test's own call to
// recordPurchase records one. Answers come on the main thread.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
	private static final List<Purchase> RECORDED = new ArrayList<>();
	private final Handler main = new Handler(Looper.getMainLooper());
	private final PurchasesUpdatedListener listener;
	private boolean ready;

	public static final class BillingResponseCode {
		public static final int SERVICE_DISCONNECTED = -1;
		public static final int OK = 0;
		public static final int USER_CANCELED = 1;
	}

	BillingClient(PurchasesUpdatedListener listener) {
		this.listener = listener;
	}

	public static Builder newBuilder(Context context) {
		return new Builder();
	}

	// For tests only: records that the product was bought, as a real purchase would.
	public static void recordPurchase(String productId) {
		synchronized (RECORDED) {
			RECORDED.add(new Purchase("{\"productId\":\"" + productId + "\",\"purchaseState\":0,\"purchaseToken\":\"token-" + productId + "\",\"acknowledged\":false}"));
		}
	}

	public static void clearRecordedPurchases() {
		synchronized (RECORDED) {
			RECORDED.clear();
		}
	}

	private static List<Purchase> recorded(String productId) {
		List<Purchase> purchases = new ArrayList<>();
		synchronized (RECORDED) {
			for (Purchase purchase : RECORDED) {
				if (productId == null || purchase.getProducts().contains(productId)) {
					purchases.add(purchase);
				}
			}
		}
		return purchases;
	}

	private static BillingResult result(int code) {
		return new BillingResult(code, "");
	}

	public void startConnection(BillingClientStateListener stateListener) {
		// Ready at once, with OK posted and no service bound, unlike Google Play Billing, which
		// connects to the Play Store service.
		ready = true;
		main.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK)));
	}

	public void endConnection() {
		ready = false;
	}

	public boolean isReady() {
		return ready;
	}

	public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener detailsListener) {
		if (!ready) {
			main.post(() -> detailsListener.onSkuDetailsResponse(result(BillingResponseCode.SERVICE_DISCONNECTED), null));
			return;
		}
		List<SkuDetails> details = new ArrayList<>();
		for (String sku : params.skus) {
			details.add(new SkuDetails(sku));
		}
		main.post(() -> detailsListener.onSkuDetailsResponse(result(BillingResponseCode.OK), details));
	}

	// The purchase screen: unpaid it ends cancelled; a recorded purchase of the product is delivered.
	public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
		if (!ready) {
			return result(BillingResponseCode.SERVICE_DISCONNECTED);
		}
		List<Purchase> purchases = recorded(params.skuDetails.getSku());
		if (purchases.isEmpty()) {
			main.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null));
		} else {
			main.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.OK), purchases));
		}
		return result(BillingResponseCode.OK);
	}

	public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener ackListener) {
		// The token in params is ignored, and no recorded purchase is marked acknowledged.
		main.post(() -> ackListener.onAcknowledgePurchaseResponse(result(ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED)));
	}

	public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
		if (!ready) {
			main.post(() -> responseListener.onQueryPurchasesResponse(result(BillingResponseCode.SERVICE_DISCONNECTED), new ArrayList<>()));
			return;
		}
		// Every recorded purchase comes back, whatever product type the params asked for.
		List<Purchase> purchases = recorded(null);
		main.post(() -> responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK), purchases));
	}

	public static final class Builder {
		private PurchasesUpdatedListener listener;

		public Builder setListener(PurchasesUpdatedListener listener) {
			this.listener = listener;
			return this;
		}

		public Builder enablePendingPurchases() {
			return this;
		}

		/**
		 * Checks neither the listener nor enablePendingPurchases, both of which the real builder
		 * requires.
		 */
		public BillingClient build() {
			return new BillingClient(listener);
		}
	}
}
