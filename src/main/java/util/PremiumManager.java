package util;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.android.billingclient.api.Purchase;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The unlock state and the shared interstitial ad. The unlock is stored only once billing has
 * reported the unlock purchase (BackupManager.onUnlockPurchased).
 */
public final class PremiumManager {

	/**
	 * Shared by every screen. It is null until a load succeeds, and null again after a failed one.
	 */
	public static InterstitialAd interstitialAd;

	private PremiumManager() {
	}

	public static boolean isUnlocked(Context context) {
		// False until the unlock has been stored.
		return context.getSharedPreferences("PREMIUM_PREFERENCES", Context.MODE_PRIVATE).getBoolean("FULL_UNLOCK_PURCHASED", false);
	}

	// isUnlocked under the names the drawer and the sets screen read.
	public static boolean isPremium(Context context) {
		return isUnlocked(context);
	}

	public static boolean hasProVersion(Context context) {
		return isUnlocked(context);
	}

	// A purchase's JSON as billing reports it (the unlock reads its acknowledged flag and token).
	public static JSONObject purchaseJson(Purchase purchase) {
		try {
			return new JSONObject(purchase.getOriginalJson());
		} catch (JSONException e) {
			// Rethrown unchecked, so callers need no JSONException handling.
			throw new IllegalArgumentException(e);
		}
	}

	// Loads the next interstitial into interstitialAd; a failed load leaves it null.
	public static void loadInterstitialAd(Activity activity) {
		// The load is asynchronous: interstitialAd keeps its old value until a callback runs.
		InterstitialAd.load(activity, "ca-app-pub-3940256099942544/1033173712", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
			@Override
			public void onAdLoaded(@NonNull InterstitialAd ad) {
				interstitialAd = ad;
			}

			@Override
			public void onAdFailedToLoad(@NonNull LoadAdError error) {
				interstitialAd = null;
			}
		});
	}
}
