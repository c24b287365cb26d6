/*
 * Walks the main activity's drawer through the help pager, then the library, help again and the
 * about screen, and ends by launching the licensing screen from the intent the about screen
 * started. The flow checks the pager's size and titles and the action-bar title. It also checks
 * how many children the pager holds on a second visit and that the licence text is not empty.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.braretix.paintrack.R;
import com.braretix.paintrack.activities.LicensingActivity;
import com.braretix.paintrack.activities.MainActivity;
import com.braretix.paintrack.data.PaintRepository;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HelpFragmentTest {

	@Test
	public void helpPagerAboutAndLicensing() {
		PaintRepository.instance = null;
		// The first-view flag is committed before the activity is built so its value is in place
		// when the activity starts.
		RuntimeEnvironment.getApplication().getSharedPreferences("activities.MainActivity", Context.MODE_PRIVATE).edit().putBoolean("IsFirstView", false).commit();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

		activity.findViewById(R.id.help_nav_item).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		ViewPager pager = activity.findViewById(R.id.pager);
		// The help pager has nine pages, and page index 3 is titled "MEGAFILTER".
		assertEquals(9, pager.getAdapter().getCount());
		assertEquals("MEGAFILTER", pager.getAdapter().getPageTitle(3));
		// The action bar takes the drawer's help string as its title.
		assertEquals(activity.getString(R.string.drawer_help), activity.getSupportActionBar().getTitle().toString());

		// Help again after the Library: its pager holds its title strip and first two pages again
		activity.findViewById(R.id.library_nav_item).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		activity.findViewById(R.id.help_nav_item).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// Three children means the title strip plus pages 0 and 1, as a ViewPager's default
		// offscreen limit of one keeps only the first page's neighbour.
		assertEquals(3, ((ViewPager) activity.findViewById(R.id.pager)).getChildCount());

		activity.findViewById(R.id.about_nav_item).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		activity.findViewById(R.id.show_licenses_button).performClick();
		// The licences button starts LicensingActivity; the next line builds it from that same
		// intent, as Robolectric does not launch started activities itself.
		Intent licenses = shadowOf(activity).getNextStartedActivity();
		assertEquals(LicensingActivity.class.getName(), licenses.getComponent().getClassName());

		LicensingActivity licensing = Robolectric.buildActivity(LicensingActivity.class, licenses).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		TextView text = licensing.findViewById(R.id.licenseText);
		// Setting the activity up loads the licence text into the view, so it must not be empty.
		assertFalse(text.getText().toString().isEmpty());
	}
}
