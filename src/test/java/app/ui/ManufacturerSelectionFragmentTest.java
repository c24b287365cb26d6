/*
 * Checks the manufacturer selection screen: a reordered manufacturer list is saved when the screen
 * pauses and is then read back through AppSettings. The screen must refuse to untick the last
 * enabled manufacturer, and its deselect-all button must leave exactly one manufacturer enabled.
 * Adapter position 0 is the header row, so manufacturer rows start at position 1.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.DatabaseUtils;
import android.os.Looper;
import android.widget.CheckBox;

import app.manufacturer.HeaderHolder;
import app.manufacturer.ManufacturerHolder;

import com.braretix.paintrack.R;
import com.braretix.paintrack.activities.ManufacturerSelectionActivity;
import com.braretix.paintrack.data.PaintRepository;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import settings.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class ManufacturerSelectionFragmentTest {

	@Before
	public void freshDatabase() {
		PaintRepository.instance = null;
	}

	private static CheckBox enabledBox(ManufacturerSelectionFragment fragment, int position) {
		// The cast holds only for manufacturer rows; position 0 holds a HeaderHolder.
		return ((ManufacturerHolder) fragment.recyclerView.findViewHolderForAdapterPosition(position)).enabledCheckBox;
	}

	@Test
	public void reorderIsSavedForTheLibraryAndOneManufacturerStaysEnabled() {
		ActivityController<ManufacturerSelectionActivity> controller = Robolectric.buildActivity(ManufacturerSelectionActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		ManufacturerSelectionActivity activity = controller.get();
		ManufacturerSelectionFragment fragment = (ManufacturerSelectionFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);

		// Dragging Warcolours (row 3, below the header) to the top; leaving the screen saves the order
		fragment.adapter.onItemMove(3, 1);
		// Pausing the screen saves the new order; resuming it checks the screen still works
		// afterwards.
		controller.pause().resume();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("Warcolours", AppSettings.getCompanyName(activity, 0, false));
		// After the pause and resume the list still has exactly one item decoration.
		assertEquals(1, fragment.recyclerView.getItemDecorationCount());

		enabledBox(fragment, 1).performClick();
		enabledBox(fragment, 2).performClick();
		CheckBox last = enabledBox(fragment, 3);
		// After rows 1 and 2 are unticked, this is the only enabled manufacturer, so the click is
		// refused and the box stays ticked.
		last.performClick();
		assertTrue(last.isChecked());
		assertEquals("You must keep one manufacturer for the app to function", ShadowToast.getTextOfLatestToast());
		assertEquals(1, AppSettings.getCompanyCount(activity));
		// Index 0 of the enabled companies is the one left enabled, Abteilung 502.
		assertEquals("Abteilung 502", AppSettings.getCompanyName(activity, 0, false));
	}

	@Test
	public void deselectAllKeepsTheFirstEnabledManufacturer() {
		ManufacturerSelectionActivity activity = Robolectric.buildActivity(ManufacturerSelectionActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		ManufacturerSelectionFragment fragment = (ManufacturerSelectionFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
		enabledBox(fragment, 1).performClick();

		((HeaderHolder) fragment.recyclerView.findViewHolderForAdapterPosition(0)).deselectAllButton.performClick();
		assertEquals(1, AppSettings.getCompanyCount(activity));
		// A NULL disabled flag marks an enabled row; with row 1 unticked first, the one left
		// enabled is manufacturer 2.
		assertEquals(2, DatabaseUtils.longForQuery(PaintRepository.getInstance(activity).getReadableDatabase(),
				"SELECT manufacturerId FROM user_manufacturer_selection WHERE isManufacturerDisabled IS NULL", null));
	}
}
