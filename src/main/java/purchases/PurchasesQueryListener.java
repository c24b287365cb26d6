package purchases;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.ui.UnlockFragment;

import backup.BackupManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

/**
 * Answer to a purchases query. Kind 2 is the library's periodic re-query: an unlock purchase that
 * billing reports as bought is stored again. Kind 3 is the unlock screen's restore.
 */
public final class PurchasesQueryListener implements PurchasesResponseListener {

    /**
     * This is a Fragment for kind 2 and an UnlockFragment for kind 3; any other type makes the
     * cast throw.
     */
    public final Object owner;
    public final int kind;

    public PurchasesQueryListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        // Any kind other than 2 or 3 does nothing.
        if (kind == 2) {
            Context context = ((Fragment) owner).getActivity();
            // A detached fragment or a failed query changes nothing.
            if (context == null || billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                return;
            }
            // Each matching purchase stores the unlock, so repeated queries store it again;
            // pending purchases are skipped.
            for (Purchase purchase : purchases) {
                if (purchase.getProducts().contains("paintrack_full_unlock")
                        && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    // The application context outlives the fragment's activity.
                    BackupManager.onUnlockPurchased(context.getApplicationContext());
                }
            }
        } else if (kind == 3) {
            // Kind 3 is the unlock screen's restore: the purchases go through its purchase handling.
            ((UnlockFragment) owner).onPurchasesUpdated(billingResult, purchases);
        }
    }
}
