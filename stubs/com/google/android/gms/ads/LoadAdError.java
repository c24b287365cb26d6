// Stand-in for Google Mobile Ads' load failure (see AdView).
package com.google.android.gms.ads;

public class LoadAdError {
	LoadAdError() {
	}
}
