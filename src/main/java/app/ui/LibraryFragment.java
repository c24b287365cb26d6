package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerTitleStrip;
import androidx.viewpager.widget.ViewPager;

import util.PremiumManager;
import com.google.firebase.auth.FirebaseUser;
import backup.BackupManager;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.QueryPurchasesParams;
import purchases.PurchasesQueryListener;
import logging.ErrorLogger;
import app.manufacturer.ManufacturerPagerAdapter;
import purchases.BillingListener;
import social.SocialMediaDialog;

import com.braretix.paintrack.R;
import com.braretix.paintrack.activities.MainActivity;
import com.braretix.paintrack.data.PaintRepository;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Library screen that sets up its manufacturer pager, holds a billing connection and decides which
 * single prompt dialog, if any, to show when the screen resumes.
 */
public class LibraryFragment extends app.fragments.LibraryFragment implements app.backup.BackupCallback {

    public DialogFragment activeDialog;
    public BillingClient billingClient;
    /**
     * Static, so the count is shared by every instance and survives recreation of the fragment for
     * the life of the process.
     */
    public static int adCounter;

    @Override
    public final void onCreate(Bundle savedInstanceState){
        // The adapter is built before super.onCreate so that it already exists when the base class and onCreateView
        // attach it to the pager.
        adapter = new ManufacturerPagerAdapter(getChildFragmentManager(), getActivity(), toolMode, false);
        FragmentActivity mActivity = getActivity();

        if(mActivity != null){
            // connect to the billing service
            BillingListener listener = new BillingListener();
            // The client gets one listener instance while startConnection gets a second, separate
            // one, so setup events and purchase updates reach different objects.
            this.billingClient = BillingClient.newBuilder(mActivity).setListener(listener).enablePendingPurchases().build();
            this.billingClient.startConnection(new BillingListener());
        }

        super.onCreate(savedInstanceState);
    }

    // builds the library view with its pager
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_library, container, false);

        // Sets the gap between the pager's page titles.
        v.<PagerTitleStrip>findViewById(R.id.pager_title_strip).setTextSpacing(175);

        beforeCreateView();

        viewPager = v.findViewById(R.id.pager);
        viewPager.setAdapter(adapter);

        afterCreateView(v);

        return v;
    }

    @Override
    public final void onDestroy(){
        super.onDestroy();

        // The connection is only ended and cleared when the client reports ready; a client that
        // never connected is kept.
        if(this.billingClient != null && this.billingClient.isReady()){
            this.billingClient.endConnection();
            this.billingClient = null;
        }
    }

    // if a filter menu entry is selected, show the filter menu
    @Override
    public final boolean onOptionsItemSelected(MenuItem item){
        if(item.getItemId() == R.id.action_filters) {

            // launch filter view
            FragmentActivity mActivity = this.getActivity();
            if(mActivity instanceof MainActivity){
                ((MainActivity)mActivity).onShow();
            }

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause(){
        if(this.activeDialog != null){
            // Closes any dialog this fragment opened before the base class tears down, so no
            // dialog outlives its host.
            this.activeDialog.dismiss();
        }
        super.onPause();
    }

    @Override
    public final void onResume(){
        super.onResume();
        FragmentActivity currentActivity = getActivity();

        if(currentActivity == null)
            return;

        SharedPreferences mPrefs = currentActivity.getPreferences(Context.MODE_PRIVATE);

        // if you've navigated back to this screen, you want to make sure the title bar title is Library and not whatever you are navigating away from
        if (currentActivity instanceof MainActivity) {
            ((MainActivity) currentActivity).setTitle(R.string.drawer_library);

            // A missing key counts as a first view, so a fresh install always takes this branch
            // once.
            if (mPrefs.getBoolean("IsFirstView", true)) {
                // the first time the user is in the Library view, show the help dialog
                SharedPreferences.Editor editor = mPrefs.edit();
                // The flag is cleared before the dialog is shown, so the welcome dialog appears at
                // most once even if it is dismissed at once.
                editor.putBoolean("IsFirstView", false);
                editor.apply();

                activeDialog = new WelcomeDialogFragment();
                activeDialog.setTargetFragment(this, 4);
                activeDialog.show(getActivity().getSupportFragmentManager(), "help query");
            } else {
                Context applicationContext = currentActivity.getApplicationContext();
                SimpleDateFormat dateFormat = BackupManager.dateFormat;

                // there are new manufacturers if some, but not all, are still unacknowledged
                SQLiteDatabase database = PaintRepository.getInstance(applicationContext).getReadableDatabase();
                long manufacturerCount = DatabaseUtils.queryNumEntries(database, "manufacturer_info");
                long unacknowledgedCount = DatabaseUtils.longForQuery(database,
                        "SELECT COUNT(*) FROM user_manufacturer_selection WHERE acknowledged IS NULL OR acknowledged != 1",
                        null);
                // If every row is unacknowledged (for example 12 of 12), it is treated as a fresh
                // install rather than new manufacturers; with 3 of 12 the dialog is eligible.
                boolean hasNewManufacturers = unacknowledgedCount > 0L && unacknowledgedCount != manufacturerCount;

                SharedPreferences manufacturerPrefs = applicationContext.getSharedPreferences("NEW_MANUFACTURER_CHECK", Context.MODE_PRIVATE);
                int newManufacturerCount = manufacturerPrefs.getInt("NEW_MANUFACTURER_COUNT", 0);

                if (hasNewManufacturers) {
                    // only every seventh visit shows the new manufacturers dialog
                    boolean showManufacturerDialog = newManufacturerCount % 7 == 0;
                    SharedPreferences.Editor editor = manufacturerPrefs.edit();
                    editor.putInt("NEW_MANUFACTURER_COUNT", newManufacturerCount + 1);
                    editor.apply();

                    if (showManufacturerDialog) {
                        activeDialog = new NewManufacturersDialogFragment();
                        activeDialog.setTargetFragment(this, 4);
                        activeDialog.show(getActivity().getSupportFragmentManager(), "new manufacturers dialog");
                        // Returns so no other prompt is stacked on top of the new-manufacturers
                        // dialog.
                        return;
                    }
                } else if (newManufacturerCount != 0) {
                    SharedPreferences.Editor editor = manufacturerPrefs.edit();
                    editor.putInt("NEW_MANUFACTURER_COUNT", 0);
                    editor.apply();
                }

                SharedPreferences mSocialPrefs;
                int mLaunchCount;

                mSocialPrefs = currentActivity.getApplicationContext().getSharedPreferences("SOCIAL_MEDIA_CHECK", Context.MODE_PRIVATE);
                mLaunchCount = mSocialPrefs.getInt("LAUNCH_SOCIAL_MEDIA_COUNT_KEY", 0);

                // The social media dialog is shown only after at least 7 launches and unless it
                // has been turned off; otherwise the chain falls through to the feedback check.
                if(mSocialPrefs.getBoolean("NEVER_SHOW_SOCIAL_MEDIA_KEY", false) || mLaunchCount < 7){
                    // check if user should be asked to provide feedback

                    applicationContext = currentActivity.getApplicationContext();
                    mSocialPrefs = applicationContext.getSharedPreferences("FEEDBACK_CHECK", Context.MODE_PRIVATE);
                    mLaunchCount = mSocialPrefs.getInt("LAUNCH_COUNT_KEY", 0);

                    // ask unlocked, backup-eligible users for feedback after 10 launches, unless that is turned off
                    if(mSocialPrefs.getBoolean("NEVER_SHOW_FEEDBACK_KEY", false) || !PremiumManager.isUnlocked(applicationContext) || mLaunchCount < 10 || !BackupManager.isBackupEligible(applicationContext)){
                        // check if user should be asked to set up backup

                        applicationContext = currentActivity.getApplicationContext();

                        if(PremiumManager.isUnlocked(applicationContext)){
                            mSocialPrefs = currentActivity.getApplicationContext().getSharedPreferences("BACKUP_PREFERENCES", Context.MODE_PRIVATE);

                            // Do Not Show Backup prompt ever again if that's turned on
                            if(!mSocialPrefs.getBoolean("NEVER_SHOW_BACKUP_KEY", false) && BackupManager.isBackupEligible(applicationContext)){
                                Date snoozeEndDate;

                                // only show backup dialog if the snooze date has past; an unparsable date is ignored
                                String endDateString = mSocialPrefs.getString("BACKUP_SNOOZE_END_TIME_KEY", "");

                                // An empty string means no snooze is set, and the check is
                                // skipped.
                                if(!endDateString.equals("")){
                                    try {
                                        snoozeEndDate = BackupManager.dateFormat.parse(endDateString);
                                        Date todayDate = new Date();

                                        // check if you're past the snooze end date
                                        if(todayDate.compareTo(snoozeEndDate) < 0){
                                            // Still snoozed, so the backup prompt waits for a
                                            // later visit.
                                            return;
                                        }
                                    }catch(ParseException ignored){}
                                }

                                // if the user doesn't have a valid signed-in user object, there's no need to continue
                                if (FirebaseAuth.getInstance().getCurrentUser() != null) {

                                    //get reference and check for a preexisting backup file for the current user
                                    FirebaseStorage mStorage = FirebaseStorage.getInstance();

                                    FirebaseUser mUser = FirebaseAuth.getInstance().getCurrentUser();
                                    if (mUser != null) {

                                        // The backup path is keyed by the user's uid, and
                                        // DialogChoiceListener builds the same path when it
                                        // deletes the account.
                                        String mUID = mUser.getUid();

                                        //confirm backup exists, and if it does, display dialog
                                        StorageReference userBackupRef = mStorage.getReference().child("userBackup/" + mUID + "/paintRackBackup.txt");

                                        // if there's any issue, just don't show the dialog
                                        try {
                                            //run task to check for existing backup
                                            // The existence check runs in the background; the
                                            // success listener decides whether the dialog is
                                            // shown.
                                            userBackupRef.getMetadata()
                                                    .addOnSuccessListener(new BackupMetadataListener(1, applicationContext, this))
                                                    .addOnFailureListener(new ErrorLogger());
                                        } catch (Exception ignored) {
                                        }
                                    }
                                }
                            }
                        }
                    }else {
                        //Instantiate new dialog fragment...
                        activeDialog = new FeedbackPromptDialog();
                        activeDialog.setTargetFragment(this, 4);
                        activeDialog.show(getActivity().getSupportFragmentManager(), "feedback dialog");
                    }
                }else {
                    activeDialog = new SocialMediaDialog();
                    activeDialog.setTargetFragment(this, 4);
                    activeDialog.show(getActivity().getSupportFragmentManager(), "social media dialog");
                }
            }
        }
    }

    @Override
    public final boolean isAdFree(){
        boolean isUnlocked = PremiumManager.isUnlocked(this.getActivity());

        // every tenth check while unlocked, the purchases are queried again
        if(isUnlocked){
            if(this.billingClient.isReady()){
                adCounter++;

                // With the counter starting at 0, the 10th, 20th and later ready checks re-query
                // in-app purchases.
                if(adCounter % 10 == 0){
                    QueryPurchasesParams.Builder queryPurchaseBuilder = QueryPurchasesParams.newBuilder();
                    queryPurchaseBuilder.setProductType("inapp");
                    QueryPurchasesParams queryPurchaseParams = queryPurchaseBuilder.build();

                    this.billingClient.queryPurchasesAsync(queryPurchaseParams, new PurchasesQueryListener(this, 2));
                }
            }
        }

        // Reports the unlock state as it is now; a re-query started above completes later and does
        // not change this result.
        return(isUnlocked);
    }
}
