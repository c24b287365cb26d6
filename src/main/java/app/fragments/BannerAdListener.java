package app.fragments;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * Listener of a banner: the banner shows once an ad has loaded and is hidden when none could be
 * loaded.
 */
public final class BannerAdListener extends AdListener {
	public final AdView adView;

	public BannerAdListener(AdView adView) {
		this.adView = adView;
	}

	@Override
	public final void onAdLoaded() {
		adView.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onAdFailedToLoad(LoadAdError error) {
		// GONE rather than INVISIBLE, so a banner with no ad takes no space in the layout.
		adView.setVisibility(View.GONE);
	}
}
