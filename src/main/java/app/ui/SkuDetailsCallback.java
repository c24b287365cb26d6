package app.ui;

import android.app.Activity;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

/**
 * Answer to the unlock screen's product query: with the unlock product found it starts the
 * purchase flow, whose result comes to UnlockFragment.onPurchasesUpdated; otherwise it tells the
 * user. Either way the screen takes taps again.
 */
public final class SkuDetailsCallback implements SkuDetailsResponseListener {
    public final UnlockFragment fragment;
    public final int kind;

    public SkuDetailsCallback(UnlockFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        // getActivity() is null once the fragment is detached. Then no purchase flow or message is
        // shown, but the flag below is still cleared.
        Activity activity = fragment.getActivity();
        if (activity != null) {
            // The purchase flow starts only with an OK code and at least one product. An error, a
            // null list or an empty list all end in the message below.
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null && !skuDetailsList.isEmpty()) {
                // Only the first product of the list is offered for purchase.
                BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(0)).build();
                fragment.billingClient.launchBillingFlow(activity, flowParams);
            } else {
                Toast.makeText(activity, "The unlock could not be found on Google Play. Please try again later.", Toast.LENGTH_SHORT).show();
            }
        }
        // Cleared on every path, including a detached fragment, so the unlock button can start a
        // new query.
        fragment.purchaseInProgress = false;
    }
}
