package backup;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.auth.FirebaseAuth;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The backup reminder's schedule and the stored unlock purchase.
 */
public final class BackupManager {

	// Format of the stored snooze end date, BACKUP_SNOOZE_END_TIME_KEY.
	public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

	/**
	 * Not instantiable; only the static helpers are used.
	 */
	private BackupManager() {
	}

	// A cloud backup needs a signed-in user.
	public static boolean isBackupEligible(Context context) {
		return FirebaseAuth.getInstance().getCurrentUser() != null;
	}

	// Snoozes the backup reminder for a week.
	public static void scheduleReminder(Context context) {
		// Calendar.add rolls over months and years, e.g. 28 Dec plus 7 days gives 4 Jan of the
		// next year.
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DATE, 7);
		SharedPreferences.Editor editor = context.getSharedPreferences("BACKUP_PREFERENCES", Context.MODE_PRIVATE).edit();
		// Stored as text in dateFormat, so it must be parsed with the same pattern.
		editor.putString("BACKUP_SNOOZE_END_TIME_KEY", dateFormat.format(calendar.getTime()));
		editor.apply();
	}

	// Billing reported the unlock purchase: store it for PremiumManager.isUnlocked.
	public static void onUnlockPurchased(Context context) {
		// commit writes to disk before returning, unlike apply above. The unlock is stored before
		// the caller goes on.
		SharedPreferences.Editor editor = context.getSharedPreferences("PREMIUM_PREFERENCES", Context.MODE_PRIVATE).edit();
		editor.putBoolean("FULL_UNLOCK_PURCHASED", true);
		editor.commit();
	}
}
