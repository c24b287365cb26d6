package app.fragments;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.t_2;

import com.braretix.paintrack.R;
import com.google.android.gms.ads.AdView;

import e5.PremiumManager;

import o3.h_2;
import o3.i_2;

import z2.BannerAdListener;

/**
 * Banner host fragment; skips loading any ad when the premium unlock is active, and leaves adView
 * null in that case.
 */
public abstract class AdFragment extends t_2 {

	public AdView adView;

	public final void setupAdView(View parent) {
		if (!isAdFree()) {
			adView = parent.findViewById(R.id.adView);

			h_2 builder = new h_2(0);
			i_2 adRequest = new i_2(builder);
			adView.setAdListener(new BannerAdListener(adView));
			adView.b(adRequest);
		}
	}

	/**
	 * adView is null when ad-free, so every lifecycle forward checks it first.
	 */
	@Override
	public void I() {
		super.I();
		if (adView != null)
			adView.a();
	}

	@Override
	public void N() {
		super.N();
		if (adView != null)
			adView.c();
	}  // pause the ad view

	@Override
	public void Q() {
		super.Q();
		if (adView != null)
			adView.d();
    }// resume the ad view

	/**
	 * Returns false while detached, because s() gives no context then.
	 */
	public boolean isAdFree() {
		Context context = s();
		return context != null && PremiumManager.isUnlocked(context.getApplicationContext());
	}
}
