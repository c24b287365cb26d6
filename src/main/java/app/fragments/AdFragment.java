/*
 * Loads a banner ad into a subclass's layout unless the premium unlock is active, then passes the
 * fragment's pause, resume and destroy on to that banner.
 */
package app.fragments;

import androidx.fragment.app.Fragment;

import android.content.Context;
import android.view.View;


import com.braretix.paintrack.R;
import com.google.android.gms.ads.AdView;

import util.PremiumManager;

import com.google.android.gms.ads.AdRequest;


public abstract class AdFragment extends Fragment {

	public AdView adView;

	/**
	 * Call once the layout holding R.id.adView exists; when ad-free, adView stays null and the
	 * lifecycle overrides below skip the banner entirely.
	 */
	public final void setupAdView(View parent) {
		if (!isAdFree()) {
			adView = parent.findViewById(R.id.adView);

			AdRequest.Builder builder = new AdRequest.Builder();
			AdRequest adRequest = builder.build();
			adView.setAdListener(new BannerAdListener(adView));
			adView.loadAd(adRequest);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (adView != null)
			adView.destroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		if (adView != null)
			adView.pause();
	}  // pause the ad view

	@Override
	public void onResume() {
		super.onResume();
		if (adView != null)
			adView.resume();
    }// resume the ad view

	/**
	 * Returns false while detached, because getActivity() gives no context then.
	 */
	public boolean isAdFree() {
		Context context = getActivity();
		return context != null && PremiumManager.isUnlocked(context.getApplicationContext());
	}
}
