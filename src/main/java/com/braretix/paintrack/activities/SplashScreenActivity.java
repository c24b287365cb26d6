package com.braretix.paintrack.activities;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;

import com.braretix.paintrack.R;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.ads.MobileAds;

import java.util.Calendar;
import java.util.List;

import handlers.AdsInitListener;

/**
 * Entry screen that starts ad initialisation and connects a billing client each time it resumes.
 */
public class SplashScreenActivity extends Activity implements PurchasesUpdatedListener {

    public static final int DEFAULT_VALUE = 0;
    public BillingClient appOpenAd;
    public long startTimeMillis;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        // The start time is kept so later steps can measure how long the splash has been shown.
        this.startTimeMillis = Calendar.getInstance().getTimeInMillis();

        // Each start counts towards the social-media and feedback prompts, which the library shows
        // once their counts are reached; their "later" buttons set the counts back to 0.
        SharedPreferences socialPrefs = getSharedPreferences("SOCIAL_MEDIA_CHECK", MODE_PRIVATE);
        socialPrefs.edit().putInt("LAUNCH_SOCIAL_MEDIA_COUNT_KEY", socialPrefs.getInt("LAUNCH_SOCIAL_MEDIA_COUNT_KEY", 0) + 1).apply();
        SharedPreferences feedbackPrefs = getSharedPreferences("FEEDBACK_CHECK", MODE_PRIVATE);
        feedbackPrefs.edit().putInt("LAUNCH_COUNT_KEY", feedbackPrefs.getInt("LAUNCH_COUNT_KEY", 0) + 1).apply();

        //initialise ads
        AdsInitListener initListener = new AdsInitListener();
        MobileAds.initialize(this, initListener);

        TextView textView = findViewById(R.id.database_update_textfield);
        ProgressBar progressBar = findViewById(R.id.database_update_progress_bar);

    }

    //release the client if it is still connected
    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (appOpenAd != null && appOpenAd.isReady()) {
            appOpenAd.endConnection();
            appOpenAd = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // A new client is created on every resume; onDestroy only releases the most recent one,
        // and only while it is connected.
        this.appOpenAd = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();

        this.appOpenAd.startConnection(new SplashConnectionListener(SplashScreenActivity.this));
    }

    @Override
    public final void onPurchasesUpdated(BillingResult pMe, List pList) {

    }
}
