package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import settings.AppSettings;
import com.google.firebase.auth.FirebaseUser;
import app.fragments.LibraryFragment;
import session.SessionInfo;

import com.braretix.paintrack.R;
import com.braretix.paintrack.activities.PaintSubsetActivity;
import com.braretix.paintrack.activities.PaintSubsetsActivity;
import com.braretix.paintrack.data.PaintRepository;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

// dialog button listener shared by several dialogs; the action selects what a click does
public final class DialogChoiceListener implements DialogInterface.OnClickListener {
    /**
     * For the share action this holds a String rather than a fragment, so the cast depends on the
     * action.
     */
    public final Object owner;
    /**
     * Runtime type by action: an EditText for 0 and 1, a Context for 2, 5 and the share branch, a
     * StorageReference for 3 and an Activity for 4. A mismatch fails with a ClassCastException in
     * onClick.
     */
    public final Object extra;
    /**
     * Values 0 to 5 have their own branch. Any other value, such as 6 from backupToFile, falls to
     * the share branch.
     */
    public final int action;

    /**
     * The action chooses the branch in onClick, and it fixes the runtime types that owner and
     * extra must have.
     */
    public DialogChoiceListener(Fragment fragment, Object data, int action){
        this.action = action;
        // Here owner is an AddSubsetDialogFragment for 0, a DeleteAccountDialog for 1 and 2, a
        // SettingsFragment for 3 and a LibraryFragment for 4.
        this.owner = fragment;
        this.extra = data;
    }

    /**
     * The argument order differs from the fragment constructor: text, then action, then data. It
     * serves the store action (5) and the share branch.
     */
    public DialogChoiceListener(String text, int action, Object data){
        this.action = action;
        this.extra = data;
        this.owner = text;
    }

    @Override
    public void onClick(DialogInterface dialog, int which){
        // Read only in action 1.
        boolean allowed;

        switch(this.action){
            case 0: {
                Activity mActivity;
                AddSubsetDialogFragment addSubsetDialogFragment = (AddSubsetDialogFragment)this.owner;

                mActivity = addSubsetDialogFragment.getActivity();
                String tempSubsetName = String.valueOf(((EditText)this.extra).getText());

                // A name of only whitespace is rejected and the dialog is cancelled, so nothing is
                // saved.
                if(tempSubsetName.trim().isEmpty()){
                    Toast.makeText(mActivity, "Blank subset names not permitted. No subset made.", Toast.LENGTH_SHORT).show();
                    addSubsetDialogFragment.getDialog().cancel();
                } else {
                    // The flag also fixes the host activity. With a subset selected, the host is
                    // PaintSubsetActivity and the subset is copied. Otherwise it is
                    // PaintSubsetsActivity and a new subset is inserted. Any other host fails the
                    // cast.
                    if (addSubsetDialogFragment.subsetSelected) {

                        //subset has been selected - store the new subset for the selected index
                        PaintSubsetActivity parentActivity = (PaintSubsetActivity)mActivity;
                        int subsetID = addSubsetDialogFragment.selectedIndex;

                        //escape the name for the database
                        tempSubsetName = DatabaseUtils.sqlEscapeString(tempSubsetName);

                        //notify user that the subset was added
                        Toast.makeText(parentActivity, "Subset " + ((EditText) this.extra).getText() + " added!", Toast.LENGTH_SHORT).show();
                        // The name passed on is the escaped form with its quotes, so it's becomes
                        // 'it''s'. The toast above reads the field again so the user sees the name
                        // as typed.
                        PaintRepository.getInstance(parentActivity).copyPaintSubset(tempSubsetName, subsetID, null);
                        // Closes the subset screen once the copy has been stored.
                        parentActivity.finish();

                    } else {

                        PaintSubsetsActivity parentActivity = (PaintSubsetsActivity)mActivity;

                        //escape the name for the database
                        tempSubsetName = DatabaseUtils.sqlEscapeString(tempSubsetName);

                        //notify user that the subset was added
                        Toast.makeText(parentActivity, "Subset " + ((EditText) this.extra).getText() + " added!", Toast.LENGTH_SHORT).show();
                        // Requires the launching intent to carry a SetID extra; if the extras are
                        // missing this throws.
                        long targetSetID = parentActivity.getIntent().getExtras().getLong("SetID");

                        //create the new paint subset
                        PaintRepository.getInstance(parentActivity).insertPaintSubset(tempSubsetName, null, targetSetID);

                        //reload data in the subsets activity
                        parentActivity.subsetsFragment.loadSets();
                    }
                }
                break;
            }

            case 1: {
                // Only the exact, case-sensitive text DELETE continues to the final confirmation.
                allowed = String.valueOf(((EditText)this.extra).getText()).equals("DELETE");
                // A wrong entry cancels the dialog instead of leaving it open for another try.
                if(!allowed){
                    //give user instructions for how to delete their account
                    DeleteAccountDialog deleteAccountDialog = (DeleteAccountDialog)this.owner;
                    FragmentActivity mView = deleteAccountDialog.getActivity();
                    Toast.makeText(mView, "You must type DELETE to proceed.", Toast.LENGTH_SHORT).show();
                    deleteAccountDialog.getDialog().cancel();

                }else {
                    DeleteAccountDialog deleteAccountDialog = (DeleteAccountDialog)this.owner;
                    //ask for explicit confirmation to delete the user's account

                    FragmentActivity currentActivity = deleteAccountDialog.getActivity();
                    AlertDialog.Builder confirmDeleteAlert = new AlertDialog.Builder(currentActivity, R.style.WarningDialogTheme);

                    // Confirm chains to action 2 with the activity as extra, which case 2 uses as
                    // its Context. Cancel does nothing.
                    confirmDeleteAlert.setTitle("Really delete account?")
                            .setMessage("FINAL CHANCE! This action is permanent and cannot be undone.\n\n• Delete all your cloud data\n• Delete your account\n\nAre you sure you wish to proceed?\n")
                            .setIcon(R.drawable.ic_action_warning)
                            .setPositiveButton(R.string.confirmation_string, new DialogChoiceListener(deleteAccountDialog, currentActivity, 2))
                            .setNegativeButton(R.string.cancel_string, new IndexedNoOpClickListener(0));

                    confirmDeleteAlert.create().show();
                }
                break;
            }

            case 2: {
                DeleteAccountDialog deleteAccountDialog = (DeleteAccountDialog)this.owner;
                Context currentContext = (Context)this.extra;

                // With nobody signed in the click does nothing and shows no message.
                FirebaseUser mUser = FirebaseAuth.getInstance().getCurrentUser();

                if (mUser != null) {
                    String mUID = mUser.getUid();
                    FirebaseStorage mStorage = FirebaseStorage.getInstance();
                    // Same path as the backup check in LibraryFragment, so the backup file is
                    // handled before the account is deleted.
                    StorageReference userBackupRef = mStorage.getReference().child("userBackup/" + mUID + "/paintRackBackup.txt");

                    //delete the user's backup file; the completion listener continues the account deletion
                    // The completion listener runs whether the backup step succeeded or failed; it
                    // continues the account deletion when the file is gone or was never there.
                    userBackupRef.delete().addOnCompleteListener(new TaskCompleteListener(deleteAccountDialog, currentContext, mUser, 0));
                }

                break;
            }

            case 3: {
                // triggered when the import backup confirm dialog is confirmed
                SettingsFragment settingsFragment = (SettingsFragment)this.owner;

                settingsFragment.showProgress("Initializing data import...");

                SettingsFragment localReference = (SettingsFragment)this.owner;

                // The download is capped at MAX_BACKUP_BYTES (10 MiB). A larger backup ends in the
                // failure listener.
                StorageReference userBackupReference = (StorageReference)this.extra;

                // download the backup file and import it
                userBackupReference.getBytes(SettingsFragment.MAX_BACKUP_BYTES).addOnSuccessListener(new BackupDownloadListener(localReference, 2))
                        .addOnFailureListener(new BackupFailureListener(localReference, 2));

                // Set right after the download is started rather than when it finishes.
                localReference.state = 1;
                break;
            }

            case 4: {
                // store the chosen sort order for the Library fragment
                Activity mActivity4 = (Activity)this.extra;

                SharedPreferences mPrefs = mActivity4.getSharedPreferences("GlobalLibraryPrefs", Context.MODE_PRIVATE);

                SharedPreferences.Editor editor = mPrefs.edit();
                // The position in the chosen list is stored directly as the sort id, so the list
                // order must match the sort codes.
                editor.putInt("GlobalLibrarySort", which);
                // apply updates the in-memory preferences at once and writes to disk later, so the
                // refresh below already reads the new sort.
                editor.apply();

                // refresh the library fragment to reflect the updated sort type
                ((LibraryFragment)this.owner).refresh();
                break;
            }

            case 5: {
                //handle user selecting a store to access the paintRack app via
                Context currentContext5 = (Context)this.extra;

                SharedPreferences mPrefs5 = currentContext5.getSharedPreferences("APP_STORE_PREFERENCES", Context.MODE_PRIVATE);

                SharedPreferences.Editor msg_5 = mPrefs5.edit();
                msg_5.putInt("APP_SELECTED_STORE", which);
                // Stored so that the store choice is not asked for again.
                msg_5.putBoolean("HAS_USER_PICKED_STORE", true);
                msg_5.apply();

                // The owner may be null. Only a non-empty identifier is handed to
                // AppSettings.storeUrl.
                String t = (String)this.owner;

                // With no product identifier, only the store choice is saved and no page is
                // opened.
                if (t != null && !t.isEmpty()) {
                    // open the selected store's page
                    String storeURL = AppSettings.storeUrl(currentContext5, t);

                    Intent intent_5 = new Intent(Intent.ACTION_VIEW);
                    intent_5.setData(Uri.parse(storeURL));
                    currentContext5.startActivity(intent_5);
                }
                break;
            }

            default: {
                // Reached by every action without its own branch. backupToFile uses 6, with the
                // backup text as owner and the activity as extra.
                Context shareContext = (Context)this.extra;

                String constructedString = (String)this.owner;

                // wrap in a chooser so the user can pick the app to share with
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // The whole text goes into EXTRA_TEXT, so a shared backup travels as plain text
                // rather than as a file.
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, constructedString);
                // Wraps the share intent in a chooser so the user picks the app to share with.
                shareIntent = Intent.createChooser(shareIntent, "Share via");

                shareContext.startActivity(shareIntent);
            }
        }
    }
}
