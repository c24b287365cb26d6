/*
 * Builds the settings screen and routes each control to its handler: checkboxes write straight
 * into three preference files, while buttons start dialogs, activities or the backup paths. Cloud
 * backup and restore share one path: onClick records the wanted direction in syncRequest, signs in
 * first when nobody is signed in, and startSync then uploads or downloads a single file per user
 * in Firebase Storage. Local and cloud restores both end in importBackup, which turns the
 * repository's result code into a status message. The state field and onActivityResult tie a
 * finished sign-in back to whatever was waiting on it.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.braretix.paintrack.R;
import com.braretix.paintrack.activities.ManufacturerSelectionActivity;
import com.braretix.paintrack.data.PaintRepository;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageMetadata;
import com.google.firebase.storage.StorageReference;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import settings.AppSettings;
import util.PremiumManager;

/**
 * The settings screen: the settings the library and colour tools read, the manufacturer choice,
 * local and cloud backup and restore, data reset, sign-in and account deletion. Results of the
 * file chooser (REQUEST_CODE) and of sign-in (104 backup, 105 restore, 106 account deletion) come
 * back through MainActivity.
 */
public class SettingsFragment extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

	/**
	 * Request code of the file chooser started by the local restore button; onActivityResult tells
	 * its result apart from the sign-in codes by this value.
	 */
	public static final int REQUEST_CODE = 33;
	/**
	 * 10 * 1024 * 1024 = 10,485,760 bytes; the long literal keeps the product in long arithmetic.
	 */
	public static final long MAX_BACKUP_BYTES = 10L * 1024 * 1024;

	/**
	 * 1 once nothing waits on a sign-in: set by failures, dismissals and started imports, so a
	 * later sign-in starts no sync.
	 */
	public int state;
	/**
	 * 104 for a cloud backup, 105 for a restore; startSync treats every value other than 105 as a
	 * backup.
	 */
	public int syncRequest;
	public TextView statusText;
	public TextView accountText;
	/**
	 * Holds the editor of an unconfirmed crash-reporting change until onPause applies it; null
	 * when nothing is pending.
	 */
	public SharedPreferences.Editor crashReportingEditor;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View v = inflater.inflate(R.layout.fragment_settings, container, false);
		Context context = getActivity();

		statusText = v.findViewById(R.id.settings_status_text);
		accountText = v.findViewById(R.id.settings_account_text);

		// Each preference read here is written back under the same file and key in
		// onCheckedChanged; the defaults (SKU and crash reports on, bottle counts and distances
		// off) hold until a box is first changed.
		SharedPreferences colorToolsPrefs = context.getSharedPreferences("GlobalColorToolsPrefs", Context.MODE_PRIVATE);
		SharedPreferences optionalPrefs = context.getSharedPreferences("OptionalManufacturers", Context.MODE_PRIVATE);
		// These three states are read through AppSettings but written by onCheckedChanged into
		// GlobalLibraryPrefs, so keys and values on both sides must agree.
		setUpCheckBox(v, R.id.settings_grid_mode_checkbox, AppSettings.isGridMode(context));
		setUpCheckBox(v, R.id.settings_owned_only_checkbox, AppSettings.isOwnedOnlyMode(context));
		setUpCheckBox(v, R.id.settings_global_filter_checkbox, AppSettings.isGlobalFilterEnabled(context));
		setUpCheckBox(v, R.id.settings_show_sku_checkbox, optionalPrefs.getBoolean("ShowSku", true));
		setUpCheckBox(v, R.id.settings_bottle_counts_checkbox, optionalPrefs.getBoolean("ShowBottleCounts", false));
		setUpCheckBox(v, R.id.settings_distances_checkbox, colorToolsPrefs.getBoolean("GlobalColorToolsShowDistances", false));
		setUpCheckBox(v, R.id.settings_crash_reporting_checkbox, optionalPrefs.getBoolean("CrashReporting", true));

		int[] buttons = {R.id.settings_manufacturers_button, R.id.settings_local_backup_button, R.id.settings_local_restore_button,
				R.id.settings_cloud_backup_button, R.id.settings_cloud_restore_button, R.id.settings_reset_library_button,
				R.id.settings_reset_sets_button, R.id.settings_delete_account_button};
		// All eight buttons share this fragment's onClick, which tells them apart by view id.
		for (int id : buttons) {
			v.findViewById(id).setOnClickListener(this);
		}
		// Runs after accountText is found above, since showAccount writes to it.
		showAccount();
		return v;
	}

	private void setUpCheckBox(View v, int id, boolean checked) {
		CheckBox checkBox = v.findViewById(id);
		// The box is set before the listener is attached, so filling in the stored value writes
		// nothing back.
		checkBox.setChecked(checked);
		checkBox.setOnCheckedChangeListener(this);
	}

	// A crash-reporting change confirmed in its dialog is kept once the screen is left.
	@Override
	public final void onPause() {
		super.onPause();
		if (crashReportingEditor != null) {
			crashReportingEditor.apply();
			// Cleared so a later pause doesn't apply the same editor again.
			crashReportingEditor = null;
		}
	}

	@Override
	public final void onResume() {
		super.onResume();
		// Set on every resume, so the title is right again when the user comes back from another
		// screen.
		getActivity().setTitle(R.string.drawer_settings);
	}

	public final void showAccount() {
		FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
		if (user != null) {
			accountText.setText("Signed in as " + user.getEmail());
		} else {
			SpannableString text = new SpannableString("Not signed in. Sign in to back up to the cloud.");
			// Characters 15 to 22 are "Sign in": "Not signed in. " is 15 characters long and "Sign
			// in" 7 more, so only those words are clickable; changing the text means moving these
			// bounds.
			text.setSpan(new LinkSpan(this, 0), 15, 22, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			accountText.setText(text);
			// LinkMovementMethod passes taps on the span to it; without it the text is not
			// clickable.
			accountText.setMovementMethod(LinkMovementMethod.getInstance());
		}
	}

	// Status messages; the account line is brought up to date with them.
	public final void showMessage(String message) {
		// statusText is null until onCreateView has run, so earlier messages are dropped along
		// with the account refresh.
		if (statusText != null) {
			statusText.setText(message);
			showAccount();
		}
	}

	public final void showProgress(String message) {
		// Progress is shown the same way as any other status message; nothing marks it as ongoing.
		showMessage(message);
	}

	// The sign-in link: signs in with nothing waiting on it.
	public final void onLinkClick(View view) {
		// State 1 makes the sign-in result start no sync, since nothing asked for one; 104 is used
		// as the request code all the same.
		state = 1;
		AppSettings.launchSignIn(getActivity(), 104);
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		Context context = getActivity();
		// getActivity is null once the fragment is detached, and nothing can be written then.
		if (context == null) {
			return;
		}
		int id = buttonView.getId();
		if (id == R.id.settings_grid_mode_checkbox) {
			// Ticked stores view mode 0 and unticked 1, the reverse of owned-only below, where
			// ticked stores show mode 1.
			context.getSharedPreferences("GlobalLibraryPrefs", Context.MODE_PRIVATE).edit().putInt("GlobalLibraryViewMode", isChecked ? 0 : 1).apply();
		} else if (id == R.id.settings_owned_only_checkbox) {
			context.getSharedPreferences("GlobalLibraryPrefs", Context.MODE_PRIVATE).edit().putInt("GlobalLibraryShowMode", isChecked ? 1 : 0).apply();
		} else if (id == R.id.settings_global_filter_checkbox) {
			context.getSharedPreferences("GlobalLibraryPrefs", Context.MODE_PRIVATE).edit().putBoolean("GlobalLibraryFilterMode", isChecked).apply();
		} else if (id == R.id.settings_show_sku_checkbox) {
			context.getSharedPreferences("OptionalManufacturers", Context.MODE_PRIVATE).edit().putBoolean("ShowSku", isChecked).apply();
		} else if (id == R.id.settings_bottle_counts_checkbox) {
			context.getSharedPreferences("OptionalManufacturers", Context.MODE_PRIVATE).edit().putBoolean("ShowBottleCounts", isChecked).apply();
		} else if (id == R.id.settings_distances_checkbox) {
			context.getSharedPreferences("GlobalColorToolsPrefs", Context.MODE_PRIVATE).edit().putBoolean("GlobalColorToolsShowDistances", isChecked).apply();
		} else if (id == R.id.settings_crash_reporting_checkbox) {
			SharedPreferences.Editor editor = context.getSharedPreferences("OptionalManufacturers", Context.MODE_PRIVATE).edit();
			if (isChecked) {
				// Turning crash reports on needs no confirmation and is written at once.
				editor.putBoolean("CrashReporting", true).apply();
			} else {
				// Turning crash reports off is confirmed first; cancelling ticks the box again.
				crashReportingEditor = editor;
				// The confirm handler and crashReportingEditor hold the same editor object.
				new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_DARK)
						.setTitle("Turn off crash reports?")
						.setMessage("Crash reports help us fix problems in paintRack. The change applies the next time the app starts.")
						.setPositiveButton(R.string.confirmation_string, new DialogClickHandler(editor, 3))
						.setNegativeButton(R.string.cancel_string, new DialogClickHandler(buttonView, 2))
						.create().show();
			}
		}
	}

	@Override
	public final void onClick(View v) {
		Activity activity = getActivity();
		int id = v.getId();
		if (id == R.id.settings_manufacturers_button) {
			startActivity(new Intent(activity, ManufacturerSelectionActivity.class));
		} else if (id == R.id.settings_local_backup_button) {
			backupToFile();
		} else if (id == R.id.settings_local_restore_button) {
			// ACTION_GET_CONTENT with CATEGORY_OPENABLE limits the chooser to text files that can
			// be opened as a stream, which onActivityResult needs in order to read them.
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("text/plain");
			intent.addCategory(Intent.CATEGORY_OPENABLE);
			// Started from the activity, so the result reaches the activity first, which hands it
			// on to onActivityResult here.
			activity.startActivityForResult(intent, REQUEST_CODE);
		} else if (id == R.id.settings_cloud_backup_button || id == R.id.settings_cloud_restore_button) {
			// The request code doubles as the sync direction, so the sign-in result can resume the
			// same operation.
			int request = id == R.id.settings_cloud_backup_button ? 104 : 105;
			// The premium check comes before any sign-in, so a locked user is not asked to sign in
			// for the cloud.
			if (!PremiumManager.isUnlocked(activity)) {
				new AlertDialog.Builder(activity, 4)
						.setTitle(R.string.settings_cloud_unlock_title)
						.setMessage(R.string.settings_cloud_unlock_warning)
						.setPositiveButton(R.string.unlock_string, new DialogClickHandler(this, 4))
						.setNegativeButton(R.string.unlock_nothanks, new IndexedNoOpClickListener(4))
						.create().show();
			} else if (FirebaseAuth.getInstance().getCurrentUser() == null) {
				// Signed out: the sync waits on a sign-in.
				state = 0;
				// Kept before sign-in starts, so the sync direction is known when the sign-in
				// result comes back.
				syncRequest = request;
				showMessage("Please sign in to use cloud backup.");
				// The same request code goes to the sign-in, so 104 or 105 comes back in
				// onActivityResult.
				AppSettings.launchSignIn(activity, request);
			} else {
				syncRequest = request;
				// Already signed in, so the upload or download starts at once.
				startSync();
			}
		} else if (id == R.id.settings_reset_library_button || id == R.id.settings_reset_sets_button) {
			// Mode 0 resets the library and 1 the paint sets; the dialog message and
			// ResetDataConfirmListener both follow this choice.
			int mode = id == R.id.settings_reset_library_button ? 0 : 1;
			new AlertDialog.Builder(activity, AlertDialog.THEME_DEVICE_DEFAULT_DARK)
					.setTitle("Reset Data?")
					.setMessage(mode == 0 ? "Every paint count, wish list and scan list entry will be deleted." : "Every paint set will be deleted.")
					.setIcon(R.drawable.ic_action_warning)
					.setPositiveButton(R.string.confirmation_string, new ResetDataConfirmListener(this, mode))
					.setNegativeButton(R.string.cancel_string, new IndexedNoOpClickListener(4))
					.create().show();
		} else if (id == R.id.settings_delete_account_button) {
			// Account deletion needs a signed-in user; otherwise only a message is shown.
			if (FirebaseAuth.getInstance().getCurrentUser() == null) {
				showMessage("Sign in first to delete your account.");
			} else {
				new DeleteAccountDialog().show(getActivity().getSupportFragmentManager(), "delete account dialog");
			}
		}
	}

	// The user tables go to a backup file in the app's files, which may then be shared.
	public final void backupToFile() {
		Activity activity = getActivity();
		// The same export the cloud backup uses, so a local file and a cloud backup hold the same
		// text.
		String backup = PaintRepository.getInstance(activity).exportUserBackup();
		// A fixed name in the app's private files directory, so each backup overwrites the
		// previous one.
		File file = new File(activity.getFilesDir(), "paintRackBackup.txt");
		// try-with-resources closes the stream on success and on failure alike.
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write(backup.getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			showMessage("OOPS!\nError while writing the paintRack backup file.");
			// A failed write shows its error and offers no share dialog.
			return;
		}
		showMessage("paintRack backed up to " + file.getPath());
		// The share choice is handed the backup text itself, not the file.
		new AlertDialog.Builder(activity, AlertDialog.THEME_DEVICE_DEFAULT_DARK)
				.setTitle("Backup saved")
				.setMessage("Share the backup to keep it somewhere safe?")
				.setPositiveButton(R.string.confirmation_string, new DialogChoiceListener(backup, 6, activity))
				.setNegativeButton(R.string.cancel_string, new IndexedNoOpClickListener(4))
				.create().show();
	}

	// Runs the cloud backup or restore that was asked for.
	public final void startSync() {
		FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
		// With no user there is nothing to sync, and the call returns without a message.
		if (user == null) {
			return;
		}
		// One object per user id, so each backup replaces the previous one and a restore reads the
		// latest.
		StorageReference backupRef = FirebaseStorage.getInstance().getReference().child("userBackup/" + user.getUid() + "/paintRackBackup.txt");
		// Only 105 restores; 104 and any other value back up.
		if (syncRequest == 105) {
			showProgress("Looking for paintRack data in cloud storage...");
			// A restore looks up the file's metadata first and hands the reference to the listener
			// that continues from there; a failed lookup goes to the failure listener.
			backupRef.getMetadata().addOnSuccessListener(new BackupMetadataListener(0, this, backupRef))
					.addOnFailureListener(new BackupFailureListener(this, 1));
		} else {
			showProgress("Backing up paintRack to cloud storage...");
			// Built from the live tables at the moment of the call, and encoded as UTF-8 to match
			// the UTF-8 decoding in BackupDownloadListener.
			byte[] backup = PaintRepository.getInstance(getActivity()).exportUserBackup().getBytes(StandardCharsets.UTF_8);
			// Stored as text/plain, the same type the local file chooser filters for.
			StorageMetadata metadata = new StorageMetadata.Builder().setContentType("text/plain").build();
			backupRef.putBytes(backup, metadata).addOnSuccessListener(new CloudBackupSuccessListener(this))
					.addOnFailureListener(new BackupFailureListener(this, 0));
		}
	}

	// Restores the user tables from a backup's text; a file that is no backup is reported.
	public final void importBackup(String backup) {
		int result;
		try {
			// Result 1 is success and 2 a backup from a newer version; any other value, and any
			// runtime exception, counts as not a backup.
			result = PaintRepository.getInstance(getActivity()).importUserBackup(backup);
		} catch (RuntimeException e) {
			// Mapped to 3 so a parsing failure falls through to the not-a-backup message.
			result = 3;
		}
		if (result == 1) {
			showMessage("SUCCESS!\npaintRack data restored!");
		} else if (result == 2) {
			showMessage("This backup comes from a newer version of paintRack. Please update the app first.");
		} else {
			showMessage("OOPS!\nThis file is not a paintRack backup.");
		}
	}

	// The activity's results, handed on by MainActivity.
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == REQUEST_CODE) {
			// A cancelled chooser, or one that returns no file, ends here silently.
			if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
				return;
			}
			try (InputStream in = getActivity().getContentResolver().openInputStream(data.getData())) {
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				byte[] buffer = new byte[8192];
				// read returns -1 at end of stream, which ends the loop; each pass copies only the
				// n bytes read, so the last partial buffer adds no stale bytes.
				for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
					bytes.write(buffer, 0, n);
				}
				// Decoded as UTF-8, the encoding backupToFile writes.
				importBackup(bytes.toString("UTF-8"));
			} catch (IOException | RuntimeException e) {
				// Read errors and runtime exceptions give the same message.
				showMessage("OOPS!\nThe chosen file could not be read.");
			}
			// Chooser results end here; every other request code is handled as a sign-in result.
			return;
		}
		GoogleSignInAccount account;
		try {
			account = AppSettings.accountFromIntent(data).getResult(ApiException.class);
		} catch (ApiException e) {
			showMessage("Google sign-in failed.");
			// A failed sign-in leaves nothing waiting, so state becomes 1.
			state = 1;
			return;
		}
		// The Google ID token becomes a Firebase credential; the second argument, an access token,
		// is not needed.
		AuthCredential credential = GoogleAuthProvider.getCredential(account.getIdToken(), null);
		FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
		// Only the deletion request with a signed-in user reauthenticates; 104, 105, and a 106
		// with nobody signed in, go through a normal sign-in.
		if (requestCode == 106 && user != null) {
			// A fresh sign-in for the account deletion that asked for it.
			user.reauthenticate(credential).addOnCompleteListener(new DeleteUserListener(user, getActivity()));
		} else {
			// Passing the activity scopes the listener to it, so the listener is removed when the
			// activity stops.
			FirebaseAuth.getInstance().signInWithCredential(credential).addOnCompleteListener(getActivity(), new GoogleSignInListener(this, 0));
		}
	}
}
