package purchases;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

/**
 * Billing listener of the library screen, which keeps a connection only to query purchases: it
 * buys nothing, so setup, disconnection and purchase updates need no action here.
 */
public final class BillingListener implements PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * Purchase updates are ignored here; the screen learns of purchases only by querying.
     */
    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
    }

    /**
     * Nothing reconnects here after a disconnection.
     */
    @Override
    public final void onBillingServiceDisconnected() {
    }
}
