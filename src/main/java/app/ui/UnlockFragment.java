package app.ui;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import backup.BackupManager;
import billing.BillingParams;
import billing.BillingResponse;
import billing.BillingResults;
import billing.ConnectionStateListener;
import billing.PlayBillingClient;
import billing.PurchaseUpdateListener;
import billing.QueryBuilder;
import billing.SkuRequest;
import compat.ActionBarHost;
import compat.AppBar;
import dispatch.SkuDetailsCallback;
import handlers.AcknowledgeCallback;
import queries.SkuDetailsQuery;
import resources.ColorResolver;

import com.android.billingclient.api.Purchase;
import com.braretix.paintrack.R;
import com.google.android.gms.internal.play_billing.zzb;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

// this fragment is for display and management of the app's unlock function
public class UnlockFragment extends Fragment implements View.OnClickListener, PurchaseUpdateListener, ConnectionStateListener {

    /**
     * Unlock screen that buys the full unlock product or restores it from purchases already made.
     */
    public PlayBillingClient billingClient;
    public boolean billingReady;
    /**
     * Caps reconnection attempts at one for each fragment instance.
     */
    public int setupRetryCount = 0;
    public static final int DEFAULT_STATE = 0;
    public boolean purchaseInProgress;
    public Toast statusToast;

    @Override
    public final void F(Bundle savedInstanceState){
        super.F(savedInstanceState);
        FragmentActivity mActivity = s();

        if(mActivity != null){
            this.billingClient = new PlayBillingClient(mActivity, this, true);
            this.billingClient.startConnection(this);
        }
    }

    // this fragment is based on a fairly minimal UI
    @Override
    public final View H(LayoutInflater inflater, ViewGroup container) {

        View v = inflater.inflate(R.layout.fragment_unlock, container, false);

        // add button listeners
        Button unlockButton =  v.findViewById(R.id.unlock_button);
        unlockButton.setOnClickListener(this);

        Button reUnlockButton =  v.findViewById(R.id.reunlock_button);
        reUnlockButton.setOnClickListener(this);

        // return the created fragment's view
        return v;
    }

    @Override
    public final void I(){
        // Sets the fragment's flag directly rather than calling super.
        J = true;

        if(this.billingClient != null && this.billingClient.isReady()){
            this.billingClient.endConnection();
            this.billingClient = null;
        }
    }

    @Override
    public final void Q(){
        J = true;
        Activity currentActivity = s();

        // color the action bar and set the title
        if(currentActivity instanceof ActionBarHost){
            AppBar actionBar = ((ActionBarHost)currentActivity).getAppBar();
            if(actionBar != null){
                actionBar.setBackgroundDrawable(new ColorDrawable(ColorResolver.getColor(currentActivity, R.color.toolColor_else)));
            }

            currentActivity.setTitle(R.string.drawer_unlock);
        }
    }

    @Override
    public final void onPurchasesUpdated(BillingResponse billingResult, List purchases){
        int responseCode = billingResult.responseCode;

        // Response code 0 is success and 1 is a user cancel; everything else counts as a failure
        // below.
        if (responseCode == 0 && purchases != null) {
            if(s() == null){
                return;
            }

            //check if response is for the unlock app sku - only the first matching purchase is handled
            for (Object item : purchases) {
                Purchase purchase = (Purchase) item;
                // A substring match, so any product id containing this text is treated as the
                // unlock.
                if (purchase.b().contains("paintrack_full_unlock")) {
                    //only a completed purchase is acknowledged and unlocked; a pending one is left alone
                    if (purchase.a() == 1) {
                        //acknowledge the purchase if it hasn't already been acknowledged
                        JSONObject purchaseJson = purchase.c;
                        // If the field is missing it counts as acknowledged, so a request is only
                        // sent when the JSON explicitly says false.
                        if (!purchaseJson.optBoolean("acknowledged", true)) {
                            // Falls back from "token" to "purchaseToken"; optString returns an
                            // empty string rather than null, so the check below does not catch a
                            // missing token.
                            String purchaseToken = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));

                            if (purchaseToken == null) {
                                throw new IllegalArgumentException("Purchase token must be set");
                            }

                            BillingParams acknowledgePurchaseParams = new BillingParams(0);
                            acknowledgePurchaseParams.purchaseToken = purchaseToken;

                            // provide request to acknowledge purchase
                            this.billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgeCallback(0));
                        }

                        // Unlock state is stored before the restart notice is shown, so the
                        // relaunched app starts unlocked.
                        BackupManager.onUnlockPurchased(s().getApplicationContext());

                        //signal up front that the restart needs to occur
                        Activity newActivity = s();
                        if (newActivity != null) {
                            // The notice is posted to the UI thread because billing callbacks may
                            // arrive on another thread.
                            newActivity.runOnUiThread(new RestartNoticeRunnable(this, newActivity, "Purchase successful", "The paintRack app will now restart to unlock your purchase.", 0));
                        }
                    }
                    break;
                }
            }
        } else if (responseCode == 1) {
            //user has canceled - either through back button or "cancel" on the google play card
            if(s() != null){
                Toast.makeText(s(), "You have canceled the process. Please try again later.", Toast.LENGTH_SHORT).show();
            }
        } else {
            if (s() != null) {
                // Handle any other error codes.
                Toast.makeText(s(), "The purchase process has failed. Please try again later.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onBillingSetupFinished(BillingResponse billingResult) {
        if (billingResult.responseCode == 0) {
            Log.d("paintRack", "In-app Billing is set up OK");
            this.billingReady = true;
        } else {
            Log.d("paintRack", "In-app Billing setup failed" + billingResult);
            this.billingReady = false;
        }
    }

    @Override
    public final void retryBillingSetup() {
        // Marks billing as not ready until setup finishes again.
        this.billingReady = false;

        // only try to reconnect once
        if(this.setupRetryCount < 1){
            this.setupRetryCount++;
            this.billingClient.startConnection(this);
        }
    }

    @Override
    public final void onClick(final View v){
        // Ignores further taps while a purchase flow is already running.
        if(this.purchaseInProgress){
            return;
        }

        String buttonType = (String)v.getTag();

        // protection against interacting with the server before purchases can be made
        if(!this.billingReady && this.billingClient.isReady()){
            Toast.makeText(s(), "The in-app purchase mechanism is not successfully set up. Please try again later.", Toast.LENGTH_SHORT).show();
            return;
        }

        if(buttonType.equals("unlock")){

            // Set before the query is issued, so a second tap cannot start another purchase.
            this.purchaseInProgress = true;

            List<String> skuList = new ArrayList<>();
            skuList.add("paintrack_full_unlock");

            ArrayList<String> skuStringList = new ArrayList<>(skuList);
            PlayBillingClient billingClient = this.billingClient;
            SkuDetailsCallback querySkuDetailsListener = new SkuDetailsCallback(this,18);

            if (!billingClient.isReady()) {
                // Reports the disconnection through the callback so the UI follows the same path
                // as a failed query.
                querySkuDetailsListener.onSkuDetailsResponse(BillingResults.SERVICE_DISCONNECTED, null);
            } else if (TextUtils.isEmpty("inapp")) {
                zzb.zzj("BillingClient", "Please fix the input params. SKU type can't be empty.");

                querySkuDetailsListener.onSkuDetailsResponse(BillingResults.EMPTY_SKU_TYPE, null);
            } else {
                ArrayList<SkuRequest> skusList = new ArrayList<>();
                for (String sku : skuStringList) {
                    if (TextUtils.isEmpty(sku)) {
                        // An empty SKU is a programming error and throws instead of being
                        // reported.
                        throw new IllegalArgumentException("SKU must be set.");
                    }
                    skusList.add(new SkuRequest(sku));
                }

                // query the sku details with a 30 second timeout
                if (billingClient.executeAsync(new SkuDetailsQuery(billingClient, "inapp", skusList, querySkuDetailsListener), 30000L,
                        new androidx.activity.e_2(querySkuDetailsListener, 17), billingClient.getHandler()) == null) {
                    // A null return means the async task could not be scheduled, so the listener
                    // gets the current connection result.
                    querySkuDetailsListener.onSkuDetailsResponse(billingClient.getConnectionResult(), null);
                }
            }
        }else if(buttonType.equals("reunlock")){
            this.statusToast = Toast.makeText(s(), "Querying Google Play for existing purchases...", Toast.LENGTH_SHORT);
            this.statusToast.show();

            QueryBuilder queryPurchaseBuilder = new QueryBuilder();
            queryPurchaseBuilder.productType = "inapp";
            BillingParams queryPurchaseParams = queryPurchaseBuilder.build();

            // Restores an earlier purchase; results arrive through the callback.
            this.billingClient.queryPurchases(queryPurchaseParams, new com.google.firebase.crashlytics.b_2(this, 3));
        }
    }
}
