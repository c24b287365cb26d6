package com.braretix.paintrack.activities;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.List;

import backup.BackupManager;
import handlers.StartupTask;

/**
 * The splash screen's billing check: once billing is set up it asks for the purchases made, stores
 * an unlock that billing reports as bought, then starts the database housekeeping that hands on to
 * the main screen. Without billing the housekeeping starts all the same.
 */
public final class SplashConnectionListener implements BillingClientStateListener, PurchasesResponseListener {
    public final SplashScreenActivity activity;

    public SplashConnectionListener(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        // The billing client is kept in this field. When it is null, the purchase query is skipped
        // and startup goes on.
        BillingClient client = activity.appOpenAd;
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && client != null) {
            // "inapp" asks for one-time products, the kind the unlock is.
            client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("inapp").build(), this);
        } else {
            // A failed setup still starts StartupTask, so the splash screen always moves on.
            new StartupTask(activity, activity).execute(new String[0]);
        }
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            // Only a PURCHASED state stores the unlock. A pending purchase leaves it unset.
            if (purchase.getProducts().contains("paintrack_full_unlock") && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                // The application context is used because the stored flag outlives this activity.
                BackupManager.onUnlockPurchased(activity.getApplicationContext());
            }
        }
        // Runs once after the list is checked, whether or not an unlock was found.
        new StartupTask(activity, activity).execute(new String[0]);
    }

    @Override
    public final void onBillingServiceDisconnected() {
    }
}
