package com.braretix.paintrack.activities;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import com.braretix.paintrack.R;
import com.braretix.paintrack.data.PaintRepository;
import com.journeyapps.barcodescanner.CompoundBarcodeView;

import androidx.appcompat.app.ActionBar;

import barcode.RapidScanCallback;
import barcode.TorchActivity;

import androidx.core.content.ContextCompat;

public class RapidScanActivity extends TorchActivity {

    public static final int NO_SELECTION = 0;

    public final RapidScanCallback scanCallback = new RapidScanCallback(this);
    public PaintRepository paintDatabase;

    /**
     * Close button handler, presumably wired up from the layout.
     */
    public void end(View view) {

        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_rapid_scan);
        CompoundBarcodeView compoundView = (CompoundBarcodeView) findViewById(R.id.barcode_scanner);
        scannerView = compoundView;

        // Decode continuously, passing results through the wrapped scan callback
        // The view is set to decode continuously, so many codes can be scanned without restarting,
        // and every result goes through the wrapped callback.
        compoundView.decodeContinuous(scanCallback);

        // The repository is taken after the scanner starts; scan results that need the database
        // depend on it.
        paintDatabase = PaintRepository.getInstance(RapidScanActivity.this);
    }

    @Override
    public final void onResume() {

        super.onResume();

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {

            int toolColor = ContextCompat.getColor(this, R.color.toolColor_scan);
            actionBar.setBackgroundDrawable(new ColorDrawable(toolColor));
        }
    }
}
