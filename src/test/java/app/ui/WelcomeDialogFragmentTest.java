/*
 * Checks two dialogs on MainActivity. The first is the welcome question, shown as the "help query"
 * fragment on first start and not again after returning to the library. The second is the backup
 * reminder, whose three buttons snooze it, turn it off or open the settings. idle() advances the
 * clock by a second rather than only running due tasks, so tasks posted with a short delay also
 * run. Each test starts from a reset repository singleton.
 */
package app.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.braretix.paintrack.R;
import com.braretix.paintrack.activities.MainActivity;
import com.braretix.paintrack.data.PaintRepository;
import com.google.firebase.storage.StorageMetadata;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WelcomeDialogFragmentTest {

	@Before
	public void freshDatabase() {
		// Clearing the singleton makes the next getInstance build a repository for this test's
		// application.
		PaintRepository.instance = null;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	/**
	 * The dialog must be showing, since getDialog returns null otherwise; each press is followed
	 * by a second of looper time.
	 */
	private static void press(DialogFragment dialog, int button) {
		((AlertDialog) dialog.getDialog()).getButton(button).performClick();
		idle();
	}

	@Test
	public void welcomeShowsOnTheFirstLibraryViewOnlyAndOpensHelp() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle();
		FragmentManager fragments = activity.getSupportFragmentManager();
		// The positive answer opens the help screen in place of the library.
		press((DialogFragment) fragments.findFragmentByTag("help query"), DialogInterface.BUTTON_POSITIVE);
		assertTrue(fragments.findFragmentById(R.id.container) instanceof HelpFragment);

		// Coming back to the library does not bring the welcome back.
		activity.findViewById(R.id.library_nav_item).performClick();
		idle();
		assertNull(fragments.findFragmentByTag("help query"));
	}

	@Test
	public void backupReminderLaterNeverAndOpenSettings() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle();
		FragmentManager fragments = activity.getSupportFragmentManager();
		SharedPreferences backup = activity.getSharedPreferences("BACKUP_PREFERENCES", Context.MODE_PRIVATE);

		// A pressed dialog is dismissed, so each button is tried on a new instance under the same
		// tag.
		BackupReminderDialogFragment reminder = new BackupReminderDialogFragment();
		reminder.show(fragments, "backup dialog");
		idle();
		press(reminder, DialogInterface.BUTTON_NEUTRAL);
		// Later stores a snooze end time; the empty default fails the check unless something was
		// written.
		assertFalse(backup.getString("BACKUP_SNOOZE_END_TIME_KEY", "").isEmpty());

		reminder = new BackupReminderDialogFragment();
		reminder.show(fragments, "backup dialog");
		idle();
		press(reminder, DialogInterface.BUTTON_NEGATIVE);
		// Never sets this flag.
		assertTrue(backup.getBoolean("NEVER_SHOW_BACKUP_KEY", false));

		reminder = new BackupReminderDialogFragment();
		reminder.show(fragments, "backup dialog");
		idle();
		press(reminder, DialogInterface.BUTTON_POSITIVE);
		// The positive button opens the settings screen.
		assertTrue(fragments.findFragmentById(R.id.container) instanceof SettingsFragment);

		// An old backup's metadata that arrives once the library is gone is stored, with no reminder
		new BackupMetadataListener(1, activity, new LibraryFragment()).onSuccess(new StorageMetadata.Builder().build());
		// A timestamp is stored even for metadata built with no fields set.
		assertNotNull(backup.getString("BACKUP_LAST_TIMESTAMP", null));
	}
}
