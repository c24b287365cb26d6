package util;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * The unlock state and the shared interstitial ad. The unlock is stored only once billing has
 * reported the unlock purchase (BackupManager.onUnlockPurchased).
 */
public final class PremiumManager {

	public static InterstitialAd interstitialAd;

	private PremiumManager() {
	}

	public static boolean isUnlocked(Context context) {
		return context.getSharedPreferences("PREMIUM_PREFERENCES", Context.MODE_PRIVATE).getBoolean("FULL_UNLOCK_PURCHASED", false);
	}

	// Loads the next interstitial into interstitialAd; a failed load leaves it null.
	public static void loadInterstitialAd(Activity activity) {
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
