/*
 * Checks the dialog that lists manufacturers the user has not yet acknowledged. The database is
 * edited before MainActivity is built so that only Warcolours is new. Warcolours must appear
 * ticked, and saving the dialog after unticking it must store it as acknowledged and disabled.
 * After saving, the library must fill the container.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.braretix.paintrack.R;
import com.braretix.paintrack.activities.MainActivity;
import com.braretix.paintrack.data.PaintRepository;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NewManufacturersDialogFragmentTest {

	@Test
	public void newManufacturersAreListedCheckedAndSavingStoresTheChoices() {
		PaintRepository.instance = null;
		Context context = RuntimeEnvironment.getApplication();
		// The first-view flag is committed before the activity is built so its value is in place
		// when the activity starts.
		context.getSharedPreferences("activities.MainActivity", Context.MODE_PRIVATE).edit().putBoolean("IsFirstView", false).commit();
		SQLiteDatabase db = PaintRepository.getInstance(context).getWritableDatabase();
		// Warcolours (3) is the one manufacturer the user has not seen yet
		db.execSQL("UPDATE user_manufacturer_selection SET acknowledged = 1 WHERE manufacturerId != 3");

		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// The dialog is found by the tag the activity shows it under.
		NewManufacturersDialogFragment dialogFragment = (NewManufacturersDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("new manufacturers dialog");
		AlertDialog dialog = (AlertDialog) dialogFragment.getDialog();
		LinearLayout rows = dialog.findViewById(R.id.manufacturers);
		// Only the one unacknowledged manufacturer gets a row.
		assertEquals(1, rows.getChildCount());
		CheckBox warcolours = (CheckBox) rows.getChildAt(0);
		assertEquals("Warcolours", warcolours.getText().toString());
		assertTrue(warcolours.isChecked());

		// Unticking the box before saving is what makes the stored disabled flag 1 below.
		warcolours.performClick();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// Saving marks Warcolours acknowledged and stores the unticked box as
		// isManufacturerDisabled = 1.
		assertEquals(1, DatabaseUtils.longForQuery(db, "SELECT isManufacturerDisabled FROM user_manufacturer_selection WHERE manufacturerId = 3 AND acknowledged = 1", null));
		assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof LibraryFragment);
	}
}
