package com.braretix.paintrack.activities;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import com.braretix.paintrack.R;
import com.google.android.gms.common.api.j_2;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import barcode.TorchActivity;

import capture.CaptureManager;

import content.ContextCompat;

import scan.ScanCallback;

public class CaptureActionBarActivity extends TorchActivity {
	public CaptureManager captureManager;
	public int scanMode;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Scan mode chooses the action bar colour in onResume; missing or unknown values fall back
		// to the library colour.
		scanMode = getIntent().getIntExtra("ScanMode", 0);
		setContentView(R.layout.activity_capture_action_bar);

		scannerView = findViewById(R.id.zxing_barcode_scanner);

		captureManager = new CaptureManager(this, scannerView);
		captureManager.initializeFromIntent(getIntent(), savedInstanceState);

		// Hook the capture callback into the barcode view and start decoding.
		final CaptureManager manager = captureManager;
		final ScanCallback callback = manager.callback;
		final DecoratedBarcodeView decoratedView = manager.barcodeView;
		final BarcodeView barcodeView = decoratedView.a;
		final j_2 decodeCallback = new j_2(22, decoratedView, callback);
		// The decode callback must be set before decoding starts on the next line.
		barcodeView.F = 2;
		barcodeView.G = decodeCallback;
		barcodeView.h();
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		final CaptureManager manager = captureManager;
		// Flagged as destroyed and its timer and pending handler messages cleared, so nothing runs
		// once the activity is gone.
		manager.destroyed = true;
		manager.timer.cancel();
		manager.handler.removeCallbacksAndMessages(null);
	}

	@Override
	public final void onPause() {
		super.onPause();
		captureManager.pause();
	}

	@Override
	public final void onResume() {
		super.onResume();
		final int color;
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
		captureManager.resume();
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The orientation lock is saved so initializeFromIntent can restore it from the saved
		// state.
		outState.putInt("SAVED_ORIENTATION_LOCK", captureManager.orientationLock);
	}
}
