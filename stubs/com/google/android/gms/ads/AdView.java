// Stand-in for Google Mobile Ads' banner view, an ad service that can't be had here: it shows nothing;
// a load reports a loaded ad to its listener on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
	private AdListener adListener;

	public AdView(Context context) {
		super(context);
	}

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdListener(AdListener listener) {
		adListener = listener;
	}

	public void loadAd(AdRequest request) {
		AdListener listener = adListener;
		if (listener != null) {
			new Handler(Looper.getMainLooper()).post(listener::onAdLoaded);
		}
	}

	public void pause() {
	}

	public void resume() {
	}

	public void destroy() {
	}
}
