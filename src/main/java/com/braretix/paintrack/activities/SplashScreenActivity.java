package com.braretix.paintrack.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SplashConnectionListener;

import com.braretix.paintrack.R;

import i2.ResultInfo;
import i2.ServiceClient;
import i2.UnlockDialogListener;

import java.util.Calendar;
import java.util.List;

import handlers.AdsInitListener;

import w3.MobileAdsManager;

/**
 * Entry screen that starts ad initialisation and connects a ServiceClient each time it resumes.
 */
public class SplashScreenActivity extends Activity implements UnlockDialogListener {

    public static final int DEFAULT_VALUE = 0;
    public ServiceClient appOpenAd;
    public long startTimeMillis;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        // The start time is kept so later steps can measure how long the splash has been shown.
        this.startTimeMillis = Calendar.getInstance().getTimeInMillis();

        //initialise ads
        AdsInitListener initListener = new AdsInitListener();
        MobileAdsManager.getInstance().initialize(this, null, initListener);

        TextView textView = findViewById(R.id.database_update_textfield);
        ProgressBar progressBar = findViewById(R.id.database_update_progress_bar);

    }

    //release the client if it is still connected
    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (appOpenAd != null && appOpenAd.isConnected()) {
            appOpenAd.disconnect();
            appOpenAd = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // A new client is created on every resume; onDestroy only releases the most recent one,
        // and only while it is connected.
        this.appOpenAd = new ServiceClient(this, this, true);

        this.appOpenAd.connect(new SplashConnectionListener(SplashScreenActivity.this));
    }

    @Override
    public final void onResult(ResultInfo pMe, List pList) {

    }
}
