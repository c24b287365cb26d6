package com.braretix.paintrack.activities;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import com.braretix.paintrack.R;
import com.braretix.paintrack.data.PaintRepository;
import com.google.android.gms.common.api.j_2;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.CompoundBarcodeView;

import f.a1_2;

import barcode.TorchActivity;

import x.k_2;

public class RapidScanActivity extends TorchActivity {

    public static final int NO_SELECTION = 0;

    public final d.a_2 scanCallback = new d.a_2(this, 17);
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
        d.a_2 callback = scanCallback;
        BarcodeView barcodeView = compoundView.a;
        j_2 wrappedCallback = new j_2(22, compoundView, callback);
        // The view is set to decode continuously, so many codes can be scanned without restarting,
        // and every result goes through the wrapped callback.
        barcodeView.F = 3;
        barcodeView.G = wrappedCallback;
        barcodeView.h();

        // The repository is taken after the scanner starts; scan results that need the database
        // depend on it.
        paintDatabase = PaintRepository.getInstance(RapidScanActivity.this);
    }

    @Override
    public final void onResume() {

        super.onResume();

        a1_2 actionBar = u();

        if (actionBar != null) {

            int toolColor = k_2.getColor(this, R.color.toolColor_scan);
            actionBar.S(new ColorDrawable(toolColor));
        }
    }
}
