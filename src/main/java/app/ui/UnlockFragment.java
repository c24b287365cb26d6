/*
 * Shows the unlock screen and runs its in-app purchase flow through one billing client. onCreate
 * builds the client with this fragment as both purchase listener and connection listener, and the
 * setup result sets billingReady. A click on the unlock button asks for the unlock product's
 * details through SkuDetailsCallback, while the reunlock button asks for existing in-app purchases
 * through PurchasesQueryListener. Completed purchases arrive in onPurchasesUpdated, which
 * acknowledges them when needed, records the unlock with BackupManager and hands a restart message
 * to TaskRunnable.
 */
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;


import backup.BackupManager;
import handlers.AcknowledgeCallback;
import purchases.PurchasesQueryListener;
import util.PremiumManager;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetailsParams;
import com.braretix.paintrack.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

// this fragment is for display and management of the app's unlock function
public class UnlockFragment extends Fragment implements View.OnClickListener, PurchasesUpdatedListener, BillingClientStateListener {

    public BillingClient billingClient;
    /**
     * Set only by onBillingSetupFinished and cleared again on disconnect; onClick reads it before
     * talking to the store.
     */
    public boolean billingReady;
    /**
     * Counts reconnect attempts over the fragment's lifetime; nothing in this class resets it.
     */
    public int setupRetryCount = 0;
    public static final int DEFAULT_STATE = 0;
    /**
     * Once true, every later click returns at once; only the unlock branch sets it.
     */
    public boolean purchaseInProgress;
    public Toast statusToast;

    @Override
    public final void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        FragmentActivity mActivity = getActivity();

        if(mActivity != null){
            // Without an activity no client is built, and the later billing calls in this class
            // use the field directly.
            this.billingClient = BillingClient.newBuilder(mActivity).setListener(this).enablePendingPurchases().build();
            this.billingClient.startConnection(this);
        }
    }

    // this fragment is based on a fairly minimal UI
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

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
    public final void onDestroy(){
        super.onDestroy();

        // The connection is only ended when the client reports ready, and the field is then
        // dropped.
        if(this.billingClient != null && this.billingClient.isReady()){
            this.billingClient.endConnection();
            this.billingClient = null;
        }
    }

    @Override
    public final void onResume(){
        super.onResume();
        Activity currentActivity = getActivity();

        // color the action bar and set the title
        if(currentActivity instanceof AppCompatActivity){
            ActionBar actionBar = ((AppCompatActivity)currentActivity).getSupportActionBar();
            if(actionBar != null){
                // Paints the action bar in the colour used for non-tool screens.
                actionBar.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(currentActivity, R.color.toolColor_else)));
            }

            currentActivity.setTitle(R.string.drawer_unlock);
        }
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List purchases){
        int responseCode = billingResult.getResponseCode();

        // Code 0 is the billing library's OK result; a null list with OK falls through to neither
        // branch and is ignored.
        if (responseCode == 0 && purchases != null) {
            // A detached fragment ignores the whole purchase list, so nothing is acknowledged or
            // unlocked.
            if(getActivity() == null){
                return;
            }

            //check if response is for the unlock app sku - only the first matching purchase is handled
            for (Object item : purchases) {
                // The listener's list is raw, so each entry is cast to Purchase.
                Purchase purchase = (Purchase) item;
                // Matched by the unlock's product id.
                if (purchase.getProducts().contains("paintrack_full_unlock")) {
                    //only a completed purchase is acknowledged and unlocked; a pending one is left alone
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        //acknowledge the purchase if it hasn't already been acknowledged
                        JSONObject purchaseJson = PremiumManager.purchaseJson(purchase);
                        // A JSON object without the acknowledged key counts as acknowledged, so
                        // acknowledgePurchase is only sent when the key is present and false.
                        if (!purchaseJson.optBoolean("acknowledged", true)) {
                            // The token key is read first, with purchaseToken as the fallback when
                            // it is absent.
                            String purchaseToken = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));

                            if (purchaseToken == null) {
                                throw new IllegalArgumentException("Purchase token must be set");
                            }

                            AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                                    .setPurchaseToken(purchaseToken).build();

                            // provide request to acknowledge purchase
                            this.billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgeCallback(0));
                        }

                        // Runs for each completed purchase whether or not an acknowledgement was
                        // sent, and before that asynchronous acknowledgement reports back.
                        BackupManager.onUnlockPurchased(getActivity().getApplicationContext());

                        //signal up front that the restart needs to occur
                        Activity newActivity = getActivity();
                        if (newActivity != null) {
                            // The success title and restart message go to TaskRunnable, which runs
                            // on the activity's UI thread.
                            newActivity.runOnUiThread(new TaskRunnable(this, newActivity, "Purchase successful", "The paintRack app will now restart to unlock your purchase.", 0));
                        }
                    }
                    break;
                }
            }
        } else if (responseCode == 1) {
            //user has canceled - either through back button or "cancel" on the google play card
            if(getActivity() != null){
                Toast.makeText(getActivity(), "You have canceled the process. Please try again later.", Toast.LENGTH_SHORT).show();
            }
        } else {
            if (getActivity() != null) {
                // Handle any other error codes.
                Toast.makeText(getActivity(), "The purchase process has failed. Please try again later.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        // Only response code 0 counts as a working setup; any other code leaves purchases blocked.
        if (billingResult.getResponseCode() == 0) {
            Log.d("paintRack", "In-app Billing is set up OK");
            this.billingReady = true;
        } else {
            Log.d("paintRack", "In-app Billing setup failed" + billingResult);
            this.billingReady = false;
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
        this.billingReady = false;

        // only try to reconnect once
        if(this.setupRetryCount < 1){
            this.setupRetryCount++;
            // With the counter at 0, the first disconnect raises it to 1 and reconnects; a second
            // disconnect leaves billingReady false and the client unconnected.
            this.billingClient.startConnection(this);
        }
    }

    @Override
    public final void onClick(final View v){
        if(this.purchaseInProgress){
            return;
        }

        // The view's tag picks the action; tags other than unlock and reunlock do nothing.
        String buttonType = (String)v.getTag();

        // protection against interacting with the server before purchases can be made
        if(!this.billingReady && this.billingClient.isReady()){
            // Shown when setup has not reported success while the client itself reports ready.
            Toast.makeText(getActivity(), "The in-app purchase mechanism is not successfully set up. Please try again later.", Toast.LENGTH_SHORT).show();
            return;
        }

        if(buttonType.equals("unlock")){

            // Set before the asynchronous query so a second tap cannot start another purchase.
            this.purchaseInProgress = true;

            List<String> skuList = new ArrayList<>();
            skuList.add("paintrack_full_unlock");

            // The product id list is copied into the ArrayList type passed to SkuDetailsParams.
            ArrayList<String> skuStringList = new ArrayList<>(skuList);
            BillingClient billingClient = this.billingClient;
            SkuDetailsCallback querySkuDetailsListener = new SkuDetailsCallback(this,18);

            // query the sku details; a disconnected client answers through the callback
            billingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setSkusList(skuStringList).setType("inapp").build(), querySkuDetailsListener);
        }else if(buttonType.equals("reunlock")){
            // The toast is kept in a field rather than a local, so it stays reachable after
            // onClick returns.
            this.statusToast = Toast.makeText(getActivity(), "Querying Google Play for existing purchases...", Toast.LENGTH_SHORT);
            this.statusToast.show();

            QueryPurchasesParams.Builder queryPurchaseBuilder = QueryPurchasesParams.newBuilder();
            queryPurchaseBuilder.setProductType("inapp");
            QueryPurchasesParams queryPurchaseParams = queryPurchaseBuilder.build();

            // The answer goes to PurchasesQueryListener, not to onPurchasesUpdated.
            this.billingClient.queryPurchasesAsync(queryPurchaseParams, new PurchasesQueryListener(this, 3));
        }
    }
}
