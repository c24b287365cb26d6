/*
 * Opens the main activity with a fresh repository and then checks the feedback screen and the
 * feedback prompt dialog. Sending feedback must start a chooser around a mailto email that carries
 * the typed comment. Each prompt button must leave a specific state in the FEEDBACK_CHECK
 * preferences, and the positive one must also open the store page.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;

import com.braretix.paintrack.R;
import com.braretix.paintrack.activities.MainActivity;
import com.braretix.paintrack.data.PaintRepository;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FeedbackFragmentTest {
	private MainActivity activity;

	@Before
	public void startMain() {
		PaintRepository.instance = null;
		// The flag is committed before the activity is built so its value is already stored when
		// the activity starts.
		RuntimeEnvironment.getApplication().getSharedPreferences("activities.MainActivity", Context.MODE_PRIVATE).edit().putBoolean("IsFirstView", false).commit();
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle();
	}

	private static void idle() {
		// Runs main-looper work due within the next second, including posted fragment
		// transactions.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	@Test
	public void feedbackIsSentByEmail() {
		activity.findViewById(R.id.feedback_nav_item).performClick();
		idle();
		((EditText) activity.findViewById(R.id.editText)).setText("More oils please");
		activity.findViewById(R.id.send_feedback_button).performClick();

		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the real email intent under EXTRA_INTENT.
		Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SENDTO, email.getAction());
		// The email has no recipient, only the bare "mailto:" scheme.
		assertEquals("mailto:", email.getDataString());
		assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).contains("Additional comments: \nMore oils please"));
	}

	private void answerPrompt(int button) {
		FeedbackPromptDialog prompt = new FeedbackPromptDialog();
		prompt.show(activity.getSupportFragmentManager(), "feedback dialog");
		idle();
		((AlertDialog) prompt.getDialog()).getButton(button).performClick();
		idle();
	}

	@Test
	public void promptLaterAsksAgainNeverStopsAndNowOpensTheStore() {
		SharedPreferences feedback = activity.getSharedPreferences("FEEDBACK_CHECK", Context.MODE_PRIVATE);
		// A launch count of 10 is stored first so the later check shows the neutral button
		// resetting it to 0.
		feedback.edit().putInt("LAUNCH_COUNT_KEY", 10).commit();

		answerPrompt(DialogInterface.BUTTON_NEUTRAL);
		assertEquals(0, feedback.getInt("LAUNCH_COUNT_KEY", -1));
		assertTrue(!feedback.getBoolean("NEVER_SHOW_FEEDBACK_KEY", false));

		answerPrompt(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(feedback.getBoolean("NEVER_SHOW_FEEDBACK_KEY", false));

		// The preferences are cleared so the never-show flag checked after the positive button
		// must come from that button and not from the earlier negative one.
		feedback.edit().clear().commit();
		answerPrompt(DialogInterface.BUTTON_POSITIVE);
		assertTrue(feedback.getBoolean("NEVER_SHOW_FEEDBACK_KEY", false));
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.braretix.paintrack", store.getDataString());
	}
}
