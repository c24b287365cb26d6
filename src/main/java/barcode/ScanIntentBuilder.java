package barcode;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.google.zxing.integration.android.IntentIntegrator;

import java.util.HashMap;

/**
 * The parts of a barcode scan request sent from a fragment: the capture screen, its extras, the
 * wanted formats and the request code the scan result comes back under.
 */
public final class ScanIntentBuilder {
	public final Fragment fragment;
	public final Activity activity;
	public final HashMap extras = new HashMap();
	public Class captureActivity;
	public Object barcodeFormats;
	/**
	 * The scan result comes back to the fragment under this code, so the receiver must match on
	 * it.
	 */
	public final int requestCode = IntentIntegrator.REQUEST_CODE;

	public ScanIntentBuilder(Fragment fragment) {
		this.fragment = fragment;
		// Read once here: null if the fragment is not attached when the builder is made.
		this.activity = fragment.getActivity();
	}
}
