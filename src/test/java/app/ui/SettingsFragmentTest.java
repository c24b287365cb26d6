/*
 * Drives the settings screen of a fully started MainActivity under Robolectric by clicking views
 * by tag or id and pressing the positive button of the latest dialog. It then checks stored
 * preferences, the status text, files, started activities and the user_paints table. Each test
 * starts from a reset PaintRepository singleton and a new activity. Every click runs the main
 * looper afterwards, so dialogs, fragment changes and status updates are in place before the next
 * assertion. Purchases recorded during a test are cleared after it.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.braretix.paintrack.R;
import com.braretix.paintrack.activities.MainActivity;
import com.braretix.paintrack.data.PaintRepository;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.firebase.auth.FirebaseAuth;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import settings.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
	PaintRepository repository;
	MainActivity main;

	@Before
	public void start() {
		// Clearing the static singleton makes getInstance build a repository for this test's
		// application instead of keeping one from an earlier test.
		PaintRepository.instance = null;
		repository = PaintRepository.getInstance(RuntimeEnvironment.getApplication());
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Runs the tasks the activity posted during setup, so its first screen is shown before any
		// click.
		idle();
	}

	@After
	public void forgetPurchases() {
		// Purchases recorded on BillingClient during a test would otherwise carry into the next
		// one.
		BillingClient.clearRecordedPurchases();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Finds the view by tag anywhere in the window, e.g. the "Settings" and "Library" navigation
	 * entries; a tag that matches no view ends in a NullPointerException.
	 */
	void click(String tag) {
		main.getWindow().getDecorView().findViewWithTag(tag).performClick();
		idle();
	}

	void click(int id) {
		main.findViewById(id).performClick();
		idle();
	}

	/**
	 * Presses the positive button of the most recent dialog, so a dialog must already be showing.
	 */
	static void confirm() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	String status() {
		return ((TextView) main.findViewById(R.id.settings_status_text)).getText().toString();
	}

	/**
	 * Counts only rows with a count above zero, so a paint set back to zero is not owned.
	 */
	long owned() {
		return DatabaseUtils.longForQuery(repository.getReadableDatabase(), "SELECT COUNT(*) FROM user_paints WHERE count > 0", null);
	}

	/** Completes the Google sign-in the app started, for the given account. */
	void signIn(String email) {
		// Takes the activity the app started for a result and checks that it is the sign-in, then
		// answers it with RESULT_OK and the email; it fails if the app has not started a sign-in.
		ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(GoogleSignIn.ACTION_SIGN_IN, request.intent.getAction());
		shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT_EMAIL, email));
		idle();
	}

	@Test
	public void aSettingChangedThereTakesEffect() {
		click("Settings");
		// Grid mode is off by default and turns on with the checkbox click alone, with no
		// confirmation.
		assertFalse(AppSettings.isGridMode(main));
		click(R.id.settings_grid_mode_checkbox);
		assertTrue(AppSettings.isGridMode(main));
		// Turning crash reports off waits for the confirmation, and is kept when the screen is left.
		click(R.id.settings_crash_reporting_checkbox);
		confirm();
		click("Library");
		// With a default of true, only a stored false passes, so the setting must have been
		// written and not just shown.
		assertFalse(main.getSharedPreferences("OptionalManufacturers", 0).getBoolean("CrashReporting", true));
	}

	@Test
	public void theLocalBackupIsWrittenSharedAndRestored() throws Exception {
		// Gives one paint a count, so owned() is 1 before the backup.
		repository.setPaintCount(2, "1");
		click("Settings");
		click(R.id.settings_local_backup_button);
		File backup = new File(main.getFilesDir(), "paintRackBackup.txt");
		// The file is written as soon as the button is clicked, before the dialog that offers to
		// share it.
		assertTrue(backup.exists());
		confirm();
		// Confirming the share starts a chooser.
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).getNextStartedActivity().getAction());

		// Emptying the table means the owned paint checked below can only come from the restore.
		repository.getWritableDatabase().execSQL("DELETE FROM user_paints");
		click(R.id.settings_local_restore_button);
		ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(SettingsFragment.REQUEST_CODE, pick.requestCode);
		// The restore runs as soon as the picked file comes back, bringing owned() from 0 back to
		// 1.
		shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(backup)));
		assertEquals(1, owned());

		File bad = new File(main.getFilesDir(), "notes.txt");
		Files.write(bad.toPath(), "my paints".getBytes());
		click(R.id.settings_local_restore_button);
		pick = shadowOf(main).getNextStartedActivityForResult();
		shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(bad)));
		// A file without the backup's format gives an error status and leaves the library as it
		// was, still at 1.
		assertEquals("OOPS!\nThis file is not a paintRack backup.", status());
		assertEquals(1, owned());
	}

	@Test
	public void theCloudAsksToSignInThenFindsNoBackupBacksUpAndRestores() {
		// The cloud buttons are exercised with the app unlocked.
		LibraryFragmentTest.unlock();
		repository.setPaintCount(3, "2");
		click("Settings");
		click(R.id.settings_cloud_restore_button);
		// Without a signed-in account, the restore only reports this and starts the sign-in.
		assertEquals("Please sign in to use cloud backup.", status());
		signIn("painter@example.com");
		// Once the user is signed in, the restore carries on and finds no backup yet.
		assertEquals("No paintRack data found in cloud storage.", status());
		click(R.id.settings_cloud_backup_button);
		assertEquals("SUCCESS!\npaintRack backed up to cloud storage!", status());

		repository.getWritableDatabase().execSQL("DELETE FROM user_paints");
		click(R.id.settings_cloud_restore_button);
		AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
		// With a backup stored, the restore first asks for confirmation and names when the backup
		// was last modified.
		assertTrue(shadowOf(question).getMessage().toString().contains("last modified"));
		confirm();
		assertEquals("SUCCESS!\npaintRack data restored!", status());
		// Only the paint counted before the backup comes back, so owned() is 1.
		assertEquals(1, owned());
	}

	@Test
	public void resetDataNeedsTwoConfirmations() {
		repository.setPaintCount(1, "1");
		click("Settings");
		click(R.id.settings_reset_library_button);
		// The first confirmation only opens a second one, and nothing is deleted yet.
		confirm();
		assertEquals(1, owned());
		confirm();
		assertEquals(0, owned());
	}

	@Test
	public void theAccountIsDeletedAfterConfirmationAndAFreshSignIn() {
		click("SignIn");
		signIn("painter@example.com");
		click("Settings");
		click(R.id.settings_delete_account_button);
		((EditText) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.delete_account_editText)).setText("DELETE");
		confirm();
		// The sign-in is no longer recent: the app asks for a fresh one, then deletes the account.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6));
		confirm();
		// The user still exists while the app waits for the fresh sign-in; only after it does the
		// account go away and the toast appear.
		assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
		signIn("painter@example.com");
		assertNull(FirebaseAuth.getInstance().getCurrentUser());
		assertEquals("Account successfully deleted.", ShadowToast.getTextOfLatestToast());
	}
}
