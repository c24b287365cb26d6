package barcode;

import android.widget.Toast;

import com.braretix.paintrack.activities.RapidScanActivity;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;

import paintmodel.PaintInfo;

/**
 * The rapid scan's decode callback: a scanned code is looked up among the catalogue's barcodes and
 * its paint put on the scan list; a code with no paint is reported.
 */
public final class RapidScanCallback implements BarcodeCallback {
	public final RapidScanActivity activity;
	// The scanner decodes continuously, so a code that stays in view is taken only once.
	public String lastBarcode;

	public RapidScanCallback(RapidScanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void barcodeResult(BarcodeResult result) {
		String barcode = result.getText();
		// A null text or a repeat of the last code is ignored. After a different code is scanned,
		// the same code is taken again.
		if (barcode == null || barcode.equals(lastBarcode)) {
			return;
		}
		// Set before the lookup, so an unknown code is also reported only once while it stays in
		// view.
		lastBarcode = barcode;
		// For a paint with no user_paints row yet, both subselects give NULL, so count and
		// wishlist start as NULL.
		PaintInfo paint = activity.paintDatabase.findPaintByBarcode(barcode);
		if (paint == null) {
			Toast.makeText(activity, "No matching barcode found", Toast.LENGTH_SHORT).show();
			return;
		}
		// The count and wishlist of the paint are kept.
		activity.paintDatabase.getWritableDatabase().execSQL("INSERT OR REPLACE INTO user_paints (paintid, count, wishlist, scanlist) VALUES (?, (SELECT count FROM user_paints WHERE paintid = ?), (SELECT wishlist FROM user_paints WHERE paintid = ?), 1)",
				new Object[]{paint.id, paint.id, paint.id});
		Toast.makeText(activity, paint.name + " added to the scan list", Toast.LENGTH_SHORT).show();
	}
}
