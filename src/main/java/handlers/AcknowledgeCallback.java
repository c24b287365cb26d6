package handlers;

import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

/**
 * Answer to the acknowledgement of the unlock purchase; only logged, since the unlock is already
 * stored.
 */
public final class AcknowledgeCallback implements AcknowledgePurchaseResponseListener {
    public final int kind;

    public AcknowledgeCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        // Only the response code is logged. A failed acknowledgement is not retried here and
        // nothing is undone.
        Log.d("paintRack", "Purchase acknowledged: " + billingResult.getResponseCode());
    }
}
