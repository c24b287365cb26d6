/*
 * Barcode-scanning screen built on a ZXing CaptureManager bound to the scanner view. onCreate sets
 * it up from the launching intent and starts decoding, and each lifecycle callback here forwards
 * to it. In this class the "ScanMode" extra only picks the action bar colour.
 */
package com.braretix.paintrack.activities;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import com.braretix.paintrack.R;
import com.journeyapps.barcodescanner.CaptureManager;

import barcode.TorchActivity;

import androidx.core.content.ContextCompat;

public class CaptureActionBarActivity extends TorchActivity {
	public CaptureManager captureManager;
	public int scanMode;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A missing extra gives mode 0, which falls to the library colour in onResume.
		scanMode = getIntent().getIntExtra("ScanMode", 0);
		setContentView(R.layout.activity_capture_action_bar);

		scannerView = findViewById(R.id.zxing_barcode_scanner);

		captureManager = new CaptureManager(this, scannerView);
		// Must come after scannerView is found, because the manager was built around that view.
		captureManager.initializeFromIntent(getIntent(), savedInstanceState);

		// Hook the capture callback into the barcode view and start decoding.
		final CaptureManager manager = captureManager;
		manager.decode();
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		final CaptureManager manager = captureManager;
		manager.onDestroy();
	}

	@Override
	public final void onPause() {
		super.onPause();
		captureManager.onPause();
	}

	@Override
	public final void onResume() {
		super.onResume();
		final int color;
		// Modes 1 and 6 get the colour-tools colour and modes 2 and 3 the sets colour. Any
		// unlisted value, 0 included, gets the library colour.
		switch (scanMode) {
		case 1:
		case 6:
			color = R.color.toolColor_colorTools;
			break;
		case 2:
		case 3:
			color = R.color.toolColor_sets;
			break;
		case 4:
			color = R.color.toolColor_wish_list;
			break;
		case 5:
			color = R.color.toolColor_scan;
			break;
		default:
			color = R.color.toolColor_library;
			break;
		}
		getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, color)));
		captureManager.onResume();
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		captureManager.onSaveInstanceState(outState);
	}
}
